/*
 * Typed binding for the item_period_gregorian layout, with two bindable variables: an IPeriod
 * listener and a Gregorian calendar item view model. The setters are abstract, and the concrete
 * binding implements them by setting dirty bits and requesting a rebind. The getters return the
 * stored fields. The static inflate and bind overloads create or attach the binding, and the
 * shorter ones supply DataBindingUtil's default component.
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

public abstract class ItemPeriodGregorianBinding extends ViewDataBinding {
  // bindings
  @Bindable protected com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod mListener;
  /**
   * Supplies the name and checked state that the concrete binding displays and passes to the
   * listener on click.
   */
  @Bindable protected com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.GregorianCalendarItem mViewModel;

  // setters
  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod Listener);
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.GregorianCalendarItem ViewModel);
  // getters
  @Nullable public com.oblara.ttfc.ui.viewmodel.items.PeriodItemViewModel.GregorianCalendarItem getViewModel() { return mViewModel; }
  @Nullable public com.oblara.ttfc.ui.viewmodel.interfaces.IPeriod getListener() { return mListener; }


  /**
   * _localFieldCount sizes the tracking for observable fields, and the concrete binding passes 0.
   */
  protected ItemPeriodGregorianBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPeriodGregorianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPeriodGregorianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPeriodGregorianBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_period_gregorian, root, attachToRoot, component);
  }
  @NonNull
  public static ItemPeriodGregorianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPeriodGregorianBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a view that is not yet attached to any parent.
    return (ItemPeriodGregorianBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_period_gregorian, null, false, component);
  }
  @NonNull
  public static ItemPeriodGregorianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPeriodGregorianBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPeriodGregorianBinding)bind(component, view, R.layout.item_period_gregorian);
  }
}
