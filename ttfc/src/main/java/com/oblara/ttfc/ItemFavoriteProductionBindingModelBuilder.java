/*
 * Declares the chainable setters a caller uses to configure a favorite-production row model before
 * adding it to a list. These cover six ways to set its id, four lifecycle callbacks, layout, span
 * size, and the view model and listener that the row binds. Every method returns the builder, so
 * calls can be chained in any order.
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

public interface ItemFavoriteProductionBindingModelBuilder {
  /**
   * These are alternative ways to give the row an id, taking numbers, text keys or combinations of
   * both.
   */
  ItemFavoriteProductionBindingModelBuilder id(long id);
  ItemFavoriteProductionBindingModelBuilder id(Number... ids);
  ItemFavoriteProductionBindingModelBuilder id(long id1, long id2);
  ItemFavoriteProductionBindingModelBuilder id(CharSequence key);
  ItemFavoriteProductionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);
  ItemFavoriteProductionBindingModelBuilder id(CharSequence key, long id);
  /**
   * Each callback is typed to ItemFavoriteProductionBindingModel_ and its data binding holder, so
   * listeners receive the concrete model rather than a general one.
   */
  ItemFavoriteProductionBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  ItemFavoriteProductionBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  ItemFavoriteProductionBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  ItemFavoriteProductionBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemFavoriteProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
  ItemFavoriteProductionBindingModelBuilder layout(int layoutRes);
  ItemFavoriteProductionBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The production item and listener set here are the two values the row binds.
   */
  ItemFavoriteProductionBindingModelBuilder viewModel(FavoriteProductionItemViewModel.ProductionItem viewModel);
  ItemFavoriteProductionBindingModelBuilder listener(IFavoriteProduction listener);
}
