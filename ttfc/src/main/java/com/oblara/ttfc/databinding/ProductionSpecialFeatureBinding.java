/*
 * Declares the view handles of the production_special_feature layout, a label and an Epoxy list
 * parent, together with a ProductionViewModel slot. Instances come from inflate, which builds the
 * views from R.layout.production_special_feature, or from bind, which attaches to an already
 * inflated view. Overloads without a component supply DataBindingUtil's default component to their
 * deprecated twins. Assigning the model goes through the abstract setViewModel that a subclass
 * must implement, and getViewModel returns whatever that setter last stored.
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
import com.oblara.ttfc.ui.viewmodel.ProductionViewModel;

public abstract class ProductionSpecialFeatureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView productionSpecialFeatureLabel;

  @NonNull
  public final EpoxyRecyclerView productionSpecialFeatureListParent;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected ProductionViewModel mViewModel;

  protected ProductionSpecialFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView productionSpecialFeatureLabel,
      EpoxyRecyclerView productionSpecialFeatureListParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productionSpecialFeatureLabel = productionSpecialFeatureLabel;
    this.productionSpecialFeatureListParent = productionSpecialFeatureListParent;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable ProductionViewModel viewModel);

  @Nullable
  public ProductionViewModel getViewModel() {
    // Null if no model has been set.
    return mViewModel;
  }

  @NonNull
  public static ProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductionSpecialFeatureBinding>inflateInternal(inflater, R.layout.production_special_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductionSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, leaving the inflated views detached.
    return ViewDataBinding.<ProductionSpecialFeatureBinding>inflateInternal(inflater, R.layout.production_special_feature, null, false, component);
  }

  public static ProductionSpecialFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductionSpecialFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from production_special_feature, since bind resolves
    // the binding by that layout id.
    return (ProductionSpecialFeatureBinding)bind(component, view, R.layout.production_special_feature);
  }
}
