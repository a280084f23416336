/*
 * Binds one round image view to a user icon item: the item's thumbnail URL goes to
 * DataBindingAdapter.loadImage, and taps on the image are forwarded to the listener's
 * onClickUserIcon. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes those bits under the object lock and updates only the view
 * properties that depend on them.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUserIconBindingImpl extends ItemUserIconBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback611;

    public ItemUserIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from the layout, which the private constructor receives as
        // bindings[0], the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemUserIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[0]
            );
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback611 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Assigning bit 0x4 overwrites the all-ones start value. Because 0x4 is in both masks of
        // executeBindings, the first pass both loads the image and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 select the listener and the view model. A value of the wrong type fails the
        // cast with ClassCastException, and any other id returns false with nothing stored.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.UserIconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.UserIconItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The bits are read and zeroed in one locked step, so a setter that runs while views are
        // being updated keeps its bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.UserIconItem viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;

        // Example: after only setViewModel the flags are 0x2. 0x2 & 0x6 is nonzero, so the image
        // reloads, while 0x2 & 0x4 is zero, so the click listener stays as it is. A null view
        // model passes a null URL.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getThumbnailUrl()
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(mCallback611);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModelThumbnailUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IUserIcon listener = mListener;

        // The listener is read at tap time, so a later setListener needs no view update. With no
        // listener the tap is ignored.
        if ((listener != null)) {


                listener.onClickUserIcon();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
