/*
 * Binds one top-menu entry: the entry's title goes into the text view, and a click on the root row
 * is forwarded to the ITopMenu listener with the entry's parent and item ids. Setters store a
 * variable, set a dirty bit and request a rebind; executeBindings takes and clears the bits under
 * the lock and applies only the matching updates. The listener and item are read again when a
 * click arrives, so later setter calls take effect without rebinding.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTopMenuBindingImpl extends ItemTopMenuBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback264;

    public ItemTopMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 the title text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTopMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topMenuItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback264 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which the 0x6 and 0x4 masks in executeBindings
                // both match, so every update runs.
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
        // Ids 8 and 14 map to listener and viewModel; others return false and change nothing.
        boolean variableSet = true;
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x1 triggers no view update, since the listener is only read at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuItem ViewModel) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during binding leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuItem viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // Example: flags 0x2 from setViewModel give 0x2 & 0x6 != 0, so the title is re-read; flags
        // 0x1 alone give 0, leaving the text as it was. A null viewModel sets null text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // The click listener is attached only on full invalidation; its callback object is fixed
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback264);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMenuItem, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null && viewModel != null
        listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && ((viewModel) != (null));
        // The click is dropped unless both a listener and an item are set; otherwise the item's
        // parent id and item id go to onTopMenuClicked.
        if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {




            listener.onTopMenuClicked(viewModel.getTopMenuParentId(), viewModel.getTopMenuItemId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null (invalidate all)
    flag mapping end*/
}
