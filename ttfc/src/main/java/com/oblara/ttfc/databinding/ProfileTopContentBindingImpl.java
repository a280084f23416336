/*
 * Fills a profile header from a view model. The profile LiveData supplies the name, self
 * introduction, continuation days, image URLs and the favorite and myself flags, and a boolean
 * LiveData chooses between the self introduction and an empty-introduction text. Clicks on the
 * favorite button go to the view model. setViewModel, onFieldChange and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind; executeBindings consumes the bits. Bit 0x1 marks a
 * profile change, 0x2 an empty-introduction change, 0x4 a new model and 0x8 a full refresh.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the listener interface so that mCallback1 can call _internalCallbackOnClick.
 */
public class ProfileTopContentBindingImpl extends ProfileTopContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views with layout ids go into slots 8, 9 and 10. The root and the other bound
        // views fill slots 0 to 7.
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.introduction, 9);
        sViewsWithIds.put(R.id.separator2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProfileTopContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, indexes 0 through 10, so the size must cover the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileTopContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: 5 favorite button, 9
        // introduction, 1 background thumbnail, 4 continuation days, 2 icon, 3 name, 6 self
        // introduction, 8 and 10 separators. The 2 matches observable slots 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Each of these clears the tag that mapBindings used to find the view.
        this.favoriteButton.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.profileBackgroundThumbnail.setTag(null);
        this.profileContinuationDays.setTag(null);
        this.profileIcon.setTag(null);
        this.profileName.setTag(null);
        this.profileSelfIntroduction.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of all views and mCallback1, because the first pass attaches
        // the listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes each mask used in executeBindings (0xf, 0xd, 0xe and 0x8), so a
                // full refresh updates everything.
                mDirtyFlags = 0x8L;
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
        // variable id of viewModel
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProfileViewModel ViewModel) {
        // Stored before the flag is set, so the scheduled pass reads the new model and moves both
        // LiveData registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the profile LiveData and slot 1 is isEmptyIntroduction. A true result leads to
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyIntroduction((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem> ViewModelProfile, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the profile dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyIntroduction(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyIntroduction, int fieldId) {
        // Same rule as the profile; bit 0x2 makes only the introduction-visibility views update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views update
        // sets new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileUserIconUrl = null;
        java.lang.String viewModelProfileGetSelfIntroduction = null;
        java.lang.Boolean viewModelIsEmptyIntroductionGetValue = null;
        java.lang.String viewModelProfileContinuationDays = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyIntroduction = null;
        boolean viewModelProfileFavoriteFlag = false;
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        int viewModelProfileMyselfFlagViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValueViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValue = false;
        int viewModelIsEmptyIntroductionViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProfileBackgroundUrl = null;
        android.graphics.drawable.Drawable viewModelProfileFavoriteFlagFavoriteButtonBackground = null;
        android.graphics.drawable.Drawable viewModelProfileFavoriteFlagFavoriteButtonIcon = null;
        java.lang.String viewModelProfileName = null;
        com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem viewModelProfileGetValue = null;
        boolean viewModelProfileMyselfFlag = false;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem> viewModelProfile = null;
        java.lang.String viewModelProfileContinuationDaysViewResourcesGetStringRMypageContinuationDaysViewModelProfileContinuationDays = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a profile change, a new model or a full refresh. An empty-introduction
            // change alone (0x2) skips re-reading the profile.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    // Re-registers slot 0 to the current model's profile LiveData, or drops it
                    // when that is null.
                    updateLiveDataRegistration(0, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileGetValue = viewModelProfile.getValue();
                    }


                    // Without a profile value, the strings stay null and both flags stay false.
                    // The views then get null text and images, and the favorite button shows its
                    // off state and stays VISIBLE.
                    if (viewModelProfileGetValue != null) {
                        // read viewModel.profile.getValue().selfIntroduction
                        viewModelProfileGetSelfIntroduction = viewModelProfileGetValue.getSelfIntroduction();
                        // read viewModel.profile.getValue().continuationDays
                        viewModelProfileContinuationDays = viewModelProfileGetValue.getContinuationDays();
                        // read viewModel.profile.getValue().favoriteFlag
                        viewModelProfileFavoriteFlag = viewModelProfileGetValue.getFavoriteFlag();
                        // read viewModel.profile.getValue().userIconUrl
                        viewModelProfileUserIconUrl = viewModelProfileGetValue.getUserIconUrl();
                        // read viewModel.profile.getValue().name
                        viewModelProfileName = viewModelProfileGetValue.getName();
                        // read viewModel.profile.getValue().backgroundUrl
                        viewModelProfileBackgroundUrl = viewModelProfileGetValue.getBackgroundUrl();
                        // read viewModel.profile.getValue().myselfFlag
                        viewModelProfileMyselfFlag = viewModelProfileGetValue.getMyselfFlag();
                    }
                // From here to the end of this block, profile values become display values.
                // Continuation days are formatted into mypage_continuation_days. favoriteFlag
                // picks both the background and the icon: true gives the white ellipse and
                // icon_favorite_on, false the light black ellipse and icon_favorite_off. The
                // 0x2800/0x1400 bits only mark the branch in the local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProfileFavoriteFlag) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }
                // Example: myselfFlag true makes the favorite button INVISIBLE, so it keeps its
                // layout space; false makes it VISIBLE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProfileMyselfFlag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read @string/mypage_continuation_days
                viewModelProfileContinuationDaysViewResourcesGetStringRMypageContinuationDaysViewModelProfileContinuationDays = profileContinuationDays.getResources().getString(R.string.mypage_continuation_days, viewModelProfileContinuationDays);
                // read viewModel.profile.getValue().favoriteFlag ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_ellipse_light_black_radius_15
                viewModelProfileFavoriteFlagFavoriteButtonBackground = ((viewModelProfileFavoriteFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.background_common_ellipse_white_radius_15)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.background_common_ellipse_light_black_radius_15)));
                // read viewModel.profile.getValue().favoriteFlag ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
                viewModelProfileFavoriteFlagFavoriteButtonIcon = ((viewModelProfileFavoriteFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_off)));
                // read viewModel.profile.getValue().myselfFlag ? View.INVISIBLE : View.VISIBLE
                viewModelProfileMyselfFlagViewVISIBLEViewINVISIBLE = ((viewModelProfileMyselfFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0xe covers an empty-introduction change, a new model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEmptyIntroduction
                        viewModelIsEmptyIntroduction = viewModel.isEmptyIntroduction();
                    }
                    // Re-registers slot 1 to the current model's LiveData, or drops it when that
                    // is null.
                    updateLiveDataRegistration(1, viewModelIsEmptyIntroduction);


                    if (viewModelIsEmptyIntroduction != null) {
                        // read viewModel.isEmptyIntroduction.getValue()
                        viewModelIsEmptyIntroductionGetValue = viewModelIsEmptyIntroduction.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyIntroduction.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyIntroductionGetValue);
                // The two visibilities derived below are opposites. Example: empty true shows
                // boundView7 and hides profileSelfIntroduction; false or null does the reverse.
                // The 0x280/0x140 bits only mark the branch in the local copy.
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValue) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyIntroduction.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyIntroduction.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsEmptyIntroductionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Pushes every profile-derived value at once, including null URLs and texts when there is
        // no profile. loadImage receives the raw URL strings.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelProfileFavoriteFlagFavoriteButtonBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelProfileFavoriteFlagFavoriteButtonIcon);
            this.favoriteButton.setVisibility(viewModelProfileMyselfFlagViewVISIBLEViewINVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.profileBackgroundThumbnail, viewModelProfileBackgroundUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileContinuationDays, viewModelProfileContinuationDaysViewResourcesGetStringRMypageContinuationDaysViewModelProfileContinuationDays);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.profileIcon, viewModelProfileUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelProfileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSelfIntroduction, viewModelProfileGetSelfIntroduction);
        }
        // mCallback1 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback1);
        }
        // Skipped on a profile change alone, since these two views follow only the
        // empty-introduction flag.
        if ((dirtyFlags & 0xeL) != 0) {

            this.boundView7.setVisibility(viewModelIsEmptyIntroductionViewVISIBLEViewGONE);
            this.profileSelfIntroduction.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyIntroductionGetValueViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;



        // When no view model is set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onFavoriteButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
