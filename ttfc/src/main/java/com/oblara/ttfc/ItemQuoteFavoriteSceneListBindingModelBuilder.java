/*
 * Declares the chainable setters for one favorite-scene list row. They cover the QuoteSceneItem
 * and IFavoriteScene that feed the layout, the id overloads, a layout override, four lifecycle
 * callbacks and a span-size callback. Every method returns the builder, so a controller can string
 * the calls together before adding the model. ItemQuoteFavoriteSceneListBindingModel_ implements
 * it and returns its own type from each method.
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
 * A builder interface to generate {@link ItemQuoteFavoriteSceneListBindingModel_} instances.
 */
public interface ItemQuoteFavoriteSceneListBindingModelBuilder {
  ItemQuoteFavoriteSceneListBindingModelBuilder viewModel(FavoriteSceneItemViewModel.QuoteSceneItem viewModel);

  ItemQuoteFavoriteSceneListBindingModelBuilder listener(IFavoriteScene listener);

  /**
   * All id overloads yield the id the list uses to match this row across updates, so the same
   * scene should get the same id each time.
   */
  ItemQuoteFavoriteSceneListBindingModelBuilder id(long id);

  ItemQuoteFavoriteSceneListBindingModelBuilder id(Number... ids);

  ItemQuoteFavoriteSceneListBindingModelBuilder id(long id1, long id2);

  ItemQuoteFavoriteSceneListBindingModelBuilder id(CharSequence key);

  ItemQuoteFavoriteSceneListBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemQuoteFavoriteSceneListBindingModelBuilder id(CharSequence key, long id);

  ItemQuoteFavoriteSceneListBindingModelBuilder layout(int layoutRes);

  /**
   * Callbacks take the concrete model and the data binding holder, giving access to both the model
   * and its bound view.
   */
  ItemQuoteFavoriteSceneListBindingModelBuilder onBind(OnModelBoundListener<ItemQuoteFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneListBindingModelBuilder onUnbind(OnModelUnboundListener<ItemQuoteFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneListBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemQuoteFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneListBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemQuoteFavoriteSceneListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneListBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
