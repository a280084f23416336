/*
 * Keeps a favorite-content list screen in sync with its view model and forwards user actions back
 * to it. Five LiveData fields each own one dirty bit (0x1 to 0x10), a view-model swap sets 0x20
 * and a full invalidation sets 0x40. onFieldChange, setViewModel and invalidateAll set these bits
 * and request a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose bits are set. The click and refresh listeners carry source ids 1 to 3, which route back
 * into _internalCallbackOnClick and _internalCallbackOnRefresh; those read the current view model
 * at event time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

public class FragmentFavoriteContentListBindingImpl extends FragmentFavoriteContentListBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list view has no binding expressions, so it is found by its id and placed in slot 7,
        // where the constructor reads it.
        sViewsWithIds.put(R.id.favorite_content_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    /**
     * Click listener with source id 2, used by the sort button; _internalCallbackOnClick switches
     * on this id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback613;
    /**
     * Click listener with source id 1, used by the search text view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback612;
    /**
     * Refresh listener with source id 3, attached to the swipe-refresh layout.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback614;

    public FragmentFavoriteContentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, 0 to 7, that mapBindings fills for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteContentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching the registration slots 0 to 4 used in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the marker tags the layout used for mapping, leaving view tags empty once the
        // views are bound.
        this.favoriteContentSearch.setTag(null);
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
        // Stores this binding on the root view so later bind calls on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback613 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback612 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback614 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        // Sets 0x40, so the first pass attaches the listeners, loads the gif and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings contains 0x40, so
                // this bit alone already forces a full pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending pass; this layout has no included child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout lacks that variable.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask in executeBindings contains 0x20 (for example 0x61 = 0x1 | 0x20 |
            // 0x40), so a new view model rereads and re-registers all five LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each case marks only that
        // field's bit, and unknown slots return false.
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
        // LiveData changes arrive as BR._all; any other field id leaves the flags unchanged and
        // reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndicatorVisibilityInt = 0;
        boolean viewModelIsNoResultJavaLangBooleanFalse = false;
        java.lang.String viewModelSearchTextGetValue = null;
        boolean viewModelIsRefreshUpdateJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable sortButtonAndroidDrawableDrawableFromResid = null;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSorted = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        boolean viewModelIsSortedJavaLangBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines field 0 (0x1), the view-model swap (0x20) and full invalidation
            // (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null
                    viewModelIsNoResult = (viewModel != null) ? viewModel.isNoResult() : null;
                    // Moves the observer onto the current LiveData, or drops it when the result is
                    // null, so later changes reach onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelIsNoResult);

                    // read viewModel.isNoResult().getValue()
                    viewModelIsNoResultJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsNoResult != null) ? viewModelIsNoResult.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsNoResultJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isNoResult() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = viewModelIsNoResultJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel != null
                    viewModelIsSorted = (viewModel != null) ? viewModel.isSorted() : null;
                    updateLiveDataRegistration(1, viewModelIsSorted);

                    // read viewModel.isSorted().getValue()
                    viewModelIsSortedJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsSorted != null) ? viewModelIsSorted.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsSortedJavaLangBooleanTrue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.isSorted() ? @drawable/icon_ascending : @drawable/icon_descending
                    sortButtonAndroidDrawableDrawableFromResid = viewModelIsSortedJavaLangBooleanTrue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_ascending) : androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_descending);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null
                    viewModelSearchText = (viewModel != null) ? viewModel.getSearchText() : null;
                    updateLiveDataRegistration(2, viewModelSearchText);

                    // read viewModel.searchText.getValue()
                    viewModelSearchTextGetValue = (viewModelSearchText != null) ? viewModelSearchText.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null
                    viewModelIsRefreshUpdate = (viewModel != null) ? viewModel.isRefreshUpdate() : null;
                    updateLiveDataRegistration(3, viewModelIsRefreshUpdate);

                    // read viewModel.isRefreshUpdate().getValue()
                    viewModelIsRefreshUpdateJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsRefreshUpdate != null) ? viewModelIsRefreshUpdate.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel != null
                    viewModelIndicatorVisibility = (viewModel != null) ? viewModel.getIndicatorVisibility() : null;
                    updateLiveDataRegistration(4, viewModelIndicatorVisibility);

                    // read viewModel.getIndicatorVisibility().getValue()
                    viewModelIndicatorVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIndicatorVisibility != null) ? viewModelIndicatorVisibility.getValue() : null);
            }
        }
        // Runs only on full invalidation. A view-model swap alone does not reattach the listeners,
        // since they read mViewModel at event time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.favoriteContentSearch.setOnClickListener(mCallback612);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
            this.sortButton.setOnClickListener(mCallback613);
            this.swipeRefresh.setOnRefreshListener(mCallback614);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteContentSearch, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // One visibility value drives both the frame and the loading image inside it.
            this.mboundView5.setVisibility(viewModelIndicatorVisibilityInt);
            this.mboundView6.setVisibility(viewModelIndicatorVisibilityInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, sortButtonAndroidDrawableDrawableFromResid);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A false or missing value stops the refresh spinner.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateJavaLangBooleanFalse);
        }
    }
    /**
     * Copies mViewModel into a local once, so it cannot change between the null check and the
     * call. An event that fires with no view model set does nothing. Source id 2 means sort and 1
     * means search.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSortClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSearchClicked();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked; the only refresh listener is created with id 3.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    /**
     * Field initializers run after the superclass constructor, and the constructor body then
     * replaces this value with 0x40 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
