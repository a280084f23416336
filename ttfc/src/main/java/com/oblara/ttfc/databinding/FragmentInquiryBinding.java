/*
 * Declares the view references and the view model slot for the inquiry layout, and gives static
 * helpers that produce a binding for it. The constructor stores each view passed in, including the
 * included question-and-answer layout as its own nested binding. The concrete subclass implements
 * setViewModel and keeps the value in mViewModel, which getViewModel returns. Every inflate and
 * bind overload resolves to R.layout.fragment_inquiry. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.InquiryViewModel;

public abstract class FragmentInquiryBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView filledExposedDropdown;
    /**
     * The included layout is exposed as its own binding, so its views are reached through this
     * field and not directly.
     */
    @NonNull
    public final com.oblara.ttfc.databinding.InquiryQaBinding inquiryChangeContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inquiryConfirmText;
    @NonNull
    public final com.oblara.ttfc.ui.view.ClearFocusEditText inquiryContentForm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inquiryContentText;
    @NonNull
    public final com.oblara.ttfc.ui.view.ClearFocusEditText inquiryMailForm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton inquirySubmitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inquiryTypeForm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inquiryTypeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mailText;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * This is null until setViewModel is called. It is protected so that the implementing subclass
     * can store the value here.
     */
    @Bindable
    protected InquiryViewModel mViewModel;

    protected FragmentInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        androidx.appcompat.widget.AppCompatTextView descriptionText,
        com.google.android.material.textfield.MaterialAutoCompleteTextView filledExposedDropdown,
        com.oblara.ttfc.databinding.InquiryQaBinding inquiryChangeContent,
        androidx.appcompat.widget.AppCompatTextView inquiryConfirmText,
        com.oblara.ttfc.ui.view.ClearFocusEditText inquiryContentForm,
        androidx.appcompat.widget.AppCompatTextView inquiryContentText,
        com.oblara.ttfc.ui.view.ClearFocusEditText inquiryMailForm,
        androidx.appcompat.widget.AppCompatButton inquirySubmitButton,
        com.google.android.material.textfield.TextInputLayout inquiryTypeForm,
        androidx.appcompat.widget.AppCompatTextView inquiryTypeText,
        androidx.appcompat.widget.AppCompatTextView mailText,
        android.widget.ScrollView scrollView,
        View separatorTop,
        androidx.appcompat.widget.Toolbar toolbar) {
        // _localFieldCount sets how many observed-field slots the superclass keeps for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.descriptionText = descriptionText;
        this.filledExposedDropdown = filledExposedDropdown;
        this.inquiryChangeContent = inquiryChangeContent;
        this.inquiryConfirmText = inquiryConfirmText;
        this.inquiryContentForm = inquiryContentForm;
        this.inquiryContentText = inquiryContentText;
        this.inquiryMailForm = inquiryMailForm;
        this.inquirySubmitButton = inquirySubmitButton;
        this.inquiryTypeForm = inquiryTypeForm;
        this.inquiryTypeText = inquiryTypeText;
        this.mailText = mailText;
        this.scrollView = scrollView;
        this.separatorTop = separatorTop;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable InquiryViewModel viewModel);

    @Nullable
    public InquiryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form adds no component of its own; it forwards DataBindingUtil's
        // default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. Otherwise root only
        // supplies layout parameters.
        return (FragmentInquiryBinding)androidx.databinding.ViewDataBinding.<FragmentInquiryBinding>inflateInternal(inflater, R.layout.fragment_inquiry, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent and no attaching, so the caller must add the root view
        // itself.
        return (FragmentInquiryBinding)androidx.databinding.ViewDataBinding.<FragmentInquiryBinding>inflateInternal(inflater, R.layout.fragment_inquiry, null, false, component);
    }
    @NonNull
    public static FragmentInquiryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        // This wraps a view tree that is already inflated from fragment_inquiry instead of
        // inflating a new one.
        return (FragmentInquiryBinding)bind(component, view, R.layout.fragment_inquiry);
    }
}
