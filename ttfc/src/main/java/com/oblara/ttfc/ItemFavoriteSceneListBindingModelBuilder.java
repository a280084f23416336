/*
 * Declares the chainable setters for configuring a favorite-scene list row: a SceneItem and an
 * IFavoriteScene listener as layout data, plus an id, a layout, lifecycle callbacks and a span
 * override. Each method returns the builder, so a controller can chain the calls in any order
 * before adding the row.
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
 * A builder interface to generate {@link ItemFavoriteSceneListBindingModel_} instances.
 */
public interface ItemFavoriteSceneListBindingModelBuilder {
  /**
   * The scene item is written to the layout's viewModel variable; rows are compared by its equals.
   */
  ItemFavoriteSceneListBindingModelBuilder viewModel(FavoriteSceneItemViewModel.SceneItem viewModel);

  ItemFavoriteSceneListBindingModelBuilder listener(IFavoriteScene listener);

  /**
   * The id overloads accept numbers, keys or both, and Epoxy combines them into one long id that
   * tracks the row across updates.
   */
  ItemFavoriteSceneListBindingModelBuilder id(long id);

  ItemFavoriteSceneListBindingModelBuilder id(Number... ids);

  ItemFavoriteSceneListBindingModelBuilder id(long id1, long id2);

  ItemFavoriteSceneListBindingModelBuilder id(CharSequence key);

  ItemFavoriteSceneListBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteSceneListBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default list layout; the replacement must declare viewModel and listener
   * variables, or binding throws.
   */
  ItemFavoriteSceneListBindingModelBuilder layout(int layoutRes);

  /**
   * Bind, unbind and visibility callbacks; passing null removes one.
   */
  ItemFavoriteSceneListBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneListBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneListBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneListBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask this row how many spans it takes.
   */
  ItemFavoriteSceneListBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
