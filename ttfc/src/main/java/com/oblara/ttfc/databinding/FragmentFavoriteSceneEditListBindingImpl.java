/*
 * Keeps a bound layout in step with a FavoriteSceneEditListViewModel and sends the layout's clicks
 * and pull-to-refresh gestures back to that view model. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags under the object's lock and then ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the view model values whose bits are set,
 * re-registers their LiveData observers and pushes the results into the views. Seven listener
 * wrappers each carry a small source id and call back into this object, which reads the current
 * view model when the event fires. The constructor stores every view and creates every listener
 * before invalidateAll requests the first complete bind.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements both listener interfaces so that each wrapper created in the constructor can report
 * back here with its source id.
 */
public class FragmentFavoriteSceneEditListBindingImpl extends FragmentFavoriteSceneEditListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, here
     * slots 11 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.favorite_scene_list, 13);
        sViewsWithIds.put(R.id.favorite_scene_grid, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Loading indicator image: it gets its GIF only on a full rebind, and its visibility comes
     * from indicatorVisibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    /**
     * Shown only while isNoResult is true; otherwise it is GONE.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * Takes the same indicatorVisibility value as mboundView10 on every bind of that bit.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    /**
     * Collects the root's 15 bound views into an array, indices 0 to 14, which the private
     * constructor then hands out to fields.
     */
    public FragmentFavoriteSceneEditListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteSceneEditListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, 0 to 6, that updateLiveDataRegistration and
        // onFieldChange use below.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tag of each bound view once the view is held in its field.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.favoriteSceneEditSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.sortButton.setTag(null);
        this.swipeRefreshGrid.setTag(null);
        this.swipeRefreshList.setTag(null);
        this.thumbnailChangeButton.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback136 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 6);
        // The second argument is the source id that picks the case in _internalCallbackOnClick or
        // _internalCallbackOnRefresh: 1 cancel, 2 delete, 3 search, 4 thumbnail change, 5 sort, 6
        // list refresh and 7 grid refresh, matching the views each wrapper is attached to when bit
        // 0x100 is bound.
        mCallback132 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback137 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 7);
        mCallback133 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback134 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback135 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback131 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs last because the first bind attaches the listener fields created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x100, so
                // this bit alone makes each block run, for example 0x181 & 0x100 is non-zero. All
                // values are then re-read and all listeners re-attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains set, whether it came from
        // invalidateAll, setViewModel or a LiveData change that has not yet been bound.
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
        // Accepts only id 14, the same id that setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and the object is ignored, while an object of the wrong type for
        // id 14 fails at the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel ViewModel) {
        // Stored before the flag is set, so a rebind that picks up bit 0x80 reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask, 0x181 through 0x1c0, so all seven LiveData are
            // fetched again from the new view model and re-registered. With a null view model each
            // slot is registered with null instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings, from 0 for
        // isDeleteButtonEnabled to 6 for indicatorVisibility. An unknown slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDeleteButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSorted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed. Setting bit 0x1 and returning true lets the
     * caller schedule a rebind, and only blocks whose masks contain 0x1 re-run, here the delete
     * button's alpha.
     */
    private boolean onChangeViewModelIsDeleteButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleteButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the search text block.
     */
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs setRefreshing on both swipe layouts.
     */
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs the no-result view's visibility.
     */
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-runs both swipe layouts' visibility and the thumbnail button icon.
     */
    private boolean onChangeViewModelDisplayMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-runs the sort button icon.
     */
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-runs the visibility of both loading indicator views.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits and asks for another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolean1 = false;
        java.lang.String viewModelSearchTextGetValue = null;
        boolean boolean2 = false;
        int viewModelIndicatorVisibilityGetValue = 0;
        int viewModelIsNoResultViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleteButtonEnabled = null;
        // Reads mViewModel once, so every block in this pass uses the same instance.
        com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;
        int viewModelDisplayModeGetValueInt0ViewGONEViewVISIBLE = 0;
        float viewModelIsDeleteButtonEnabledBooleanTrueF10F05F = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMode = null;
        int viewModelDisplayModeGetValueInt1ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSorted = null;
        android.graphics.drawable.Drawable thumbnailChangeButtonViewModelDisplayModeGetValueInt0ThumbnailChangeButtonContextGetDrawableIconThumbnailSmallThumbnailChangeButtonAndroidDrawableIconThumbnailGrid = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayModeGetValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = null;
        android.graphics.drawable.Drawable sortButtonAndroidxAppcompatContentResAppCompatResourcesGetDrawableSortButtonGetContextViewModelIsSortedBooleanTrueIconAscendingIconDescending = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue = null;

        // 0x1ff is bits 0 to 8 together. If none of them is set, nothing is read here, and no
        // later block matches either.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is the block's own bit 0x1 plus 0x80 for a new view model plus 0x100 for
            // a full rebind. Every block below follows the same pattern.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model the LiveData stays null and slot 0 is registered with
                    // null, and safeUnbox turns the missing value into false.
                    if (viewModel != null) {
                        // read viewModel.isDeleteButtonEnabled
                        viewModelIsDeleteButtonEnabled = viewModel.isDeleteButtonEnabled();
                    }
                    updateLiveDataRegistration(0, viewModelIsDeleteButtonEnabled);


                    // read ViewModel.isDeleteButtonEnabled.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeleteButtonEnabled != null ? viewModelIsDeleteButtonEnabled.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                    // read ViewModel.isDeleteButtonEnabled.getValue() ? 1.0f : 0.5f
                    viewModelIsDeleteButtonEnabledBooleanTrueF10F05F = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue) ? (1.0f) : (0.5f));
            }
            // The search text is passed on without unboxing, so a missing value reaches setText as
            // null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    updateLiveDataRegistration(1, viewModelSearchText);


                    // read ViewModel.searchText.getValue()
                    viewModelSearchTextGetValue = viewModelSearchText != null ? viewModelSearchText.getValue() : null;
            }
            // safeUnbox turns a missing isRefreshUpdate into false, which stops both spinners.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    // read ViewModel.isRefreshUpdate.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate != null ? viewModelIsRefreshUpdate.getValue() : null);
            }
            // true gives View.VISIBLE; false or a missing value gives View.GONE.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    updateLiveDataRegistration(3, viewModelIsNoResult);


                    // read ViewModel.isNoResult.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult != null ? viewModelIsNoResult.getValue() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // displayMode chooses the layout. 0 shows swipeRefreshGrid and icon_thumbnail_small,
            // while 1 shows swipeRefreshList and icon_thumbnail_grid: for 1, the grid is GONE and
            // the list VISIBLE. Any other value, such as 2, hides both and uses the grid icon. A
            // missing value unboxes to 0.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayMode
                        viewModelDisplayMode = viewModel.getDisplayMode();
                    }
                    updateLiveDataRegistration(4, viewModelDisplayMode);


                    // read ViewModel.displayMode.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMode != null ? viewModelDisplayMode.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 0
                    boolean1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayModeGetValue) == (0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 1
                    boolean2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayModeGetValue) == (1);
                if((dirtyFlags & 0x190L) != 0) {
                    if(boolean1) {
                        dirtyFlags |= 0x110000L;
                    }
                    else {
                        dirtyFlags |= 0x88000L;
                    }
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(boolean2) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 0 ? View.VISIBLE : View.GONE
                    viewModelDisplayModeGetValueInt0ViewGONEViewVISIBLE = ((boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 1 ? View.VISIBLE : View.GONE
                    viewModelDisplayModeGetValueInt1ViewGONEViewVISIBLE = ((boolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 0 ? R.drawable.icon_thumbnail_small : R.drawable.icon_thumbnail_grid)
                    thumbnailChangeButtonViewModelDisplayModeGetValueInt0ThumbnailChangeButtonContextGetDrawableIconThumbnailSmallThumbnailChangeButtonAndroidDrawableIconThumbnailGrid = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), ((boolean1) ? (R.drawable.icon_thumbnail_small) : (R.drawable.icon_thumbnail_grid)));
            }
            // true loads icon_ascending; false or a missing value loads icon_descending. The
            // drawable is resolved with the sort button's own context.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSorted
                        viewModelIsSorted = viewModel.isSorted();
                    }
                    updateLiveDataRegistration(5, viewModelIsSorted);


                    // read ViewModel.isSorted.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSorted != null ? viewModelIsSorted.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSorted.getValue()) ? R.drawable.icon_ascending : R.drawable.icon_descending)
                    sortButtonAndroidxAppcompatContentResAppCompatResourcesGetDrawableSortButtonGetContextViewModelIsSortedBooleanTrueIconAscendingIconDescending = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), (androidxDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue) ? (R.drawable.icon_ascending) : (R.drawable.icon_descending));
            }
            // The integer goes straight to setVisibility. A missing value unboxes to 0, which
            // equals View.VISIBLE, so the indicator shows whenever the LiveData or its value is
            // null.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelIndicatorVisibility);


                    // read ViewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners and the loading GIF do not depend on the view model, so they are set only
            // on a full rebind. The callbacks look up mViewModel when they fire, so a later view
            // model swap still reaches them.
            this.cancelButton.setOnClickListener(mCallback131);
            this.deleteButton.setOnClickListener(mCallback132);
            this.favoriteSceneEditSearch.setOnClickListener(mCallback133);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView10, R.drawable.icon_loading_transparent);
            this.sortButton.setOnClickListener(mCallback135);
            this.swipeRefreshGrid.setOnRefreshListener(mCallback137);
            this.swipeRefreshList.setOnRefreshListener(mCallback136);
            this.thumbnailChangeButton.setOnClickListener(mCallback134);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Alpha is applied only when the build SDK level is at least 11. Enabled gives 1.0 and
            // disabled or missing gives 0.5, so the button stays visible but dimmed.
            if(getBuildSdkInt() >= 11) {
                this.deleteButton.setAlpha(viewModelIsDeleteButtonEnabledBooleanTrueF10F05F);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteSceneEditSearch, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Both indicator views are set from one value each time, so they show and hide
            // together.
            this.mboundView10.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView9.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView8.setVisibility(viewModelIsNoResultViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, sortButtonAndroidxAppcompatContentResAppCompatResourcesGetDrawableSortButtonGetContextViewModelIsSortedBooleanTrueIconAscendingIconDescending);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Both layouts can end up GONE when displayMode is neither 0 nor 1.
            this.swipeRefreshGrid.setVisibility(viewModelDisplayModeGetValueInt0ViewGONEViewVISIBLE);
            this.swipeRefreshList.setVisibility(viewModelDisplayModeGetValueInt1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailChangeButton, thumbnailChangeButtonViewModelDisplayModeGetValueInt0ThumbnailChangeButtonContextGetDrawableIconThumbnailSmallThumbnailChangeButtonAndroidDrawableIconThumbnailGrid);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // One flag drives both spinners, including the one in the hidden layout.
            this.swipeRefreshGrid.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
            this.swipeRefreshList.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // Ids 6 (list) and 7 (grid) both call onEventListSwiped, so either layout's gesture
        // reaches the same handler. Other ids do nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;


                // The null check and the call use the same local reference, so a gesture with no
                // view model set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventListSwiped();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventListSwiped();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 5 come from the click wrappers. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;


                // A click with no view model set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditCancelClicked();
                }
                break;
            }
            // Delete button. Its dimmed alpha does not block clicks, so the handler is reached
            // whether or not deletion is enabled.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteButtonClicked();
                }
                break;
            }
            // Sort button, whose icon follows isSorted on the next bind.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSortClicked();
                }
                break;
            }
            // Thumbnail change button, whose icon and the visible swipe layout follow displayMode.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onThumbnailChangeButtonClicked();
                }
                break;
            }
            // Click on the favoriteSceneEditSearch text view.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSearchClicked();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-6 are the view model's LiveData fields, bit 7 the view model, bit 8 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
