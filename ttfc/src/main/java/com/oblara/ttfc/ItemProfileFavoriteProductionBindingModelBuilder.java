/*
 * Chainable configuration interface implemented by ItemProfileFavoriteProductionBindingModel_.
 * Every method returns the builder, so calls can be strung together before the model is added to a
 * controller.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel;

/**
 * A builder interface to generate {@link ItemProfileFavoriteProductionBindingModel_} instances.
 */
public interface ItemProfileFavoriteProductionBindingModelBuilder {
  /**
   * Only whether a listener is set, not which one, affects the model's equality.
   */
  ItemProfileFavoriteProductionBindingModelBuilder listener(IFavoriteProduction listener);

  /**
   * The profile item written to the layout's viewModel variable, compared with equals.
   */
  ItemProfileFavoriteProductionBindingModelBuilder viewModel(FavoriteProductionItemViewModel.ProfileProductionItem viewModel);

  /**
   * These overloads accept a number, several numbers, a pair, string keys, or a key with a number.
   * All of them are forwarded to the Epoxy base model's id.
   */
  ItemProfileFavoriteProductionBindingModelBuilder id(long id);

  ItemProfileFavoriteProductionBindingModelBuilder id(Number... ids);

  ItemProfileFavoriteProductionBindingModelBuilder id(long id1, long id2);

  ItemProfileFavoriteProductionBindingModelBuilder id(CharSequence key);

  ItemProfileFavoriteProductionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProfileFavoriteProductionBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_profile_favorite_production layout when given a non-zero resource.
   */
  ItemProfileFavoriteProductionBindingModelBuilder layout(int layoutRes);

  /**
   * The callback types are tied to the concrete model class and its DataBindingHolder, so
   * callbacks receive that model.
   */
  ItemProfileFavoriteProductionBindingModelBuilder onBind(OnModelBoundListener<ItemProfileFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileFavoriteProductionBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProfileFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileFavoriteProductionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProfileFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProfileFavoriteProductionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProfileFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Forwarded to the base model for layouts that ask each item for its span size.
   */
  ItemProfileFavoriteProductionBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
