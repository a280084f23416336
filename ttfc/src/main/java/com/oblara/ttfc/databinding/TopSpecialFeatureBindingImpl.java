/*
 * Binds the top screen's special feature section, an EpoxyRecyclerView and a label, to a
 * TopViewModel. Only the label is wired: the click listener built in the constructor is attached
 * on the first full binding pass. From then on a click calls onSpecialFeatureLabelClicked on the
 * view model set at click time. No LiveData is observed, so passes come only from invalidateAll
 * and setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Special feature section of the top screen; the label opens the special feature list.
 */
public class TopSpecialFeatureBindingImpl extends TopSpecialFeatureBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // These fill slots 1 and 2 of the bindings array; slot 0 is the root, hence 3 views in
        // mapBindings.
        sViewsWithIds.put(R.id.special_feature_list_parent, 1);
        sViewsWithIds.put(R.id.top_special_feature_label, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;

    public TopSpecialFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopSpecialFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Source id 1 routes this listener's clicks to case 1 of _internalCallbackOnClick.
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind and is the only bit executeBindings checks; it
            // overwrites any pending 0x1.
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
        // Only variable id 14 is accepted, as the view model; other ids return false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.TopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 only makes the next pass run; it attaches nothing by itself.
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        // Attached only on a full rebind; a later view model needs no reattach, because the click
        // reads mViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.topSpecialFeatureLabel.setOnClickListener(mClickCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        // Id 1 is the only source handed out; other ids, or a click with no view model set, do
        // nothing.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onSpecialFeatureLabelClicked();
                }
                break;
            }
        }
    }
    /**
     * Replaced by 0x2 through invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
