/*
 * Gives typed access to the views of the inquiry confirmation layout and holds a bindable view
 * model that the concrete subclass copies into them. The final fields expose the app bar, toolbar,
 * scroll view, separator, cancel button and several text views. The view model reference starts
 * out null. An instance comes either from the static inflate overloads, which inflate
 * R.layout.fragment_inquiry_confirmation, or from bind, which wraps a view that is already
 * inflated. Each overload without a component argument supplies DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.InquiryConfirmationViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentInquiryConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton cancelAction;

  @NonNull
  public final AppCompatTextView inquiryConfirmText;

  @NonNull
  public final AppCompatTextView inquiryTextContent;

  @NonNull
  public final AppCompatTextView inquiryType;

  @NonNull
  public final AppCompatTextView inquiryTypeContent;

  @NonNull
  public final AppCompatTextView inquiryWarningText;

  @NonNull
  public final AppCompatTextView mailText;

  @NonNull
  public final AppCompatTextView mailTextContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel reads it. While it is
   * null, every view model read in the subclass is skipped.
   */
  @Bindable
  protected InquiryConfirmationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass can register;
   * the implementation passes 1. Each view argument is stored unchanged in the field of the same
   * name.
   */
  protected FragmentInquiryConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatButton cancelAction,
      AppCompatTextView inquiryConfirmText, AppCompatTextView inquiryTextContent,
      AppCompatTextView inquiryType, AppCompatTextView inquiryTypeContent,
      AppCompatTextView inquiryWarningText, AppCompatTextView mailText,
      AppCompatTextView mailTextContent, ScrollView scrollView, View separatorTop, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelAction = cancelAction;
    this.inquiryConfirmText = inquiryConfirmText;
    this.inquiryTextContent = inquiryTextContent;
    this.inquiryType = inquiryType;
    this.inquiryTypeContent = inquiryTypeContent;
    this.inquiryWarningText = inquiryWarningText;
    this.mailText = mailText;
    this.mailTextContent = mailTextContent;
    this.scrollView = scrollView;
    this.separatorTop = separatorTop;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so views update on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable InquiryConfirmationViewModel viewModel);

  @Nullable
  public InquiryConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInquiryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInquiryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentInquiryConfirmationBinding>inflateInternal(inflater, R.layout.fragment_inquiry_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentInquiryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the fragment container with attachToRoot false to get correct layout params without
    // adding the view twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInquiryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentInquiryConfirmationBinding>inflateInternal(inflater, R.layout.fragment_inquiry_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInquiryConfirmationBinding bind(@NonNull View view) {
    // The view must come from fragment_inquiry_confirmation; the layout id is what lets the
    // binding lookup choose the matching implementation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInquiryConfirmationBinding bind(@NonNull View view, Object component) {
    return (FragmentInquiryConfirmationBinding)bind(component, view, R.layout.fragment_inquiry_confirmation);
  }
}
