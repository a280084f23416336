/*
 * Declares the typed view fields and factory methods for the report dialog layout; a subclass
 * supplies setViewModel and the binding logic. inflate creates the views from
 * R.layout.fragment_report_dialog, while bind attaches to a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component. The view model
 * is kept in the protected mViewModel field for the subclass to fill and is read back through
 * getViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ReportViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView reportDialogCancelButton;

  @NonNull
  public final AppCompatTextView reportDialogDescriptionLabel;

  @NonNull
  public final AppCompatTextView reportDialogSubmitButton;

  @NonNull
  public final AppCompatTextView reportDialogTitle;

  @NonNull
  public final AppCompatEditText reportEditText;

  @NonNull
  public final AppCompatImageView stamp;

  @NonNull
  public final AppCompatTextView text;

  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * The views arrive in the order the subclass resolves them from the layout, and _localFieldCount
   * sizes the observed-field slots.
   */
  protected FragmentReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView content, AppCompatImageView icon, AppCompatTextView name,
      AppCompatTextView reportDialogCancelButton, AppCompatTextView reportDialogDescriptionLabel,
      AppCompatTextView reportDialogSubmitButton, AppCompatTextView reportDialogTitle,
      AppCompatEditText reportEditText, AppCompatImageView stamp, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.icon = icon;
    this.name = name;
    this.reportDialogCancelButton = reportDialogCancelButton;
    this.reportDialogDescriptionLabel = reportDialogDescriptionLabel;
    this.reportDialogSubmitButton = reportDialogSubmitButton;
    this.reportDialogTitle = reportDialogTitle;
    this.reportEditText = reportEditText;
    this.stamp = stamp;
    this.text = text;
  }

  /**
   * The subclass implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout parameters from a
    // parent and is not attached.
    return ViewDataBinding.<FragmentReportDialogBinding>inflateInternal(inflater, R.layout.fragment_report_dialog, null, false, component);
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportDialogBinding>inflateInternal(inflater, R.layout.fragment_report_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_report_dialog layout.
    return (FragmentReportDialogBinding)bind(component, view, R.layout.fragment_report_dialog);
  }
}
