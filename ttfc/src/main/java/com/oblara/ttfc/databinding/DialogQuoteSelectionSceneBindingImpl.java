/*
 * Binds the quote-selection scene dialog layout to a QuoteSelectionSceneViewModel: it observes
 * five LiveData values on the view model (search text, refresh state, display mode, sort state and
 * selected item count) and routes seven view events back to view-model methods. Change
 * notifications from onFieldChange and setViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, recomputes only the values whose bits
 * are set, and writes them to the views. The constructor must end with invalidateAll so the first
 * pass carries the initial-binding bit that installs the listeners, and clicks and swipes come
 * back through the two _internalCallback methods, keyed by the id each listener was built with.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements both listener interfaces so each listener object built in the constructor calls back
 * into this binding, passing the id it was created with.
 */
public class DialogQuoteSelectionSceneBindingImpl extends DialogQuoteSelectionSceneBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot in the mapBindings array for each view located by its id; slots 9 to 12
        // are filled this way, while slots 0 to 8, cast in the constructor below, are filled by
        // mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.favorite_scene_list, 11);
        sViewsWithIds.put(R.id.favorite_scene_grid, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback677;
    /**
     * Each listener forwards to _internalCallbackOnClick or _internalCallbackOnRefresh with the id
     * passed at construction; the number in the field name is not that id (mCallback672 carries id
     * 1).
     */
    private final android.view.View.OnClickListener mCallback673;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback678;
    private final android.view.View.OnClickListener mCallback674;
    private final android.view.View.OnClickListener mCallback675;
    private final android.view.View.OnClickListener mCallback676;
    private final android.view.View.OnClickListener mCallback672;
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * mapBindings collects 13 views, slots 0 to 12, into the array that the private constructor
     * casts into fields.
     */
    public DialogQuoteSelectionSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogQuoteSelectionSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local fields, one per observed LiveData, matching ids 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls; the casts must follow the
        // superclass constructor's parameter order or views land in the wrong fields.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Resets the tag of each view this class writes to, then setRootTag stores this binding on
        // the root view.
        this.cancelButton.setTag(null);
        this.favoriteSceneEditSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quoteButton.setTag(null);
        this.selectedItemNumber.setTag(null);
        this.sortButton.setTag(null);
        this.swipeRefreshGrid.setTag(null);
        this.swipeRefreshList.setTag(null);
        this.thumbnailChangeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback677 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 6);
        // Ids 6 and 7 go to the refresh listeners and ids 1 to 5 to the click listeners; each id
        // selects a case in the callback switches, so changing an id here needs the matching case
        // changed too.
        mCallback673 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback678 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 7);
        mCallback674 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback675 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback676 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback672 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit and schedules the first executeBindings, which installs
        // these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSorted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedItemNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId BR._all and reports whether it did; the four handlers below
     * follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == com.oblara.ttfc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == com.oblara.ttfc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMode, int fieldId) {
        if (fieldId == com.oblara.ttfc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        if (fieldId == com.oblara.ttfc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItemNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedItemNumber, int fieldId) {
        if (fieldId == com.oblara.ttfc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the setters use, so a change that arrives
        // while the views are being updated sets a fresh bit for the next pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDisplayModeInt1ViewVisibleViewGone = 0;
        int viewModelDisplayModeInt0ViewVisibleViewGone = 0;
        java.lang.String viewModelSelectedItemNumberLabel = null;
        android.graphics.drawable.Drawable viewModelIsSortedBooleanDrawableAppCompatResourcesGetDrawableSortButtonGetContextIcAscendingDrawableAppCompatResourcesGetDrawableSortButtonGetContextIcDescending = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Integer viewModelDisplayModeValue = null;
        android.graphics.drawable.Drawable viewModelDisplayModeInt0Boolean3DrawableAppCompatResourcesGetDrawableThumbnailChangeButtonGetContextIcThumbnailSmallDrawableAppCompatResourcesGetDrawableThumbnailChangeButtonGetContextIcThumbnailGrid = null;
        java.lang.Boolean viewModelIsRefreshUpdateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSorted = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedItemNumber = null;
        java.lang.Boolean viewModelIsSortedValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        boolean viewModelDisplayModeInt1 = false;
        java.lang.Integer viewModelSelectedItemNumberValue = null;
        java.lang.String viewModelSearchTextValue = null;
        boolean viewModelDisplayModeInt0 = false;
        // Read once so every group in this pass uses the same view model object.
        com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel viewModel = mViewModel;
        boolean viewModelIsRefreshUpdateSafeUnbox = false;
        int viewModelDisplayModeSafeUnbox = 0;
        boolean viewModelIsSortedSafeUnbox = false;

        // 0x7f covers bits 0 to 6; when none of them is set, no value is computed and no view is
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the searchText bit plus the view-model and initial bits; the other four
            // groups use the same pattern with 0x62, 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read ViewModel.searchText
                    viewModelSearchText = null;
                if (viewModel != null) {
                    // read ViewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                // Registers the current LiveData, which is null when there is no view model, under
                // local field id 0, matching case 0 of onFieldChange, so its later changes set bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read ViewModel.searchText.getValue()
                    viewModelSearchTextValue = viewModelSearchText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read ViewModel.isRefreshUpdate
                    viewModelIsRefreshUpdate = null;
                if (viewModel != null) {
                    // read ViewModel.isRefreshUpdate
                    viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                if (viewModelIsRefreshUpdate != null) {
                    // read ViewModel.isRefreshUpdate.getValue()
                    viewModelIsRefreshUpdateValue = viewModelIsRefreshUpdate.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing value stops both refresh
                // indicators.
                viewModelIsRefreshUpdateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateValue);
            }
            // displayMode is unboxed with null as 0, then compared with 0 and 1. A value of 0
            // shows the grid refresh layout, hides the list one and gives the thumbnail button the
            // small icon. A value of 1 shows the list, hides the grid and gives the grid icon. Any
            // other value, such as 2, hides both layouts and gives the grid icon.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read ViewModel.displayMode
                    viewModelDisplayMode = null;
                if (viewModel != null) {
                    // read ViewModel.displayMode
                    viewModelDisplayMode = viewModel.getDisplayMode();
                }
                updateLiveDataRegistration(2, viewModelDisplayMode);


                if (viewModelDisplayMode != null) {
                    // read ViewModel.displayMode.getValue()
                    viewModelDisplayModeValue = viewModelDisplayMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue())
                viewModelDisplayModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayModeValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 0
                viewModelDisplayModeInt0 = (viewModelDisplayModeSafeUnbox == 0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 1
                viewModelDisplayModeInt1 = (viewModelDisplayModeSafeUnbox == 1);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelDisplayModeInt0) {
                            dirtyFlags |= 0x5000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelDisplayModeInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 0 ? View.VISIBLE : View.GONE
                viewModelDisplayModeInt0ViewVisibleViewGone = (viewModelDisplayModeInt0 ? android.view.View.VISIBLE : android.view.View.GONE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 0 ? @drawable/icon_thumbnail_small : @drawable/icon_thumbnail_grid
                viewModelDisplayModeInt0Boolean3DrawableAppCompatResourcesGetDrawableThumbnailChangeButtonGetContextIcThumbnailSmallDrawableAppCompatResourcesGetDrawableThumbnailChangeButtonGetContextIcThumbnailGrid = (viewModelDisplayModeInt0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), R.drawable.icon_thumbnail_small) : androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), R.drawable.icon_thumbnail_grid));
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.displayMode.getValue()) == 1 ? View.VISIBLE : View.GONE
                viewModelDisplayModeInt1ViewVisibleViewGone = (viewModelDisplayModeInt1 ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // true picks icon_ascending and false or null picks icon_descending, both loaded with
            // the sort button's context.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read ViewModel.isSorted
                    viewModelIsSorted = null;
                if (viewModel != null) {
                    // read ViewModel.isSorted
                    viewModelIsSorted = viewModel.isSorted();
                }
                updateLiveDataRegistration(3, viewModelIsSorted);


                if (viewModelIsSorted != null) {
                    // read ViewModel.isSorted.getValue()
                    viewModelIsSortedValue = viewModelIsSorted.getValue();
                }

                viewModelIsSortedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortedValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsSortedSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSorted.getValue()) ? @drawable/icon_ascending : @drawable/icon_descending
                viewModelIsSortedBooleanDrawableAppCompatResourcesGetDrawableSortButtonGetContextIcAscendingDrawableAppCompatResourcesGetDrawableSortButtonGetContextIcDescending = (viewModelIsSortedSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_ascending) : androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_descending));
            }
            // The label is looked up through the selectedItemNumber view's resources and formatted
            // with the count as its argument; the count is null when there is no view model or no
            // value.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read ViewModel.selectedItemNumber
                    viewModelSelectedItemNumber = null;
                if (viewModel != null) {
                    // read ViewModel.selectedItemNumber
                    viewModelSelectedItemNumber = viewModel.getSelectedItemNumber();
                }
                updateLiveDataRegistration(4, viewModelSelectedItemNumber);


                if (viewModelSelectedItemNumber != null) {
                    // read ViewModel.selectedItemNumber.getValue()
                    viewModelSelectedItemNumberValue = viewModelSelectedItemNumber.getValue();
                }


                // read @string/quote_selection_scene_selected_item_number_label
                viewModelSelectedItemNumberLabel = selectedItemNumber.getResources().getString(R.string.quote_selection_scene_selected_item_number_label, viewModelSelectedItemNumberValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are set only on the initial-binding pass, because they read mViewModel
            // when they fire and need no update when the view model changes.
            this.cancelButton.setOnClickListener(mCallback672);
            this.favoriteSceneEditSearch.setOnClickListener(mCallback674);
            this.quoteButton.setOnClickListener(mCallback673);
            this.sortButton.setOnClickListener(mCallback676);
            this.swipeRefreshGrid.setOnRefreshListener(mCallback678);
            this.swipeRefreshList.setOnRefreshListener(mCallback677);
            this.thumbnailChangeButton.setOnClickListener(mCallback675);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteSceneEditSearch, viewModelSearchTextValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItemNumber, viewModelSelectedItemNumberLabel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, viewModelIsSortedBooleanDrawableAppCompatResourcesGetDrawableSortButtonGetContextIcAscendingDrawableAppCompatResourcesGetDrawableSortButtonGetContextIcDescending);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.swipeRefreshGrid.setVisibility(viewModelDisplayModeInt0ViewVisibleViewGone);
            this.swipeRefreshList.setVisibility(viewModelDisplayModeInt1ViewVisibleViewGone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailChangeButton, viewModelDisplayModeInt0Boolean3DrawableAppCompatResourcesGetDrawableThumbnailChangeButtonGetContextIcThumbnailSmallDrawableAppCompatResourcesGetDrawableThumbnailChangeButtonGetContextIcThumbnailGrid);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Both layouts get the same refreshing state, so the indicator matches whichever
            // layout is visible.
            this.swipeRefreshGrid.setRefreshing(viewModelIsRefreshUpdateSafeUnbox);
            this.swipeRefreshList.setRefreshing(viewModelIsRefreshUpdateSafeUnbox);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Ids 7 (grid layout) and 6 (list layout) both call onEventListSwiped; each case copies
        // mViewModel to a local and does nothing when no view model is set.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onEventListSwiped();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onEventListSwiped();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps click ids to view-model methods: 1 is the cancel button, 2 the quote button, 3 the
        // search field, 4 the thumbnail button and 5 the sort button. A click while no view model
        // is set is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onSearchClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onQuoteCancelButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onSortClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onThumbnailChangeButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onQuoteButtonClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.isRefreshUpdate
        flag 2 (0x4L): viewModel.displayMode
        flag 3 (0x8L): viewModel.isSorted
        flag 4 (0x10L): viewModel.selectedItemNumber
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
        flag 7 (0x80L): viewModel.isSorted is false
        flag 8 (0x100L): viewModel.isSorted is true
        flag 9 (0x200L): viewModel.displayMode != 1
        flag 10 (0x400L): viewModel.displayMode == 1
        flags 11, 13 (0x2800L): viewModel.displayMode != 0
        flags 12, 14 (0x5000L): viewModel.displayMode == 0
    flag mapping end*/
}
