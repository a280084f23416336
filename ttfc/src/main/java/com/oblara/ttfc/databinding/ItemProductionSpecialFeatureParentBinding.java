/*
 * Binds the special feature group layout, which pairs a category name with a nested list of
 * features, to a parent item view model. Only the view model is bindable; its setter and the
 * writes into views belong to the concrete subclass. The static factories all use this layout id,
 * with DataBindingUtil's default component when none is given.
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
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

public abstract class ItemProductionSpecialFeatureParentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryName;

  /**
   * Nested list of feature cards; the binding sets nothing on it and only exposes it to the
   * caller.
   */
  @NonNull
  public final EpoxyRecyclerView specialFeatureList;

  /**
   * Supplies the category name; it may be null.
   */
  @Bindable
  protected SpecialFeatureItemViewModel.SpecialFeatureParentItem mViewModel;

  /**
   * The views come already located; _localFieldCount counts the observable fields the base class
   * tracks.
   */
  protected ItemProductionSpecialFeatureParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView categoryName, EpoxyRecyclerView specialFeatureList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.specialFeatureList = specialFeatureList;
  }

  @Nullable
  public SpecialFeatureItemViewModel.SpecialFeatureParentItem getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable SpecialFeatureItemViewModel.SpecialFeatureParentItem viewModel);

  @NonNull
  public static ItemProductionSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemProductionSpecialFeatureParentBinding>inflateInternal(inflater, R.layout.item_production_special_feature_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductionSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionSpecialFeatureParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_* attributes stay unresolved until the view
    // is added.
    return ViewDataBinding.<ItemProductionSpecialFeatureParentBinding>inflateInternal(inflater, R.layout.item_production_special_feature_parent, null, false, component);
  }

  public static ItemProductionSpecialFeatureParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionSpecialFeatureParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast narrows the base binding type.
    return (ItemProductionSpecialFeatureParentBinding)bind(component, view, R.layout.item_production_special_feature_parent);
  }
}
