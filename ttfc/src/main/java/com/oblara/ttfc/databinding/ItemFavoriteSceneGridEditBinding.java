/*
 * Declares the views and bindable variables of the favourite-scene grid cell in edit mode, and
 * creates instances from the item_favorite_scene_grid_edit layout. The inflate and bind overloads
 * without a component argument fill in DataBindingUtil's default component and then delegate to
 * the deprecated variants, which pass it to the data binding library. The subclass implements the
 * abstract setters and decides what changes on screen.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * The fields mViewModel and mListener are protected so the subclass setters can store into them,
 * and the getters return whatever was last set, possibly null.
 */
public abstract class ItemFavoriteSceneGridEditBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem mViewModel;
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene mListener;

  // views
  public final AppCompatTextView episodeTitle;

  /**
   * The layer is the view whose visibility follows the item's checked state and which also accepts
   * taps.
   */
  public final ConstraintLayout layer;

  public final AppCompatImageView thumbnail;

  /**
   * Views arrive already cast from the layout and are stored in final fields, so they never change
   * for the life of the binding.
   */
  protected ItemFavoriteSceneGridEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount

































      , AppCompatTextView episodeTitle, ConstraintLayout layer, AppCompatImageView thumbnail













































  ) {
    super(_bindingComponent, _root, _localFieldCount);


    this.episodeTitle = episodeTitle;

    this.layer = layer;

    this.thumbnail = thumbnail;



  }
  // getters and setters and methods













































  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene getListener() {
    return mListener;
  }

  /**
   * The root is null and attachToRoot is false, so the new view has no parent and gets no layout
   * params from one.
   */
  @NonNull
  public static ItemFavoriteSceneGridEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ItemFavoriteSceneGridEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteSceneGridEditBinding>inflateInternal(
        inflater, R.layout.item_favorite_scene_grid_edit, null, false, component);
  }

  @NonNull
  public static ItemFavoriteSceneGridEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ItemFavoriteSceneGridEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteSceneGridEditBinding>inflateInternal(
        inflater, R.layout.item_favorite_scene_grid_edit, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ItemFavoriteSceneGridEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ItemFavoriteSceneGridEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind call is cast to this type, so the view must come from
    // item_favorite_scene_grid_edit.
    return (ItemFavoriteSceneGridEditBinding)bind(component, view, R.layout.item_favorite_scene_grid_edit);
  }
}
