/*
 * Binds an edit-profile view model to the public-information views. It observes two LiveData
 * values, the profile and whether the edit area is showing, turns them into image loads and
 * visibilities, and routes four clicks to view-model methods. setViewModel and onFieldChange set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose bits are set. Bit 0x1 means the profile changed, 0x2 the edit-area
 * flag, 0x4 a new view model, and 0x8 a full invalidation, which is also the only case that
 * attaches click listeners.
 */
package com.oblara.ttfc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class EditProfilePublicInformationBindingImpl extends EditProfilePublicInformationBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed, at slots 8 to 20; slots 1 to 7 hold
        // the views with expressions, which mapBindings finds by their tags.
        sViewsWithIds.put(R.id.public_information_label, 8);
        sViewsWithIds.put(R.id.separator1, 9);
        sViewsWithIds.put(R.id.edit_profile_user_icon, 10);
        sViewsWithIds.put(R.id.edit_profile_nick_name_label, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.self_introduction_label, 13);
        sViewsWithIds.put(R.id.self_introduction_text_limit_label, 14);
        sViewsWithIds.put(R.id.favorite_production_label, 15);
        sViewsWithIds.put(R.id.tablayout, 16);
        sViewsWithIds.put(R.id.favorite_public, 17);
        sViewsWithIds.put(R.id.favorite_private, 18);
        sViewsWithIds.put(R.id.edit_profile_nick_name, 19);
        sViewsWithIds.put(R.id.edit_profile_self_introduction, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Tapping this calls the view model's onChangeBackgroundButtonClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Its visibility follows isEditAreaDisplaying, and tapping it calls onMaskViewClicked.
     */
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback102;
    /**
     * Each listener is built with a number that _internalCallbackOnClick switches on: mCallback100
     * is 1, 101 is 2, 102 is 3 and 103 is 4.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback100;
    @NonNull
    private final android.view.View.OnClickListener mCallback103;
    @NonNull
    private final android.view.View.OnClickListener mCallback101;

    public EditProfilePublicInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, the expression views at 1 to 7 and the mapped ids at 8 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private EditProfilePublicInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched LiveData slots, which matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.tabs.TabItem) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            );
        // Clears the tags that mapBindings used to locate these expression views.
        this.changeBadgeButton.setTag(null);
        this.changeIconButton.setTag(null);
        this.editProfileBackgroundThumbnail.setTag(null);
        this.editProfileBadge.setTag(null);
        this.editProfileIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // These numbers must match the cases in _internalCallbackOnClick; for example 1 routes a
        // tap on mboundView2 to onChangeBackgroundButtonClicked.
        mCallback100 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback103 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback101 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets 0x8, so the first pass evaluates every expression and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both 0xd and 0xe, so a full invalidation refreshes the profile
                // images, the mask visibility and the listeners.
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
        // 14 is the id of viewModel, the same id setViewModel passes to notifyPropertyChanged.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so the next pass rereads both LiveData values from
            // the new model and moves the observers onto them. Listeners are not reattached,
            // because they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for profile, 1 for
        // isEditAreaDisplaying. Returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditAreaDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem> ViewModelProfile, int fieldId) {
        // Only fieldId 0 sets the profile bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditAreaDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditAreaDisplaying, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileBackgroundUrl = null;
        java.lang.Boolean viewModelIsEditAreaDisplaying = null;
        boolean viewModelIsEditAreaDisplayingBoolean = false;
        com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem> viewModelProfile = null;
        int viewModelProfileBadgeUrlVisibility = 0;
        java.lang.String viewModelProfileBadgeUrl = null;
        java.lang.String viewModelProfileIconUrl = null;
        int viewModelIsEditAreaDisplayingVisibility = 0;
        boolean viewModelProfileBadgeUrlIsEmpty = false;
        com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel.ProfileItem viewModelProfileValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditAreaDisplaying1 = null;

        // 0xf is the union of the four change bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a profile change sets 0x1, which matches 0xd but not 0xe, so only the
            // images and the badge visibility are refreshed and the mask view is untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profile
                        viewModelProfile = viewModel.getProfile();
                    }
                    // Observes the current profile LiveData in slot 0 and replaces any earlier
                    // registration; when there is no view model, null is passed and the old
                    // registration is dropped.
                    updateLiveDataRegistration(0, viewModelProfile);

                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileValue = viewModelProfile.getValue();
                    }

                    // With no view model or no profile value, all three URLs stay null.
                    if (viewModelProfileValue != null) {
                        // read viewModel.profile.getValue().getBadgeUrl()
                        viewModelProfileBadgeUrl = viewModelProfileValue.getBadgeUrl();
                        // read viewModel.profile.getValue().getBackgroundUrl()
                        viewModelProfileBackgroundUrl = viewModelProfileValue.getBackgroundUrl();
                        // read viewModel.profile.getValue().getIconUrl()
                        viewModelProfileIconUrl = viewModelProfileValue.getIconUrl();
                    }

                    // read TextUtils.isEmpty(viewModel.profile.getValue().getBadgeUrl())
                    viewModelProfileBadgeUrlIsEmpty = TextUtils.isEmpty(viewModelProfileBadgeUrl);
                if((dirtyFlags & 0xdL) != 0) {
                    // A null or empty badge URL yields 8 (GONE) below; any other URL yields 0
                    // (VISIBLE).
                    if(viewModelProfileBadgeUrlIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.profile.getValue().getBadgeUrl()) ? 8 : 0
                    viewModelProfileBadgeUrlVisibility = ((viewModelProfileBadgeUrlIsEmpty) ? (8) : (0));
                }

            // Runs for 0x2, 0x4 or 0x8, the bits that can change the edit-area flag.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditAreaDisplaying
                        viewModelIsEditAreaDisplaying1 = viewModel.isEditAreaDisplaying();
                    }
                    // Slot 1 matches case 1 of onFieldChange.
                    updateLiveDataRegistration(1, viewModelIsEditAreaDisplaying1);

                    if (viewModelIsEditAreaDisplaying1 != null) {
                        // read viewModel.isEditAreaDisplaying.getValue()
                        viewModelIsEditAreaDisplaying = viewModelIsEditAreaDisplaying1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditAreaDisplaying.getValue())
                    viewModelIsEditAreaDisplayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditAreaDisplaying);
                if((dirtyFlags & 0xeL) != 0) {
                    // safeUnbox turns a null value into false, so a missing flag hides the mask
                    // view with 8 (GONE), while true shows it with 0 (VISIBLE).
                    if(viewModelIsEditAreaDisplayingBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditAreaDisplaying.getValue()) ? 0 : 8
                    viewModelIsEditAreaDisplayingVisibility = ((viewModelIsEditAreaDisplayingBoolean) ? (0) : (8));
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the URLs exactly as read, including null when the profile has no value.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.editProfileBackgroundThumbnail, viewModelProfileBackgroundUrl);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.editProfileBadge, viewModelProfileBadgeUrl);
            this.editProfileBadge.setVisibility(viewModelProfileBadgeUrlVisibility);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.editProfileIcon, viewModelProfileIconUrl);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView7.setVisibility(viewModelIsEditAreaDisplayingVisibility);
        }
        // Only a full invalidation sets 0x8, so listeners are attached on the first pass and not
        // on later profile or model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.changeBadgeButton.setOnClickListener(mCallback102);
            this.changeIconButton.setOnClickListener(mCallback101);
            this.mboundView2.setOnClickListener(mCallback100);
            this.mboundView7.setOnClickListener(mCallback103);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads mViewModel when the tap happens, so the current model receives the call;
                // with no model set, the tap does nothing.
                com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChangeBackgroundButtonClicked();
                }
                break;
            }
            case 2: {
                com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChangeIconButtonClicked();
                }
                break;
            }
            case 3: {
                com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeBadgeButtonClicked();
                }
                break;
            }
            case 4: {
                com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMaskViewClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
