/*
 * Binds one top-menu header row: the parent item's title fills the header text and, for function
 * entries, a settings icon is placed at its end. A click on the row sends the parent id to the
 * ITopMenu listener. Setters store a variable, set a dirty bit and request a rebind, and
 * executeBindings takes and clears the bits under the lock before applying only the updates they
 * select. The listener and item are read again when a click arrives.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTopMenuParentBindingImpl extends ItemTopMenuParentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback589;

    public ItemTopMenuParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout, 1 the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTopMenuParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topMenuHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback589 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is kept; it matches both masks in executeBindings, so the click
                // listener, icon and title are all set.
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
        // Ids 8 (listener) and 14 (viewModel) are accepted; others return false with no change.
        boolean variableSet = true;
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuParentItem) variable);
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
            // Bit 0x1 touches no view, because the listener is only read when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuParentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in the 0x6 mask, so title and icon are recomputed on the next pass.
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
            // Taking and zeroing the flags in one locked step keeps bits set by concurrent setters
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuParentItem viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableTopMenuHeaderContextIcon = null;
        boolean viewModelIsFunction = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the title null and isFunction false, so the header shows no
                // text and no icon.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.function
                    viewModelIsFunction = viewModel.isFunction();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsFunction) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // settings icon only for function entries
            androidxAppcompatResourcesGetDrawableTopMenuHeaderContextIcon = viewModelIsFunction ? androidx.appcompat.content.res.AppCompatResources.getDrawable(topMenuHeader.getContext(), com.oblara.ttfc.R.drawable.icon_setting_s) : null;
        }
        // The click listener is attached only on full invalidation, as its callback object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback589);
        }
        // Example: an item with isFunction true gets the icon_setting_s drawable, loaded through
        // AppCompatResources with the header's context; with false the end drawable is set to
        // null, clearing any icon left from an earlier item.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.topMenuHeader, androidxAppcompatResourcesGetDrawableTopMenuHeaderContextIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topMenuHeader, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel.TopMenuParentItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;



        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // listener != null && viewModel != null
        listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && ((viewModel) != (null));
        // Only when both listener and item are set does the parent id go to
        // onTopMenuParentClicked; otherwise the click is ignored.
        if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {




            listener.onTopMenuParentClicked(viewModel.getTopMenuParentId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null (invalidate all)
        flag 3 (0x8L): viewModel.isFunction() is false
        flag 4 (0x10L): viewModel.isFunction() is true
    flag mapping end*/
}
