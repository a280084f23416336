/*
 * Binds a push-setting row made of a title and a radio group. Only the title text is bound, from
 * PushSettingItem's item name, so the radio buttons are exposed as fields but not driven here.
 * setViewModel sets dirty bit 0x1 and requests a rebind, invalidateAll sets bit 0x2, and
 * executeBindings clears the bits under the lock and rewrites the title when either bit is
 * present.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemPushSettingRadioBindingImpl extends ItemPushSettingRadioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The radio group and buttons have ids but no expressions, so they are looked up by id
        // into slots 2 to 5. The root and title are the bound views in slots 0 and 1.
        sViewsWithIds.put(R.id.RadioGroupB, 2);
        sViewsWithIds.put(R.id.RadioButtonB1, 3);
        sViewsWithIds.put(R.id.RadioButtonB2, 4);
        sViewsWithIds.put(R.id.RadioButtonB3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemPushSettingRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5; this count must grow with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPushSettingRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title view has no public field because it is used only as a binding target.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures the title is filled on the first pass even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough because executeBindings treats 0x1 and
                // 0x2 the same way.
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
        // Only id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel.PushSettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel.PushSettingItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag updates happen under the object lock because executeBindings reads and resets
            // them under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so nothing is ever reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing it lets setters running during this pass queue another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel.PushSettingItem viewModel = mViewModel;


        java.lang.String viewModelItemName = null;

        // Mask 0x3 covers both bits, so for example dirty 0x1 (new item) and dirty 0x2
        // (invalidation) both refresh the title.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the name null, and the title is then set from null.
                if (viewModel != null) {
                    // read viewModel.itemName
                    viewModelItemName = viewModel.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
