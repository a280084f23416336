/*
 * Exposes the one view of the item_common_list_separator layout and offers static factories that
 * inflate that layout or bind an already inflated one, each passing the layout id to
 * ViewDataBinding; a concrete subclass fills the separator field through the constructor.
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

public abstract class ItemCommonListSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  protected ItemCommonListSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }

  @NonNull
  public static ItemCommonListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The forms without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id maps to this binding type.
    return (ItemCommonListSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_list_separator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return (ItemCommonListSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_common_list_separator, null, false, component);
  }

  public static ItemCommonListSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonListSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ItemCommonListSeparatorBinding)bind(component, view, R.layout.item_common_list_separator);
  }
}
