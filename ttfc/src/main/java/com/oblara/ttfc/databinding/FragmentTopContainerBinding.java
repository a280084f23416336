/*
 * Wraps R.layout.fragment_top_container, whose only exposed view is the FrameLayout topContainer,
 * and offers static inflate and bind methods that all end in the library's inflateInternal or bind
 * with this layout id. It declares no variables, so once an instance is created there is nothing
 * to set before its view is used.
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

public abstract class FragmentTopContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topContainer;

  /**
   * Only the container view is passed in; _localFieldCount is the number of observable slots the
   * subclass uses.
   */
  protected FragmentTopContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
  }

  @NonNull
  public static FragmentTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller need not pass one; with attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopContainerBinding>inflateInternal(inflater, R.layout.fragment_top_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopContainerBinding>inflateInternal(inflater, R.layout.fragment_top_container, null, false, component);
  }

  @NonNull
  public static FragmentTopContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_top_container.
    return (FragmentTopContainerBinding)bind(component, view, R.layout.fragment_top_container);
  }
}
