/*
 * Binds a FavoriteUserViewModel to the favorite-user screen. It drives a no-result label that is
 * shown or removed, and a SwipeRefreshLayout whose spinner follows isRefreshUpdate and whose swipe
 * calls onEventListSwiped. Changes are only recorded as bits in mDirtyFlags. executeBindings
 * consumes them under the lock, re-reads and re-observes just the LiveData they point to through
 * slots 0 and 1, then updates the views. Setters never touch views directly.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class FragmentFavoriteUserBindingImpl extends FragmentFavoriteUserBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3, 4 and 5 come from ids. Slot 0 (root), slot 1 (swipe layout) and slot 2
        // (no-result label) have no entry here, giving the 6 entries mapBindings is asked for.
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.favorite_user_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback118;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFavoriteUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: 0 isNoResult and 1 isRefreshUpdate, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Replaces the all-ones start value with 0x8 and schedules the first pass. It runs after
        // mCallback118 exists, since that pass attaches it.
        invalidateAll();
    }

    /**
     * Bits are 0x1 isNoResult, 0x2 isRefreshUpdate, 0x4 viewModel and 0x8 everything. Masks 0xd
     * and 0xe both contain 0x8, so this single bit recomputes both views. The refresh listener is
     * attached only under 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a recorded change not yet written to the views; executeBindings resets
            // the field to 0.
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
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both masks 0xd and 0xe, so a new or null view model re-reads both
            // LiveData and moves both observers. The listener stays, as it reads mViewModel on
            // each swipe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result, for a known slot with a whole-value change (fieldId 0), asks the base
        // class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing under one lock means a change during this pass leaves new bits
            // and a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsNoResultValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        java.lang.Boolean viewModelIsNoResultValue = null;
        java.lang.Boolean viewModelIsRefreshUpdateValue = null;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        boolean viewModelIsRefreshUpdateValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: isRefreshUpdate fired, so dirtyFlags is 0x2. Then 0x2 & 0xf passes, 0x2 &
            // 0xd is 0 so this branch is skipped, and 0x2 & 0xe is 0x2 so only the refresh branch
            // runs. In the end only setRefreshing is called.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoResult
                    viewModelIsNoResult = viewModel.isNoResult();
                }
                // Called with null too, so a removed view model stops the slot 0 observer and a
                // new one is observed in its place.
                updateLiveDataRegistration(0, viewModelIsNoResult);

                if (viewModelIsNoResult != null) {
                    // read viewModel.isNoResult.getValue()
                    viewModelIsNoResultValue = viewModelIsNoResult.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                viewModelIsNoResultValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultValue);
                // safeUnbox maps a null LiveData or a null value to false, so the label becomes
                // GONE and takes no space.
                if(viewModelIsNoResultValueBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshUpdate
                    viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(1, viewModelIsRefreshUpdate);

                if (viewModelIsRefreshUpdate != null) {
                    // read viewModel.isRefreshUpdate.getValue()
                    viewModelIsRefreshUpdateValue = viewModelIsRefreshUpdate.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                viewModelIsRefreshUpdateValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeRefresh.setOnRefreshListener(mCallback118);
        }
        // Unboxed the same way, so null counts as not refreshing.
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateValueBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // sourceId is unused, as mCallback118 is the only callback. A swipe with no view model set
        // does nothing.
        com.oblara.ttfc.ui.viewmodel.FavoriteUserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }

}
