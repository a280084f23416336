/*
 * Binds a "see more" item row in which the root ConstraintLayout is the only view and acts as one
 * click target. setListener and setViewModel store their value, set a dirty bit and request a
 * rebind. executeBindings only attaches the click callback to the root, and only when bit 0x4 is
 * set; invalidateAll sets that bit. On click, the callback reads the current listener and view
 * model and hands the view model to onSpecialFeatureSeeMoreButtonClicked, so the stored values
 * matter only at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTopSpecialFeatureSeeMoreBindingImpl extends ItemTopSpecialFeatureSeeMoreBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback467;

    public ItemTopSpecialFeatureSeeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's tagged views into an array with one slot. There are no
        // includes and no id-mapped views, so only slot 0, the root, is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTopSpecialFeatureSeeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from the root. setRootTag then
        // links root back to this binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback467 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones starting flags become just 0x4 and the
        // first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 or 0x2 bits are dropped.
                // executeBindings here acts on 0x4 alone, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including listener or view model changes that
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem) variable);
        }
        else {
            // An unknown id leaves both fields untouched, and the false result tells the caller
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the same lock. A setter that runs after this point
            // sets a fresh bit and schedules another pass instead of having its change lost.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {

            // Only 0x4 reaches this line, so later listener or view model changes never reattach
            // the callback. The callback looks both values up when the click happens.
            this.mboundView0.setOnClickListener(mCallback467);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature listener = mListener;
        // Both fields are copied once, so a concurrent setter cannot swap in a null listener
        // between the check and the call. The view model is not checked and may be passed as null.
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onSpecialFeatureSeeMoreButtonClicked(viewModel);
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
