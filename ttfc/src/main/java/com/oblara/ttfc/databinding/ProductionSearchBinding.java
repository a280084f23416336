/*
 * Describes the production_search layout for data binding: four view handles (the query bar,
 * series label, search button frame and icon) plus a ProductionViewModel slot. Callers get an
 * instance through inflate, which builds the views from R.layout.production_search, or through
 * bind, which attaches to views already inflated from it. Overloads without a component forward
 * DataBindingUtil's default component to their deprecated twins. setViewModel is left to the
 * subclass so that assigning a model also schedules a rebind, while getViewModel returns the
 * stored field.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.ProductionViewModel;

public abstract class ProductionSearchBinding extends ViewDataBinding {
  /**
   * The edit field, bound two ways to the model's search keyword by the subclass.
   */
  @NonNull
  public final ClearFocusEditText productionQueryBar;

  @NonNull
  public final AppCompatTextView productionSeriesLabel;

  /**
   * The frame whose clicks reach the model's onSearchButtonClicked.
   */
  @NonNull
  public final FrameLayout searchButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Written by setViewModel in the subclass and null until then.
   */
  @Bindable
  protected ProductionViewModel mViewModel;

  protected ProductionSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearFocusEditText productionQueryBar, AppCompatTextView productionSeriesLabel,
      FrameLayout searchButton, AppCompatImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productionQueryBar = productionQueryBar;
    this.productionSeriesLabel = productionSeriesLabel;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
  }

  public abstract void setViewModel(@Nullable ProductionViewModel viewModel);

  @Nullable
  public ProductionViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static ProductionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductionSearchBinding>inflateInternal(inflater, R.layout.production_search, root, attachToRoot, component);
  }

  @NonNull
  public static ProductionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the views stay detached.
    return ViewDataBinding.<ProductionSearchBinding>inflateInternal(inflater, R.layout.production_search, null, false, component);
  }

  public static ProductionSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductionSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from production_search.
    return (ProductionSearchBinding)bind(component, view, R.layout.production_search);
  }
}
