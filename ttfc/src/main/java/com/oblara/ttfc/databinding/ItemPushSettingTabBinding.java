/*
 * Declares the row binding for the item_push_setting_tab layout. It exposes one TabLayout and
 * holds a bindable PushSettingItem that subclasses bind through setViewModel. Every static inflate
 * and bind overload resolves to ViewDataBinding with the item_push_setting_tab layout id.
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
import com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ItemPushSettingTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  /**
   * Read through getViewModel; only the subclass setter writes it and schedules a rebind.
   */
  @Bindable
  protected PushSettingItemViewModel.PushSettingItem mViewModel;

  protected ItemPushSettingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
  }

  /**
   * Implementations store the item, which may be null, and request a rebind.
   */
  public abstract void setViewModel(@Nullable PushSettingItemViewModel.PushSettingItem viewModel);

  @Nullable
  public PushSettingItemViewModel.PushSettingItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPushSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPushSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so the tablayout field is set when this returns.
    return ViewDataBinding.<ItemPushSettingTabBinding>inflateInternal(inflater, R.layout.item_push_setting_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPushSettingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPushSettingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ItemPushSettingTabBinding>inflateInternal(inflater, R.layout.item_push_setting_tab, null, false, component);
  }

  public static ItemPushSettingTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPushSettingTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_push_setting_tab layout for the cast to hold.
    return (ItemPushSettingTabBinding)bind(component, view, R.layout.item_push_setting_tab);
  }
}
