/*
 * Binds a ProductionContentViewModel to the production content screen: a toolbar title, a top
 * thumbnail, a refresh spinner, a loading indicator, a comment button and a pull-to-refresh
 * gesture. Setting the view model or a change in one of its four LiveData values sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose bits are set. Refresh and click events come back through the two callback
 * objects to the two _internalCallback methods, which forward them to the current view model.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentProductionContentBindingImpl extends FragmentProductionContentBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Always null, so mapBindings is told there are no included layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so the
     * views can be handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7, 8 and 9 must match the casts of bindings[7], bindings[8] and bindings[9] in the
        // private constructor; changing one side alone breaks those casts.
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.content_list, 8);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 9);
    }
    // views
    @NonNull
    private final com.oblara.ttfc.ui.view.NestedCoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // callbacks
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback104;
    /**
     * Both callbacks are built once in the constructor and attached to their views only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call narrows this to 0x20
     * before any rebind runs. The flag mapping below gives the meaning of each bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productionTitle
        flag 1 (0x2L): viewModel.thumbnailUrl
        flag 2 (0x4L): viewModel.isRefreshUpdate
        flag 3 (0x8L): viewModel.indicatorVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    public FragmentProductionContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 10 views into an array indexed 0 to 9, which the private
        // constructor reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProductionContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per LiveData slot 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags on views that have bindings keeps their layout tags from being read as
        // bindings again.
        this.mboundView0 = (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.sendPostButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        this.topThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        mCallback105 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Must run last, after the listeners exist, so that the first executeBindings sees bit
        // 0x20 and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x20 is set, yet every mask in executeBindings includes it, so the next
            // pass rebinds everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read from overlapping the snapshot and clear in executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id returns false and leaves the binding
        // unchanged, including for a null value under another id.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProductionContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProductionContentViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass scheduled below reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 14 that setVariable accepts, so observers of this binding learn the
        // variable changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A slot other than 0 to 3
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductionTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductionTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProductionTitle, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is the bit set, and returning true
        // lets the caller schedule a rebind. Any other fieldId returns false and changes nothing.
        // The three handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind, and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductionTitleGetValue = null;
        com.oblara.ttfc.ui.viewmodel.ProductionContentViewModel viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductionTitle = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;

        // 0x3f is the OR of every bit, so a pass with no bits set reads nothing from the view
        // model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask joins one value's bit with 0x10 (new view model) and 0x20 (full rebind).
            // For example, after setViewModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so
            // the title is read again.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.productionTitle
                        viewModelProductionTitle = viewModel.getProductionTitle();
                    }
                    // Runs even when the view model or its LiveData is null. Passing null drops
                    // the observer on the old LiveData, so a replaced view model stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelProductionTitle);


                    if (viewModelProductionTitle != null) {
                        // read viewModel.productionTitle.getValue()
                        viewModelProductionTitleGetValue = viewModelProductionTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    updateLiveDataRegistration(1, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.thumbnailUrl.getValue()
                        viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                    }
            }
            // safeUnbox turns a null or unset Boolean into false, so with no view model the
            // spinner is turned off rather than throwing.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // A null Integer unboxes to 0, which Android reads as View.VISIBLE. With no view model,
        // both indicator views are therefore shown.
        if ((dirtyFlags & 0x38L) != 0) {

            // The frame and the image inside it take the same value, so they are always shown or
            // hidden together.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        // Runs only on a full rebind, starting with the first pass. Setting the view model alone
        // does not re-run the loading animation or re-attach the listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView5, R.drawable.icon_loading_transparent);
            this.sendPostButton.setOnClickListener(mCallback105);
            this.swipeRefresh.setOnRefreshListener(mCallback104);
        }
        // Refreshing takes the unboxed flag. This pass may turn the spinner off that the user's
        // swipe turned on, once the view model sets the value to false.
        if ((dirtyFlags & 0x34L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
        // Can set a null title when the view model or its value is missing. Unlike the visibility
        // and refresh values, no default is substituted.
        if ((dirtyFlags & 0x31L) != 0) {

            this.toolbar.setTitle(viewModelProductionTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The URL may be null here. What happens then depends on DataBindingAdapter.loadImage.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.topThumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProductionContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a setViewModel call on another thread
        // cannot make it null between the check and the call. With no view model, the swipe is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProductionContentViewModel viewModel = mViewModel;



        // Same single read as the refresh callback. A click with no view model bound does nothing,
        // and the clicked view is not passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCommentButtonClicked();
        }
    }
}
