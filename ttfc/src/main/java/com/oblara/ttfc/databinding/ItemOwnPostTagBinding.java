/*
 * Typed binding for the item_own_post_tag layout that exposes its one TextView, tagText, and has
 * no bindable variables. The static inflate overloads inflate the layout, and bind wraps an
 * existing view. The shorter overloads fill in DataBindingUtil's default component and delegate to
 * the deprecated ones, which call ViewDataBinding and cast the result.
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

public abstract class ItemOwnPostTagBinding extends ViewDataBinding {
  // state
  @NonNull
  public final android.widget.TextView tagText;

  protected ItemOwnPostTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static ItemOwnPostTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOwnPostTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOwnPostTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_own_post_tag, root, attachToRoot, component);
  }
  @NonNull
  public static ItemOwnPostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOwnPostTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return (ItemOwnPostTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_own_post_tag, null, false, component);
  }
  @NonNull
  public static ItemOwnPostTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOwnPostTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOwnPostTagBinding)bind(component, view, R.layout.item_own_post_tag);
  }
}
