/*
 * Renders an EpisodeMetaDataItem into two text views, with the title going to the label and the
 * data going to the value text. setViewModel sets dirty bit 0x2 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the bits under the object lock and
 * writes both texts whenever either bit is present. The listener is stored, but nothing here reads
 * it.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemEpisodeMetaDataBindingImpl extends ItemEpisodeMetaDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // separator1 has no binding expression, so mapBindings finds it by its id and puts it in
        // slot 3 instead of locating it by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEpisodeMetaDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 the label, 2 the value text and 3 the separator.
        // The super call takes slot 2 before slot 1 because mainStaff comes first in its parameter
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeMetaDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Only the views located by tag are reset here, and separator1 is left untouched.
        this.mainStaff.setTag(null);
        this.mainStaffLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with 0x4, so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 still stores the listener and returns true, even though executeBindings never reads
        // it.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeMetaDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode Listener) {
        // This only stores the value. It sets no dirty bit and calls neither notifyPropertyChanged
        // nor requestRebind, so it never makes hasPendingBindings true.
        this.mListener = Listener;
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeMetaDataItem ViewModel) {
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
            // Zeroing inside the lock keeps any bit set by a later setter for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelData = null;
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeMetaDataItem viewModel = mViewModel;

        // A null view model leaves both strings null, which clears both text views. Example: after
        // setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so both setText calls run.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getData();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainStaff, viewModelData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainStaffLabel, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
