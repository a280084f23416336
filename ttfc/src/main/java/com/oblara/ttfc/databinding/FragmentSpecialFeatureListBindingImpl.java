/*
 * Connects the special-feature list layout to a SpecialFeatureListViewModel. The constructor maps
 * the inflated views into a bindings array, keeps the views that have no public field in private
 * fields, and schedules a full rebind. Setting the view model, or a change in one of its three
 * observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, then re-reads and re-applies only the values
 * whose bits are set. Swipe-to-refresh gestures come back through mCallback120 into
 * _internalCallbackOnRefresh, which forwards them to the view model when one is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentSpecialFeatureListBindingImpl extends FragmentSpecialFeatureListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array. Slots 5 to 7 follow slots 0 to 4, which hold the views that carry
     * expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.special_feature_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback120;

    public FragmentSpecialFeatureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 through 7, matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSpecialFeatureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, ids 0 to 2 in onFieldChange: isNoResult,
        // isRefreshUpdate and indicatorVisibility.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view has its tag cleared, so these views carry no tag once binding starts.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Invalidating last, after every field is assigned, makes the first executeBindings apply
        // everything, including the one-time listener and GIF setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it. Every mask tested in executeBindings includes
                // 0x10 (0x1f, 0x19, 0x1a, 0x1c and 0x10 itself), so this single bit forces every
                // read and every view update to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id this layout uses for viewModel; any other id returns false so the caller
        // can see the variable does not belong here. An object of the wrong type for id 14 fails
        // the cast with a ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SpecialFeatureListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SpecialFeatureListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself as replaced. It is part of masks 0x19, 0x1a and
            // 0x1c, so all three LiveData values are fetched again from the new object and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // tells the base class a rebind is needed; an unknown slot returns false.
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
        // Only a fieldId of 0 marks the value dirty; any other id returns false and triggers
        // nothing.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives while the
            // views are being updated sets fresh bits and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndicatorVisibilityGetValueInt0 = 0;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        boolean viewModelIsRefreshUpdateGetValue = false;
        boolean viewModelIsNoResultGetValue = false;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        com.oblara.ttfc.ui.viewmodel.SpecialFeatureListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only isRefreshUpdate changed, dirtyFlags is 0x2, and 0x2 & 0x19 is 0, so
            // this block is skipped and the no-result text is left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Called even with a null LiveData, so that slot 0 always tracks the current
                    // view model's value or nothing at all.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // A true value gives VISIBLE; false, or a null value unboxed to false, gives
                    // GONE, hiding the no-result text.
                    viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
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
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelIndicatorVisibility);


                    // The Integer is used directly as a View visibility constant. safeUnbox maps
                    // null to 0, which equals View.VISIBLE, so a missing value shows the
                    // indicator.
                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // Repeats the read mask, so the text view is only touched when its input was recomputed in
        // this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // One value drives both the view in slot 3 and the loading image, so they always show
            // and hide together.
            this.mboundView3.setVisibility(viewModelIndicatorVisibilityGetValueInt0);
            this.mboundView4.setVisibility(viewModelIndicatorVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when bit 0x10 is set, so the GIF load and listener attachment happen once
            // per invalidateAll rather than on every data change.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(this.mCallback120);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The spinner follows isRefreshUpdate; a null value counts as false and stops it.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        com.oblara.ttfc.ui.viewmodel.SpecialFeatureListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call use the same
        // object; a swipe made before a view model is set does nothing.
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
        flag 5 (0x20L): viewModel.isNoResult.getValue()? VISIBLE: GONE
        flag 6 (0x40L): viewModel.isNoResult.getValue()? VISIBLE: GONE
    flag mapping end*/
}
