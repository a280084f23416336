/*
 * Declares the chainable setters for a playlist-detail header row model: ids, layout, span size,
 * four lifecycle listeners, and the row's HeaderItem and IPlaylistDetail values, each returning
 * the builder.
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

public interface ItemPlaylistDetailHeaderBindingModelBuilder {
  ItemPlaylistDetailHeaderBindingModelBuilder id(long id);

  ItemPlaylistDetailHeaderBindingModelBuilder id(long id1, long id2);

  ItemPlaylistDetailHeaderBindingModelBuilder id(CharSequence key);

  ItemPlaylistDetailHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * The id overloads let callers key a row by numbers, strings or a mix, and Epoxy uses the id to
   * match models between updates.
   */
  ItemPlaylistDetailHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPlaylistDetailHeaderBindingModelBuilder id(Number... ids);

  ItemPlaylistDetailHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * Each listener receives the concrete ItemPlaylistDetailHeaderBindingModel_ and its
   * DataBindingHolder, so callbacks can read the model's values without a cast.
   */
  ItemPlaylistDetailHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ItemPlaylistDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemPlaylistDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPlaylistDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPlaylistDetailHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPlaylistDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row set its own span count in a grid layout.
   */
  ItemPlaylistDetailHeaderBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * These two setters carry the row content, the header's data item and the IPlaylistDetail
   * callback, as opposed to the lifecycle listeners above.
   */
  ItemPlaylistDetailHeaderBindingModelBuilder viewModel(PlaylistDetailItemViewModel.HeaderItem viewModel);

  ItemPlaylistDetailHeaderBindingModelBuilder listener(IPlaylistDetail listener);
}
