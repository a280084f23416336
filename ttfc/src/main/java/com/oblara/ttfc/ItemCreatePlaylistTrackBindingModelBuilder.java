/*
 * Declares the chainable setters for one create-playlist track row model: a
 * CreatePlaylistItemViewModel.TrackItem, an ICreatePlaylist listener and an isFirst flag, plus the
 * Epoxy id, layout, lifecycle, visibility and span-size options. Every method returns the builder
 * type, so the setters can be chained in one expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist;
import com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel;

/**
 * A builder interface to generate {@link ItemCreatePlaylistTrackBindingModel_} instances.
 */
public interface ItemCreatePlaylistTrackBindingModelBuilder {
  ItemCreatePlaylistTrackBindingModelBuilder viewModel(CreatePlaylistItemViewModel.TrackItem viewModel);

  ItemCreatePlaylistTrackBindingModelBuilder listener(ICreatePlaylist listener);

  /**
   * isFirst is a boxed Boolean, so a caller can pass null as well as true or false.
   */
  ItemCreatePlaylistTrackBindingModelBuilder isFirst(Boolean isFirst);

  ItemCreatePlaylistTrackBindingModelBuilder id(long id);

  ItemCreatePlaylistTrackBindingModelBuilder id(Number... ids);

  ItemCreatePlaylistTrackBindingModelBuilder id(long id1, long id2);

  /**
   * The id overloads all set the model's Epoxy id, whether from one number, several numbers, one
   * or more string keys, or a key paired with a number.
   */
  ItemCreatePlaylistTrackBindingModelBuilder id(CharSequence key);

  ItemCreatePlaylistTrackBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemCreatePlaylistTrackBindingModelBuilder id(CharSequence key, long id);

  ItemCreatePlaylistTrackBindingModelBuilder layout(int layoutRes);

  /**
   * The bound, unbound and visibility callbacks are typed to the track model and its data binding
   * holder.
   */
  ItemCreatePlaylistTrackBindingModelBuilder onBind(OnModelBoundListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistTrackBindingModelBuilder onUnbind(OnModelUnboundListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistTrackBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistTrackBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCreatePlaylistTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistTrackBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
