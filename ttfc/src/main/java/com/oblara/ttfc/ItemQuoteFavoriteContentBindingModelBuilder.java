/*
 * Declares the chainable setters a caller uses to configure a favourite-content quote row. These
 * cover the view model and listener that go into the layout, the row identity, the layout
 * resource, and optional lifecycle and span callbacks. ItemQuoteFavoriteContentBindingModel_
 * implements it and returns itself from each setter, so a whole row can be set up in one chained
 * expression.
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
 * A builder interface to generate {@link ItemQuoteFavoriteContentBindingModel_} instances.
 */
public interface ItemQuoteFavoriteContentBindingModelBuilder {
  /**
   * The implementing model compares this listener only by whether it is null, so swapping one
   * non-null listener for another does not count as a change.
   */
  ItemQuoteFavoriteContentBindingModelBuilder listener(IFavoriteContent listener);

  ItemQuoteFavoriteContentBindingModelBuilder viewModel(FavoriteContentItemViewModel.QuoteFavoriteContentItem viewModel);

  /**
   * Each id overload gives the row an identity built from numbers or strings; the list uses that
   * identity to match rows between updates.
   */
  ItemQuoteFavoriteContentBindingModelBuilder id(long id);

  ItemQuoteFavoriteContentBindingModelBuilder id(Number... ids);

  ItemQuoteFavoriteContentBindingModelBuilder id(long id1, long id2);

  ItemQuoteFavoriteContentBindingModelBuilder id(CharSequence key);

  ItemQuoteFavoriteContentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemQuoteFavoriteContentBindingModelBuilder id(CharSequence key, long id);

  ItemQuoteFavoriteContentBindingModelBuilder layout(int layoutRes);

  ItemQuoteFavoriteContentBindingModelBuilder onBind(OnModelBoundListener<ItemQuoteFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteContentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemQuoteFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteContentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemQuoteFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteContentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemQuoteFavoriteContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteContentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
