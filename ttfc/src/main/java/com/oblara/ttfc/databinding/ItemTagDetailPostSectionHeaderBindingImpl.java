/*
 * Shows a formatted post count in a section header and hides the label when the count string is
 * null or empty. Only setViewModel marks the binding dirty (bit 0x2) and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings handles both through the 0x6 mask: it formats the label
 * string with the count and sets the label's visibility. The listener is stored but triggers no
 * update.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemTagDetailPostSectionHeaderBindingImpl extends ItemTagDetailPostSectionHeaderBinding  {

    /**
     * Both are null, so mapBindings resolves no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemTagDetailPostSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: the root in slot 0 and postCountLabel in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTagDetailPostSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postCountLabel.setTag(null);
        // Stores this binding on root so a later lookup by that view finds it.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the label even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1L and any pending bits with the
                // single full-refresh bit.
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
        // Id 8 goes to setListener and id 14 to setViewModel; any other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.SectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITagDetail Listener) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads mListener.
        this.mListener = Listener;
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.SectionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask tested in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.TagDetailItemViewModel.SectionItem viewModel = mViewModel;
        java.lang.String viewModelGetPostCount = null;
        java.lang.String stringTagDetailPostCountLabelViewModelGetPostCount = null;
        boolean viewModelPostCountNotNull = false;
        boolean viewModelPostCountNotEmpty = false;
        int postCountLabelVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPostCount()
                    viewModelGetPostCount = viewModel.getPostCount();
                }
                // read postCountLabel.getResources().getString(R.string.tag_detail_post_count_label, viewModel.getPostCount())
                stringTagDetailPostCountLabelViewModelGetPostCount = postCountLabel.getResources().getString(R.string.tag_detail_post_count_label, viewModelGetPostCount);
                // read viewModel.getPostCount() != null
                viewModelPostCountNotNull = (viewModelGetPostCount) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelPostCountNotNull) {
                            // These bits go only into the local copy, not into mDirtyFlags.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // the empty check is only evaluated when postCount != null
        if ((dirtyFlags & 0x40L) != 0) {
                // read viewModel.getPostCount() != ""
                viewModelPostCountNotEmpty = !"".equals(viewModelGetPostCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Forces the not-empty result to false for a null count, so the label hides. For
                // example, null gives GONE, "" gives GONE and "12" gives VISIBLE.
                if (!viewModelPostCountNotNull) {
                    viewModelPostCountNotEmpty = false;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelPostCountNotEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.getPostCount() != null && viewModel.getPostCount() != "" ? View.VISIBLE : View.GONE
                postCountLabelVisibility = ((viewModelPostCountNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCountLabel, stringTagDetailPostCountLabelViewModelGetPostCount);
            // Text and visibility are written together on every view model change or full refresh.
            this.postCountLabel.setVisibility(postCountLabelVisibility);
        }
    }
}
