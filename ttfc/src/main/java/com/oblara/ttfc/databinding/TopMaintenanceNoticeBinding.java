/*
 * Declares the view handles for the top_maintenance_notice layout: an Epoxy list, a plain
 * separator View and a label. It also carries the TopViewModel that a concrete subclass sets. The
 * inflate and bind overloads all resolve to R.layout.top_maintenance_notice through
 * ViewDataBinding. The library returns the matching subclass.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TopViewModel;

public abstract class TopMaintenanceNoticeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView maintenanceNoticeList;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView topMaintenanceNoticeLabel;

  /**
   * A subclass assigns this field in setViewModel. It stays null until a view model is set.
   */
  @Bindable
  protected TopViewModel mViewModel;

  /**
   * The subclass passes views taken from its bindings array, and a local field count of zero
   * because it observes nothing.
   */
  protected TopMaintenanceNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView maintenanceNoticeList, View separator,
      AppCompatTextView topMaintenanceNoticeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maintenanceNoticeList = maintenanceNoticeList;
    this.separator = separator;
    this.topMaintenanceNoticeLabel = topMaintenanceNoticeLabel;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to the given parent.
    return ViewDataBinding.<TopMaintenanceNoticeBinding>inflateInternal(inflater, R.layout.top_maintenance_notice, root, attachToRoot, component);
  }

  @NonNull
  public static TopMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the root is not attached and gets no parent layout params.
    return ViewDataBinding.<TopMaintenanceNoticeBinding>inflateInternal(inflater, R.layout.top_maintenance_notice, null, false, component);
  }

  @NonNull
  public static TopMaintenanceNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopMaintenanceNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated top_maintenance_notice layout for this cast to
    // hold.
    return (TopMaintenanceNoticeBinding)bind(component, view, R.layout.top_maintenance_notice);
  }
}
