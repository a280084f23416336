/*
 * Concrete binding for the activity row. Construction maps the root and four children by id,
 * passes the children to the base class, creates one click callback and calls invalidateAll so the
 * first pass attaches it. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock and writes the icon URL and texts into the
 * views. A tap on the root reaches _internalCallbackOnClick, which hands the current view model to
 * the listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Activity row: icon, title, description and date; a tap opens the activity.
 */
public class ItemActivityBindingImpl extends ItemActivityBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to a slot in the bindings array. mapBindings keeps slot 0 for the root,
     * so four ids need five slots, which is the count the public constructor passes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.record_data, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * A single callback with source id 1; _internalCallbackOnClick switches on that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;

    public ItemActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag removes the layout tag once mapping is done, and setRootTag then
        // stores this binding on the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This leaves the flags at 0x4 in place of the all-ones start value, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing clears bits 0x1 and 0x2. Any nonzero value already makes
            // executeBindings rewrite every view.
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
        // An unknown id returns false so the caller can tell the variable is not in this layout. A
        // value of the wrong type for a known id fails at the cast with ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IActivity) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel.ActivityItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IActivity listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 marks the listener. It is set under the same lock executeBindings uses to
            // clear the flags, so the change is not lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel.ActivityItem viewModel) {
        this.mViewModel = viewModel;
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
            // Copying and clearing happen in one locked step, so a setter that runs during the
            // pass sets new bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IActivity listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel.ActivityItem viewModel = mViewModel;
        // With a null view model the icon is left as it is, while the three texts below are given
        // null.
        if (viewModel != null) {
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModel.getIconUrl());
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModel != null ? viewModel.getTitle() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModel != null ? viewModel.getDescription() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordData, viewModel != null ? viewModel.getRecordData() : null);
        // Only invalidateAll sets 0x4, so the listener is attached after construction or a full
        // invalidation and not after each setter; the texts are rewritten on any nonzero flags.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootView.setOnClickListener(mClickCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at tap time, so the click uses the current values even while a
        // rebind is pending. With no listener the tap does nothing; a null view model is passed on
        // unchanged.
        com.oblara.ttfc.ui.viewmodel.interfaces.IActivity listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ActivityItemViewModel.ActivityItem viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onActivityItemClicked(viewModel);
                }
                break;
            }
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
