/*
 * Declares the chainable setup calls for the sticky episode list header model, returning the
 * builder from every call so a controller can configure one row in a single expression. It covers
 * ids, layout, span size, the EpisodeListStickyHeaderItem data, the IEpisode listener and the four
 * lifecycle callbacks, whose types are parameterized on ItemEpisodeListStickyHeaderBindingModel_
 * and DataBindingHolder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel;

public interface ItemEpisodeListStickyHeaderBindingModelBuilder {
  /**
   * The id overloads offer several ways to give the row a key from numbers or text.
   */
  ItemEpisodeListStickyHeaderBindingModelBuilder id(long id);

  ItemEpisodeListStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemEpisodeListStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemEpisodeListStickyHeaderBindingModelBuilder id(Number... ids);

  ItemEpisodeListStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemEpisodeListStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the layout resource used for the row.
   */
  ItemEpisodeListStickyHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The value shown by this header row.
   */
  ItemEpisodeListStickyHeaderBindingModelBuilder viewModel(
      EpisodeItemViewModel.EpisodeListStickyHeaderItem viewModel);

  /**
   * The IEpisode instance given to the row.
   */
  ItemEpisodeListStickyHeaderBindingModelBuilder listener(IEpisode listener);

  /**
   * The callback receives the concrete model together with its DataBindingHolder.
   */
  ItemEpisodeListStickyHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ItemEpisodeListStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeListStickyHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemEpisodeListStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeListStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeListStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeListStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeListStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row decide how many grid spans it takes.
   */
  ItemEpisodeListStickyHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
