/*
 * Gives typed access to the views and two bound variables of the item_favorite_scene_grid layout,
 * a SceneItem view model and an IFavoriteScene listener. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding, always with this layout resource, which
 * keeps the cast to this type valid. Setting either variable goes through abstract setters that a
 * concrete subclass implements, while the getters here only return the stored fields. The
 * episodeTitle and thumbnail fields expose two views of that layout to callers.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel;

public abstract class ItemFavoriteSceneGridBinding extends ViewDataBinding {
  public final AppCompatTextView episodeTitle;

  public final AppCompatImageView thumbnail;

  /**
   * Written only by the subclass setter; getViewModel returns it as last set, possibly null.
   */
  @Bindable
  protected FavoriteSceneItemViewModel.SceneItem mViewModel;

  @Bindable
  protected IFavoriteScene mListener;

  /**
   * The subclass passes in episodeTitle and thumbnail already located in the inflated tree, so
   * they stay fixed for the life of the binding.
   */
  protected ItemFavoriteSceneGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView episodeTitle, AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeTitle = episodeTitle;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(FavoriteSceneItemViewModel.SceneItem viewModel);

  public FavoriteSceneItemViewModel.SceneItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(IFavoriteScene listener);

  public IFavoriteScene getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the caller adds the view itself.
   */
  public static ItemFavoriteSceneGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteSceneGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (ItemFavoriteSceneGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_scene_grid, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  public static ItemFavoriteSceneGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteSceneGridBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ItemFavoriteSceneGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_scene_grid, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view; the cast holds only when that view came from
   * item_favorite_scene_grid.
   */
  public static ItemFavoriteSceneGridBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the item_favorite_scene_grid layout with the given component and
   * casts it to this type.
   */
  @Deprecated
  public static ItemFavoriteSceneGridBinding bind(View view,
      Object bindingComponent) {
    return (ItemFavoriteSceneGridBinding)bind(bindingComponent, view, R.layout.item_favorite_scene_grid);
  }
}
