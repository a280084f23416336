/*
 * Abstract binding for the item_stamp_group layout. It exposes the background, root and thumbnail
 * views as final fields and declares no bindable variables, so callers fill the views themselves.
 * The inflate and bind overloads resolve to inflateInternal or bind with the item_stamp_group
 * layout, and they use the default component when none is given.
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
 * Stamp group tab; StampGroupListAdapter fills it.
 */
public abstract class ItemStampGroupBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the implementation's mapped views; none of these fields is reassigned
   * after construction.
   */
  @NonNull
  public final android.view.View backgroundCurrentStampGroup;

  /**
   * Distinct from the binding root: the implementation keeps the root separately in slot 0, and
   * this view comes from slot 2.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout stampGroupRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  protected ItemStampGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundCurrentStampGroup,
      androidx.constraintlayout.widget.ConstraintLayout stampGroupRoot,
      androidx.appcompat.widget.AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundCurrentStampGroup = backgroundCurrentStampGroup;
    this.stampGroupRoot = stampGroupRoot;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ItemStampGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root supplies layout params
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStampGroupBinding>inflateInternal(inflater, R.layout.item_stamp_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStampGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left detached.
    return ViewDataBinding.<ItemStampGroupBinding>inflateInternal(inflater, R.layout.item_stamp_group, null, false, component);
  }

  public static ItemStampGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStampGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from this layout.
    return (ItemStampGroupBinding)bind(component, view, R.layout.item_stamp_group);
  }
}
