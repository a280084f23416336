/*
 * Declares the typed view holder for the dialog_membership_certificate layout. It has one public
 * final field per view with an id, plus the bound MembershipCertificateViewModel. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding. The overloads
 * without a component argument pass DataBindingUtil's default component. How views are refreshed
 * is left to DialogMembershipCertificateBindingImpl, which hands the views to the protected
 * constructor and implements setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class DialogMembershipCertificateBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView joinDateLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView memberIdLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView qrcode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton topButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userName;
    /**
     * Read by getViewModel and written by the subclass's setViewModel. It stays null until a view
     * model is set.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel mViewModel;

    protected DialogMembershipCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatTextView joinDateLabel
        , androidx.appcompat.widget.AppCompatTextView memberIdLabel
        , androidx.appcompat.widget.AppCompatImageView qrcode
        , androidx.appcompat.widget.AppCompatButton topButton
        , androidx.appcompat.widget.AppCompatTextView userName
    ) {
        // The local field count tells the base class how many observed fields this binding tracks.
        // DialogMembershipCertificateBindingImpl passes 5.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.guideline = guideline;
        this.joinDateLabel = joinDateLabel;
        this.memberIdLabel = memberIdLabel;
        this.qrcode = qrcode;
        this.topButton = topButton;
        this.userName = userName;
    }

    /**
     * DialogMembershipCertificateBindingImpl stores the view model, sets a dirty bit and schedules
     * a rebind rather than updating views at once.
     */
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel viewModel);

    @Nullable
    public com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogMembershipCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root, as with LayoutInflater.
        return DialogMembershipCertificateBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMembershipCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so the result can be typed as this binding
        // through the type argument.
        return ViewDataBinding.<DialogMembershipCertificateBinding>inflateInternal(inflater, R.layout.dialog_membership_certificate, root, attachToRoot, component);
    }
    @NonNull
    public static DialogMembershipCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogMembershipCertificateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMembershipCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is not attached, and no parent layout params are applied
        // to it.
        return ViewDataBinding.<DialogMembershipCertificateBinding>inflateInternal(inflater, R.layout.dialog_membership_certificate, null, false, component);
    }
    /**
     * Wraps a view that has already been inflated instead of inflating a new one.
     */
    public static DialogMembershipCertificateBinding bind(@NonNull View view) {
        return DialogMembershipCertificateBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMembershipCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from dialog_membership_certificate. The layout id tells
        // the base class which binding to build.
        return (DialogMembershipCertificateBinding)bind(component, view, R.layout.dialog_membership_certificate);
    }
}
