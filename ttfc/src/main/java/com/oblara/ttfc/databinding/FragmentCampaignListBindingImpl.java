/*
 * Binds a CampaignListViewModel's three LiveData values to the campaign list screen and sends
 * swipe-to-refresh gestures back to the view model. Changes arrive through setViewModel or
 * onFieldChange, which set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, reads only the values whose bits are set,
 * re-registers the LiveData observers and applies the results to the views. The 0x10 bit, set by
 * invalidateAll from the constructor, makes the first pass load the loading image and attach the
 * refresh listener. That listener ends in _internalCallbackOnRefresh, which calls the view model
 * only when one is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblara.ttfc.R;

public class FragmentCampaignListBindingImpl extends FragmentCampaignListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no bound values to their slots in the bindings array that
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5, 6 and 7 are found by id, and the constructor reads the app bar, toolbar and
        // list from them; slots 0 to 4 hold the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.campaign_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shown only while isNoResult holds true, and hidden otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView noResultText;
    /**
     * Shares one visibility value with loadingImage, both taken from indicatorVisibility.
     */
    @NonNull
    private final android.view.View progressIndicator;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView loadingImage;
    // listeners
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener mCallback8;

    public FragmentCampaignListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers the highest slot index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCampaignListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData slots (0, 1 and 2) that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noResultText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.noResultText.setTag(null);
        this.progressIndicator = (android.view.View) bindings[3];
        this.progressIndicator.setTag(null);
        this.loadingImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.loadingImage.setTag(null);
        this.swipeRefresh.setTag(null);
        // The listener is built after the views are stored, and invalidateAll comes last, so the
        // first binding pass finds every field set.
        setRootTag(root);
        // listeners
        mCallback8 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Leaves only 0x10 set; because 0x10 is part of the masks 0x19, 0x1a and 0x1c, the first
        // pass reads all three LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending bits; this loses nothing
                // because 0x10 already selects every branch of executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false so the caller can tell the
        // variable was not applied.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.CampaignListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.CampaignListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three read masks, so a new view model makes every LiveData be fetched
            // again and its observer moved. It is not in the 0x10 mask, so the image and the
            // listener are not set up again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is isNoResult, 1
        // isRefreshUpdate and 2 indicatorVisibility. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, marks the slot dirty; any other id
        // is ignored.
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
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefreshUpdateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        com.oblara.ttfc.ui.viewmodel.CampaignListViewModel viewModel = mViewModel;
        boolean viewModelIsNoResultGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;

        // 0x1f covers bits 0 to 4; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isNoResult (0x1) plus view model (0x8) plus full invalidate (0x10). For
            // example, a change to isRefreshUpdate alone (0x2) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoResult
                    viewModelIsNoResult = viewModel.isNoResult();
                }
                // Runs even when the LiveData is null, so the slot-0 observer always follows the
                // current view model.
                updateLiveDataRegistration(0, viewModelIsNoResult);


                // Without a view model or a LiveData, the value stays false and the text is
                // hidden.
                if (viewModelIsNoResult != null) {
                    // read viewModel.isNoResult.getValue()
                    viewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult.getValue());
                }
                if(viewModelIsNoResultGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // 0x1a is isRefreshUpdate (0x2) plus the view model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshUpdate
                    viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                if (viewModelIsRefreshUpdate != null) {
                    // read viewModel.isRefreshUpdate.getValue()
                    viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate.getValue());
                }
            }

            // 0x1c is indicatorVisibility (0x4) plus the view model and invalidate bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                updateLiveDataRegistration(2, viewModelIndicatorVisibility);


                // A missing LiveData or a null value ends up as 0 after safeUnbox, which is
                // View.VISIBLE, so both indicator views are shown in that case.
                if (viewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.noResultText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The integer is used directly as a View visibility, so the view model must supply
            // VISIBLE, INVISIBLE or GONE.
            this.progressIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.loadingImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        // Runs only on a pass after invalidateAll, so the image load and the listener attachment
        // happen once for each full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.loadingImage, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback8);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Stops the spinner whenever isRefreshUpdate is false, null or has no view model
            // behind it.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.CampaignListViewModel viewModel = mViewModel;


        // sourceId is not checked here; mCallback8 is the only refresh callback created, and a
        // swipe with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.isRefreshUpdate
        flag 2 (0x4L): viewModel.indicatorVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isNoResult.getValue()?android.view.View.VISIBLE:android.view.View.GONE
        flag 6 (0x40L): viewModel.isNoResult.getValue()?android.view.View.VISIBLE:android.view.View.GONE
    flag mapping end*/
}
