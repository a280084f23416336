/*
 * Fills the item_background views from a background item and forwards clicks on the card to an
 * IBackground listener. Each setter stores its value, ORs a bit into mDirtyFlags and asks
 * ViewDataBinding for a rebind. The bits are 0x1 for the listener, 0x2 for the view model and 0x4
 * for a full refresh from invalidateAll. executeBindings later takes and clears the bits under the
 * lock and updates only the views that the set bits cover. The card's click listener is attached
 * on a full-refresh pass and reads the current listener and item at click time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemBackgroundBindingImpl extends ItemBackgroundBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id, so mapBindings finds all four
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback662;

    public ItemBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns 4 views, indexed as the private
        // constructor casts them: 0 is the card, 1 the thumbnail, 2 the title and 3 the inner
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each located view has its binding tag cleared. setRootTag then marks the root so that
        // the root view maps back to this binding object.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback662 = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the click listener and
        // binds the views even if neither setter is ever called. With no item set, the views are
        // bound with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, so pending 0x1 or 0x2 bits are replaced. Nothing is
                // lost, because every mask that executeBindings tests includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until the next executeBindings
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 maps to the listener and 14 to the view model. Any other id returns false,
        // telling the caller that this layout has no such variable. A value of the wrong type
        // throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IBackground) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel.BackgroundItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IBackground Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x4 and 0x6 masks, so a listener change alone updates no
            // view. The click listener picks up the new mListener when the card is clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that variable 8 changed,
        // before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel.BackgroundItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the url, the selecting
            // flag and the title from this item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBackgroundUrl = null;
        boolean viewModelSelectingFlag = false;
        java.lang.String viewModelBackgroundTitle = null;
        // These locals snapshot the fields, so the values used below stay the same for the whole
        // pass.
        com.oblara.ttfc.ui.viewmodel.interfaces.IBackground listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel.BackgroundItem viewModel = mViewModel;
        int viewModelSelectingFlagViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves the url and the title null and the flag false. The overlay
                // then becomes GONE, the title is cleared and loadImage receives a null url.
                if (viewModel != null) {
                    // read viewModel.backgroundUrl
                    viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                    // read viewModel.selectingFlag
                    viewModelSelectingFlag = viewModel.getSelectingFlag();
                    // read viewModel.backgroundTitle
                    viewModelBackgroundTitle = viewModel.getBackgroundTitle();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSelectingFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selectingFlag ? View.VISIBLE : View.GONE
                viewModelSelectingFlagViewVISIBLEViewGONE = ((viewModelSelectingFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full-refresh passes, that is, the first pass after construction or
            // invalidateAll. The same listener object stays set between those passes.
            this.mboundView0.setOnClickListener(mCallback662);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setViewModel with an item whose selecting flag is true gives bits 0x2.
            // Since 0x2 & 0x6 is non-zero, the inner layout becomes VISIBLE. With false it becomes
            // GONE and takes no space in the layout.
            this.mboundView3.setVisibility(viewModelSelectingFlagViewVISIBLEViewGONE);
            // The url string goes to the app's loadImage adapter together with the target image
            // view.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelBackgroundUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelBackgroundTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IBackground listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel.BackgroundItem viewModel = mViewModel;



        // sourceId is not checked because the card is the only click source. The item is passed as
        // is, so the listener gets null if no item was set. With no listener, the click does
        // nothing.
        if (listener != null) {

            listener.onBackgroundSelected(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no observable field triggers a rebind. Changes inside an item
        // show only when the item is set again or invalidateAll is called.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
