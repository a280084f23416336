/*
 * Binds one favourite-user row: the icon image is loaded from the item's icon URL, the item's name
 * goes into the text view url, and a click on the root ConstraintLayout is passed to the listener
 * together with the item. setListener and setViewModel set separate dirty bits. executeBindings
 * clears the bits under the lock and updates views only for the item bit or the full-rebind bit.
 * The listener bit changes no view, because the click handler reads mListener when the click
 * happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMypageFavoriteUserBindingImpl extends ItemMypageFavoriteUserBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback386;

    public ItemMypageFavoriteUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 3 holds the root at index 0 and the icon and url views at 1 and 2, in the
        // order the superclass constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMypageFavoriteUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tag each view carried in the layout, now that the views are held in
        // fields.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.url.setTag(null);
        setRootTag(root);
        // listeners
        mCallback386 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Swaps the all-ones starting flags for the full-rebind bit and schedules the first pass,
        // so the row is filled and made clickable before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both tests in executeBindings, so this one bit refreshes the text,
                // the icon and the click wrapper.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Even a bit that updates nothing, such as 0x1 alone, reports a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable belongs to another binding;
        // a value of the wrong type fails at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // With only 0x1 set, both masks in executeBindings miss, so the next pass is empty and
            // the new listener is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so the name and icon are rebound, and 0x2 &
            // 0x4 = 0, so the click wrapper stays as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 passed to the superclass), so there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the copied flags inside the lock lets a setter that runs mid-pass queue its
            // change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem viewModel = mViewModel;
        java.lang.String viewModelIconUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item both values stay null, so loadImage gets a null URL and setText
                // gets a null name.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModelIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.url, viewModelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; later item or listener changes reuse the same
            // wrapper.
            this.mboundView0.setOnClickListener(mCallback386);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser listener = mListener;
        // listener != null
        boolean listenerOnFavoriteUserClickedJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem viewModel = mViewModel;



        // A click with no listener is dropped. The item is read now rather than at bind time, so
        // the listener receives the current item, which may be null.
        listenerOnFavoriteUserClickedJavaLangObjectNull = (listener) != (null);
        if (listenerOnFavoriteUserClickedJavaLangObjectNull) {


            listener.onFavoriteUserClicked(viewModel);
        }
    }
    // dirty flag
    // 0x1 listener, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
