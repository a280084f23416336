/*
 * Declares the binding for the home photo frame item, which has a single root container and only a
 * listener variable, no view model. The static inflate overloads all reach inflateInternal with
 * R.layout.item_ar_photo_frame_home, and bind casts the binding for an existing view. Overloads
 * without a component use DataBindingUtil's default.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrame;

public abstract class ItemArPhotoFrameHomeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frameParent;
  /**
   * Set by the subclass and read at click time, so it stays null until something sets it.
   */
  @Bindable
  protected IArPhotoFrame mListener;
  protected ItemArPhotoFrameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout frameParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameParent = frameParent;
  }

  /**
   * Implementations store the listener and request a rebind.
   */
  public abstract void setListener(@Nullable IArPhotoFrame Listener);

  @Nullable
  public IArPhotoFrame getListener() {
    return mListener;
  }

  @NonNull
  public static ItemArPhotoFrameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArPhotoFrameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArPhotoFrameHomeBinding>inflateInternal(inflater, R.layout.item_ar_photo_frame_home, root, attachToRoot, component);
  }
  @NonNull
  public static ItemArPhotoFrameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArPhotoFrameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no layout params from a parent.
    return ViewDataBinding.<ItemArPhotoFrameHomeBinding>inflateInternal(inflater, R.layout.item_ar_photo_frame_home, null, false, component);
  }
  @NonNull
  public static ItemArPhotoFrameHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArPhotoFrameHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_ar_photo_frame_home.
    return (ItemArPhotoFrameHomeBinding)bind(component, view, R.layout.item_ar_photo_frame_home);
  }
}
