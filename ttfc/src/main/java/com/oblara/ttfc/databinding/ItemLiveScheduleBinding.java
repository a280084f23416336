/*
 * Declares the schedule row's binding: references to its three views, its view model variable, and
 * static helpers that inflate item_live_schedule or bind a view already inflated from it.
 * ItemLiveScheduleBindingImpl fills the view fields through this constructor and implements
 * setViewModel.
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

/**
 * Schedule row of a live: thumbnail, delivery date and title.
 */
public abstract class ItemLiveScheduleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deliveryDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveScheduleItem mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the schedule row
   * passes 0.
   */
  protected ItemLiveScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView deliveryDate,
      androidx.appcompat.widget.AppCompatImageView thumbnail,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryDate = deliveryDate;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveScheduleItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveScheduleItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil; the overload below takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<ItemLiveScheduleBinding>inflateInternal(inflater, R.layout.item_live_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ItemLiveScheduleBinding>inflateInternal(inflater, R.layout.item_live_schedule, null, false, component);
  }

  public static ItemLiveScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_live_schedule, looked up by that
    // layout id.
    return (ItemLiveScheduleBinding)bind(component, view, R.layout.item_live_schedule);
  }
}
