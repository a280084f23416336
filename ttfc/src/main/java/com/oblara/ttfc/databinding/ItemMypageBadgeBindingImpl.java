/*
 * Binds one badge row: a circular image loaded from the item's thumbnail URL, a "new" label shown
 * only while the item's new-arrivals flag is true, and a click on the root ConstraintLayout that
 * is passed to the listener. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views the bits cover. The listener is not bound into any view:
 * _internalCallbackOnClick reads it on each click, so replacing it needs no view update.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMypageBadgeBindingImpl extends ItemMypageBadgeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback194;

    public ItemMypageBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the root and the two tagged children and returns them in an array of
        // 3: index 0 is the root, and indexes 1 and 2 go to the superclass as badge and newLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMypageBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tag each view carried in the layout, now that the view is held in a
        // field.
        this.badge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass, which fills both views and attaches the click wrapper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x6 test and the 0x4
                // test in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a listener-only 0x1 that will update no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 are the ones the setters report through notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable was not taken. A value of the wrong type
        // throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IMyBadge) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IMyBadge Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 & 0x6 and 0x1 & 0x4 are both zero, so the next pass changes no view; the new
            // listener takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 & 0x6 = 0x2, so the image and label are rebound from the new item,
            // while 0x2 & 0x4 = 0 leaves the click wrapper as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observed field exists whose change could
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // this pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IMyBadge listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem viewModel = mViewModel;
        int viewModelNewLabelVisibility = 0;
        boolean viewModelNewArrivalsFlag = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the URL null and the flag false, so loadImage receives null
                // and the label is hidden.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.newArrivalsFlag
                    viewModelNewArrivalsFlag = viewModel.getNewArrivalsFlag();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewArrivalsFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.newArrivalsFlag ? View.VISIBLE : View.INVISIBLE
                viewModelNewLabelVisibility = ((viewModelNewArrivalsFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE keeps the label's space in the layout, so the row does not reflow when the
        // flag flips.
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.badge, viewModelThumbnailUrl);
            this.newLabel.setVisibility(viewModelNewLabelVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The wrapper is attached only on a full rebind; which listener runs is decided at
            // click time, not here.
            this.mboundView0.setOnClickListener(mCallback194);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IBadge.IMyBadge listener = mListener;
        // listener != null
        boolean listenerOnClickUserBadgeJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel.BadgeItem viewModel = mViewModel;



        // A null listener turns the click into a no-op. The item is read at click time and may be
        // null; it is passed on unchanged.
        listenerOnClickUserBadgeJavaLangObjectNull = (listener) != (null);
        if (listenerOnClickUserBadgeJavaLangObjectNull) {


            listener.onClickUserBadge(viewModel);
        }
    }
    // dirty flag
    // 0x1 listener, 0x2 viewModel, 0x4 full rebind, 0x8/0x10 viewModel.newArrivalsFlag false/true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
