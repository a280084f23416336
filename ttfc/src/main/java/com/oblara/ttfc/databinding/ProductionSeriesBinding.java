/*
 * Exposes the label and Epoxy list of the production_series layout and the static factories that
 * inflate that layout or attach to a view already inflated from it. No data variable is declared,
 * so the binding only carries these two view references. Component-less overloads pass
 * DataBindingUtil's default component to their deprecated twins, which ask ViewDataBinding for a
 * binding of R.layout.production_series.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;

public abstract class ProductionSeriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView productionSeriesLabel;

  @NonNull
  public final EpoxyRecyclerView productionSeriesList;

  /**
   * The subclass resolves both views, and this class just keeps them in final fields.
   */
  protected ProductionSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView productionSeriesLabel, EpoxyRecyclerView productionSeriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productionSeriesLabel = productionSeriesLabel;
    this.productionSeriesList = productionSeriesList;
  }

  @NonNull
  public static ProductionSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductionSeriesBinding>inflateInternal(inflater, R.layout.production_series, root, attachToRoot, component);
  }

  @NonNull
  public static ProductionSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the views come back detached.
    return ViewDataBinding.<ProductionSeriesBinding>inflateInternal(inflater, R.layout.production_series, null, false, component);
  }

  public static ProductionSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductionSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from production_series.
    return (ProductionSeriesBinding)bind(component, view, R.layout.production_series);
  }
}
