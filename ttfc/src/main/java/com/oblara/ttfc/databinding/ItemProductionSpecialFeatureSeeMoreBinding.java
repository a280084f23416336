/*
 * Typed binding for the special-feature "see more" item layout. It holds the click listener and
 * item view model that the layout reads. Its static factories either inflate the layout or wrap a
 * view already inflated from it. The setters are abstract so the concrete subclass can record
 * which variable changed and schedule a rebind, while the getters return the stored fields. Each
 * factory without a component argument passes DataBindingUtil's default component to its overload.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

public abstract class ItemProductionSpecialFeatureSeeMoreBinding extends ViewDataBinding {
  /**
   * The subclass reads this when a click happens, not during a rebind, so it may still be null
   * when the view first shows.
   */
  @Bindable
  protected ISpecialFeature mListener;

  @Bindable
  protected SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem mViewModel;

  protected ItemProductionSpecialFeatureSeeMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable ISpecialFeature listener);

  @Nullable
  public ISpecialFeature getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem viewModel);

  @Nullable
  public SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProductionSpecialFeatureSeeMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply the layout's parent-dependent attributes, and
    // attachToRoot true also adds the new view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductionSpecialFeatureSeeMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductionSpecialFeatureSeeMoreBinding>inflateInternal(inflater, R.layout.item_production_special_feature_see_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductionSpecialFeatureSeeMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductionSpecialFeatureSeeMoreBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached, and its root
    // layout attributes that need a parent are not applied.
    return ViewDataBinding.<ItemProductionSpecialFeatureSeeMoreBinding>inflateInternal(inflater, R.layout.item_production_special_feature_see_more, null, false, component);
  }

  public static ItemProductionSpecialFeatureSeeMoreBinding bind(@NonNull View view) {
    // Use this for a view already inflated from the see-more layout, so that no second inflation
    // happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionSpecialFeatureSeeMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductionSpecialFeatureSeeMoreBinding)bind(component, view, R.layout.item_production_special_feature_see_more);
  }
}
