/*
 * Holds the label and Epoxy list of the production_categories layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. No data variable is
 * declared, so the binding only hands out the two view references. Overloads without a component
 * pass DataBindingUtil's default component to their deprecated twins, which call ViewDataBinding
 * with R.layout.production_categories.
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

public abstract class ProductionCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView productionCategoriesLabel;

  @NonNull
  public final EpoxyRecyclerView productionCategoryList;

  /**
   * The views arrive already resolved by the subclass, and this class only stores them in final
   * fields.
   */
  protected ProductionCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView productionCategoriesLabel,
      EpoxyRecyclerView productionCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productionCategoriesLabel = productionCategoriesLabel;
    this.productionCategoryList = productionCategoryList;
  }

  @NonNull
  public static ProductionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductionCategoriesBinding>inflateInternal(inflater, R.layout.production_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ProductionCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the views are returned detached.
    return ViewDataBinding.<ProductionCategoriesBinding>inflateInternal(inflater, R.layout.production_categories, null, false, component);
  }

  public static ProductionCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductionCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from production_categories, because bind resolves
    // the binding by that layout id.
    return (ProductionCategoriesBinding)bind(component, view, R.layout.production_categories);
  }
}
