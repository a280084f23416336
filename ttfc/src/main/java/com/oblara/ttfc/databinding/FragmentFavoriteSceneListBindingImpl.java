/*
 * Binds the favorite-scene list screen to a FavoriteSceneListViewModel. Six LiveData values from
 * the view model drive the search text, the no-result label, the loading indicator, which of the
 * two swipe-refresh containers is shown, the sort and thumbnail icons, and the refreshing
 * spinners. setViewModel, invalidateAll and the onChange handlers record changes as bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose bits are set. Clicks and swipe-refreshes go through five numbered callback
 * objects back into this class, which forwards them to the current view model when one is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implementing both listener interfaces lets each callback object made in the constructor report
 * its source id back to _internalCallbackOnClick or _internalCallbackOnRefresh.
 */
public class FragmentFavoriteSceneListBindingImpl extends FragmentFavoriteSceneListBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two list views have ids but no bound expressions; mapping their ids to slots 9 and
        // 10 makes mapBindings put them into the bindings array, where the constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favorite_scene_list, 9);
        sViewsWithIds.put(R.id.favorite_scene_grid, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback403;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback407;
    @Nullable
    private final android.view.View.OnClickListener mCallback404;
    @Nullable
    private final android.view.View.OnClickListener mCallback405;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback406;

    public FragmentFavoriteSceneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 11 covers indices 0 to 10: slots 0 to 8 are found through layout tags,
        // and 9 and 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteSceneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData fields and must match the indices 0 to 5 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        // The tags were only needed by mapBindings to find these views; clearing them leaves
        // getTag() null on every bound view.
        this.favoriteSceneEditSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.sortButton.setTag(null);
        this.swipeRefreshGrid.setTag(null);
        this.swipeRefreshList.setTag(null);
        this.thumbnailChangeButton.setTag(null);
        // Ties this binding to the root view so that later lookups of the binding from that root
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback403 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback407 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 5);
        mCallback404 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback405 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback406 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 4);
        // Replaces the all-ones starting value with 0x80 alone; every section mask in
        // executeBindings includes 0x80, so the first pass binds every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 on its own already selects every
                // section of executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14, the same id setViewModel passes to notifyPropertyChanged, is
        // handled. A value of the wrong type under that id fails the cast with ClassCastException.
        // Any other id returns false, so callers know the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel ViewModel) {
        // The field is written before the flag, so a rebind that sees 0x40 reads the new view
        // model. 0x40 is in every section mask, so all six LiveData are read and registered again.
        // A null view model unregisters them and binds the default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 search text, 1 refresh,
        // 2 no result, 3 display mode, 4 sorted, 5 indicator visibility. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSorted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only fieldId 0 marks the search text dirty (bit 0x1); any other id returns false, and no
        // rebind follows. The five handlers below work the same way with bits 0x2, 0x4, 0x8, 0x10
        // and 0x20.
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
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means that a LiveData change
            // arriving while the views are being updated sets fresh bits and causes another pass,
            // so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or a LiveData value is null,
        // since safeUnbox turns null into false or 0.
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        int viewModelDisplayModeViewVISIBLEViewGONE = 0;
        int viewModelDisplayModeSafeUnbox = 0;
        boolean viewModelDisplayModeEqualsIntZero = false;
        boolean viewModelDisplayModeEqualsIntOne = false;
        int viewModelDisplayModeEqualsIntOneViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int viewModelIndicatorVisibilitySafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        boolean viewModelIsRefreshUpdateSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSorted = null;
        java.lang.Boolean viewModelIsSortedGetValue = null;
        boolean viewModelIsSortedSafeUnbox = false;
        android.graphics.drawable.Drawable viewModelIsSortedViewSortButtonGetContextGetDrawableIconAscendingViewSortButtonGetContextGetDrawableIconDescending = null;
        android.graphics.drawable.Drawable viewModelDisplayModeEqualsIntZeroViewThumbnailChangeButtonGetContextGetDrawableIconThumbnailSmallViewThumbnailChangeButtonGetContextGetDrawableIconThumbnailGrid = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMode = null;
        java.lang.Integer viewModelDisplayModeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        boolean viewModelIsNoResultSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        java.lang.String viewModelSearchTextGetValue = null;
        com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel viewModel = mViewModel;

        // 0xff covers the six LiveData bits plus 0x40 (new view model) and 0x80 (full
        // invalidation). Each section adds its own LiveData bit to 0xc0; for example, 0xc1 runs
        // the search-text section on a search change, a new view model or invalidateAll.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    // The registration runs even when the LiveData is null, which drops any
                    // observer left from a previous view model so that its changes stop arriving
                    // here.
                    updateLiveDataRegistration(0, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
            }
            // A null refresh value unboxes to false, so both spinners stop.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }

                // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                viewModelIsRefreshUpdateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            // True shows the no-result label (mboundView6) and false hides it with GONE; a null
            // value counts as false.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    updateLiveDataRegistration(2, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }

                // read safeUnbox(viewModel.isNoResult.getValue())
                viewModelIsNoResultSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);


                    if ((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelIsNoResultSafeUnbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                // read viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
                viewModelIsNoResultViewVISIBLEViewGONE = (viewModelIsNoResultSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Display mode 0 shows the grid container and the small-thumbnail icon. Mode 1 shows
            // the list container and the grid icon. Any other value, such as 2, hides both
            // containers and shows the grid icon. With no view model the value unboxes to 0, so
            // the grid is shown.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayMode
                        viewModelDisplayMode = viewModel.getDisplayMode();
                    }
                    updateLiveDataRegistration(3, viewModelDisplayMode);


                    if (viewModelDisplayMode != null) {
                        // read viewModel.displayMode.getValue()
                        viewModelDisplayModeGetValue = viewModelDisplayMode.getValue();
                    }

                // A null value becomes 0 here, which is why a missing display mode behaves like
                // mode 0.
                viewModelDisplayModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayModeGetValue);
                // read ViewModel.displayMode.getValue() == 0
                viewModelDisplayModeEqualsIntZero = (viewModelDisplayModeSafeUnbox) == (0);
                // read ViewModel.displayMode.getValue() == 1
                viewModelDisplayModeEqualsIntOne = (viewModelDisplayModeSafeUnbox) == (1);


                if ((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelDisplayModeEqualsIntZero) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelDisplayModeEqualsIntOne) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read ViewModel.displayMode.getValue() == 0 ? View.VISIBLE : View.GONE
                viewModelDisplayModeViewVISIBLEViewGONE = (viewModelDisplayModeEqualsIntZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read ViewModel.displayMode.getValue() == 0 ? @drawable/icon_thumbnail_small : @drawable/icon_thumbnail_grid
                viewModelDisplayModeEqualsIntZeroViewThumbnailChangeButtonGetContextGetDrawableIconThumbnailSmallViewThumbnailChangeButtonGetContextGetDrawableIconThumbnailGrid = (viewModelDisplayModeEqualsIntZero) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), R.drawable.icon_thumbnail_small)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), R.drawable.icon_thumbnail_grid));
                // read ViewModel.displayMode.getValue() == 1 ? View.VISIBLE : View.GONE
                viewModelDisplayModeEqualsIntOneViewVISIBLEViewGONE = (viewModelDisplayModeEqualsIntOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // True picks icon_ascending; false, or a null value, picks icon_descending. The
            // drawable is fetched again on every pass through this section.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSorted
                        viewModelIsSorted = viewModel.isSorted();
                    }
                    updateLiveDataRegistration(4, viewModelIsSorted);


                    if (viewModelIsSorted != null) {
                        // read viewModel.isSorted.getValue()
                        viewModelIsSortedGetValue = viewModelIsSorted.getValue();
                    }

                // read ViewModel.isSorted.getValue()
                viewModelIsSortedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortedGetValue);


                if ((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsSortedSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read ViewModel.isSorted.getValue() ? @drawable/icon_ascending : @drawable/icon_descending
                viewModelIsSortedViewSortButtonGetContextGetDrawableIconAscendingViewSortButtonGetContextGetDrawableIconDescending = (viewModelIsSortedSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_ascending)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_descending));
            }
            // The integer goes straight to setVisibility further down, so the view model must
            // supply View.VISIBLE, INVISIBLE or GONE. A null value unboxes to 0, which is
            // View.VISIBLE, so the loading indicator shows when there is no view model.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                // read safeUnbox(ViewModel.indicatorVisibility.getValue())
                viewModelIndicatorVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // Listeners and the loading animation are set only on a full invalidation, not when the
        // view model changes. The callbacks read mViewModel at event time, so they need no
        // rebinding.
        if ((dirtyFlags & 0x80L) != 0) {

            this.favoriteSceneEditSearch.setOnClickListener(mCallback403);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView8, R.drawable.icon_loading_transparent);
            this.sortButton.setOnClickListener(mCallback405);
            // The grid container refreshes through id 5 and the list container through id 4; both
            // end in the same view model call.
            this.swipeRefreshGrid.setOnRefreshListener(mCallback407);
            this.swipeRefreshList.setOnRefreshListener(mCallback406);
            this.thumbnailChangeButton.setOnClickListener(mCallback404);
        }
        // The search view shows the current searchText value; a null value or a missing view model
        // passes null to setText.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteSceneEditSearch, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView6.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        // The FrameLayout and the image inside it always get the same visibility value.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView7.setVisibility(viewModelIndicatorVisibilitySafeUnbox);
            this.mboundView8.setVisibility(viewModelIndicatorVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, viewModelIsSortedViewSortButtonGetContextGetDrawableIconAscendingViewSortButtonGetContextGetDrawableIconDescending);
        }
        // The grid and list containers are switched together, so for modes 0 and 1 exactly one of
        // them is visible.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.swipeRefreshGrid.setVisibility(viewModelDisplayModeViewVISIBLEViewGONE);
            this.swipeRefreshList.setVisibility(viewModelDisplayModeEqualsIntOneViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailChangeButton, viewModelDisplayModeEqualsIntZeroViewThumbnailChangeButtonGetContextGetDrawableIconThumbnailSmallViewThumbnailChangeButtonGetContextGetDrawableIconThumbnailGrid);
        }
        // Both containers share one refreshing state, so the spinner stays consistent when the
        // display mode switches.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.swipeRefreshGrid.setRefreshing(viewModelIsRefreshUpdateSafeUnbox);
            this.swipeRefreshList.setRefreshing(viewModelIsRefreshUpdateSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 1 is the search-field click. mViewModel is read once into a local, so the null
            // check and the call see the same object; with no view model, the click does nothing.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSearchClicked();
                }
                break;
            }
            // Id 2 is the thumbnail-change button; it follows the same read-once and null-check
            // pattern as id 1.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onThumbnailChangeButtonClicked();
                }
                break;
            }
            // Id 3 is the sort button. Any icon change shows up only after the view model updates
            // isSorted.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSortClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 4 comes from the list container and id 5 from the grid container; both call
            // onEventListSwiped. With no view model the swipe does nothing, and the spinner
            // follows only isRefreshUpdate.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventListSwiped();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteSceneListViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEventListSwiped();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;





}
