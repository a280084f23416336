/*
 * Declares the typed binding for the item_original_age_limit layout, which holds one bindable
 * string. Its static factories either inflate that layout or bind an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * do the actual inflate or bind and cast the result to this type.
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

public abstract class ItemOriginalAgeLimitBinding extends ViewDataBinding {
  // bindings
  @Bindable protected String mText;

  // setters
  public abstract void setText(@Nullable String Text);
  // getters
  @Nullable public String getText() { return mText; }


  protected ItemOriginalAgeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOriginalAgeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOriginalAgeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that inflating this layout resource yields a binding of this type.
    return (ItemOriginalAgeLimitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_original_age_limit, root, attachToRoot, component);
  }
  @NonNull
  public static ItemOriginalAgeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOriginalAgeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back detached from
    // any parent.
    return (ItemOriginalAgeLimitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_original_age_limit, null, false, component);
  }
  @NonNull
  public static ItemOriginalAgeLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemOriginalAgeLimitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOriginalAgeLimitBinding)bind(component, view, R.layout.item_original_age_limit);
  }
}
