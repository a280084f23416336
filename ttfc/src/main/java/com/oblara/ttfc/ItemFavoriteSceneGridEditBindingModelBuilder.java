/*
 * Declares the chainable setters for a favorite-scene grid cell in its edit form: a SceneEditItem
 * and an IFavoriteScene listener as layout data, plus an id, a layout, lifecycle callbacks and a
 * span override. Every method hands back the builder, so a controller can configure a cell in one
 * chained expression and in any order.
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
 * A builder interface to generate {@link ItemFavoriteSceneGridEditBindingModel_} instances.
 */
public interface ItemFavoriteSceneGridEditBindingModelBuilder {
  /**
   * Takes a SceneEditItem rather than the plain SceneItem; it becomes the layout's viewModel
   * variable and is compared by its equals.
   */
  ItemFavoriteSceneGridEditBindingModelBuilder viewModel(FavoriteSceneItemViewModel.SceneEditItem viewModel);

  ItemFavoriteSceneGridEditBindingModelBuilder listener(IFavoriteScene listener);

  /**
   * The id overloads take numbers, keys or a mix, and Epoxy folds them into one long id that
   * identifies the cell across updates.
   */
  ItemFavoriteSceneGridEditBindingModelBuilder id(long id);

  ItemFavoriteSceneGridEditBindingModelBuilder id(Number... ids);

  ItemFavoriteSceneGridEditBindingModelBuilder id(long id1, long id2);

  ItemFavoriteSceneGridEditBindingModelBuilder id(CharSequence key);

  ItemFavoriteSceneGridEditBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteSceneGridEditBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default edit layout; a replacement must still declare viewModel and listener
   * variables, or binding throws.
   */
  ItemFavoriteSceneGridEditBindingModelBuilder layout(int layoutRes);

  /**
   * Bind, unbind and visibility callbacks; a null argument removes the callback.
   */
  ItemFavoriteSceneGridEditBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteSceneGridEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneGridEditBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteSceneGridEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneGridEditBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteSceneGridEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSceneGridEditBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteSceneGridEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask this cell how many spans it occupies.
   */
  ItemFavoriteSceneGridEditBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
