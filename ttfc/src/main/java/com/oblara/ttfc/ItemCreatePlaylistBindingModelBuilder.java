/*
 * Declares the chainable setters through which a caller configures one item_create_playlist row
 * model: its IPlaylist listener, the Epoxy id, the layout, bound, unbound and visibility
 * callbacks, and a span size override. Every method returns the builder type, so one expression
 * can chain all the calls, and ItemCreatePlaylistBindingModel_ implements each of them by
 * returning itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist;

/**
 * A builder interface to generate {@link ItemCreatePlaylistBindingModel_} instances.
 */
public interface ItemCreatePlaylistBindingModelBuilder {
  /**
   * The listener is the row's only data variable, and the model hands it to the layout's listener
   * binding variable.
   */
  ItemCreatePlaylistBindingModelBuilder listener(IPlaylist listener);

  ItemCreatePlaylistBindingModelBuilder id(long id);

  /**
   * The id overloads all set the one Epoxy model id, each from a different key shape such as
   * several numbers or a string key with extra parts.
   */
  ItemCreatePlaylistBindingModelBuilder id(Number... ids);

  ItemCreatePlaylistBindingModelBuilder id(long id1, long id2);

  ItemCreatePlaylistBindingModelBuilder id(CharSequence key);

  ItemCreatePlaylistBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemCreatePlaylistBindingModelBuilder id(CharSequence key, long id);

  ItemCreatePlaylistBindingModelBuilder layout(int layoutRes);

  ItemCreatePlaylistBindingModelBuilder onBind(OnModelBoundListener<ItemCreatePlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistBindingModelBuilder onUnbind(OnModelUnboundListener<ItemCreatePlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCreatePlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCreatePlaylistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCreatePlaylistBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
