/*
 * Drives the maintenance notice item. setListener and setViewModel store their value, set a dirty
 * bit and request a rebind; executeBindings later copies the view model's title, category name and
 * delivery date into the text views. The bits are 0x1 for the listener, 0x2 for the view model and
 * 0x4 for a full invalidate. Texts refresh on 0x2 or 0x4, and the root click listener is attached
 * only on 0x4. A click on the root reaches _internalCallbackOnClick, which forwards the current
 * view model's news id and free flag to the current listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemMaintenanceNoticeBindingImpl extends ItemMaintenanceNoticeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has no binding expression, so it is found by id into slot 4 instead of by
        // binding tag.
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback508;

    public ItemMaintenanceNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, deliveryDate at 1, categoryName at 2, title at 3 and separator at
        // 4, matching the casts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMaintenanceNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Views located by binding tag have that tag cleared; the separator, found by id, is left
        // alone.
        this.categoryName.setTag(null);
        this.deliveryDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback508 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, which drops the all-ones start value
                // so only the three mapped bits can be pending.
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
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel.MaintenanceNoticeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Nothing in executeBindings depends on bit 0x1 alone; a new listener takes effect because
        // the click handler reads mListener each time.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel.MaintenanceNoticeItem ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeliveryDate = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice listener = mListener;
        java.lang.String viewModelCategoryName = null;
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel.MaintenanceNoticeItem viewModel = mViewModel;

        // Mask 0x6 is the view model bit or the full-invalidate bit. For example, after only
        // setListener the flags are 0x1, the mask misses, and the texts are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the three strings stay null, and the text views are given
                // null text.
                if (viewModel != null) {
                    // read viewModel.deliveryDate
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, viewModelCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Only a full invalidate, as in the constructor, attaches mCallback508; later setter calls
        // never touch the click listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback508);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel.MaintenanceNoticeItem viewModel = mViewModel;
        // listener.onMaintenanceNoticeClicked
        boolean listenerOnMaintenanceNoticeClickedJavaLangIntegerViewModelFreeFlagInt = false;


        // listener.onMaintenanceNoticeClicked(viewModel.newsId, viewModel.freeFlag)
        listenerOnMaintenanceNoticeClickedJavaLangIntegerViewModelFreeFlagInt = (listener) != (null);
        // Clicks are ignored while either the listener or the view model is null, so a click
        // before both are set does nothing.
        if (listenerOnMaintenanceNoticeClickedJavaLangIntegerViewModelFreeFlagInt) {


            listenerOnMaintenanceNoticeClickedJavaLangIntegerViewModelFreeFlagInt = (viewModel) != (null);
            if (listenerOnMaintenanceNoticeClickedJavaLangIntegerViewModelFreeFlagInt) {

                listener.onMaintenanceNoticeClicked(viewModel.getNewsId(), viewModel.getFreeFlag());
            }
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
