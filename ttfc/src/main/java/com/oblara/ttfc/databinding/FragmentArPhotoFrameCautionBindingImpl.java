/*
 * Concrete binding for the caution layout, whose only dynamic behavior is one click callback on
 * the confirm button that calls the view model's onConfirmButtonClicked. The constructor maps four
 * views, builds the callback and marks the binding dirty. The first executeBindings pass, driven
 * by flag 0x2, attaches the listener. setViewModel only sets flag 0x1, and no LiveData is
 * observed.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ArPhotoFrameCautionViewModel;

public class FragmentArPhotoFrameCautionBindingImpl extends FragmentArPhotoFrameCautionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar and toolbar are found by id into slots 2 and 3; slots 0 and 1 (root and
        // confirm button) are the views whose tags are cleared.
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback329;

    public FragmentArPhotoFrameCautionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: root, confirm button, app bar and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentArPhotoFrameCautionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 LiveData slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback329 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Placed after the callback is created, since the 0x2 pass is what attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one-time listener flag; it replaces the mask rather than being added
                // to it.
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
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ArPhotoFrameCautionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which executeBindings never tests, so a new model schedules a pass but changes no
     * view. Clicks still use the new model because the callback reads mViewModel at click time.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ArPhotoFrameCautionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared together under the lock, so later changes
            // schedule their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArPhotoFrameCautionViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback329);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ArPhotoFrameCautionViewModel viewModel = mViewModel != null ? mViewModel : null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With no view model set, the confirm click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onConfirmButtonClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
