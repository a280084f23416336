/*
 * Binds the membership-inheriting password input layout to its view model. Each view model change
 * or observed LiveData change sets bits in mDirtyFlags and requests a rebind, and executeBindings
 * later takes and clears those bits and refreshes the views tied to them. The member id and
 * password fields are two-way bound: executeBindings writes the LiveData text into each field, and
 * the inverse listeners copy user edits back into the LiveData. The button and mask view send
 * clicks through numbered OnClickListener callbacks to the view model. Indicator and loading views
 * take their visibility from an integer LiveData.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.view.DataBindingAdapter;
import com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentInputMembershipInheritingPasswordBindingImpl extends FragmentInputMembershipInheritingPasswordBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views found by id to their slots 7 to 12 in the array mapBindings fills;
        // slots 0 to 6 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.member_id_label, 11);
        sViewsWithIds.put(R.id.password_label, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The button whose clicks go out as callback source 1.
     */
    @NonNull
    private final AppCompatButton mboundView1;
    /**
     * The mask view: its visibility follows isMaskViewDisplaying, and its clicks go out as
     * callback source 2.
     */
    @NonNull
    private final View mboundView2;
    /**
     * This view and mboundView6 both take indicatorVisibility as their visibility; mboundView6
     * also gets the loading GIF.
     */
    @NonNull
    private final View mboundView5;
    @NonNull
    private final AppCompatImageView mboundView6;
    // variables
    @Nullable
    private final View.OnClickListener mCallback598;
    /**
     * The callback fields are built once in the constructor and attached during the first binding
     * pass.
     */
    @Nullable
    private final View.OnClickListener mCallback599;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputMembersIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputMembersId.getValue()
            String viewModelInputMembersIdGetValue = TextViewBindingAdapter.getTextString(inputMembersId);
            // viewModel
            InputMembershipInheritingPasswordViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                // viewModel.inputMembersId
                MutableLiveData<String> viewModelInputMembersId = viewModel.getInputMembersId();
                // viewModel.inputMembersId != null
                if (viewModelInputMembersId != null) {
                    viewModelInputMembersId.setValue(viewModelInputMembersIdGetValue);
                }
            }
        }
    };
    /**
     * Does for the password field and viewModel.inputPassword what the member id listener does for
     * its field, with the same null checks.
     */
    private InverseBindingListener inputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPassword.getValue()
            String viewModelInputPasswordGetValue = TextViewBindingAdapter.getTextString(inputPassword);
            // viewModel
            InputMembershipInheritingPasswordViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                // viewModel.inputPassword
                MutableLiveData<String> viewModelInputPassword = viewModel.getInputPassword();
                // viewModel.inputPassword != null
                if (viewModelInputPassword != null) {
                    viewModelInputPassword.setValue(viewModelInputPasswordGetValue);
                }
            }
        }
    };

    public FragmentInputMembershipInheritingPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInputMembershipInheritingPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, 0 to 3, used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (ClearFocusEditText) bindings[3]
            , (ClearFocusEditText) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (ScrollView) bindings[9]
            , (Toolbar) bindings[8]
            );
        this.inputMembersId.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback598 = new OnClickListener(this, 1);
        mCallback599 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 is in every mask executeBindings tests (0x31,
                // 0x32, 0x34, 0x38, 0x20), so it alone makes the next pass re-read all four values
                // and redo the one-time setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is requested but executeBindings has not yet cleared
            // them. The field starts as all ones, so this is true before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the view model's variable id, the same id passed to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((InputMembershipInheritingPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InputMembershipInheritingPasswordViewModel ViewModel) {
        // Bit 0x10 is in each LiveData mask, so a new view model makes all four LiveData be read
        // and registered again. With null, the fields get null text, the mask view goes GONE and
        // the indicator views get 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 indicator, 1 member id,
        // 2 mask, 3 password. A true result means a flag was set and a rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelInputMembersId((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMaskViewDisplaying((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInputPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(MutableLiveData<Integer> ViewModelIndicatorVisibility, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks flag 0x1; any other fieldId returns false.
            case com.oblara.ttfc.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInputMembersId(MutableLiveData<String> ViewModelInputMembersId, int fieldId) {
        switch (fieldId) {
            // Marks flag 0x2 so the member id field text is refreshed.
            case com.oblara.ttfc.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsMaskViewDisplaying(MutableLiveData<Boolean> ViewModelIsMaskViewDisplaying, int fieldId) {
        switch (fieldId) {
            // Marks flag 0x4 so the mask view visibility is recomputed.
            case com.oblara.ttfc.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInputPassword(MutableLiveData<String> ViewModelInputPassword, int fieldId) {
        switch (fieldId) {
            // Marks flag 0x8 so the password field text is refreshed.
            case com.oblara.ttfc.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes arriving during this pass set new
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndicatorVisibilityGetValue = 0;
        MutableLiveData<Boolean> viewModelIsMaskViewDisplaying = null;
        boolean viewModelIsMaskViewDisplayingGetValue = false;
        MutableLiveData<Integer> viewModelIndicatorVisibility = null;
        Integer indicatorvalue = null;
        String viewModelInputMembersIdvalue = null;
        Boolean isMaskViewDisplayingvalue = null;
        String viewModelInputPasswordvalue = null;
        InputMembershipInheritingPasswordViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelInputMembersId = null;
        String viewModelInputMembersIdGetValue = null;
        int isMaskViewDisplayingViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewModelInputPassword = null;
        String viewModelInputPasswordGetValue = null;

        // 0x3f covers flags 0 to 5, every bit that can be set from outside this method.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines the indicator flag 0x1, the view model flag 0x10 and the initial flag
            // 0x20. For example, after setViewModel the flags are 0x10, and 0x10 & 0x31 is
            // non-zero.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    // Registering in slot 0 routes later indicator changes to onFieldChange case
                    // 0. It also replaces any LiveData observed there before, such as one from an
                    // earlier view model.
                    updateLiveDataRegistration(0, viewModelIndicatorVisibility);

                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        indicatorvalue = viewModelIndicatorVisibility.getValue();
                    }

                    // read the visibility value, 0 when unset
                    viewModelIndicatorVisibilityGetValue = ViewDataBinding.safeUnbox(indicatorvalue);
            }
            // 0x32 is the member id flag plus the view model and initial flags.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputMembersId
                        viewModelInputMembersId = viewModel.getInputMembersId();
                    }
                    updateLiveDataRegistration(1, viewModelInputMembersId);

                    if (viewModelInputMembersId != null) {
                        // read viewModel.inputMembersId.getValue()
                        viewModelInputMembersIdvalue = viewModelInputMembersId.getValue();
                    }

                    // read viewModel.inputMembersId.getValue()
                    viewModelInputMembersIdGetValue = viewModelInputMembersIdvalue;
            }
            // 0x34 is the mask flag plus the view model and initial flags.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMaskViewDisplaying
                        viewModelIsMaskViewDisplaying = viewModel.isMaskViewDisplaying();
                    }
                    updateLiveDataRegistration(2, viewModelIsMaskViewDisplaying);

                    if (viewModelIsMaskViewDisplaying != null) {
                        // read viewModel.isMaskViewDisplaying.getValue()
                        isMaskViewDisplayingvalue = viewModelIsMaskViewDisplaying.getValue();
                    }

                    // read viewModel.isMaskViewDisplaying.getValue(), false when unset
                    viewModelIsMaskViewDisplayingGetValue = ViewDataBinding.safeUnbox(isMaskViewDisplayingvalue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsMaskViewDisplayingGetValue) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read (viewModel.isMaskViewDisplaying.getValue()) ? (View.VISIBLE) : (View.GONE)
                isMaskViewDisplayingViewVISIBLEViewGONE = ((viewModelIsMaskViewDisplayingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38 is the password flag plus the view model and initial flags.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputPassword
                        viewModelInputPassword = viewModel.getInputPassword();
                    }
                    updateLiveDataRegistration(3, viewModelInputPassword);

                    if (viewModelInputPassword != null) {
                        // read viewModel.inputPassword.getValue()
                        viewModelInputPasswordvalue = viewModelInputPassword.getValue();
                    }

                    // read viewModel.inputPassword.getValue()
                    viewModelInputPasswordGetValue = viewModelInputPasswordvalue;
            }
        }
        // TextViewBindingAdapter.setText returns without touching the field when the text is
        // unchanged. This keeps the cursor in place and stops the round trip through the inverse
        // listener.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.inputMembersId, viewModelInputMembersIdGetValue);
        }
        // Bit 0x20 is only set by invalidateAll, so the text watchers, click listeners and GIF are
        // installed on the first pass and on later invalidateAll calls, not on ordinary value
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputMembersId, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputMembersIdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback598);
            this.mboundView2.setOnClickListener(mCallback599);
            // Passes the transparent loading drawable to the project's loadGif adapter for the
            // indicator image.
            DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.inputPassword, viewModelInputPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setVisibility(isMaskViewDisplayingViewVISIBLEViewGONE);
        }
        // Both views use the raw integer as their visibility, so the LiveData must hold a View
        // visibility constant. A null value or no view model gives 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView5.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        InputMembershipInheritingPasswordViewModel viewModel = mViewModel;

        // Source 1, the button, calls onInheritingButtonClicked, and source 2, the mask view,
        // calls onMaskViewClicked. mViewModel is read once into a local, and with no view model a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInheritingButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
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
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorVisibility
        flag 1 (0x2L): viewModel.inputMembersId
        flag 2 (0x4L): viewModel.isMaskViewDisplaying
        flag 3 (0x8L): viewModel.inputPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): mask view hidden
        flag 7 (0x80L): mask view shown
    flag mapping end*/
}
