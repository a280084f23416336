/*
 * Declares the binding for a favorite-scene row: public fields for the content title, episode
 * title, play-from-here button and thumbnail, plus a listener and a scene view model marked
 * @Bindable. Every static inflate and bind overload ends in ViewDataBinding inflation or binding
 * of the item_scene layout. The overloads that take no component pass DataBindingUtil's default
 * one. The setters are abstract, so a subclass decides how a new value reaches the views.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel;

public abstract class ItemSceneBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeTitle;

  @NonNull
  public final android.widget.LinearLayout playFromHereButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  @Bindable
  protected IFavoriteScene mListener;

  @Bindable
  protected FavoriteSceneItemViewModel.SceneItem mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the four views arrive already cast from the
   * subclass's bindings array.
   */
  protected ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView contentTitle,
      androidx.appcompat.widget.AppCompatTextView episodeTitle,
      android.widget.LinearLayout playFromHereButton,
      androidx.appcompat.widget.AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.episodeTitle = episodeTitle;
    this.playFromHereButton = playFromHereButton;
    this.thumbnail = thumbnail;
  }

  public abstract void setListener(@Nullable IFavoriteScene Listener);

  /**
   * Returns the stored field unchanged; it stays null until setListener stores a listener.
   */
  @Nullable
  public IFavoriteScene getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FavoriteSceneItemViewModel.SceneItem ViewModel);

  @Nullable
  public FavoriteSceneItemViewModel.SceneItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets root supply layout parameters without the new view
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, null, false, component);
  }

  @NonNull
  public static ItemSceneBinding bind(@NonNull View view) {
    // view must be the root of an item_scene layout, since that layout id is what the binding is
    // resolved against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSceneBinding)bind(component, view, R.layout.item_scene);
  }
}
