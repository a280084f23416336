/*
 * Implements the my-page top binding: it pushes the value of MyPageViewModel's profile LiveData
 * into two text views and two image views, and it sends clicks on four views back to the view
 * model. Each change sets a bit in mDirtyFlags under a lock: 0x1 for a new profile value, 0x2 for
 * a new view model and 0x4 for a full refresh. requestRebind then leads to executeBindings, which
 * takes and clears the bits and rewrites only what they cover. The profile LiveData is observed
 * through local field slot 0, so onFieldChange marks bit 0x1 when its value changes. Each click
 * listener carries a numeric id that _internalCallbackOnClick switches on, reading mViewModel at
 * click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class MypageTopContentBindingImpl extends MypageTopContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only separator1 is found by its id, into slot 7 of the bindings array; mapBindings fills
        // slots 0 to 6 from the other views of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;

    public MypageTopContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an eight-slot array of the layout's views, which the private
        // constructor casts by index into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MypageTopContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot. Slot 0 holds the profile LiveData, which is
        // registered in executeBindings and reported through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the views now held in fields; separator1 is left as is.
        this.mboundView0.setTag(null);
        this.membershipButton.setTag(null);
        this.profileBackgroundThumbnail.setTag(null);
        this.profileButton.setTag(null);
        this.profileContinuationDays.setTag(null);
        this.profileIcon.setTag(null);
        this.profileName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Runs last, so every field and listener exists before the first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough for a full refresh, because
                // executeBindings treats any bit of 0x7 as a reason to reread the profile, and 0x4
                // also reattaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the profile from the new view model and move the
            // LiveData observation over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; returning true asks the base class for a
                // rebind, and any other slot returns false.
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ProfileResponseModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ProfileResponseModel> ViewModelProfile, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other field ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileUserIconUrl = null;
        java.lang.String viewModelProfileContinuationDays = null;
        java.lang.String viewModelProfileName = null;
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        com.oblara.ttfc.data.response.ProfileResponseModel viewModelProfileGetValue = null;
        java.lang.String viewModelProfileBackgroundUrl = null;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ProfileResponseModel> viewModelProfile = null;

        // Any of the three bits leads to rereading the whole chain viewModel.profile.value. For
        // example, setViewModel sets 0x2, and 0x2 & 0x7 = 0x2 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }
                // Runs even when viewModelProfile is null, so slot 0 follows the current LiveData,
                // or drops its observation when there is none.
                updateLiveDataRegistration(0, viewModelProfile);


                if (viewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    viewModelProfileGetValue = viewModelProfile.getValue();
                }


                // If the view model, its LiveData or the LiveData's value is null, the name and
                // both image URLs stay null and are bound as null.
                if (viewModelProfileGetValue != null) {
                    // read viewModel.profile.getValue().name
                    viewModelProfileName = viewModelProfileGetValue.getName();
                    // read viewModel.profile.getValue().continuationDays
                    viewModelProfileContinuationDays = viewModelProfileGetValue.getContinuationDays();
                    // read viewModel.profile.getValue().userIconUrl
                    viewModelProfileUserIconUrl = viewModelProfileGetValue.getUserIconUrl();
                    // read viewModel.profile.getValue().backgroundUrl
                    viewModelProfileBackgroundUrl = viewModelProfileGetValue.getBackgroundUrl();
                }

                // format continuationDays with the mypage_continuation_days string
        viewModelProfileContinuationDays = profileContinuationDays.getResources().getString(R.string.mypage_continuation_days, viewModelProfileContinuationDays);
        }
        // Only invalidateAll sets bit 0x4, so the listeners are attached on the first pass and on
        // full refreshes, not on every profile change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.membershipButton.setOnClickListener(mCallback66);
            this.profileButton.setOnClickListener(mCallback65);
            this.profileIcon.setOnClickListener(mCallback63);
            this.profileName.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image URLs go through DataBindingAdapter.loadImage and the texts through
            // TextViewBindingAdapter.setText, using the values read in this same pass.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.profileBackgroundThumbnail, viewModelProfileBackgroundUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileContinuationDays, viewModelProfileContinuationDays);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.profileIcon, viewModelProfileUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelProfileName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 3 is profileButton: it passes the current profile value, which may be null, to
            // onProfileButtonClicked.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.profile
                androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ProfileResponseModel> viewModelProfile = null;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
                // viewModel.profile.getValue()
                com.oblara.ttfc.data.response.ProfileResponseModel viewModelProfileGetValue = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelProfile = viewModel.getProfile();


                    // The click does nothing if the view model or its profile LiveData is null at
                    // click time.
                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileGetValue = viewModelProfile.getValue();


                        viewModel.onProfileButtonClicked(viewModelProfileGetValue);
                    }
                }
                break;
            }
            // Case 4 is membershipButton: it needs no profile, only a non-null view model.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMembershipButtonClicked();
                }
                break;
            }
            // Case 1 is profileIcon; it passes the current profile value to onUserInfoClicked.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.profile
                androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ProfileResponseModel> viewModelProfile = null;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
                // viewModel.profile.getValue()
                com.oblara.ttfc.data.response.ProfileResponseModel viewModelProfileGetValue = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelProfile = viewModel.getProfile();


                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileGetValue = viewModelProfile.getValue();


                        viewModel.onUserInfoClicked(viewModelProfileGetValue);
                    }
                }
                break;
            }
            // Case 2 is profileName and makes the same onUserInfoClicked call as case 1, so the
            // icon and the name lead to the same handler.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.profile
                androidx.lifecycle.MutableLiveData<com.oblara.ttfc.data.response.ProfileResponseModel> viewModelProfile = null;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
                // viewModel.profile.getValue()
                com.oblara.ttfc.data.response.ProfileResponseModel viewModelProfileGetValue = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelProfile = viewModel.getProfile();


                    if (viewModelProfile != null) {
                        // read viewModel.profile.getValue()
                        viewModelProfileGetValue = viewModelProfile.getValue();


                        viewModel.onUserInfoClicked(viewModelProfileGetValue);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
