/*
 * Binds the function_section5 layout to a FunctionViewModel. Three LiveData values drive the
 * cancel-subscription label's visibility and the text of jasracNumberList and terminalNumber, and
 * six labels forward clicks to view-model methods. State is a five-bit dirty mask: 0x1, 0x2 and
 * 0x4 mark a change in one LiveData, 0x8 a new view model and 0x10 a full invalidation.
 * onFieldChange and setViewModel set bits. executeBindings clears the mask, re-reads and
 * re-registers only the LiveData whose bits are due, and writes the views. Clicks pass through
 * _internalCallbackOnClick, which reads the view model at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FunctionSection5BindingImpl extends FunctionSection5Binding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 11 to 25; slots 0 to 10, the root, the clickable and text views and
        // separator10, have no entry and are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 11);
        sViewsWithIds.put(R.id.separator2, 12);
        sViewsWithIds.put(R.id.separator3, 13);
        sViewsWithIds.put(R.id.separator4, 14);
        sViewsWithIds.put(R.id.separator5, 15);
        sViewsWithIds.put(R.id.function_version_label, 16);
        sViewsWithIds.put(R.id.separator6, 17);
        sViewsWithIds.put(R.id.function_terminal_number_label, 18);
        sViewsWithIds.put(R.id.function_terminal_number_handling, 19);
        sViewsWithIds.put(R.id.separator7, 20);
        sViewsWithIds.put(R.id.function_icon_jasrac, 21);
        sViewsWithIds.put(R.id.function_jasrac_number_label, 22);
        sViewsWithIds.put(R.id.separator8, 23);
        sViewsWithIds.put(R.id.function_accountdel_group, 24);
        sViewsWithIds.put(R.id.separator9, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FunctionSection5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 to 25, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FunctionSection5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves LiveData slots 0 to 2 for updateLiveDataRegistration and
        // onFieldChange. Arguments follow the superclass parameter order, so separator10, from
        // slot 10, sits between separator1 and separator2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.appVersion.setTag(null);
        this.functionAccountdelLabel.setTag(null);
        this.functionCancelSubscriptionLabel.setTag(null);
        this.functionLicenceLabel.setTag(null);
        this.functionPrivacyPolicyLabel.setTag(null);
        this.functionSpecifiedCommercialTransactionsLabel.setTag(null);
        this.functionTermsOfServiceLabel.setTag(null);
        this.jasracNumberList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator10.setTag(null);
        this.terminalNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback124 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback122 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback125 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback123 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback121 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c,
                // 0x10), so a full invalidation refreshes all views and listeners.
                mDirtyFlags = 0x10L;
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
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside 0x19, 0x1a and 0x1c but not 0x10. A new view model therefore re-reads
            // and re-registers all three LiveData without re-attaching listeners or rewriting
            // appVersion.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 visibility, 1 jasrac
        // number, 2 terminal number; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelSubscriptionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelJasracNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTerminalNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCancelSubscriptionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCancelSubscriptionVisibility, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true asks the base class to rebind,
        // and the 0x1 bit limits the next pass to the visibility views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJasracNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJasracNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTerminalNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTerminalNumber, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass trigger another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when the view model or a LiveData is null;
        // visibility 0 equals View.VISIBLE, so the cancel-subscription label shows when there is
        // no model.
        java.lang.String viewModelTerminalNumberValue = null;
        java.lang.String viewModelJasracNumberValue = null;
        com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;
        int cancelSubscriptionVisibilityValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJasracNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCancelSubscriptionVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTerminalNumber = null;

        // Skips every read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. For example, a terminal-number change alone gives flags
            // 0x4, and 0x4 & 0x19 is 0, so visibility is not re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelSubscriptionVisibility
                        viewModelCancelSubscriptionVisibility = viewModel.getCancelSubscriptionVisibility();
                    }
                    // Registering slot 0 with the current LiveData, possibly null, replaces the
                    // observer left on a previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelCancelSubscriptionVisibility);


                    if (viewModelCancelSubscriptionVisibility != null) {
                        // read viewModel.cancelSubscriptionVisibility.getValue(), 0 when unset
                        cancelSubscriptionVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCancelSubscriptionVisibility.getValue());
                    }
            }
            // 0x1a is 0x10, 0x8 and 0x2: re-read on full invalidation, a new view model, or a
            // jasrac-number change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jasracNumber
                        viewModelJasracNumber = viewModel.getJasracNumber();
                    }
                    updateLiveDataRegistration(1, viewModelJasracNumber);


                    if (viewModelJasracNumber != null) {
                        // read viewModel.jasracNumber.getValue()
                        viewModelJasracNumberValue = viewModelJasracNumber.getValue();
                    }
            }
            // 0x1c is 0x10, 0x8 and 0x4: re-read on full invalidation, a new view model, or a
            // terminal-number change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.terminalNumber
                        viewModelTerminalNumber = viewModel.getTerminalNumber();
                    }
                    updateLiveDataRegistration(2, viewModelTerminalNumber);


                    if (viewModelTerminalNumber != null) {
                        // read viewModel.terminalNumber.getValue()
                        viewModelTerminalNumberValue = viewModelTerminalNumber.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The label and separator10 get the same value, so they show and hide together.
            this.functionCancelSubscriptionLabel.setVisibility(cancelSubscriptionVisibilityValue);
            this.separator10.setVisibility(cancelSubscriptionVisibilityValue);
        }
        // Writes a fixed string into appVersion and attaches the click listeners only on full
        // invalidation, since neither depends on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, "3.3.57");
            this.functionAccountdelLabel.setOnClickListener(mCallback125);
            this.functionCancelSubscriptionLabel.setOnClickListener(mCallback126);
            this.functionLicenceLabel.setOnClickListener(mCallback124);
            this.functionPrivacyPolicyLabel.setOnClickListener(mCallback122);
            this.functionSpecifiedCommercialTransactionsLabel.setOnClickListener(mCallback123);
            this.functionTermsOfServiceLabel.setOnClickListener(mCallback121);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jasracNumberList, viewModelJasracNumberValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.terminalNumber, viewModelTerminalNumberValue);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback124;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback121;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so the null check and the call use the
        // same reference; while no view model is set, clicks are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTermsOfServiceLabelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPrivacyPolicyLabelClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSpecifiedCommercialTransactionsLabelClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLicenceLabelClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAccountDelLabelClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancelSubscriptionLabelClicked();
                }
                break;
            }
        }
    }
}
