/*
 * Shows a badge item's thumbnail in the circular badge image and shows or hides the selected
 * overlay from the item's selected flag. Clicks on the badge go to an IBadge.IOthersBadge
 * listener. Setters store a value, OR in a dirty bit and request a rebind: 0x1 for the listener,
 * 0x2 for the view model and 0x4 for a full refresh. executeBindings takes and clears the bits
 * under the lock and applies only the changes the set bits cover. The click listener is attached
 * on a full-refresh pass and reads the current listener and item when clicked.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemBadgeBindingImpl extends ItemBadgeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The thumbnail FrameLayout and the selected-screen View are located by id, at binding
        // indexes 3 and 4. The other three views are located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.selected_screen_view, 4);
    }
    // listeners and views
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views: 0 is the root, 1 the badge image, 2 the selected
        // RelativeLayout, 3 the thumbnail frame and 4 the overlay View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Only the tag-located views have their tags cleared. The views found by id at indexes 3
        // and 4 keep whatever tags they have. setRootTag then maps the root back to this binding.
        this.badge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedScreen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass attaches the click listener and binds the
        // views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending 0x1 and 0x2 bits. Both tested masks include 0x4,
                // so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until executeBindings resets the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 maps to the listener and 14 to the view model. Any other id returns false.
        // A wrong value type throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IOthersBadge) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IOthersBadge Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both tested masks, so a listener change updates no view. The
            // badge's click listener reads mListener when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the thumbnail url and
            // the selected flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass
            // instead of discarding them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelSelectedFlag = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IOthersBadge listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem viewModel = mViewModel;
        int viewModelSelectedFlagViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves the url null and the flag false, so the overlay is hidden and
                // loadImage receives a null url.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.selectedFlag
                    viewModelSelectedFlag = viewModel.getSelectedFlag();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSelectedFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selectedFlag ? View.VISIBLE : View.GONE
                viewModelSelectedFlagViewVISIBLEViewGONE = ((viewModelSelectedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener goes on the badge image, not the root, so taps elsewhere in the
            // item are not forwarded.
            this.badge.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: an item with selectedFlag true gives bits 0x2, which match 0x6, so the
            // thumbnail reloads and the overlay becomes VISIBLE. With false, the overlay becomes
            // GONE.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.badge, viewModelThumbnailUrl);
            this.selectedScreen.setVisibility(viewModelSelectedFlagViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IOthersBadge listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem viewModel = mViewModel;



        // The item is passed even when null. With no listener, a tap does nothing. sourceId is
        // ignored because the badge is the only click source.
        if (listener != null) {

            // listener.onClickUserBadge(viewModel)
            listener.onClickUserBadge(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an item show only after it is set
        // again or invalidateAll runs.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
