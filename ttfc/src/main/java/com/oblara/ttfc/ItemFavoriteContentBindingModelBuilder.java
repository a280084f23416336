/*
 * Declares the chained setters that configure the data-binding model for a favorite-content row.
 * They cover the two layout variables, the item id, the layout resource, the bound, unbound and
 * visibility callbacks, and a span-size override. Each method returns the builder, so a row can be
 * described in one chain of calls. ItemFavoriteContentBindingModel_ implements it and narrows
 * every return type to itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel;

/**
 * A builder interface to generate {@link ItemFavoriteContentBindingModel_} instances.
 */
public interface ItemFavoriteContentBindingModelBuilder {
  /**
   * Row data for the layout variable viewModel. The implementing model compares it with equals, so
   * its equals decides when the row counts as changed.
   */
  ItemFavoriteContentBindingModelBuilder viewModel(FavoriteContentItemViewModel.FavoriteContentItem viewModel);

  /**
   * Only whether a listener is set, not which instance it is, affects the implementing model's
   * equality and its partial rebinds.
   */
  ItemFavoriteContentBindingModelBuilder listener(IFavoriteContent listener);

  ItemFavoriteContentBindingModelBuilder id(long id);

  /**
   * Each id overload hands its values to the EpoxyModel id method of the same shape. Rows that
   * should stay the same item across updates need the same id values.
   */
  ItemFavoriteContentBindingModelBuilder id(Number... ids);

  ItemFavoriteContentBindingModelBuilder id(long id1, long id2);

  ItemFavoriteContentBindingModelBuilder id(CharSequence key);

  ItemFavoriteContentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteContentBindingModelBuilder id(CharSequence key, long id);

  ItemFavoriteContentBindingModelBuilder layout(int layoutRes);

  /**
   * The bound callback receives the model and its DataBindingHolder. The implementing model runs
   * it after binding.
   */
  ItemFavoriteContentBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteContentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteContentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteContentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Changes how many grid spans the row takes, through EpoxyModel's SpanSizeOverrideCallback.
   */
  ItemFavoriteContentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
