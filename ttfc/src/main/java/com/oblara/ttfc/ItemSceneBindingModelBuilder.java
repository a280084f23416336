/*
 * Declares the chainable setters used to configure an ItemSceneBindingModel_: the row's listener
 * and viewModel, an id in one of several forms, an optional layout, bind, unbind and visibility
 * callbacks, and a span-size override. Each setter returns the builder, and ItemSceneBindingModel_
 * implements every one of them by returning itself.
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
 * A builder interface to generate {@link ItemSceneBindingModel_} instances.
 */
public interface ItemSceneBindingModelBuilder {
  /**
   * Only whether this is null affects the model's equality and hash.
   */
  ItemSceneBindingModelBuilder listener(IFavoriteScene listener);

  /**
   * The row's data; the model compares it with its equals method when deciding whether two models
   * differ and whether to set it again on a rebind.
   */
  ItemSceneBindingModelBuilder viewModel(FavoriteSceneItemViewModel.SceneItem viewModel);

  /**
   * The id overloads build the model's id from a long, several numbers, two longs or char
   * sequences, by passing them to the base model.
   */
  ItemSceneBindingModelBuilder id(long id);

  ItemSceneBindingModelBuilder id(Number... ids);

  ItemSceneBindingModelBuilder id(long id1, long id2);

  ItemSceneBindingModelBuilder id(CharSequence key);

  ItemSceneBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSceneBindingModelBuilder id(CharSequence key, long id);

  ItemSceneBindingModelBuilder layout(int layoutRes);

  ItemSceneBindingModelBuilder onBind(OnModelBoundListener<ItemSceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSceneBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
