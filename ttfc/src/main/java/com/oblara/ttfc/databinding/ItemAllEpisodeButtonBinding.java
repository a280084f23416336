/*
 * Gives typed access to the item_all_episode_button layout through Android data binding. The
 * static inflate and bind factories turn a LayoutInflater or an existing View into a binding. The
 * IDownload listener sits in a protected field that only a subclass's setListener writes. The
 * overloads without a component argument pass the library's default binding component to the
 * deprecated overloads, which do the actual inflation or binding against
 * R.layout.item_all_episode_button.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;

public abstract class ItemAllEpisodeButtonBinding extends ViewDataBinding {
  @Bindable
  protected IDownload mListener;

  protected ItemAllEpisodeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind instead of touching
   * views.
   */
  public abstract void setListener(@Nullable IDownload listener);

  @Nullable
  public IDownload getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAllEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for its root view.
    return ViewDataBinding.<ItemAllEpisodeButtonBinding>inflateInternal(inflater, R.layout.item_all_episode_button, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemAllEpisodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent with false means no parent layout params are applied and the caller must add
    // the view itself.
    return ViewDataBinding.<ItemAllEpisodeButtonBinding>inflateInternal(inflater, R.layout.item_all_episode_button, null, false, dataBindingComponent);
  }

  @NonNull
  public static ItemAllEpisodeButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllEpisodeButtonBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The layout id tells the library which binding to create for the view; the cast assumes the
    // view was inflated from this layout.
    return (ItemAllEpisodeButtonBinding)bind(dataBindingComponent, view, R.layout.item_all_episode_button);
  }
}
