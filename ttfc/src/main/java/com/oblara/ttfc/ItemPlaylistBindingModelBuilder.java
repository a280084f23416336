/*
 * Declares chainable setters for a playlist list item model: a playlist item view model, an
 * IPlaylist listener and an isFirst flag, plus the shared id, layout, lifecycle-listener and
 * span-size setters. Each method returns the builder, so all values can be set in one chained
 * expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel;

/**
 * A builder interface to generate {@link ItemPlaylistBindingModel_} instances.
 */
public interface ItemPlaylistBindingModelBuilder {
  /**
   * Sets the row's view model; only the PlaylistItem variant is accepted.
   */
  ItemPlaylistBindingModelBuilder viewModel(PlaylistItemViewModel.PlaylistItem viewModel);

  /**
   * Sets the IPlaylist object stored with the model for the row to call back into.
   */
  ItemPlaylistBindingModelBuilder listener(IPlaylist listener);

  /**
   * Takes a boxed Boolean, so null can be passed as well as true and false.
   */
  ItemPlaylistBindingModelBuilder isFirst(Boolean isFirst);

  /**
   * The identity overloads form the model's id from a long, several numbers, two longs, a key,
   * several keys, or a key plus a long.
   */
  ItemPlaylistBindingModelBuilder id(long id);

  ItemPlaylistBindingModelBuilder id(Number... ids);

  ItemPlaylistBindingModelBuilder id(long id1, long id2);

  ItemPlaylistBindingModelBuilder id(CharSequence key);

  ItemPlaylistBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPlaylistBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout resource for this model.
   */
  ItemPlaylistBindingModelBuilder layout(int layoutRes);

  /**
   * The lifecycle listener setters are typed to the concrete model, so callbacks receive it
   * without a cast.
   */
  ItemPlaylistBindingModelBuilder onBind(OnModelBoundListener<ItemPlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the model report its own span size in a grid.
   */
  ItemPlaylistBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
