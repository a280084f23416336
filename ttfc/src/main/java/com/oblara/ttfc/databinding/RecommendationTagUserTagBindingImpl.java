/*
 * Keeps a RecommendationTagUserViewModel's refresh LiveData and the SwipeRefreshLayout in step in
 * both directions. Dirty bits are 0x1 for the observed LiveData, 0x2 for setViewModel and 0x4 for
 * invalidateAll. Any of them makes executeBindings re-read the model's LiveData, re-register it in
 * local field 0 and copy its value to the refreshing indicator. The swipe listener is attached
 * only on a pass with 0x4 set, and a swipe is forwarded to onEventRecommendationTagListSwiped on
 * whatever model is set at that moment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Recommended tags page: the tag list refreshes on a swipe.
 */
public class RecommendationTagUserTagBindingImpl extends RecommendationTagUserTagBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 becomes the Epoxy list and slot 2 the SwipeRefreshLayout in the constructor's
        // casts.
        sViewsWithIds.put(R.id.recommendation_tag_list, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshCallback;

    public RecommendationTagUserTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendationTagUserTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the refresh LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // The OnRefreshListener wrapper forwards swipes to _internalCallbackOnRefresh with id 1.
        mRefreshCallback = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the listener bit, yet executeBindings still refreshes the indicator
            // because it acts on any non-zero flags.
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
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 triggers a pass that swaps the LiveData observed in slot 0 for the new
            // model's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData marks its own bit; executeBindings reads them all again
        if (fieldId == com.oblara.ttfc.BR._all && localFieldId >= 0 && localFieldId < 1) {
            // Only slot 0 exists, so the range check admits localFieldId 0 alone and marks bit
            // 0x1; any field id other than BR._all is refused.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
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
        com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel viewModel = mViewModel;
        // With no model set, both the LiveData and its value below are null.
        androidx.lifecycle.LiveData<java.lang.Boolean> live0 = viewModel != null ? viewModel.isRecommendationTagListRefreshUpdate() : null;
        updateLiveDataRegistration(0, live0);
        java.lang.Boolean live0Value = live0 != null ? live0.getValue() : null;
        // safeUnbox turns a null value into false, so the spinner is hidden until the LiveData
        // holds true.
        this.swipeRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(live0Value));
        // The listener is set once per invalidateAll, not on model or value changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.swipeRefresh.setOnRefreshListener(mRefreshCallback);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel viewModel = mViewModel;
        // A swipe with no model set calls nothing.
        if (viewModel != null) {
            viewModel.onEventRecommendationTagListSwiped();
        }
    }
    /**
     * Replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
