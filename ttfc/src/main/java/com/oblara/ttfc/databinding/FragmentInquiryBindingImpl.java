/*
 * Connects the inquiry screen's views to an InquiryViewModel in both directions. LiveData values
 * from the view model are pushed into the dropdown, the two text forms, the included inquiry_qa
 * layout's visibility and a mask view, and edits typed into the content and mail forms are written
 * back into the matching MutableLiveData. Each observed value has a local field id and a dirty
 * bit: LiveData callbacks and setViewModel only set bits and request a rebind, and executeBindings
 * later reads and clears those bits to decide which views to refresh. Clicks on the submit button
 * and the mask view come back through OnClickListener.Listener and are forwarded to the view
 * model, and the included inquiry_qa binding shares the view model and lifecycle owner and is
 * rebound at the end of every pass.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class FragmentInquiryBindingImpl extends FragmentInquiryBinding implements OnClickListener.Listener {

    /**
     * Declares that the layout in bindings slot 1 contains an inquiry_qa include, whose binding is
     * placed in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag; they fill slots 8 to 17 and have no
     * bound expressions, only references kept in the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback683;
    /**
     * Click callback with source id 1, attached to the submit button in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback682;

    // inquiryContentForm androidTextAttrChanged
    private androidx.databinding.InverseBindingListener inquiryContentFormandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits inquiryContentForm and copies the current text into
        // inquiryItemFixedPhrase. That setValue fires the observer at local field 2, which sets
        // bit 0x4, so the next pass writes the value back into the same form. If the view model or
        // its LiveData is null, nothing is stored and the edit exists only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.inquiryItemFixedPhrase.getValue()
            String inquiryContentFormandroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inquiryContentForm);
            // viewModel
            com.oblara.ttfc.ui.viewmodel.InquiryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.inquiryItemFixedPhrase
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInquiryItemFixedPhrase = viewModel.getInquiryItemFixedPhrase();

                if (viewModelInquiryItemFixedPhrase != null) {
                    viewModelInquiryItemFixedPhrase.setValue(((java.lang.String) (inquiryContentFormandroidTextString)));
                }
            }
        }
    };
    // inquiryMailForm androidTextAttrChanged
    private androidx.databinding.InverseBindingListener inquiryMailFormandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the content-form listener for inquiryMailForm: it stores the typed text in
        // inquiryEmailAddress, and that change comes back as bit 0x20 through local field 5.
        @Override
        public void onChange() {
            // Inverse of viewModel.inquiryEmailAddress.getValue()
            java.lang.String inquiryEmailAddress = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inquiryMailForm);
            // viewModel
            com.oblara.ttfc.ui.viewmodel.InquiryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.inquiryEmailAddress
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInquiryEmailAddress = viewModel.getInquiryEmailAddress();

                if (viewModelInquiryEmailAddress != null) {
                    viewModelInquiryEmailAddress.setValue(((java.lang.String) (inquiryEmailAddress)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 included binding, 0x2 item name, 0x4 fixed phrase, 0x8 change visibility, 0x10
     * mask displaying, 0x20 email address, 0x40 view model replaced, 0x80 full refresh. The
     * starting value -1L is replaced by 0x80 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eighteen slots in total: 0 to 7 hold tagged views and the include, and 8 to 17 hold the
        // id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1
                , new String[] {"inquiry_qa"}
                , new int[] {7}
                , new int[] {R.layout.inquiry_qa});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.separator_top, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.mail_text, 12);
        sViewsWithIds.put(R.id.description_text, 13);
        sViewsWithIds.put(R.id.inquiry_type_text, 14);
        sViewsWithIds.put(R.id.inquiry_Type_form, 15);
        sViewsWithIds.put(R.id.inquiry_content_text, 16);
        sViewsWithIds.put(R.id.inquiry_confirm_text, 17);
    }

    /**
     * mapBindings walks the inflated root once and fills the 18-slot array, placing each view by
     * its tag or by the id table; the private constructor then takes the views out of it by slot
     * number.
     */
    public FragmentInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are observed, with ids 0 to 5 as dispatched in onFieldChange.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
                , (com.oblara.ttfc.databinding.InquiryQaBinding) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.ScrollView) bindings[11]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                );
        // Clears the binding tags that mapBindings used to locate these views.
        this.filledExposedDropdown.setTag(null);
        setContainedBinding(this.inquiryChangeContent);
        this.inquiryContentForm.setTag(null);
        this.inquiryMailForm.setTag(null);
        this.inquirySubmitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback683 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on, and this binding
        // is the listener both callbacks report to.
        mCallback682 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; text watchers and click listeners are attached only on a
        // pass in which 0x80 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough: every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so both layouts refresh in the same pass.
        inquiryChangeContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in inquiry_qa also counts, because this binding drives the included
        // binding's execution.
        if (inquiryChangeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the view model; any other id returns false, so the caller can tell
        // that nothing was applied.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.InquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.InquiryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every value mask, so a new view model makes the next pass re-read
            // and re-register all five LiveData fields and hand the model to the included binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to inquiry_qa so that its LiveData observers follow the same
        // lifecycle as this binding's.
        inquiryChangeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its handler; a true result makes the base class schedule a
        // rebind, and an unknown id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInquiryChangeContent((com.oblara.ttfc.databinding.InquiryQaBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInquiryItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInquiryItemFixedPhrase((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInquiryChangeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMaskViewDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelInquiryEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInquiryChangeContent(com.oblara.ttfc.databinding.InquiryQaBinding InquiryChangeContent, int fieldId) {
        // fieldId 0 means the whole object changed, and other property ids are ignored. Bit 0x1
        // lies outside the 0xfe mask, so on its own it rewrites none of this layout's views;
        // inquiry_qa is still rebound by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInquiryItemName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInquiryItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInquiryItemFixedPhrase(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInquiryItemFixedPhrase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the visibility of the included layout's root.
     */
    private boolean onChangeViewModelInquiryChangeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInquiryChangeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the mask view's visibility.
     */
    private boolean onChangeViewModelIsMaskViewDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskViewDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInquiryEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInquiryEmailAddress, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and is handled by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaskViewDisplaying = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInquiryItemFixedPhrase = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInquiryChangeVisibility = null;
        java.lang.String viewModelInquiryEmailAddressGetValue = null;
        int viewModelInquiryChangeVisibilityViewVISIBLEViewGONE = 0;
        int viewModelIsMaskViewDisplayingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInquiryItemFixedPhraseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInquiryEmailAddress = null;
        com.oblara.ttfc.ui.viewmodel.InquiryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInquiryItemName = null;
        java.lang.Boolean viewModelIsMaskViewDisplayingGetValue = null;
        java.lang.Integer viewModelInquiryChangeVisibilityGetValue = null;
        boolean viewModelIsMaskViewDisplayingGetValueSafeUnbox = false;
        java.lang.String viewModelInquiryItemNameGetValue = null;

        // 0xfe covers every bit except 0x1, so when only inquiry_qa changed, no view model values
        // are read.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Each block runs when its own bit, 0x40 or 0x80 is set. For example, an email change
            // leaves dirtyFlags at 0x20, so only dirtyFlags & 0xe0 is nonzero and only the mail
            // form is rewritten.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inquiryItemName
                        viewModelInquiryItemName = viewModel.getInquiryItemName();
                    }
                    // Registering even when the LiveData is null moves the observer at local field
                    // 1 to the current view model's LiveData and drops the one from any earlier
                    // view model.
                    updateLiveDataRegistration(1, viewModelInquiryItemName);


                    if (viewModelInquiryItemName != null) {
                        // read viewModel.inquiryItemName.getValue()
                        viewModelInquiryItemNameGetValue = viewModelInquiryItemName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inquiryItemFixedPhrase
                        viewModelInquiryItemFixedPhrase = viewModel.getInquiryItemFixedPhrase();
                    }
                    updateLiveDataRegistration(2, viewModelInquiryItemFixedPhrase);


                    if (viewModelInquiryItemFixedPhrase != null) {
                        // read viewModel.inquiryItemFixedPhrase.getValue()
                        viewModelInquiryItemFixedPhraseGetValue = viewModelInquiryItemFixedPhrase.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so the included
            // layout stays shown when the view model, its LiveData or the value is null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inquiryChangeVisibility
                        viewModelInquiryChangeVisibility = viewModel.getInquiryChangeVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelInquiryChangeVisibility);


                    if (viewModelInquiryChangeVisibility != null) {
                        // read viewModel.inquiryChangeVisibility.getValue()
                        viewModelInquiryChangeVisibilityGetValue = viewModelInquiryChangeVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.inquiryChangeVisibility.getValue())
                    viewModelInquiryChangeVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInquiryChangeVisibilityGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMaskViewDisplaying
                        viewModelIsMaskViewDisplaying = viewModel.isMaskViewDisplaying();
                    }
                    updateLiveDataRegistration(4, viewModelIsMaskViewDisplaying);


                    if (viewModelIsMaskViewDisplaying != null) {
                        // read viewModel.isMaskViewDisplaying.getValue()
                        viewModelIsMaskViewDisplayingGetValue = viewModelIsMaskViewDisplaying.getValue();
                    }


                    // read safeUnbox(viewModel.isMaskViewDisplaying.getValue())
                    viewModelIsMaskViewDisplayingGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskViewDisplayingGetValue);
                // Records in the local copy only whether the mask value was true (0x200) or false
                // (0x100); mDirtyFlags is not touched.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsMaskViewDisplayingGetValueSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A null or false mask value unboxes to false and gives View.GONE; only true makes
                // the mask visible.
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read safeUnbox(viewModel.isMaskViewDisplaying.getValue()) ? (View.VISIBLE) : (View.GONE)
                        viewModelIsMaskViewDisplayingViewVISIBLEViewGONE = (viewModelIsMaskViewDisplayingGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inquiryEmailAddress
                        viewModelInquiryEmailAddress = viewModel.getInquiryEmailAddress();
                    }
                    updateLiveDataRegistration(5, viewModelInquiryEmailAddress);


                    if (viewModelInquiryEmailAddress != null) {
                        // read viewModel.inquiryEmailAddress.getValue()
                        viewModelInquiryEmailAddressGetValue = viewModelInquiryEmailAddress.getValue();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a local
        // left at its null or 0 default is never written to a view.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filledExposedDropdown, viewModelInquiryItemNameGetValue);
        }
        // 0xc0 means a new view model or a full refresh; inquiry_qa does not receive the model
        // again on single LiveData changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.inquiryChangeContent.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.inquiryChangeContent.getRoot().setVisibility(viewModelInquiryChangeVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inquiryContentForm, viewModelInquiryItemFixedPhraseGetValue);
        }
        // Watchers and click listeners depend on no value, so they are attached only on full
        // refreshes: once after construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inquiryContentForm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inquiryContentFormandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inquiryMailForm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inquiryMailFormandroidTextAttrChanged);
            this.inquirySubmitButton.setOnClickListener(mCallback682);
            this.mboundView4.setOnClickListener(mCallback683);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inquiryMailForm, viewModelInquiryEmailAddressGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView4.setVisibility(viewModelIsMaskViewDisplayingViewVISIBLEViewGONE);
        }
        // Runs on every pass, so pending changes inside inquiry_qa, including those flagged by
        // 0x1, are applied together with this layout's.
        executeBindingsOn(inquiryChangeContent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 for the submit button, 2
        // for the mask view. The view model is read at click time, so a click while it is null
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.InquiryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickedRegister();
                }
                break;
            }
            case 2: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.InquiryViewModel viewModel = mViewModel;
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
}
