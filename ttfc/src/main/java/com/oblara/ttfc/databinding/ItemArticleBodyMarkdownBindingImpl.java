/*
 * Hands the MarkDown view model's text to DataBindingAdapter.loadMarkdownText for the row's
 * MarkdownView. setViewModel marks bit 0x1 and requests a rebind, while invalidateAll marks bit
 * 0x2. executeBindings snapshots and clears the bits under the lock before reading the view model.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemArticleBodyMarkdownBindingImpl extends ItemArticleBodyMarkdownBinding  {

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
    @NonNull
    private final br.tiagohm.markdownview.MarkdownView mboundView1;

    public ItemArticleBodyMarkdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout and index 1 is the
        // MarkdownView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemArticleBodyMarkdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (br.tiagohm.markdownview.MarkdownView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first pass loads the text, or
        // null if no view model is set yet.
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
        // Only id 14, the id setViewModel announces, is accepted. Any other id returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.MarkDown) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.MarkDown ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so there are no observable fields to react to.
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock leaves a racing setter's bit in place for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.MarkDown mViewModel = this.mViewModel;
        java.lang.String viewModelText = null;

        // Mask 0x3 joins the view-model bit and the invalidate bit, so either cause reloads the
        // text. For example, after construction 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel
            com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.MarkDown viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.getText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter is called even when viewModelText is null, which happens whenever the
            // view model is null.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadMarkdownText(this.mboundView1, viewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
