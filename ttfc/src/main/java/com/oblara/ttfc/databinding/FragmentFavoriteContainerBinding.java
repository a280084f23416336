/*
 * Declares the typed binding for the favorite container layout and exposes its one FrameLayout, so
 * callers can place content into it without looking views up by id. Each inflate overload fills in
 * whatever the caller leaves out: the default binding component, a null parent and attachToRoot
 * false. Every overload ends in inflateInternal with the fragment_favorite_container layout id,
 * while bind wraps a view that is already inflated.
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

public abstract class FragmentFavoriteContainerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null afterwards.
   */
  @NonNull
  public final FrameLayout favoriteContainer;

  /**
   * The local field count tells the base class how many observable fields need observer slots.
   */
  protected FragmentFavoriteContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout favoriteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteContainer = favoriteContainer;
  }

  @NonNull
  public static FragmentFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentFavoriteContainerBinding>inflateInternal(inflater, R.layout.fragment_favorite_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentFavoriteContainerBinding>inflateInternal(inflater, R.layout.fragment_favorite_container, null, false, component);
  }

  public static FragmentFavoriteContainerBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  public static FragmentFavoriteContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for the binding of view under the fragment_favorite_container layout id
    // and narrows it to this type.
    return (FragmentFavoriteContainerBinding)bind(component, view, R.layout.fragment_favorite_container);
  }
}
