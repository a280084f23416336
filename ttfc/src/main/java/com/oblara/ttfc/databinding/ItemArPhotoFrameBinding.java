/*
 * Declares the binding for the photo frame item layout: it exposes the root container and the
 * new-arrivals label as fields, holds the listener and view model that the concrete subclass
 * binds, and offers static factories. Each inflate overload ends in inflateInternal with
 * R.layout.item_ar_photo_frame, and bind casts the binding found for an existing view. The
 * overloads without a component pass DataBindingUtil's default one.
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
import com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel;

public abstract class ItemArPhotoFrameBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout frameParent;
  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView newLabel;
  /**
   * Written only through the subclass setters; the getters return whatever was last set, possibly
   * null.
   */
  @Bindable
  protected IArPhotoFrame mListener;
  @Bindable
  protected ArPhotoFrameItemViewModel.ArPhotoFrameItem mViewModel;
  protected ItemArPhotoFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout frameParent,
      androidx.appcompat.widget.AppCompatTextView newLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameParent = frameParent;
    this.newLabel = newLabel;
  }

  /**
   * The subclass stores the listener, marks its dirty bit and requests a rebind.
   */
  public abstract void setListener(@Nullable IArPhotoFrame Listener);

  @Nullable
  public IArPhotoFrame getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ArPhotoFrameItemViewModel.ArPhotoFrameItem ViewModel);

  @Nullable
  public ArPhotoFrameItemViewModel.ArPhotoFrameItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, which is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArPhotoFrameBinding>inflateInternal(inflater, R.layout.item_ar_photo_frame, root, attachToRoot, component);
  }
  @NonNull
  public static ItemArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemArPhotoFrameBinding>inflateInternal(inflater, R.layout.item_ar_photo_frame, null, false, component);
  }
  @NonNull
  public static ItemArPhotoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemArPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ar_photo_frame.
    return (ItemArPhotoFrameBinding)bind(component, view, R.layout.item_ar_photo_frame);
  }
}
