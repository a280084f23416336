/*
 * Binds a production category item: one button shows the view model's category name and, when
 * clicked, reports that view model to the category listener. Setters store the value, set a dirty
 * bit and request a rebind. executeBindings clears the bits under the lock, refreshes the button
 * text, and attaches mCallback656 only on the full pass that invalidateAll starts. Clicks enter
 * _internalCallbackOnClick, which reads the listener and view model current at that moment.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel;

public class ItemProductionCategoryBindingImpl extends ItemProductionCategoryBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra view ids.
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
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    /**
     * Click listener with source id 1, created once and reused by every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback656;

    public ItemProductionCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bindings: index 0 is the root layout and index 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProductionCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback656 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs after the views and the callback exist, so the first pass can attach the click
        // listener and write the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 (flag 2) is the full-pass bit; both tests in executeBindings, 0x4 and 0x6,
                // include it.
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
        // Only ids 8 and 14 are accepted; any other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ICategory) variable);
        }
        else if (14 == variableId) {
            setViewModel((CategoryItemViewModel.ProductionCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ICategory Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view test reads bit 0x1; the listener matters only when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CategoryItemViewModel.ProductionCategoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the category name again.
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
        // Copy and clear under the lock, so a setter running during this pass leaves its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ICategory listener = mListener;
        CategoryItemViewModel.ProductionCategoryItem viewModel = mViewModel;
        java.lang.String viewModelGetCategoryName = null;

        // The name is read when the view model (0x2) or a full pass (0x4) is dirty; with a null
        // view model it stays null, and that null is passed to setText.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCategoryName()
                    viewModelGetCategoryName = viewModel.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full pass, since the callback object never changes and reads the
            // listener itself.
            this.mboundView1.setOnClickListener(mCallback656);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetCategoryName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ICategory listener = mListener;
        // viewModel
        CategoryItemViewModel.ProductionCategoryItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Only a null listener drops the click; the view model is forwarded even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCategoryClicked(viewModel);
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
