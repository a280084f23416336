/*
 * Declares the binding type for the AR photo frame caution layout. It exposes the app bar, confirm
 * button and toolbar as public fields, holds a bindable view model slot, and offers static
 * factories that either inflate R.layout.fragment_ar_photo_frame_caution or bind an existing view.
 * Subclasses supply setViewModel, and getViewModel returns whatever was last stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ArPhotoFrameCautionViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentArPhotoFrameCautionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected ArPhotoFrameCautionViewModel mViewModel;

  protected FragmentArPhotoFrameCautionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatButton confirmButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ArPhotoFrameCautionViewModel viewModel);

  @Nullable
  public ArPhotoFrameCautionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArPhotoFrameCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArPhotoFrameCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, following the usual
    // LayoutInflater rules.
    return ViewDataBinding.<FragmentArPhotoFrameCautionBinding>inflateInternal(inflater, R.layout.fragment_ar_photo_frame_caution, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArPhotoFrameCautionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArPhotoFrameCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached to any view group.
    return ViewDataBinding.<FragmentArPhotoFrameCautionBinding>inflateInternal(inflater, R.layout.fragment_ar_photo_frame_caution, null, false, component);
  }

  public static FragmentArPhotoFrameCautionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArPhotoFrameCautionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, passing this layout id so the matching binding type is
    // chosen, and casts the result.
    return (FragmentArPhotoFrameCautionBinding)bind(component, view, R.layout.fragment_ar_photo_frame_caution);
  }
}
