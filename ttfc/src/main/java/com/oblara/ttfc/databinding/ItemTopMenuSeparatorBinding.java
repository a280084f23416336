/*
 * Abstract binding for the item_top_menu_separator layout, which carries no variables and exposes
 * only the separator view. Its static inflate and bind methods pass that layout to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component unless one
 * is given.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemTopMenuSeparatorBinding extends ViewDataBinding {
  @Nullable
  public final View separator;

  /**
   * The separator view is handed in by the subclass after mapBindings has located it.
   */
  protected ItemTopMenuSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }

  /**
   * Adds the separator row to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemTopMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopMenuSeparatorBinding>inflateInternal(inflater, R.layout.item_top_menu_separator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopMenuSeparatorBinding>inflateInternal(inflater, R.layout.item_top_menu_separator, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_top_menu_separator; any other view fails the cast.
   */
  @NonNull
  public static ItemTopMenuSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopMenuSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopMenuSeparatorBinding)bind(component, view, R.layout.item_top_menu_separator);
  }
}
