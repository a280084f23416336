/*
 * Declares the chainable setters a controller uses to describe one favorite-scene grid cell. These
 * cover the QuoteSceneItem and IFavoriteScene that feed the layout, several ways to give an id, a
 * layout override, four lifecycle callbacks and a span-size callback. Every method returns the
 * builder, so calls can be strung together in any order before the model is added.
 * ItemQuoteFavoriteSceneGridBindingModel_ implements it and narrows each return type to itself.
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
 * A builder interface to generate {@link ItemQuoteFavoriteSceneGridBindingModel_} instances.
 */
public interface ItemQuoteFavoriteSceneGridBindingModelBuilder {
  ItemQuoteFavoriteSceneGridBindingModelBuilder viewModel(FavoriteSceneItemViewModel.QuoteSceneItem viewModel);

  ItemQuoteFavoriteSceneGridBindingModelBuilder listener(IFavoriteScene listener);

  /**
   * Whichever id overload is used, the resulting id is what lets the list tell this item apart
   * from its neighbours across updates, so it should stay stable for the same scene.
   */
  ItemQuoteFavoriteSceneGridBindingModelBuilder id(long id);

  ItemQuoteFavoriteSceneGridBindingModelBuilder id(Number... ids);

  ItemQuoteFavoriteSceneGridBindingModelBuilder id(long id1, long id2);

  ItemQuoteFavoriteSceneGridBindingModelBuilder id(CharSequence key);

  ItemQuoteFavoriteSceneGridBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemQuoteFavoriteSceneGridBindingModelBuilder id(CharSequence key, long id);

  ItemQuoteFavoriteSceneGridBindingModelBuilder layout(int layoutRes);

  /**
   * The callbacks are typed to the concrete model and the data binding holder, so a callback
   * receives both the model and the view it is bound to.
   */
  ItemQuoteFavoriteSceneGridBindingModelBuilder onBind(OnModelBoundListener<ItemQuoteFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneGridBindingModelBuilder onUnbind(OnModelUnboundListener<ItemQuoteFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneGridBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemQuoteFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneGridBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemQuoteFavoriteSceneGridBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteSceneGridBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
