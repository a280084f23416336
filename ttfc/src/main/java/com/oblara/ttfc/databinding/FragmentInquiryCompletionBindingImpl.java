/*
 * Binding for the inquiry completion screen that only locates views. The root comes from slot 0,
 * and six views are found by id into slots 1 to 6 and handed to the base class. It observes
 * nothing, binds no expressions and sets no listeners, so executeBindings only clears the dirty
 * flag. setViewModel keeps the reference for getViewModel without scheduling any view update.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class FragmentInquiryCompletionBindingImpl extends FragmentInquiryCompletionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1L, but the constructor's invalidateAll replaces it with 0x2, the only bit this
     * class ever sets.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts; mapBindings fills seven slots, with 0 for the root and 1
        // to 6 from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.separator_top, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.mail_text, 5);
        sViewsWithIds.put(R.id.back_button, 6);
    }

    public FragmentInquiryCompletionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInquiryCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.ScrollView) bindings[4]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only variable id 14 as the view model and returns false for any other id.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.InquiryCompletionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.InquiryCompletionViewModel ViewModel) {
        // Only stores the reference: no dirty bit, property notification or rebind follows, and
        // the views are left unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is what makes hasPendingBindings report false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
