/*
 * Exposes typed references to the views of the AR photo frame layout: the camera preview, the
 * frame list, the gesture-driven image, the captured preview and its text overlays. It also holds
 * the view model slot that a subclass fills through setViewModel. The static inflate and bind
 * overloads create or look up the binding for R.layout.fragment_ar_photo_frame, and the overloads
 * without a component fetch DataBindingUtil's default component first. Fields are final and set
 * once in the constructor, so view references stay fixed for the life of the binding.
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
 * Base binding for fragment_ar_photo_frame: camera preview, frame list and the captured-photo preview.
 */
public abstract class FragmentArPhotoFrameBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton cameraChangeButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout captureView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton closeButton;

  @NonNull
  public final com.oblara.ttfc.ui.customview.StrokeTextView copyright;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView frameList;

  /**
   * A GestureImageView from the gestures library.
   */
  @NonNull
  public final com.alexvasilkov.gestures.views.GestureImageView gestureImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView previewImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout previewParent;

  @NonNull
  public final com.oblara.ttfc.ui.customview.StrokeTextView promotionalText;

  /**
   * A project view type used as the camera preview surface.
   */
  @NonNull
  public final com.oblara.ttfc.ui.customview.Camera2PreviewTextureView textureView;

  /**
   * Null until setViewModel is called. getViewModel returns this field directly.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and each view is stored as given, so the
   * argument order must match the field a subclass means to fill.
   */
  protected FragmentArPhotoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton cameraChangeButton,
      androidx.constraintlayout.widget.ConstraintLayout captureView,
      androidx.appcompat.widget.AppCompatImageButton closeButton,
      com.oblara.ttfc.ui.customview.StrokeTextView copyright,
      androidx.recyclerview.widget.RecyclerView frameList,
      com.alexvasilkov.gestures.views.GestureImageView gestureImageView,
      androidx.appcompat.widget.AppCompatImageView previewImageView,
      androidx.constraintlayout.widget.ConstraintLayout previewParent,
      com.oblara.ttfc.ui.customview.StrokeTextView promotionalText,
      com.oblara.ttfc.ui.customview.Camera2PreviewTextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraChangeButton = cameraChangeButton;
    this.captureView = captureView;
    this.closeButton = closeButton;
    this.copyright = copyright;
    this.frameList = frameList;
    this.gestureImageView = gestureImageView;
    this.previewImageView = previewImageView;
    this.previewParent = previewParent;
    this.promotionalText = promotionalText;
    this.textureView = textureView;
  }

  /**
   * The subclass decides how a new model is tracked and rebound. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and defers to the deprecated four-argument overload, which
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ar_photo_frame and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentArPhotoFrameBinding>inflateInternal(inflater, R.layout.fragment_ar_photo_frame, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArPhotoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, not attached: the returned root must be added to a container by the caller.
    return ViewDataBinding.<FragmentArPhotoFrameBinding>inflateInternal(inflater, R.layout.fragment_ar_photo_frame, null, false, component);
  }

  public static FragmentArPhotoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArPhotoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of a fragment_ar_photo_frame layout, since the lookup is
    // by that layout id.
    return (FragmentArPhotoFrameBinding)bind(component, view, R.layout.fragment_ar_photo_frame);
  }
}
