/*
 * Declares the chainable setters that configure a sticky-header row in a playlist detail list.
 * They cover the listener and StickyHeaderItem handed to the layout, the Epoxy id and layout, four
 * lifecycle callbacks and a span-size callback. Every method returns the builder type, so calls
 * can be strung together. ItemPlaylistDetailStickyHeaderBindingModel_ implements it and returns
 * itself from each.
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
 * A builder interface to generate {@link ItemPlaylistDetailStickyHeaderBindingModel_} instances.
 */
public interface ItemPlaylistDetailStickyHeaderBindingModelBuilder {
  ItemPlaylistDetailStickyHeaderBindingModelBuilder listener(IPlaylistDetail listener);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder viewModel(PlaylistDetailItemViewModel.StickyHeaderItem viewModel);

  /**
   * The six id overloads all reach the base model's id handling in the implementing class. Pick
   * one form per row and keep it stable across rebuilds, because Epoxy matches rows by id.
   */
  ItemPlaylistDetailStickyHeaderBindingModelBuilder id(long id);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder id(Number... ids);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The callback types name the concrete model class and DataBindingHolder, so a callback receives
   * the typed model and its binding holder without casting.
   */
  ItemPlaylistDetailStickyHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemPlaylistDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPlaylistDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPlaylistDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPlaylistDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
