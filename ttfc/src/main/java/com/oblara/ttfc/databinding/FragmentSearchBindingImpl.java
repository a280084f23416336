/*
 * Connects the search screen's views to a SearchViewModel through the androidx data binding
 * library, so that seven LiveData values drive text, icons and visibility and five views forward
 * their clicks to the view model. Each LiveData occupies a numbered slot, and a change to it sets
 * one bit in mDirtyFlags and asks the library for a rebind. executeBindings then takes and clears
 * those bits, re-reads only the LiveData whose bits are set, and writes the results to the
 * affected views. A new view model sets a shared bit that forces all seven values to be re-read,
 * and a full invalidation also attaches the click listeners and starts the loading image.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.view.DataBindingAdapter;

/**
 * Implementing OnClickListener.Listener lets each of the five OnClickListener instances report its
 * source id back to _internalCallbackOnClick, so one switch handles every click.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding  implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings has nothing to pair with nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by tag and land at fixed slots 10 and 11 of
        // the 12-slot bindings array; the constructor casts slot 10 as an image view and slot 11
        // as an EpoxyRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_icon, 10);
        sViewsWithIds.put(R.id.search_result_list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These four views are not handed to the superclass constructor, so only this class holds
     * them; they come from slots 0, 9, 3 and 8 of the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView loadingImage;
    @NonNull
    private final android.widget.FrameLayout searchQueryFrame;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView noResultText;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener carries a fixed source id: mCallback9 is 1 for the query frame, mCallback10 is
     * 2 for the cancel button, mCallback11 is 3 for the filter button, mCallback12 is 4 for the
     * favorite button and mCallback14 is 5 for the sort button.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills an array of 12 views, which the private
     * constructor then splits between the superclass fields and this class's own fields.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 reserves local field slots 0 to 6, the same slots that
        // updateLiveDataRegistration and onFieldChange use for the seven LiveData values.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            );
        // Each view's tag is cleared once the view has been placed in the bindings array, so the
        // tag used for mapping does not stay on the view.
        this.favoriteButton.setTag(null);
        this.filterCategoryGenreButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchQueryFrame = (android.widget.FrameLayout) bindings[3];
        this.searchQueryFrame.setTag(null);
        this.noResultText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.noResultText.setTag(null);
        this.loadingImage = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.loadingImage.setTag(null);
        this.searchCancelButton.setTag(null);
        this.searchQueryBar.setTag(null);
        this.searchQueryLabel.setTag(null);
        this.sortButton.setTag(null);
        // The root view is tagged with this binding, which lets the library find the binding again
        // from the root view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 5);
        // The numbers passed here are the case labels in _internalCallbackOnClick, so changing one
        // means changing its case there too.
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        // Invalidation is the last step of construction so that every field and listener exists
        // before the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x40 stand for LiveData slots 0 to 6, bit 0x80 for a new view model
                // and bit 0x100 for a full invalidation. Setting only 0x100 still runs every
                // block, because each per-value mask in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a change to a single LiveData value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 14 is accepted, and the same id is passed to notifyPropertyChanged
        // in setViewModel. Any other id returns false so the caller can tell the variable was not
        // set here.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SearchViewModel ViewModel) {
        // The field is written before the lock is taken; executeBindings later reads it once into
        // a local.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every per-value mask, so a new or null view model makes the next
            // pass re-read and re-register all seven LiveData values. The listener bit 0x100 is
            // left unset, so listeners are not attached again.
            mDirtyFlags |= 0x80L;
        }
        // This tells observers of this binding that the bindable view model changed;
        // super.requestRebind then schedules the pass that applies the new bits.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered under in executeBindings; an id
        // outside 0 to 6 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFavoriteFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSorted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsMaybeMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false, which tells the library
        // that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 selects the search keyword block, which updates the query frame's
                // visibility and the query bar's text.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFilterButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 selects only the filter button's text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavoriteFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFavoriteFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 selects only the favorite button's icon.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 selects only the no-result text's visibility.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 selects only the sort button's icon.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMaybeMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaybeMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x20 selects only the query label's visibility.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x40 selects only the loading image's visibility.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGetValue = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesIonGetViewModelIsSortedValueIconAscendingIconDescending = null;
        boolean viewModelSearchKeywordGetValueTextUtilsIsEmptyViewModelSearchKeywordGetValue = false;
        int viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFilterButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        java.lang.String viewModelFilterButtonTextGetValue = null;
        int viewModelIsMaybeModeSafeUnboxViewModelIsMaybeModeGetValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelFavoriteFlagGetValue = null;
        boolean viewModelFavoriteFlagSafeUnboxViewModelFavoriteFlagGetValue = false;
        int viewModelSearchKeywordGetValueTextUtilsIsEmptyViewModelSearchKeywordGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFavoriteFlag = null;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        boolean viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaybeMode = null;
        java.lang.Boolean viewModelIsMaybeModeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSorted = null;
        java.lang.Boolean viewModelIsSortedGetValue = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesIonGetViewModelFavoriteFlagValueIconFavoriteFilterOnIconFavoriteOff = null;
        // The view model is read once into a local, so a concurrent setViewModel cannot switch
        // objects partway through this pass.
        com.oblara.ttfc.ui.viewmodel.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        boolean viewModelIsSortedSafeUnboxViewModelIsSortedGetValue = false;
        boolean viewModelIsMaybeModeSafeUnboxViewModelIsMaybeModeGetValue = false;

        // 0x1ff covers bits 0x1 to 0x100; when none of them is set, no LiveData is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines the keyword bit 0x1 with 0x80 and 0x100. For example, after only the
            // keyword changes, the flags are 0x1, so this block and its matching apply block run
            // while the other six are skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel != null ? viewModel.searchKeyword : null
                    viewModelSearchKeyword = (viewModel != null) ? viewModel.getSearchKeyword() : null;
                    // Registering under slot 0 makes future changes to this LiveData reach
                    // onFieldChange with localFieldId 0; passing null, when there is no view
                    // model, drops the registration for that slot.
                    updateLiveDataRegistration(0, viewModelSearchKeyword);
                    // read ViewModel.searchKeyword.getValue()
                    viewModelSearchKeywordGetValue = viewModelSearchKeyword != null ? viewModelSearchKeyword.getValue() : null;
                    // read TextUtils.isEmpty(ViewModel.searchKeyword.getValue())
                    viewModelSearchKeywordGetValueTextUtilsIsEmptyViewModelSearchKeywordGetValue = android.text.TextUtils.isEmpty(viewModelSearchKeywordGetValue);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelSearchKeywordGetValueTextUtilsIsEmptyViewModelSearchKeywordGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read TextUtils.isEmpty(ViewModel.searchKeyword.getValue()) ? View.GONE : View.VISIBLE
                    viewModelSearchKeywordGetValueTextUtilsIsEmptyViewModelSearchKeywordGetValueViewGONEViewVISIBLE = ((viewModelSearchKeywordGetValueTextUtilsIsEmptyViewModelSearchKeywordGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null view model or null value leaves the text null, and that null is passed as is
            // to the filter button's text.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel != null ? viewModel.filterButtonText : null
                    viewModelFilterButtonText = (viewModel != null) ? viewModel.getFilterButtonText() : null;
                    updateLiveDataRegistration(1, viewModelFilterButtonText);
                    // read ViewModel.filterButtonText.getValue()
                    viewModelFilterButtonTextGetValue = viewModelFilterButtonText != null ? viewModelFilterButtonText.getValue() : null;
            }
            // safeUnbox turns a null Boolean into false, so with no view model the favorite button
            // shows icon_favorite_off. The drawable is loaded with the favorite button's own
            // context.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel != null ? viewModel.favoriteFlag : null
                    viewModelFavoriteFlag = (viewModel != null) ? viewModel.getFavoriteFlag() : null;
                    updateLiveDataRegistration(2, viewModelFavoriteFlag);
                    // read ViewModel.favoriteFlag.getValue()
                    viewModelFavoriteFlagGetValue = viewModelFavoriteFlag != null ? viewModelFavoriteFlag.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.favoriteFlag.getValue())
                    viewModelFavoriteFlagSafeUnboxViewModelFavoriteFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavoriteFlagGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelFavoriteFlagSafeUnboxViewModelFavoriteFlagGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.favoriteFlag.getValue()) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_filter_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_off)
                    androidxAppcompatContentResAppCompatResourcesIonGetViewModelFavoriteFlagValueIconFavoriteFilterOnIconFavoriteOff = ((viewModelFavoriteFlagSafeUnboxViewModelFavoriteFlagGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_filter_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_off)));
            }
            // The no-result text is VISIBLE only when isNoResult holds true; null or false gives
            // GONE.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel != null ? viewModel.isNoResult : null
                    viewModelIsNoResult = (viewModel != null) ? viewModel.isNoResult() : null;
                    updateLiveDataRegistration(3, viewModelIsNoResult);
                    // read ViewModel.isNoResult.getValue()
                    viewModelIsNoResultGetValue = viewModelIsNoResult != null ? viewModelIsNoResult.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isNoResult.getValue())
                    viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValueViewGONEViewVISIBLE = ((viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // true picks icon_ascending, while false or null picks icon_descending, loaded with
            // the sort button's context.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel != null ? viewModel.isSorted : null
                    viewModelIsSorted = (viewModel != null) ? viewModel.isSorted() : null;
                    updateLiveDataRegistration(4, viewModelIsSorted);
                    // read ViewModel.isSorted.getValue()
                    viewModelIsSortedGetValue = viewModelIsSorted != null ? viewModelIsSorted.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSorted.getValue())
                    viewModelIsSortedSafeUnboxViewModelIsSortedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortedGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsSortedSafeUnboxViewModelIsSortedGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSorted.getValue()) ? R.drawable.icon_ascending : R.drawable.icon_descending)
                    androidxAppcompatContentResAppCompatResourcesIonGetViewModelIsSortedValueIconAscendingIconDescending = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortedGetValue) ? R.drawable.icon_ascending : R.drawable.icon_descending);
            }
            // The query label is VISIBLE only when isMaybeMode holds true; null or false gives
            // GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel != null ? viewModel.isMaybeMode : null
                    viewModelIsMaybeMode = (viewModel != null) ? viewModel.isMaybeMode() : null;
                    updateLiveDataRegistration(5, viewModelIsMaybeMode);
                    // read ViewModel.isMaybeMode.getValue()
                    viewModelIsMaybeModeGetValue = viewModelIsMaybeMode != null ? viewModelIsMaybeMode.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isMaybeMode.getValue())
                    viewModelIsMaybeModeSafeUnboxViewModelIsMaybeModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaybeModeGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsMaybeModeSafeUnboxViewModelIsMaybeModeGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isMaybeMode.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsMaybeModeSafeUnboxViewModelIsMaybeModeGetValueViewGONEViewVISIBLE = ((viewModelIsMaybeModeSafeUnboxViewModelIsMaybeModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The Integer is used directly as a visibility value; a null value unboxes to 0, which
            // is View.VISIBLE, so with no view model the loading image stays shown.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel != null ? viewModel.indicatorVisibility : null
                    viewModelIndicatorVisibility = (viewModel != null) ? viewModel.getIndicatorVisibility() : null;
                    updateLiveDataRegistration(6, viewModelIndicatorVisibility);
                    // read ViewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.indicatorVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // The computed values are applied only after every read has finished, and each view is
        // touched only when its own bits are set.
        if ((dirtyFlags & 0x184L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, androidxAppcompatContentResAppCompatResourcesIonGetViewModelFavoriteFlagValueIconFavoriteFilterOnIconFavoriteOff);
        }
        // Listeners and the loading animation are set only on a full invalidation, so setViewModel
        // and single LiveData changes do not attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback12);
            this.filterCategoryGenreButton.setOnClickListener(mCallback11);
            this.searchQueryFrame.setOnClickListener(mCallback9);
            DataBindingAdapter.loadGif(this.loadingImage, R.drawable.icon_loading_transparent);
            this.searchCancelButton.setOnClickListener(mCallback10);
            this.sortButton.setOnClickListener(mCallback14);
        }
        // The filter button is also a listener target; its text and its click listener are set in
        // separate blocks.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterCategoryGenreButton, viewModelFilterButtonTextGetValue);
        }
        // An empty or null keyword hides the query frame, and the same value is still written to
        // the query bar.
        if ((dirtyFlags & 0x181L) != 0) {

            this.searchQueryFrame.setVisibility(viewModelSearchKeywordGetValueTextUtilsIsEmptyViewModelSearchKeywordGetValueViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchQueryBar, viewModelSearchKeywordGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.noResultText.setVisibility(viewModelIsNoResultSafeUnboxViewModelIsNoResultGetValueViewGONEViewVISIBLE);
        }
        // The loading image gets its animation once under 0x100, while its visibility follows
        // indicatorVisibility on every change.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.loadingImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.searchQueryLabel.setVisibility(viewModelIsMaybeModeSafeUnboxViewModelIsMaybeModeGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.sortButton, androidxAppcompatContentResAppCompatResourcesIonGetViewModelIsSortedValueIconAscendingIconDescending);
        }
    }
    /**
     * Every OnClickListener created in the constructor calls here with its own source id; an id
     * without a case does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local and checked for null, so a click that
                // comes before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFilterCategoryGenreButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 4 is the favorite button's listener.
                    viewModel.onFavoriteButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 5 is the sort button's listener.
                    viewModel.onSortButtonClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 1 belongs to the search query frame, whose click is routed to
                    // onDeleteButtonClicked.
                    viewModel.onDeleteButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 2 is the cancel button's listener.
                    viewModel.onCancelButtonClicked();
                }
                break;
            }
        }
    }
}
