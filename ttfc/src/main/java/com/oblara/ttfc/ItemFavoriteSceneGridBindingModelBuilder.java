/*
 * Declares the chainable setters a controller uses to set up a favorite-scene grid cell before
 * adding it: the SceneItem and IFavoriteScene data, an id, a layout, lifecycle callbacks and a
 * grid span override. Each method returns the builder, so calls can be chained in any order.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel;

/**
 * A builder interface to generate {@link ItemFavoriteSceneGridBindingModel_} instances.
 */
public interface ItemFavoriteSceneGridBindingModelBuilder {
  /**
   * The scene item is passed to the layout's viewModel variable and is compared by its own equals,
   * unlike the listener.
   */
  ItemFavoriteSceneGridBindingModelBuilder viewModel(FavoriteSceneItemViewModel.SceneItem viewModel);

  ItemFavoriteSceneGridBindingModelBuilder listener(IFavoriteScene listener);

  /**
   * The id overloads accept numbers, keys or both, and Epoxy reduces them to one long id that
   * matches models across updates.
   */
  ItemFavoriteSceneGridBindingModelBuilder id(long id);

  ItemFavoriteSceneGridBindingModelBuilder id(Number... ids);

  ItemFavoriteSceneGridBindingModelBuilder id(long id1, long id2);

  ItemFavoriteSceneGridBindingModelBuilder id(CharSequence key);

  ItemFavoriteSceneGridBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteSceneGridBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout; the new layout must still declare viewModel and listener
   * variables, or the first bind throws.
   */
  ItemFavoriteSceneGridBindingModelBuilder layout(int layoutRes);

  /**
   * Bind, unbind and visibility callbacks; passing null removes one.
   */
  ItemFavoriteSceneGridBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneGridBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneGridBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneGridBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask this cell how many spans it covers.
   */
  ItemFavoriteSceneGridBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
