/*
 * Writes the parent item's feature name into the category title whenever the view model changes or
 * the binding is fully invalidated. With one variable, bit 0x1 marks a new view model and 0x2 a
 * full refresh, and executeBindings acts when either bit in the 0x3 mask is set.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemProductionSpecialFeatureParentBindingImpl extends ItemProductionSpecialFeatureParentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The nested list has an id but no binding tag, so mapBindings finds it by id and puts it in
     * slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.special_feature_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProductionSpecialFeatureParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 category name and 2 the nested list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductionSpecialFeatureParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2]
            );
        this.categoryName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-refresh bit, one position above the single variable bit.
                mDirtyFlags = 0x2L;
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
        // Only id 14, the view model, is accepted; any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureParentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureParentItem ViewModel) {
        // Bit 0x1 sits inside the 0x3 mask, so the next pass rereads the name.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a concurrent setter's bit is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSpecialFeatureName = null;
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureParentItem ViewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the name null, which clears the category text.
                if (ViewModel != null) {
                    // read viewModel.specialFeatureName
                    viewModelSpecialFeatureName = ViewModel.getSpecialFeatureName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, viewModelSpecialFeatureName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // all bits set: every binding is pending until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
