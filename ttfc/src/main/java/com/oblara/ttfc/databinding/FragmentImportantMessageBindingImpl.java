/*
 * Keeps the important-message screen's views in step with an ImportantMessageViewModel by
 * observing four of its MutableLiveData values (no-result flag, clipped-only flag, refresh flag,
 * indicator visibility). Each source of change sets its own bit in mDirtyFlags: 0x1 to 0x8 for the
 * four LiveData, 0x10 for a new view model and 0x20 for a full invalidate. Each change then asks
 * for a rebind. executeBindings takes and clears those bits and updates only the views whose group
 * mask matches. Header clicks and swipe-to-refresh come back through two callback objects and are
 * forwarded to whatever view model is current at that moment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Also acts as the listener target for both callback objects, so view events arrive in the
 * _internalCallback methods below with the id each callback was created with.
 */
public class FragmentImportantMessageBindingImpl extends FragmentImportantMessageBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views located by id rather than by
     * binding tag; only the message list is registered, in slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.important_message_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view that is shown only while the view model reports no result; otherwise it is GONE.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Together with mboundView7 this forms the loading indicator; both take their visibility from
     * the same indicatorVisibility value.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Loading image whose animated drawable is attached once, on a full rebind.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback401;
    /**
     * Both callbacks are created once in the constructor and reused on every rebind, so the same
     * listener instances stay attached to the views.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback402;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists; the constructor then replaces this with the single full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentImportantMessageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the base class to fill nine view slots (indices 0 to 8) from the inflated root,
        // using sViewsWithIds to find the list in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentImportantMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields; their ids 0 to 3 match the cases in
        // onFieldChange and the first argument of each updateLiveDataRegistration call.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Tags on the bound views are cleared after lookup, and the root gets its own tag so the
        // binding can later be found from the root view.
        this.headerIcon.setTag(null);
        this.headerTitle.setTag(null);
        this.importantMessageListHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback401 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Id 1 is the click source and id 2 the refresh source.
        mCallback402 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 2);
        // Forces the first executeBindings to treat everything as changed, so listeners, the
        // loading image and all observed values get applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is contained in every group mask tested in
                // executeBindings, so any earlier partial bits add nothing and are dropped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the branch-record bits, counts as pending work; mDirtyFlags
            // returns to zero only when executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than 14, so a caller can tell that this layout does
     * not use that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ImportantMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model is only recorded here; its LiveData are read and observed on the next
     * executeBindings, triggered by bit 0x10.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ImportantMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the view model property (id 14) has changed,
        // before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which LiveData fired; it matches the first argument of each
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowClippedOnly((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Ids other than 0 to 3 are not observed here, so they are reported as having no effect on
        // the bindings.
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed. Only then is the matching bit set
        // and true returned, telling the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowClippedOnly(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowClippedOnly, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        int viewModelIsShowClippedOnlyHeaderTitleTextColorViewModelIsShowClippedOnlyGetColorFromResourceHeaderTitleRColorWhiteViewModelIsShowClippedOnlyGetColorFromResourceHeaderTitleRColorBackground_color = 0;
        android.graphics.drawable.Drawable viewModelIsShowClippedOnlyImportantMessageListHeaderGetContextGetDrawableImportantMessageListHeaderGetContextRDrawableBackground_common_ellipse_white_radius_20ImportantMessageListHeaderGetContextGetDrawableImportantMessageListHeaderGetContextRDrawableBackground_common_round_frame_white_radius_20 = null;
        boolean viewModelIsRefreshUpdate = false;
        int viewModelIndicatorVisibility = 0;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        java.lang.Boolean viewModelIsNoResult = null;
        boolean viewModelIsNoResult1ViewModelIsNoResultBoolean = false;
        java.lang.Boolean viewModelIsShowClippedOnly = null;
        boolean viewModelIsShowClippedOnly1ViewModelIsShowClippedOnlyBoolean = false;
        int viewModelIsShowClippedOnlyHeaderIconImageTintConvertColorToColorStateListViewModelIsShowClippedOnlyGetColorFromResourceHeaderIconRColorWhiteViewModelIsShowClippedOnlyGetColorFromResourceHeaderIconRColorBackground_color = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowClippedOnly1 = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate1 = null;
        // The view model is read into a local once, so a concurrent setViewModel cannot swap it
        // halfway through this pass.
        com.oblara.ttfc.ui.viewmodel.ImportantMessageViewModel viewModel = mViewModel;

        // 0x3f covers all six change bits. If only isRefreshUpdate fired, the flags are 0x4; just
        // the 0x34 group matches below, so only swipeRefresh.setRefreshing runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is a full invalidate, a new view model, or a change to isNoResult.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult1 = viewModel.isNoResult();
                    }
                    // Registering on every pass moves the observer to the current view model's
                    // LiveData; with no view model the slot gets null.
                    updateLiveDataRegistration(0, viewModelIsNoResult1);


                    if (viewModelIsNoResult1 != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResult = viewModelIsNoResult1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                    viewModelIsNoResult1ViewModelIsNoResultBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult);
                // Records which branch of the no-result test was taken in bits above the six
                // change bits. The view updates below test only those six bits.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsNoResult1ViewModelIsNoResultBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isNoResult ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = viewModelIsNoResult1ViewModelIsNoResultBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x32 is a full invalidate, a new view model, or a change to isShowClippedOnly. This
            // single flag drives the icon tint, the title color and the header background below.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowClippedOnly
                        viewModelIsShowClippedOnly1 = viewModel.isShowClippedOnly();
                    }
                    // Slot 1 observes the clipped-only LiveData. safeUnbox turns a null value into
                    // false, so a missing value is styled as not clipped-only.
                    updateLiveDataRegistration(1, viewModelIsShowClippedOnly1);


                    if (viewModelIsShowClippedOnly1 != null) {
                        // read viewModel.isShowClippedOnly.getValue()
                        viewModelIsShowClippedOnly = viewModelIsShowClippedOnly1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowClippedOnly.getValue())
                    viewModelIsShowClippedOnly1ViewModelIsShowClippedOnlyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowClippedOnly);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsShowClippedOnly1ViewModelIsShowClippedOnlyBoolean) {
                            dirtyFlags |= 0x2a00L;
                    }
                    else {
                            dirtyFlags |= 0x1500L;
                    }
                }
            }
            // For the refresh flag, a null LiveData or a null value unboxes to false, which stops
            // the refresh spinner.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate1 = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate1);


                    if (viewModelIsRefreshUpdate1 != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE. A missing
            // indicator value therefore shows both indicator views.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility1 = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelIndicatorVisibility1);


                    if (viewModelIndicatorVisibility1 != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            // Clipped-only true gives the icon the background_color tint; false gives it white.
            if((dirtyFlags & 0x32L) != 0) {
                // api target 21
                // read ViewModels.IsShowClippedOnly ? R.color.background_color : R.color.white
                viewModelIsShowClippedOnlyHeaderIconImageTintConvertColorToColorStateListViewModelIsShowClippedOnlyGetColorFromResourceHeaderIconRColorWhiteViewModelIsShowClippedOnlyGetColorFromResourceHeaderIconRColorBackground_color = viewModelIsShowClippedOnly1ViewModelIsShowClippedOnlyBoolean ? getColorFromResource(headerIcon, R.color.background_color) : getColorFromResource(headerIcon, R.color.white);
                // setImageTintList needs API 21, so on older platforms the tint is simply not
                // applied.
                if (getBuildSdkInt() >= 21) {
                    this.headerIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsShowClippedOnlyHeaderIconImageTintConvertColorToColorStateListViewModelIsShowClippedOnlyGetColorFromResourceHeaderIconRColorWhiteViewModelIsShowClippedOnlyGetColorFromResourceHeaderIconRColorBackground_color));
                }
            }
            // The title color follows the same rule as the icon: background_color when
            // clipped-only is on, white when it is off.
            if((dirtyFlags & 0x32L) != 0) {
                // api target 1
                // read ViewModels.IsShowClippedOnly ? R.color.background_color : R.color.white
                viewModelIsShowClippedOnlyHeaderTitleTextColorViewModelIsShowClippedOnlyGetColorFromResourceHeaderTitleRColorWhiteViewModelIsShowClippedOnlyGetColorFromResourceHeaderTitleRColorBackground_color = viewModelIsShowClippedOnly1ViewModelIsShowClippedOnlyBoolean ? getColorFromResource(headerTitle, R.color.background_color) : getColorFromResource(headerTitle, R.color.white);
                this.headerTitle.setTextColor(viewModelIsShowClippedOnlyHeaderTitleTextColorViewModelIsShowClippedOnlyGetColorFromResourceHeaderTitleRColorWhiteViewModelIsShowClippedOnlyGetColorFromResourceHeaderTitleRColorBackground_color);
            }
            // Clipped-only true gives the header the ellipse drawable; false gives it the
            // round-frame drawable.
            if((dirtyFlags & 0x32L) != 0) {
                // api target 1
                // read ViewModels.IsShowClippedOnly ? R.drawable.background_common_ellipse_white_radius_20 : R.drawable.background_common_round_frame_white_radius_20
                viewModelIsShowClippedOnlyImportantMessageListHeaderGetContextGetDrawableImportantMessageListHeaderGetContextRDrawableBackground_common_ellipse_white_radius_20ImportantMessageListHeaderGetContextGetDrawableImportantMessageListHeaderGetContextRDrawableBackground_common_round_frame_white_radius_20 = viewModelIsShowClippedOnly1ViewModelIsShowClippedOnlyBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(importantMessageListHeader.getContext(), R.drawable.background_common_ellipse_white_radius_20) : androidx.appcompat.content.res.AppCompatResources.getDrawable(importantMessageListHeader.getContext(), R.drawable.background_common_round_frame_white_radius_20);
                // Passes the drawable to the library's background setter instead of calling the
                // view directly.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.importantMessageListHeader, viewModelIsShowClippedOnlyImportantMessageListHeaderGetContextGetDrawableImportantMessageListHeaderGetContextRDrawableBackground_common_ellipse_white_radius_20ImportantMessageListHeaderGetContextGetDrawableImportantMessageListHeaderGetContextRDrawableBackground_common_round_frame_white_radius_20);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.importantMessageListHeader.setOnClickListener(mCallback401);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView7, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback402);
        }
        // Each view update reuses the group mask of the value it depends on, so it runs exactly
        // when that value was recomputed above.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        // Both indicator views get the same visibility value.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(viewModelIndicatorVisibility);
            this.mboundView7.setVisibility(viewModelIndicatorVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ImportantMessageViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // With no view model set, a header click does nothing.
            viewModel.onShowOnlyClippedClicked();
        }
    }
    /**
     * Entry point for the swipe-refresh callback created with id 2; it forwards to the current
     * view model the same way the click callback does.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ImportantMessageViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Notifies the view model of the swipe. Without a view model the gesture is ignored,
            // and the spinner state stays whatever isRefreshUpdate last bound.
            viewModel.onEventListSwiped();
        }
    }
}
