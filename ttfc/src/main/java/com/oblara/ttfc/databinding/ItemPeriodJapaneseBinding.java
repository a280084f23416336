/*
 * Typed binding for the item_period_japanese layout, holding an IPeriod listener and a Japanese
 * calendar item view model as bindable variables. The setters are abstract for a concrete binding
 * to implement, and the getters return the stored fields. The static factories inflate the layout
 * or bind an existing view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding and cast the result.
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

public abstract class ItemPeriodJapaneseBinding extends ViewDataBinding {
  // bindings
  @Bindable protected com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod mListener;
  /**
   * View model for one Japanese-calendar period entry, read by the concrete binding when it binds.
   */
  @Bindable protected com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.JapaneseCalendarItem mViewModel;

  // setters
  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod Listener);
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.JapaneseCalendarItem ViewModel);
  // getters
  @Nullable public com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.JapaneseCalendarItem getViewModel() { return mViewModel; }
  @Nullable public com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod getListener() { return mListener; }


  protected ItemPeriodJapaneseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPeriodJapaneseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPeriodJapaneseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true, and root may be null.
    return (ItemPeriodJapaneseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_period_japanese, root, attachToRoot, component);
  }
  @NonNull
  public static ItemPeriodJapaneseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPeriodJapaneseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemPeriodJapaneseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_period_japanese, null, false, component);
  }
  @NonNull
  public static ItemPeriodJapaneseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPeriodJapaneseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_period_japanese being mapped to this binding type.
    return (ItemPeriodJapaneseBinding)bind(component, view, R.layout.item_period_japanese);
  }
}
