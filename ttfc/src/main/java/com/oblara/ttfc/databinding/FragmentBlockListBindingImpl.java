/*
 * Binds a BlockListViewModel to the block-list screen: the refresh state drives the
 * SwipeRefreshLayout spinner, indicatorVisibility shows or hides two indicator views, and a
 * pull-to-refresh gesture calls the view model's onEventListSwiped. Two LiveData properties occupy
 * local slots 0 and 1 and set bits 0x1 and 0x2 when they change; setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings snapshots and clears these bits under the lock, re-reads
 * only the matching values and then updates the views, and it applies the refresh listener and
 * loading gif only on a pass where 0x8 is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class FragmentBlockListBindingImpl extends FragmentBlockListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id fill slots 4 to 6 of the seven-slot bindings array; the private
     * constructor reads them back by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.block_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback349;

    /**
     * mapBindings scans root into 7 slots, indices 0 to 6.
     */
    public FragmentBlockListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 matches the two LiveData slots handled in onFieldChange.
     */
    private FragmentBlockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback349 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x8L;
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
        // Ids other than 14 return false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 14: viewModel variable id
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.BlockListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.BlockListViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so the pass that sees the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of updateLiveDataRegistration in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the value itself changed; bit 0x1 reruns only the refresh-state read and
     * setRefreshing.
     */
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the indicator read and the two visibility updates.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        com.oblara.ttfc.ui.viewmodel.BlockListViewModel viewModel = mViewModel;
        boolean viewModelIsRefreshUpdateGetValue = false;
        int viewModelIndicatorVisibilityGetValue = 0;

        // 0xf covers all four bits, so with none set nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a new model, or a refresh-state change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    // Re-registers slot 0 to the current LiveData so that observation follows a
                    // replaced model; a null model leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelIsRefreshUpdate);

                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate.getValue());
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2: a full invalidation, a new model, or an indicator change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelIndicatorVisibility);

                    // A null Integer unboxes to 0, which is View.VISIBLE, so a missing value shows
                    // both indicator views.
                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelIndicatorVisibility.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView3.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        // Only invalidateAll sets 0x8 here, so the gif and the listener are applied on full
        // invalidations and not on field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView3, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback349);
        }
        // A null refresh value unboxes to false and stops the spinner.
        if ((dirtyFlags & 0xdL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.BlockListViewModel viewModel = mViewModel;



        // One local copy of mViewModel is checked and then used; with no model the swipe is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshUpdate
        flag 1 (0x2L): viewModel.indicatorVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
