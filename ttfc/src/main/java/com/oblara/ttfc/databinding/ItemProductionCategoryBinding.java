/*
 * Declares the bindable state of a production category item, a view model and a category listener,
 * and provides static inflate and bind factories for the item_production_category layout. The
 * setters are abstract, so a subclass decides how a new value reaches the views; the getters just
 * return the protected fields. Each plain factory passes the default binding component to a
 * deprecated overload, which then calls ViewDataBinding.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory;
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel;

public abstract class ItemProductionCategoryBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setter; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  protected CategoryItemViewModel.ProductionCategoryItem mViewModel;

  /**
   * Also written only by the subclass's setter and returned as is by getListener.
   */
  @Bindable
  protected ICategory mListener;

  protected ItemProductionCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CategoryItemViewModel.ProductionCategoryItem viewModel);

  @Nullable
  public CategoryItemViewModel.ProductionCategoryItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ICategory listener);

  @Nullable
  public ICategory getListener() {
    return mListener;
  }

  @NonNull
  public static ItemProductionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductionCategoryBinding>inflateInternal(inflater, R.layout.item_production_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemProductionCategoryBinding>inflateInternal(inflater, R.layout.item_production_category, null, false, component);
  }

  public static ItemProductionCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from the
    // item_production_category layout.
    return (ItemProductionCategoryBinding)bind(component, view, R.layout.item_production_category);
  }
}
