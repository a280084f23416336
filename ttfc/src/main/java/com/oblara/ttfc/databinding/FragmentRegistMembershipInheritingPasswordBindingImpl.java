/*
 * Connects a password-entry screen to a RegistMembershipInheritingPasswordViewModel. It observes
 * three LiveData values of the view model: indicator visibility, whether the mask view is
 * displayed, and the input password. Each change sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose bits
 * are set. Text typed into inputPassword flows back into the view model's inputPassword LiveData
 * through an inverse listener. Clicks on two views reach view model methods through numbered
 * callbacks.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.oblara.ttfc.R;

public class FragmentRegistMembershipInheritingPasswordBindingImpl extends FragmentRegistMembershipInheritingPasswordBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Always null here, so mapBindings has no included layouts to wire in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots in the bindings array. Slots 6 to 12 hold views found only by
        // id. Slots 0 to 5 hold the views that carry binding expressions.
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.question, 9);
        sViewsWithIds.put(R.id.answer, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.password_label, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button whose clicks run callback 1, which calls onSettingButtonClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    /**
     * Mask view. Its visibility follows isMaskViewDisplaying, and its clicks run callback 2.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Shares the indicatorVisibility value with mboundView5, so the two views always show or hide
     * together.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Shows the animated loading drawable and is hidden or shown together with mboundView4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback435;
    /**
     * Holds callback id 1. The field numbers in the names do not match the ids they carry.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback434;

    public FragmentRegistMembershipInheritingPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, covering slots 0 through 12, the highest index
        // used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRegistMembershipInheritingPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange. The
        // casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tag that mapBindings used to find the view, which leaves the view's tag free
        // for other use.
        this.inputPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback435 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback434 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings pass sees every field assigned and does the
        // full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in flag 4 (0x10). Each mask 0x19, 0x1a and 0x1c contains
                // 0x10, so one full pass re-reads all three LiveData values and also reinstalls
                // the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id for viewModel. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads and
            // re-registers all three LiveData values, but it does not repeat the one-time setup
            // gated by 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for indicator
        // visibility, 1 for the mask flag, 2 for the password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMaskViewDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // For LiveData only fieldId 0 marks a change. Anything else returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only inside mask 0x19, so a change to indicator visibility
                    // refreshes just mboundView4 and mboundView5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMaskViewDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskViewDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndicatorVisibilityGetValueInt = 0;
        int viewModelIsMaskViewDisplayingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInputPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaskViewDisplaying = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaskViewDisplayingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputPassword = null;
        com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel viewModel = mViewModel;

        // 0x1f covers flags 0 to 4. With none of them set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines flags 0, 3 and 4: the indicator LiveData changed, the view model was
            // replaced, or a full invalidation happened.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    // Points observer slot 0 at the current LiveData, so replacing the view model
                    // moves the observation to the new object.
                    updateLiveDataRegistration(0, viewModelIndicatorVisibility);


                    // safeUnbox turns a null Integer into 0. That equals View.VISIBLE, so a
                    // LiveData with no value shows both indicator views.
                    if (viewModelIndicatorVisibility != null) {
                        // read ViewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility.getValue());
                    }
            }
            // 0x1a combines flags 1, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.isMaskViewDisplaying
                        viewModelIsMaskViewDisplaying = viewModel.isMaskViewDisplaying();
                    }
                    updateLiveDataRegistration(1, viewModelIsMaskViewDisplaying);


                    // A null Boolean unboxes to false, which resolves below to View.GONE for the
                    // mask view.
                    if (viewModelIsMaskViewDisplaying != null) {
                        // read ViewModel.isMaskViewDisplaying.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaskViewDisplayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskViewDisplaying.getValue());
                    }
                // Bits 0x40 and 0x20 record which side of the VISIBLE/GONE choice applies. They
                // are set only in the local copy.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaskViewDisplayingGetValue) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isMaskViewDisplaying.getValue())
                    viewModelIsMaskViewDisplayingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaskViewDisplayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c combines flags 2, 3 and 4. A null view model or LiveData leaves
            // viewModelInputPasswordGetValue null.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.inputPassword
                        viewModelInputPassword = viewModel.getInputPassword();
                    }
                    updateLiveDataRegistration(2, viewModelInputPassword);


                    if (viewModelInputPassword != null) {
                        // read ViewModel.inputPassword.getValue()
                        viewModelInputPasswordGetValue = viewModelInputPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs after the inverse listener's own setValue as well. The library adapter skips
            // setting text that already equals the field's content, which stops an endless
            // write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, viewModelInputPasswordGetValue);
        }
        // Flag 0x10 is set only by the initial all-ones value and by invalidateAll, so listeners
        // and the drawable are installed once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            // Registers the inverse listener as the after-text-changed hook, so each edit reaches
            // the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback434);
            this.mboundView2.setOnClickListener(mCallback435);
            // Passes a drawable resource id, not a loaded image, to the project adapter for
            // mboundView5.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView5, com.oblara.ttfc.R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelIsMaskViewDisplayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Integer is used directly as a visibility, so the LiveData has to hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.mboundView4.setVisibility(viewModelIndicatorVisibilityGetValueInt);
            this.mboundView5.setVisibility(viewModelIndicatorVisibilityGetValueInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 for
        // mboundView1, 2 for mboundView2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local. A click that arrives while no view model
                // is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMaskViewClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener inputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's current text into the view model's inputPassword LiveData. That
        // setValue then comes back through onChangeViewModelInputPassword as bit 0x4.
        @Override
        public void onChange() {
            // Inverse of ViewModel.inputPassword.getValue()
            //         is ViewModel.inputPassword.setValue((java.lang.String) callbackArg_0)
            // ViewModel.inputPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputPassword = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel
            com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel viewModel = mViewModel;
            // viewModel.inputPassword != null
            boolean viewModelInputPasswordGetValueJavaLangObjectNull = false;

            // If either the view model or its inputPassword LiveData is null, the typed text is
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                    // read ViewModel.inputPassword
                    viewModelInputPassword = viewModel.getInputPassword();

                viewModelInputPasswordGetValueJavaLangObjectNull = (viewModelInputPassword) != (null);
                if (viewModelInputPasswordGetValueJavaLangObjectNull) {

                    // setValue is the main-thread LiveData setter, which fits because text-change
                    // callbacks run on the UI thread.
                    viewModelInputPassword.setValue(((java.lang.String) (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword))));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorVisibility
        flag 1 (0x2L): viewModel.isMaskViewDisplaying
        flag 2 (0x4L): viewModel.inputPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskViewDisplaying.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskViewDisplaying.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
