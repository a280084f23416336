/*
 * Lists the chainable setters for an episode row model: an IEpisode listener, an EpisodeItem view
 * model, the id forms, a layout, lifecycle and visibility callbacks and a span-size callback. Each
 * returns the builder so calls chain, and the callback types are bound to
 * ItemEpisodeBindingModel_, which stores each value and calls onMutation before doing so.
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

/**
 * A builder interface to generate {@link ItemEpisodeBindingModel_} instances.
 */
public interface ItemEpisodeBindingModelBuilder {
  ItemEpisodeBindingModelBuilder listener(IEpisode listener);

  ItemEpisodeBindingModelBuilder viewModel(EpisodeItemViewModel.EpisodeItem viewModel);

  /**
   * The id forms let a caller build the one model id from a number, several numbers, a pair, a
   * string key, several keys, or a key with a number.
   */
  ItemEpisodeBindingModelBuilder id(long id);

  ItemEpisodeBindingModelBuilder id(Number... ids);

  ItemEpisodeBindingModelBuilder id(long id1, long id2);

  ItemEpisodeBindingModelBuilder id(CharSequence key);

  ItemEpisodeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemEpisodeBindingModelBuilder id(CharSequence key, long id);

  ItemEpisodeBindingModelBuilder layout(int layoutRes);

  ItemEpisodeBindingModelBuilder onBind(OnModelBoundListener<ItemEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeBindingModelBuilder onUnbind(OnModelUnboundListener<ItemEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The callback sets how many grid spans the row's view takes.
   */
  ItemEpisodeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
