/*
 * Holds the bound views of a layout section that has no binding expressions. The constructor maps
 * each view id to a slot in an array, casts the slots into the parent's fields and schedules one
 * bind pass. No view reads the view model, so setViewModel only stores it and onFieldChange never
 * reports a change. executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class EditProfilePrivateInformationBindingImpl extends EditProfilePrivateInformationBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is kept for the root, so
        // the 18 ids fill indices 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.private_information_label, 1);
        sViewsWithIds.put(R.id.separator1, 2);
        sViewsWithIds.put(R.id.private_information_description_label, 3);
        sViewsWithIds.put(R.id.gender_label, 4);
        sViewsWithIds.put(R.id.not_change_again_label1, 5);
        // For example, the view with id gender_dropdown lands in slot 6, which the constructor
        // below casts to TextInputLayout.
        sViewsWithIds.put(R.id.gender_dropdown, 6);
        sViewsWithIds.put(R.id.selected_gender, 7);
        sViewsWithIds.put(R.id.birthday_label, 8);
        sViewsWithIds.put(R.id.not_change_again_label2, 9);
        sViewsWithIds.put(R.id.edit_year, 10);
        sViewsWithIds.put(R.id.year_label, 11);
        sViewsWithIds.put(R.id.edit_month, 12);
        sViewsWithIds.put(R.id.month_label, 13);
        sViewsWithIds.put(R.id.edit_day, 14);
        sViewsWithIds.put(R.id.day_label, 15);
        sViewsWithIds.put(R.id.prefecture_label, 16);
        sViewsWithIds.put(R.id.prefecture_dropdown, 17);
        sViewsWithIds.put(R.id.selected_prefecture, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditProfilePrivateInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at slot 0 plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EditProfilePrivateInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because nothing here is watched, and hands the slots to the
        // parent in the parent's parameter order rather than in slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[18]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then records this
        // binding on the root so a later bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its one bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value would do: it only makes hasPendingBindings return true until
                // executeBindings clears it.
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
        // 14 is the variable id of viewModel; any other id is refused by returning false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.EditProfileViewModel ViewModel) {
        // Requests no rebind and notifies nothing, because no view depends on the model in this
        // layout.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
