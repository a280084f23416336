/*
 * Binds the special-feature parent row by writing the view model's special feature name into its
 * text view. The nested list view is mapped but receives no bound values. setViewModel marks dirty
 * bit 0x1 and invalidateAll marks 0x2, and both request a rebind. executeBindings snapshots and
 * clears the bits under the lock, then sets the text whenever either bit is present. No click
 * handling exists here.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemTopSpecialFeatureParentBindingImpl extends ItemTopSpecialFeatureParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the list, which mapBindings finds by its id special_feature_list. The root
        // (slot 0) and the name view (slot 1) are found by binding tags.
        sViewsWithIds.put(R.id.special_feature_list, 2);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTopSpecialFeatureParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, covering indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTopSpecialFeatureParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag used during mapping. The list is skipped because it was found by
        // id, not by a tag.
        this.specialFeatureName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which is enough because mask 0x3 already includes it.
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
        // Id 14 is the id that setViewModel reports to notifyPropertyChanged, and any other id
        // returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureParentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureParentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Clearing under the same lock keeps a concurrent setViewModel's bit for the following
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSpecialFeatureName = null;
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureParentItem viewModel = mViewModel;

        // 0x3 matches either a new view model (0x1) or a full invalidate (0x2). For example, flags
        // 0x2 give 0x2 & 0x3 = 2, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the name as null, so the text view is set to no text.
                if (viewModel != null) {
                    // read viewModel.specialFeatureName
                    viewModelSpecialFeatureName = viewModel.getSpecialFeatureName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialFeatureName, viewModelSpecialFeatureName);
        }
    }
}
