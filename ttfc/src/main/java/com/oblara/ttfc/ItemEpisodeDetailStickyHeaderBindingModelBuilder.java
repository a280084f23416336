/*
 * Declares the chained configuration calls for the sticky episode detail header model. Every
 * method returns the builder type, so calls can be chained in a single expression. The callback
 * setters are typed to ItemEpisodeDetailStickyHeaderBindingModel_ with a data-binding holder. The
 * data setters take an EpisodeDetailStickyHeaderItem and an IEpisodeDetail listener.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel;

public interface ItemEpisodeDetailStickyHeaderBindingModelBuilder {
  /**
   * The six id overloads give the row a stable identity from longs, numbers or character keys,
   * which the list uses to match rows between updates.
   */
  ItemEpisodeDetailStickyHeaderBindingModelBuilder id(long id);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder id(Number... ids);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder layout(int layoutRes);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ItemEpisodeDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemEpisodeDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes the sticky header item type, not the plain header item that the non-sticky header model
   * accepts.
   */
  ItemEpisodeDetailStickyHeaderBindingModelBuilder viewModel(EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem viewModel);

  ItemEpisodeDetailStickyHeaderBindingModelBuilder listener(IEpisodeDetail listener);
}
