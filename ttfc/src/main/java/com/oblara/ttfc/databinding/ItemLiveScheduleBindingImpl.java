/*
 * Fills a live schedule row from its view model. setViewModel records the change and requests a
 * rebind, and executeBindings runs later to load the thumbnail from the view model's URL and write
 * the delivery date and title. The constructor takes its view references from mapBindings and ends
 * with invalidateAll, so the first pass always runs. No observable fields are tracked, so a rebind
 * comes only from setViewModel or invalidateAll.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Schedule row of a live: thumbnail, delivery date and title.
 */
public class ItemLiveScheduleBindingImpl extends ItemLiveScheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the order of the base constructor's view parameters: deliveryDate,
        // thumbnail, title.
        sViewsWithIds.put(R.id.delivery_date, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public ItemLiveScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLiveScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit and 0x1 the view model bit. executeBindings tests neither
            // bit, so any nonzero value reapplies all three views.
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
        // This layout uses only id 14. Other ids return false, and a value of the wrong type fails
        // the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveScheduleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveScheduleItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change now, while the views change in the later
        // pass.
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
        // Taking and clearing the flags under the lock lets a setViewModel that runs during this
        // pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveScheduleItem viewModel = mViewModel;
        // The image is loaded only when a view model is present. The two texts below are set to
        // null when it is absent, which clears both labels.
        if (viewModel != null) {
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModel.getThumbnailUrl());
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModel != null ? viewModel.getDeliveryDate() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModel != null ? viewModel.getTitle() : null);
    }
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
