/*
 * Binds the views of a membership-inheriting password confirmation screen to its view model and
 * keeps them current. The constructor gathers the layout's views into a 12-slot array, hands them
 * to the superclass, creates the button's click callback and marks everything dirty. When a
 * watched LiveData changes, onFieldChange sets one bit in mDirtyFlags and a rebind is requested.
 * executeBindings then takes and clears the flags, re-reads only the values whose bits are set,
 * re-registers their observers and pushes text, visibility and listeners into the views. A click
 * on the button reaches _internalCallbackOnClick, which calls the view model's
 * onConfirmButtonClicked if one is set.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class FragmentInputMembershipInheritingPasswordConfirmationBindingImpl extends FragmentInputMembershipInheritingPasswordConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression are given array slots 7 to 11 here;
        // slots 0 to 6 hold the views that carry bindings.
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.members_id_label, 10);
        sViewsWithIds.put(R.id.nickname_label, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public FragmentInputMembershipInheritingPasswordConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInputMembershipInheritingPasswordConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed-field slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // These views were located by their tags, which are cleared once the references are
        // stored.
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.membersId.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Sets flag 0x20 so that the first executeBindings attaches the click listener and starts
        // the loading image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38, 0x20) contains bit
                // 0x20. Setting only this bit therefore refreshes every view.
                mDirtyFlags = 0x20L;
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
        // 14 is the variable id of viewModel. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not taken.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four value masks, so a new view model re-reads every LiveData. It
            // is not in the 0x20 block, so the listener is not set again.
            mDirtyFlags |= 0x10L;
        }
        // Tells anyone observing this binding's viewModel property that it changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 indicator visibility, 1 member id, 2 input member id, 3 nickname.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberId((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelInputMemberId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the value dirty. Anything
        // else returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberId(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelMemberId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputMemberId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputMemberId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change that arrives while binding
            // runs therefore sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelMemberId = null;
        java.lang.String viewModelMembersIdGetResourcesGetStringRRstringInputMembershipInheritingPasswordConfirmationDescription = null;
        int safeUnboxViewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
        com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelNicknameGetResourcesGetStringRRstringInputMembershipInheritingPasswordConfirmationNicknameViewModelNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputMemberId = null;
        java.lang.String viewModelInputMemberIdGetValue = null;
        java.lang.Long viewModelMemberIdGetValue = null;
        java.lang.String viewModelNicknameGetValue = null;

        // 0x3f is the union of all six flag bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    // Registration runs even when the value is null, so the slot stops following a
                    // LiveData from an earlier view model.
                    updateLiveDataRegistration(0, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }
                    // read safeUnbox(viewModel.indicatorVisibility.getValue())
                    safeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberId
                        viewModelMemberId = viewModel.getMemberId();
                    }
                    updateLiveDataRegistration(1, viewModelMemberId);


                    if (viewModelMemberId != null) {
                        // read viewModel.memberId.getValue()
                        viewModelMemberIdGetValue = viewModelMemberId.getValue();
                    }

                // read @string/input_membership_inheriting_password_confirmation_description
                viewModelMembersIdGetResourcesGetStringRRstringInputMembershipInheritingPasswordConfirmationDescription = description.getResources().getString(R.string.input_membership_inheriting_password_confirmation_description, viewModelMemberIdGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputMemberId
                        viewModelInputMemberId = viewModel.getInputMemberId();
                    }
                    updateLiveDataRegistration(2, viewModelInputMemberId);


                    if (viewModelInputMemberId != null) {
                        // read viewModel.inputMemberId.getValue()
                        viewModelInputMemberIdGetValue = viewModelInputMemberId.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }

                // read @string/input_membership_inheriting_password_confirmation_nickname
                viewModelNicknameGetResourcesGetStringRRstringInputMembershipInheritingPasswordConfirmationNicknameViewModelNicknameGetValue = this.nickname.getResources().getString(R.string.input_membership_inheriting_password_confirmation_nickname, viewModelNicknameGetValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelMembersIdGetResourcesGetStringRRstringInputMembershipInheritingPasswordConfirmationDescription);
        }
        // Only invalidateAll sets 0x20, so the listener and the loading image are set once for
        // each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback42);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The same visibility value drives both the overlay view and the loading image, so
            // they appear and hide together.
            this.mboundView5.setVisibility(safeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(safeUnboxViewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.membersId, viewModelInputMemberIdGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelNicknameGetResourcesGetStringRRstringInputMembershipInheritingPasswordConfirmationNicknameViewModelNicknameGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The check uses the local copy, so a click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onConfirmButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorVisibility
        flag 1 (0x2L): viewModel.memberId
        flag 2 (0x4L): viewModel.inputMemberId
        flag 3 (0x8L): viewModel.nickname
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
