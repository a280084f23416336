/*
 * Holds the single FrameLayout of the my-page container layout and offers inflate and bind
 * factories for R.layout.fragment_mypage_container. The short forms use the default binding
 * component, and the deprecated forms take one explicitly. No view model or other variable is
 * declared, so the layout has nothing to bind beyond its views.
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

public abstract class FragmentMypageContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mypageContainer;

  protected FragmentMypageContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mypageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mypageContainer = mypageContainer;
  }

  @NonNull
  public static FragmentMypageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMypageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMypageContainerBinding>inflateInternal(inflater, R.layout.fragment_mypage_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMypageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the result is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMypageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMypageContainerBinding>inflateInternal(inflater, R.layout.fragment_mypage_container, null, false, component);
  }

  public static FragmentMypageContainerBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMypageContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMypageContainerBinding)bind(component, view, R.layout.fragment_mypage_container);
  }
}
