/*
 * Abstract binding for the item_category layout. It has no view fields, only a category listener
 * and a category item view model. The subclass implements the setters, which store into the
 * protected fields; the getters read those fields back. Every inflate and bind overload goes to
 * the data binding runtime with the item_category layout id, and the short forms supply the
 * default component.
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
 * Base binding for item_category.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by getListener.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.ICategory mListener;

  /**
   * May be null, since the setter accepts null.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem mViewModel;

  /**
   * Takes no views, so the base class receives only the component, the root and the local field
   * count.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ICategory listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.ICategory getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel.CategoryItem getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the view to root at once; false with a null root returns it detached.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  /**
   * Wraps an already inflated item_category view through the default component.
   */
  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
