/*
 * Declares the row binding for the item_push_setting_radio layout. It exposes three radio buttons
 * and their radio group, and holds a bindable PushSettingItem that subclasses bind through
 * setViewModel. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, so the returned object is the
 * concrete subclass registered for the layout.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel;

public abstract class ItemPushSettingRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton RadioButtonB1;

  @NonNull
  public final RadioButton RadioButtonB2;

  @NonNull
  public final RadioButton RadioButtonB3;

  @NonNull
  public final RadioGroup RadioGroupB;

  /**
   * Backing field for getViewModel. It is written only by the subclass's setViewModel, which also
   * schedules the rebind.
   */
  @Bindable
  protected PushSettingItemViewModel.PushSettingItem mViewModel;

  protected ItemPushSettingRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton RadioButtonB1, RadioButton RadioButtonB2, RadioButton RadioButtonB3,
      RadioGroup RadioGroupB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RadioButtonB1 = RadioButtonB1;
    this.RadioButtonB2 = RadioButtonB2;
    this.RadioButtonB3 = RadioButtonB3;
    this.RadioGroupB = RadioGroupB;
  }

  /**
   * Implementations store the item and request a rebind. The item may be null.
   */
  public abstract void setViewModel(@Nullable PushSettingItemViewModel.PushSettingItem viewModel);

  @Nullable
  public PushSettingItemViewModel.PushSettingItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPushSettingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Pass attachToRoot false when a parent such as a list
    // adapter will attach the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPushSettingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together, so the result's view fields are already filled when
    // this returns.
    return ViewDataBinding.<ItemPushSettingRadioBinding>inflateInternal(inflater, R.layout.item_push_setting_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPushSettingRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPushSettingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from the root element are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ItemPushSettingRadioBinding>inflateInternal(inflater, R.layout.item_push_setting_radio, null, false, component);
  }

  public static ItemPushSettingRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPushSettingRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_push_setting_radio layout. The cast relies on
    // bind producing the matching binding class for that layout id.
    return (ItemPushSettingRadioBinding)bind(component, view, R.layout.item_push_setting_radio);
  }
}
