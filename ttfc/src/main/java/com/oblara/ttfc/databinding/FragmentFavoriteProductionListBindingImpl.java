/*
 * Connects a FavoriteProductionListViewModel's LiveData fields to the views of the favorite
 * production list screen, and sends search clicks, sort clicks and swipe-refresh back to that view
 * model. setViewModel, invalidateAll and the per-field change handlers only record what changed as
 * bits in mDirtyFlags. executeBindings later takes and clears those bits, re-reads just the
 * affected LiveData, re-registers their observers and then writes the results to the views. The
 * three callback objects built in the constructor carry source ids 1 to 3, which the
 * _internalCallback methods use to choose the view-model method to call. Each callback skips the
 * call when no view model is set. The bit layout is listed in the flag mapping comment at the end.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

public class FragmentFavoriteProductionListBindingImpl extends FragmentFavoriteProductionListBinding implements OnRefreshListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list view is mapped by id to slot 7 of the bindings array, so mapBindings can find
        // it. The other slots are found through the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favorite_production_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback289;
    @Nullable
    private final android.view.View.OnClickListener mCallback287;
    @Nullable
    private final android.view.View.OnClickListener mCallback288;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x40
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteProductionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteProductionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes, local field ids 0 to 4, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the tag that mapBindings used to locate each view now that the view is stored in
        // a field.
        this.favoriteProductionSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.sortButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback289 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        mCallback287 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback288 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, which also attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced. Bit 0x40 is contained in
                // every mask that executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70), so the
                // next pass recomputes every view and also runs the one-time listener and GIF
                // setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a recorded change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel) variable);
        }
        else {
            // Any variable id other than 14 is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five value masks, so a new view model refreshes every bound view
            // and moves every LiveData observer to the new object. It is not 0x40, so the
            // listeners are not attached again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration for
        // that LiveData. Returning true tells the base class that a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSorted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0 sets the isNoResult bit; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // The flags are copied and cleared under the same lock that the setters use. A change
            // that arrives during this pass therefore sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelIsNoResultViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelSearchText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted = null;
        android.graphics.drawable.Drawable sortButtonAndroidDrawableIconAscendingSortButtonAndroidDrawableIconDescending = null;
        java.lang.Boolean ViewModelIsNoResultGetValue = null;
        com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel viewModel = mViewModel;
        java.lang.Boolean ViewModelIsSortedGetValue = null;
        int viewModelIndicatorVisibilitySafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        java.lang.Integer ViewModelIndicatorVisibilityGetValue = null;
        java.lang.Boolean ViewModelIsRefreshUpdateGetValue = null;
        boolean viewModelIsRefreshUpdateSafeUnboxViewModelIsRefreshUpdateGetValue = false;

        // 0x7f covers bits 0 to 6, every externally set flag. Bits 7 to 10 are only ever set
        // inside this method.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines isNoResult (0x1), the view model (0x20) and full invalidation (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoResult
                    ViewModelIsNoResult = viewModel.isNoResult();
                }
                // Re-registers slot 0 on every pass that reaches here. With a null view model a
                // null LiveData is passed, which drops the observer of the previous object.
                updateLiveDataRegistration(0, ViewModelIsNoResult);


                if (ViewModelIsNoResult != null) {
                    // read viewModel.isNoResult.getValue()
                    ViewModelIsNoResultGetValue = ViewModelIsNoResult.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                boolean viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsNoResultGetValue);
            if((dirtyFlags & 0x61L) != 0) {
                // Records in the local flags which branch of the visibility choice applied. The
                // bits are 0x100 for true and 0x80 for false.
                if(viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                ViewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSorted
                    ViewModelIsSorted = viewModel.isSorted();
                }
                updateLiveDataRegistration(1, ViewModelIsSorted);


                if (ViewModelIsSorted != null) {
                    // read viewModel.isSorted.getValue()
                    ViewModelIsSortedGetValue = ViewModelIsSorted.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue())
                boolean viewModelIsSortedSafeUnboxViewModelIsSortedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsSortedGetValue);
            if((dirtyFlags & 0x62L) != 0) {
                // Records which branch of the sort icon choice applied: 0x400 for true and 0x200
                // for false.
                if(viewModelIsSortedSafeUnboxViewModelIsSortedGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (viewModel.isSorted.getValue()) ? @drawable/icon_ascending : @drawable/icon_descending
                sortButtonAndroidDrawableIconAscendingSortButtonAndroidDrawableIconDescending = viewModelIsSortedSafeUnboxViewModelIsSortedGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sortButton.getContext(), R.drawable.icon_ascending) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sortButton.getContext(), R.drawable.icon_descending);
            }

            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    ViewModelSearchText1 = viewModel.getSearchText();
                }
                // Slot 2 observes searchText, so a text change sets only 0x4 and later updates
                // only the search view's text.
                updateLiveDataRegistration(2, ViewModelSearchText1);


                if (ViewModelSearchText1 != null) {
                    // read viewModel.searchText.getValue()
                    ViewModelSearchText = ViewModelSearchText1.getValue();
                }
            }

            // 0x68 combines isRefreshUpdate (0x8), the view model (0x20) and full invalidation
            // (0x40).
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshUpdate
                    ViewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(3, ViewModelIsRefreshUpdate);


                if (ViewModelIsRefreshUpdate != null) {
                    // read viewModel.isRefreshUpdate.getValue()
                    ViewModelIsRefreshUpdateGetValue = ViewModelIsRefreshUpdate.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                viewModelIsRefreshUpdateSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsRefreshUpdateGetValue);
            }

            // 0x70 combines indicatorVisibility (0x10), the view model (0x20) and full
            // invalidation (0x40).
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    ViewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                updateLiveDataRegistration(4, ViewModelIndicatorVisibility);


                if (ViewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    ViewModelIndicatorVisibilityGetValue = ViewModelIndicatorVisibility.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                viewModelIndicatorVisibilitySafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIndicatorVisibilityGetValue);
            }
        }

        // View writes happen only after all reads. Each write is guarded by the same mask as its
        // computation, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(ViewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, sortButtonAndroidDrawableIconAscendingSortButtonAndroidDrawableIconDescending);
        }
        // Only a full invalidation attaches the three listeners and starts the loading GIF on
        // mboundView6.
        if ((dirtyFlags & 0x40L) != 0) {

            this.favoriteProductionSearch.setOnClickListener(mCallback287);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
            this.sortButton.setOnClickListener(mCallback288);
            this.swipeRefresh.setOnRefreshListener(mCallback289);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null searchText value passes null straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteProductionSearch, ViewModelSearchText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A single unboxed visibility value drives both the FrameLayout and the image view
            // inside this group.
            this.mboundView5.setVisibility(viewModelIndicatorVisibilitySafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(viewModelIndicatorVisibilitySafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null isRefreshUpdate unboxes to false, which stops the refresh spinner.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
    }
    /**
     * sourceId is not checked, because only the callback with id 3 is routed here.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    /**
     * Source id 1 comes from mCallback287 on favoriteProductionSearch, and id 2 from mCallback288
     * on sortButton. Any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSearchClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSortClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.isSorted
        flag 2 (0x4L): viewModel.searchText
        flag 3 (0x8L): viewModel.isRefreshUpdate
        flag 4 (0x10L): viewModel.indicatorVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isNoResult == true ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isNoResult == true ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isSorted == true ? @drawable/icon_ascending : @drawable/icon_descending
        flag 10 (0x400L): viewModel.isSorted == true ? @drawable/icon_ascending : @drawable/icon_descending
    flag mapping end*/
}
