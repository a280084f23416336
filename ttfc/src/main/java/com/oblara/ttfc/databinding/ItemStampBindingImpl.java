/*
 * Concrete binding for a stamp cell: it maps the layout's views, keeps a bitmask of pending
 * changes, and on each rebind loads the view model's thumbnail into the image. Setters OR in a
 * dirty bit and request a rebind, and executeBindings takes and clears the mask under the lock
 * before applying it. A tap on the root goes through mClickCallback1 to _internalCallbackOnClick
 * with source id 1. That handler passes the current view model to the listener's onStampClicked.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Stamp of the stamp picker; a tap sends it.
 */
public class ItemStampBindingImpl extends ItemStampBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array; slot 0 is the root, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.stamp_image, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * One callback object for the life of the binding; its id 1 selects the single case in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;

    public ItemStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must follow creating mClickCallback1, because the init pass this schedules attaches that
        // callback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 listener, 0x2 view model and 0x4 init. Replacing the mask instead of
            // OR-ing is enough, because the init pass redoes every binding below.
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
        // Ids 8 and 14 route to setListener and setViewModel; any other id returns false so the
        // caller learns this layout lacks that variable.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IStamp) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel.StampItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IStamp listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers of id 8 are told before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel.StampItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed fields, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IStamp listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel.StampItem viewModel = mViewModel;
        // Runs on every pass with a non-null view model, whatever bits are set. A null view model
        // leaves the previous image in place.
        if (viewModel != null) {
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.stampImage, viewModel.getThumbnailUrl());
        }
        // Only the init bit attaches the callback, so later variable changes do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootView.setOnClickListener(mClickCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Fields are read at tap time, so a listener set after binding still receives the tap. The
        // view model is passed even when null.
        com.oblara.ttfc.ui.viewmodel.interfaces.IStamp listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel.StampItem viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onStampClicked(viewModel);
                }
                break;
            }
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
