/*
 * Concrete binding for the see-more item. Its only bound view is the root ConstraintLayout, and
 * its only binding work is attaching one click callback to it. The setters store a value, raise a
 * dirty bit, notify observers and request a rebind. executeBindings then takes and clears the bits
 * under the object's lock. A click reads the current listener and view model at that moment, so a
 * new value affects clicks without any rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProductionSpecialFeatureSeeMoreBindingImpl extends ItemProductionSpecialFeatureSeeMoreBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id lookups, so the single bound view arrives in
        // slot 0 of the one-slot bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback479;

    public ItemProductionSpecialFeatureSeeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProductionSpecialFeatureSeeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback479 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 so that the first executeBindings attaches
        // the click callback.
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
        // Unknown ids return false without a cast, and a known id given a value of the wrong type
        // throws ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new listener only marks the binding as
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags inside the lock means a setter called during the
        // rebind sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem viewModel = mViewModel;
        // Only a full invalidation re-attaches the callback. For example, after setViewModel alone
        // the flags are 0x2, and 0x2 & 0x4 is 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback479);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature listener = mListener;

        // With no listener the click is dropped, and a null view model is passed through as null.
        if (listener != null) {
            listener.onSpecialFeatureSeeMoreButtonClicked(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the view model never trigger a
        // rebind from here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
