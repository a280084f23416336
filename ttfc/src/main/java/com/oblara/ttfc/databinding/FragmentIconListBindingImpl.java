/*
 * Binds an IconListViewModel to the icon list layout: six LiveData values from the model, plus a
 * plain currentMemberId, drive text, images, visibilities and the refresh spinner. Changes arrive
 * through onFieldChange or setViewModel, which set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits, re-reads only the values whose mask matches,
 * re-registers each LiveData observation and pushes the results to the views. The swipe and
 * confirm-button listeners are attached on the first full bind and forward to the current model
 * through the two _internalCallback methods. Every access to mDirtyFlags is synchronized on the
 * binding.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Implements both callback listener interfaces so the refresh and click wrappers built in the
 * constructor can hand events back to _internalCallbackOnRefresh and _internalCallbackOnClick.
 */
public class FragmentIconListBindingImpl extends FragmentIconListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id get slots 10 to 14 of the bindings array; slots 0 to 9 hold
        // the views the constructor takes by index and clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.new_profile_user_icon, 12);
        sViewsWithIds.put(R.id.icon_list, 13);
        sViewsWithIds.put(R.id.bottom_spacer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views reached only from this class: mboundView1 shows the title, mboundView5 the no-result
     * state, mboundView7 is the confirm button, and mboundView8 with mboundView9 form the loading
     * indicator.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback586;
    /**
     * Both callbacks are created once in the constructor and attached only in the first full bind;
     * the numbers 1 and 2 passed to them come back as sourceId.
     */
    private final android.view.View.OnClickListener mCallback587;

    /**
     * mapBindings walks the root's view tree into a 15-slot array whose indices match those cast
     * below and in sViewsWithIds.
     */
    public FragmentIconListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentIconListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed slots, one for each index 0 to 5 used by
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clearing the tags once the views are located leaves them free for other use.
        this.confirmButtonArea.setTag(null);
        this.editProfileBadge.setTag(null);
        this.editProfileIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefresh.setTag(null);
        // Associates the root view with this binding so a later lookup on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback586 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        mCallback587 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x80 set and schedules a rebind, so the first executeBindings attaches
        // the listeners and reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending bits without losing anything, because
                // 0x80 is part of every mask executeBindings tests.
                mDirtyFlags = 0x80L;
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
        // Only variable id 14 is handled, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and leaves the model alone, while a
        // non-model value with id 14 fails the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.IconListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.IconListViewModel ViewModel) {
        // The field is assigned before bit 0x40 is set so the rebind reads the new model; a null
        // model is accepted and every view falls back to its default value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of the model property are told first, then a rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // slots 0 to 5 map isNoResult, iconUrl, title, badgeUrl, isRefreshUpdate and
        // indicatorVisibility onto dirty bits 0x1 through 0x20; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBadgeUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot reports no change and triggers nothing.
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other id returns false, as in
        // each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBadgeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so every section below works on the same model even if
        // setViewModel is called meanwhile.
        com.oblara.ttfc.ui.viewmodel.IconListViewModel viewModel = mViewModel;
        int viewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIconUrl = null;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelBadgeUrlGetValue = null;
        int viewModelBadgeUrlIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBadgeUrl = null;
        java.lang.String viewModelIconUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        int currentMemberIdViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        boolean viewModelBadgeUrlIsEmpty = false;
        java.lang.Long currentMemberId = null;

        // 0xff covers every bit that invalidateAll, setViewModel and the change handlers can set,
        // so with no dirty bit no value is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: isNoResult is re-read on a full invalidate, a new model
            // or a change in that LiveData; for example dirty bits 0x4 (a title change) skip this
            // block.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Runs even with a null model, so a null LiveData drops the old observation in
                    // slot 0 and a new model's LiveData replaces the previous one; each block
                    // below does the same for its own slot.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    // A null LiveData or null value leaves the Boolean null, which safeUnbox turns
                    // into false, so the no-result view is set to GONE.
                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                    viewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);

                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 re-reads the icon URL on a full invalidate, a new model or an iconUrl change; a
            // null value is passed to loadImage as it is.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getIconUrl();
                    }
                    updateLiveDataRegistration(1, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.getValue()
                        viewModelIconUrlGetValue = viewModelIconUrl.getValue();
                    }
            }
            // 0xc0 holds no LiveData bit because currentMemberId is read as a plain value and not
            // observed, so it is refreshed only on a full invalidate or a new model.
            if ((dirtyFlags & 0xc0L) != 0) {


                    // With no model, currentMemberId stays null, which makes the confirm area
                    // VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.currentMemberId
                        currentMemberId = viewModel.getCurrentMemberId();
                    }


                    // read viewModel.currentMemberId == null
                    boolean currentMemberIdJavaLangObjectNull = (currentMemberId) == (null);
                if((dirtyFlags & 0xc0L) != 0) {
                    if(currentMemberIdJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.currentMemberId == null ? View.VISIBLE : View.GONE
                    currentMemberIdViewVISIBLEViewGONE = ((currentMemberIdJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4 covers the title; a null title is handed to TextViewBindingAdapter.setText
            // unchanged.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.badgeUrl
                        viewModelBadgeUrl = viewModel.getBadgeUrl();
                    }
                    updateLiveDataRegistration(3, viewModelBadgeUrl);


                    // A null LiveData leaves the value null, and TextUtils.isEmpty treats null
                    // like an empty string, so the badge becomes GONE; any non-empty URL makes it
                    // VISIBLE.
                    if (viewModelBadgeUrl != null) {
                        // read viewModel.badgeUrl.getValue()
                        viewModelBadgeUrlGetValue = viewModelBadgeUrl.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.badgeUrl.getValue())
                    viewModelBadgeUrlIsEmpty = android.text.TextUtils.isEmpty(viewModelBadgeUrlGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelBadgeUrlIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.badgeUrl.getValue()) ? View.GONE : View.VISIBLE
                    viewModelBadgeUrlIsEmptyViewVISIBLEViewGONE = ((viewModelBadgeUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xd0 adds the isRefreshUpdate bit; a null value unboxes to false, which turns the
            // refresh spinner off.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(4, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            // 0xe0 adds the indicatorVisibility bit; the Integer is used directly as a visibility
            // constant, and a null value unboxes to 0, which equals View.VISIBLE.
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


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // Each view update is guarded by the same mask as the read that feeds it, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.confirmButtonArea.setVisibility(currentMemberIdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Visibility is set first, and loadImage still runs with the URL when the badge is
            // hidden.
            this.editProfileBadge.setVisibility(viewModelBadgeUrlIsEmptyViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.editProfileBadge, viewModelBadgeUrlGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.editProfileIcon, viewModelIconUrlGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        // Only a full invalidate attaches the two listeners and starts the loading GIF, since none
        // of them depend on the model; the callbacks look up mViewModel only when fired.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView7.setOnClickListener(mCallback587);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView9, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback586);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both indicator views take the same value, so they show and hide together.
            this.mboundView8.setVisibility(viewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    /**
     * Called by the swipe-to-refresh listener; sourceId is not checked because this class creates
     * only one refresh callback. mViewModel is copied to a local so the null check and the call
     * see the same object, and with no model the swipe is ignored.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.IconListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEventListSwiped();
        }
    }
    /**
     * Called by the confirm button's click listener; the clicked view in callbackArg_0 is not
     * used, and the model receives the newProfileUserIcon view instead. With no model set the
     * click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.IconListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickChangeConfirmButton(newProfileUserIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.iconUrl
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.badgeUrl
        flag 4 (0x10L): viewModel.isRefreshUpdate
        flag 5 (0x20L): viewModel.indicatorVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): TextUtils.isEmpty(viewModel.badgeUrl.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(viewModel.badgeUrl.getValue()) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.currentMemberId == null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.currentMemberId == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
