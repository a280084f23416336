/*
 * Declares the binding for the top_online_store layout, holding the banner button and the bound
 * TopViewModel, with static factories that inflate or bind that layout. Every inflate overload
 * ends in inflateInternal with R.layout.top_online_store, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Setting the view model is left to a subclass, which
 * also marks the binding dirty.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TopViewModel;

public abstract class TopOnlineStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton topOnlineStoreBanner;

  /**
   * Returned as is by getViewModel. Write it through setViewModel so that the subclass requests a
   * rebind.
   */
  @Bindable
  protected TopViewModel mViewModel;

  protected TopOnlineStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton topOnlineStoreBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topOnlineStoreBanner = topOnlineStoreBanner;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopOnlineStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopOnlineStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopOnlineStoreBinding>inflateInternal(inflater, R.layout.top_online_store, root, attachToRoot, component);
  }

  @NonNull
  public static TopOnlineStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopOnlineStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<TopOnlineStoreBinding>inflateInternal(inflater, R.layout.top_online_store, null, false, component);
  }

  public static TopOnlineStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopOnlineStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a top_online_store layout for the cast to this type
    // to hold.
    return (TopOnlineStoreBinding)bind(component, view, R.layout.top_online_store);
  }
}
