/*
 * Abstract binding for R.layout.fragment_offline_container that holds its one FrameLayout and
 * creates instances through ViewDataBinding. The two-argument inflate and the one-argument bind
 * fill in DataBindingUtil's default component. They then forward to the deprecated overloads,
 * which pass the layout id to the library.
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
 * Offline mode container: the child screens go into offline_container.
 */
public abstract class FragmentOfflineContainerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, from the view the subclass found by id.
   */
  @NonNull
  public final android.widget.FrameLayout offlineContainer;

  protected FragmentOfflineContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout offlineContainer) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineContainer = offlineContainer;
  }

  @NonNull
  public static FragmentOfflineContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<FragmentOfflineContainerBinding>inflateInternal(inflater, R.layout.fragment_offline_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach inflate the view detached, without parent layout params.
    return ViewDataBinding.<FragmentOfflineContainerBinding>inflateInternal(inflater, R.layout.fragment_offline_container, null, false, component);
  }

  public static FragmentOfflineContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of fragment_offline_container.
    return (FragmentOfflineContainerBinding)bind(component, view, R.layout.fragment_offline_container);
  }
}
