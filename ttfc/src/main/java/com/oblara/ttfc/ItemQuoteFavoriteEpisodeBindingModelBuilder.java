/*
 * Declares the chainable setters for configuring a favourite-episode quote row. These cover the
 * FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem and IFavoriteEpisode listener meant for
 * its layout, the row identity, the layout resource, and optional lifecycle and span callbacks.
 * Every method returns the builder type, so a caller can set all of these in one chained
 * expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel;

/**
 * A builder interface to generate {@link ItemQuoteFavoriteEpisodeBindingModel_} instances.
 */
public interface ItemQuoteFavoriteEpisodeBindingModelBuilder {
  ItemQuoteFavoriteEpisodeBindingModelBuilder viewModel(FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem viewModel);

  ItemQuoteFavoriteEpisodeBindingModelBuilder listener(IFavoriteEpisode listener);

  /**
   * The id overloads form the row's identity from one or two longs, several numbers, or strings
   * with an optional number; the list uses that identity to match rows between updates.
   */
  ItemQuoteFavoriteEpisodeBindingModelBuilder id(long id);

  ItemQuoteFavoriteEpisodeBindingModelBuilder id(Number... ids);

  ItemQuoteFavoriteEpisodeBindingModelBuilder id(long id1, long id2);

  ItemQuoteFavoriteEpisodeBindingModelBuilder id(CharSequence key);

  ItemQuoteFavoriteEpisodeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemQuoteFavoriteEpisodeBindingModelBuilder id(CharSequence key, long id);

  ItemQuoteFavoriteEpisodeBindingModelBuilder layout(int layoutRes);

  /**
   * The bound, unbound and visibility callbacks are typed with the concrete model class, so a
   * callback can read the row's settings without a cast.
   */
  ItemQuoteFavoriteEpisodeBindingModelBuilder onBind(OnModelBoundListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteEpisodeBindingModelBuilder onUnbind(OnModelUnboundListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteEpisodeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteEpisodeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemQuoteFavoriteEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteFavoriteEpisodeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
