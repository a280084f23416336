/*
 * Lists the chainable setters for an episode-detail header row model: an EpisodeDetailHeaderItem
 * view model, an IEpisodeDetail listener, the id forms, a layout, lifecycle and visibility
 * callbacks and a span-size callback. Each setter returns this builder type so calls chain. Every
 * callback's generics are tied to ItemEpisodeDetailHeaderBindingModel_ and
 * DataBindingEpoxyModel.DataBindingHolder, so a listener receives that exact model and holder.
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

/**
 * A builder interface to generate {@link ItemEpisodeDetailHeaderBindingModel_} instances.
 */
public interface ItemEpisodeDetailHeaderBindingModelBuilder {
  ItemEpisodeDetailHeaderBindingModelBuilder viewModel(EpisodeDetailItemViewModel.EpisodeDetailHeaderItem viewModel);

  ItemEpisodeDetailHeaderBindingModelBuilder listener(IEpisodeDetail listener);

  /**
   * All id forms resolve to the one model id: a number, several numbers, a pair, a string key,
   * several keys, or a key plus a number.
   */
  ItemEpisodeDetailHeaderBindingModelBuilder id(long id);

  ItemEpisodeDetailHeaderBindingModelBuilder id(Number... ids);

  ItemEpisodeDetailHeaderBindingModelBuilder id(long id1, long id2);

  ItemEpisodeDetailHeaderBindingModelBuilder id(CharSequence key);

  ItemEpisodeDetailHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemEpisodeDetailHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the layout resource the model inflates.
   */
  ItemEpisodeDetailHeaderBindingModelBuilder layout(int layoutRes);

  ItemEpisodeDetailHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeDetailHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeDetailHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeDetailHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Supplies the grid span count for the row's view.
   */
  ItemEpisodeDetailHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
