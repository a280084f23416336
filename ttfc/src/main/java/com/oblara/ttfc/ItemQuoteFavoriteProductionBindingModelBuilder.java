/*
 * Declares the chained setters a controller uses to configure
 * ItemQuoteFavoriteProductionBindingModel_ rows: lifecycle and visibility callbacks, the
 * production quote item and its IFavoriteProduction callback for the layout, and options for id,
 * layout and span size. Each method returns the builder type so the calls can be chained.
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
 * Builder for {@link ItemQuoteFavoriteProductionBindingModel_}.
 */
public interface ItemQuoteFavoriteProductionBindingModelBuilder {

  /**
   * Each callback setter takes a listener typed to the concrete model and its data-binding holder,
   * so the callback receives that model without a cast.
   */
  @SuppressWarnings("unchecked")
  ItemQuoteFavoriteProductionBindingModelBuilder onBind(
      OnModelBoundListener<ItemQuoteFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  @SuppressWarnings("unchecked")
  ItemQuoteFavoriteProductionBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemQuoteFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  @SuppressWarnings("unchecked")
  ItemQuoteFavoriteProductionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemQuoteFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  @SuppressWarnings("unchecked")
  ItemQuoteFavoriteProductionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemQuoteFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * viewModel and listener supply the two values the model writes into the layout's data binding.
   */
  ItemQuoteFavoriteProductionBindingModelBuilder viewModel(
      FavoriteProductionItemViewModel.QuoteProductionItem viewModel);

  ItemQuoteFavoriteProductionBindingModelBuilder listener(IFavoriteProduction listener);

  /**
   * These overloads offer different ways to build the row's id from numbers, strings or both.
   */
  ItemQuoteFavoriteProductionBindingModelBuilder id(long id);

  ItemQuoteFavoriteProductionBindingModelBuilder id(long id1, long id2);

  ItemQuoteFavoriteProductionBindingModelBuilder id(CharSequence key);

  ItemQuoteFavoriteProductionBindingModelBuilder id(CharSequence key, long id);

  ItemQuoteFavoriteProductionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemQuoteFavoriteProductionBindingModelBuilder id(Number... ids);

  ItemQuoteFavoriteProductionBindingModelBuilder layout(int layoutRes);

  ItemQuoteFavoriteProductionBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
