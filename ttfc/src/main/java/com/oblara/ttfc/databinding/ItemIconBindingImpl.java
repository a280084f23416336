/*
 * Keeps the item_icon views in step with an icon item view model and sends taps on the icon to a
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 marks the listener, 0x2 the view model and 0x4 a full invalidation. The
 * listener is never read during binding, only when the icon is tapped.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.DataBindingAdapter;

public class ItemIconBindingImpl extends ItemIconBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // thumbnail and selected_screen_view are found by id into slots 4 and 5. Slots 0 to 3 are
        // found through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.selected_screen_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single click listener, created in the constructor and attached during a full binding. It
     * calls back into _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback465;

    public ItemIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots, indices 0 to 5, that the casts in the private constructor
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Views 0 to 3 were located through their tags, which are cleared once direct references
        // are held. setRootTag then associates root with this binding.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newLabel.setTag(null);
        this.selectedScreen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback465 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with 0x4, so the first executeBindings pass fills
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 or 0x2 bits are dropped.
                // That is harmless because 0x4 passes both the 0x6 and the 0x4 checks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass, and again after any setter call
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 are the ids the two setters report to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, and any other id returns false without
        // changing state.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IOthersIconList) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IOthersIconList Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both the 0x6 and 0x4 masks, so a listener change redraws
            // nothing. The new listener still takes effect because the click callback reads
            // mListener at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x2 pending, 0x2 & 0x6 is 2, so the image and both visibilities
            // are recomputed. 0x2 & 0x4 is 0, so the click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock. A setter that runs while the views are
        // being updated therefore sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelSelectedFlag = false;
        boolean viewModelNewArrivalsFlag = false;
        int viewModelSelectedFlagViewVISIBLEViewGONE = 0;
        int viewModelNewArrivalsFlagViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model the defaults stay: loadImage gets a null URL, the new
                // label becomes INVISIBLE and keeps its space, and the selected overlay becomes
                // GONE.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.selectedFlag
                    viewModelSelectedFlag = viewModel.getSelectedFlag();
                    // read viewModel.newArrivalsFlag
                    viewModelNewArrivalsFlag = viewModel.getNewArrivalsFlag();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelNewArrivalsFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSelectedFlag) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read viewModel.newArrivalsFlag ? View.VISIBLE : View.INVISIBLE
                viewModelNewArrivalsFlagViewVISIBLEViewINVISIBLE = (viewModelNewArrivalsFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // read viewModel.selectedFlag ? View.VISIBLE : View.GONE
                viewModelSelectedFlagViewVISIBLEViewGONE =
                    ((viewModelSelectedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All three view writes run together whenever the view model changed or everything was
        // invalidated, using the locals computed above.
        if ((dirtyFlags & 0x6L) != 0) {

            DataBindingAdapter.loadImage(this.icon, viewModelThumbnailUrl);

            this.newLabel.setVisibility(viewModelNewArrivalsFlagViewVISIBLEViewINVISIBLE);

            this.selectedScreen.setVisibility(viewModelSelectedFlagViewVISIBLEViewGONE);
        }
        // Only a full invalidation attaches the callback. The same mCallback465 instance serves
        // for the binding's lifetime, so view-model changes never need to touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(mCallback465);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IOthersIconList listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // sourceId is not checked because this binding registers a single callback. A tap with no
        // listener set does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // Passes the current view model, which is null if none has been set.
            listener.onClickUserIcon(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
