/*
 * Concrete binding for the favorite-tag item. It shows the view model's title in a text view and
 * routes clicks on that text view, not on the root, to the listener. The setters raise dirty bits
 * and request a rebind, and executeBindings clears them under the lock before applying the
 * changes. Clicks read the listener and view model live, so a new listener takes effect without
 * any view update.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProfileFavoriteTagBindingImpl extends ItemProfileFavoriteTagBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither table is needed, because both bound views, the root and the text view, arrive
        // through slots 0 and 1 of the two-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback172;

    public ItemProfileFavoriteTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProfileFavoriteTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback172 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with 0x4, so that the first executeBindings
                // sets both the click callback and the title.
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
        // Unknown ids return false, and a value of the wrong type for id 8 or 14 throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this marks the binding as pending but
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the same lock keeps any bits that a setter raises
            // mid-rebind for the next pass.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag listener = mListener;
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the title stays null and is still written to the text
                // view.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set on the text view in slot 1, so taps on the rest of the root
            // layout do not reach the listener.
            this.mboundView1.setOnClickListener(mCallback172);
        }
        // This runs after setViewModel (flags 0x2) or a full invalidation (0x4), but not after
        // setListener alone (0x1 & 0x6 is 0).
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem viewModel = mViewModel;

        // The click is forwarded only when a listener is set, and the view model, which may be
        // null, is passed unchanged.
        if (listener != null) {
            listener.onFavoriteTagClicked(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the view model are not picked up
        // until it is set again.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
