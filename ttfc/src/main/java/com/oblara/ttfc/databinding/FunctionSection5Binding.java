/*
 * Abstract binding for the function_section5 layout that exposes its views as public final fields,
 * holds the bindable FunctionViewModel, and offers static inflate and bind factories. A subclass
 * supplies setViewModel and the binding logic. The inflate overloads without a component add
 * DataBindingUtil's default component and end in inflateInternal with R.layout.function_section5.
 * bind wraps a view that was inflated earlier. Every view field is set once in the constructor, in
 * the parameter order a subclass must follow.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FunctionViewModel;

public abstract class FunctionSection5Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final LinearLayout functionAccountdelGroup;

  @NonNull
  public final AppCompatTextView functionAccountdelLabel;

  @NonNull
  public final AppCompatTextView functionCancelSubscriptionLabel;

  @NonNull
  public final AppCompatImageView functionIconJasrac;

  @NonNull
  public final AppCompatTextView functionJasracNumberLabel;

  @NonNull
  public final AppCompatTextView functionLicenceLabel;

  @NonNull
  public final AppCompatTextView functionPrivacyPolicyLabel;

  @NonNull
  public final AppCompatTextView functionSpecifiedCommercialTransactionsLabel;

  @NonNull
  public final AppCompatTextView functionTerminalNumberHandling;

  @NonNull
  public final AppCompatTextView functionTerminalNumberLabel;

  @NonNull
  public final AppCompatTextView functionTermsOfServiceLabel;

  @NonNull
  public final AppCompatTextView functionVersionLabel;

  @NonNull
  public final AppCompatTextView jasracNumberList;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator10;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  @NonNull
  public final View separator9;

  @NonNull
  public final AppCompatTextView terminalNumber;

  /**
   * Written by the subclass's setViewModel and stays null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected FunctionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks;
   * FunctionSection5BindingImpl passes 3. Many parameters share a type and the separators are
   * ordered 1, 10, 2 to 9, so a subclass that swaps two arguments still compiles but wires the
   * wrong views.
   */
  protected FunctionSection5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appVersion, LinearLayout functionAccountdelGroup,
      AppCompatTextView functionAccountdelLabel,
      AppCompatTextView functionCancelSubscriptionLabel, AppCompatImageView functionIconJasrac,
      AppCompatTextView functionJasracNumberLabel, AppCompatTextView functionLicenceLabel,
      AppCompatTextView functionPrivacyPolicyLabel,
      AppCompatTextView functionSpecifiedCommercialTransactionsLabel,
      AppCompatTextView functionTerminalNumberHandling,
      AppCompatTextView functionTerminalNumberLabel,
      AppCompatTextView functionTermsOfServiceLabel, AppCompatTextView functionVersionLabel,
      AppCompatTextView jasracNumberList, View separator1, View separator10, View separator2,
      View separator3, View separator4, View separator5, View separator6, View separator7,
      View separator8, View separator9, AppCompatTextView terminalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.functionAccountdelGroup = functionAccountdelGroup;
    this.functionAccountdelLabel = functionAccountdelLabel;
    this.functionCancelSubscriptionLabel = functionCancelSubscriptionLabel;
    this.functionIconJasrac = functionIconJasrac;
    this.functionJasracNumberLabel = functionJasracNumberLabel;
    this.functionLicenceLabel = functionLicenceLabel;
    this.functionPrivacyPolicyLabel = functionPrivacyPolicyLabel;
    this.functionSpecifiedCommercialTransactionsLabel = functionSpecifiedCommercialTransactionsLabel;
    this.functionTerminalNumberHandling = functionTerminalNumberHandling;
    this.functionTerminalNumberLabel = functionTerminalNumberLabel;
    this.functionTermsOfServiceLabel = functionTermsOfServiceLabel;
    this.functionVersionLabel = functionVersionLabel;
    this.jasracNumberList = jasracNumberList;
    this.separator1 = separator1;
    this.separator10 = separator10;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.separator9 = separator9;
    this.terminalNumber = terminalNumber;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable FunctionViewModel ViewModel);

  @Nullable
  public FunctionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FunctionSection5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; either way, the default
    // component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionSection5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.function_section5 under root and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<FunctionSection5Binding>inflateInternal(inflater, R.layout.function_section5, root, attachToRoot, component);
  }

  @NonNull
  public static FunctionSection5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent and attachToRoot false, so
    // the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionSection5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FunctionSection5Binding>inflateInternal(inflater, R.layout.function_section5, null, false, component);
  }

  @NonNull
  public static FunctionSection5Binding bind(@NonNull View view) {
    // For a view already inflated from function_section5, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionSection5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this binding class.
    return (FunctionSection5Binding)bind(component, view, R.layout.function_section5);
  }
}
