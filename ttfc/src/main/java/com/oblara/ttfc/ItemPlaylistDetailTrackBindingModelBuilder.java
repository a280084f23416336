/*
 * Declares the chainable setters for a track row in a playlist detail list. They cover a TrackItem
 * view model, an IPlaylistDetail listener, the Epoxy id and layout, four lifecycle callbacks and a
 * span-size callback. Each returns the builder type so calls can be strung together. The callback
 * types are tied to ItemPlaylistDetailTrackBindingModel_ and DataBindingHolder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel;

/**
 * A builder interface to generate {@link ItemPlaylistDetailTrackBindingModel_} instances.
 */
public interface ItemPlaylistDetailTrackBindingModelBuilder {
  /**
   * Takes PlaylistDetailItemViewModel.TrackItem. The listener below is the same IPlaylistDetail
   * type the sticky-header builder takes, so one listener object can serve both row kinds.
   */
  ItemPlaylistDetailTrackBindingModelBuilder viewModel(PlaylistDetailItemViewModel.TrackItem viewModel);

  ItemPlaylistDetailTrackBindingModelBuilder listener(IPlaylistDetail listener);

  /**
   * Six id forms are offered: a single long, several numbers, two longs, one text key, several
   * text keys, and a key with a long.
   */
  ItemPlaylistDetailTrackBindingModelBuilder id(long id);

  ItemPlaylistDetailTrackBindingModelBuilder id(Number... ids);

  ItemPlaylistDetailTrackBindingModelBuilder id(long id1, long id2);

  ItemPlaylistDetailTrackBindingModelBuilder id(CharSequence key);

  ItemPlaylistDetailTrackBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPlaylistDetailTrackBindingModelBuilder id(CharSequence key, long id);

  ItemPlaylistDetailTrackBindingModelBuilder layout(int layoutRes);

  ItemPlaylistDetailTrackBindingModelBuilder onBind(OnModelBoundListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailTrackBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailTrackBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailTrackBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPlaylistDetailTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Receives the Epoxy callback that decides how many grid spans this row takes.
   */
  ItemPlaylistDetailTrackBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
