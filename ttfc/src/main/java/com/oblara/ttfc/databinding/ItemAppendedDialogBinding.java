/*
 * Gives typed access to the item_appended_dialog layout. A FlingLayout root, an inner
 * ConstraintLayout, a PhotoView and an ExoPlayer PlayerView are public final fields, assigned once
 * by the constructor. Alongside them sits a bindable IAppendedDialog listener that only a
 * subclass's setListener writes. The static factories inflate the layout or bind an already
 * inflated view. Overloads without a component pass the library's default on to the deprecated
 * overloads, which do the work against R.layout.item_appended_dialog.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppendedDialog;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chuross.flinglayout.FlingLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemAppendedDialogBinding extends ViewDataBinding {
  /**
   * The subclass fills this from mapped slot 0, which is the layout's root view.
   */
  @NonNull
  public final FlingLayout flingLayout;
  @NonNull
  public final ConstraintLayout itemAppendedDialogConstraintLayout;
  @NonNull
  public final PhotoView photoView;
  @NonNull
  public final PlayerView playerView;
  /**
   * Bindable as id 8; clicks on either media view read it when they happen.
   */
  @Bindable
  protected IAppendedDialog mListener;

  /**
   * All four view references are fixed here and cannot change for the life of the binding.
   */
  protected ItemAppendedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlingLayout flingLayout, ConstraintLayout itemAppendedDialogConstraintLayout,
      PhotoView photoView, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flingLayout = flingLayout;
    this.itemAppendedDialogConstraintLayout = itemAppendedDialogConstraintLayout;
    this.photoView = photoView;
    this.playerView = playerView;
  }

  /**
   * Implementations store the listener, set a dirty bit and request a rebind.
   */
  public abstract void setListener(@Nullable IAppendedDialog listener);

  @Nullable
  public IAppendedDialog getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAppendedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppendedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppendedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates item_appended_dialog under root, attaching only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemAppendedDialogBinding>inflateInternal(inflater, R.layout.item_appended_dialog, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAppendedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With no parent and no attach, the caller adds the returned root view itself.
    return ViewDataBinding.<ItemAppendedDialogBinding>inflateInternal(inflater, R.layout.item_appended_dialog, null, false, dataBindingComponent);
  }

  @NonNull
  public static ItemAppendedDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppendedDialogBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from item_appended_dialog.
    return (ItemAppendedDialogBinding)bind(dataBindingComponent, view, R.layout.item_appended_dialog);
  }
}
