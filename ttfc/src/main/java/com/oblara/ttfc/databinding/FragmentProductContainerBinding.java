/*
 * Declares the binding for the fragment_product_container layout, whose only exposed view is the
 * FrameLayout productContainer. The static inflate and bind methods obtain a concrete binding
 * through ViewDataBinding, using the default component when none is given.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class FragmentProductContainerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout productContainer;

  /**
   * Stores the FrameLayout found in the layout; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FragmentProductContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout productContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productContainer = productContainer;
  }

  @NonNull
  public static FragmentProductContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<FragmentProductContainerBinding>inflateInternal(inflater, R.layout.fragment_product_container, null, false, component);
  }

  @NonNull
  public static FragmentProductContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentProductContainerBinding>inflateInternal(inflater, R.layout.fragment_product_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // fragment_product_container.
    return (FragmentProductContainerBinding)bind(component, view, R.layout.fragment_product_container);
  }
}
