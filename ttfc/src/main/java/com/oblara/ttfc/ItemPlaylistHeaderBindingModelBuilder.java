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
 * A Builder interface to ensure that all attribute setter methods return the concrete builder type. If we just used EpoxyModelBuilder without this then we would lose the concrete type in the return
 * type of these methods
 */
public interface ItemPlaylistHeaderBindingModelBuilder {
  /**
   * The id overloads identify this model within the controller. Each returns the builder type, so
   * calls can be chained without losing the concrete type.
   */
  ItemPlaylistHeaderBindingModelBuilder id(long id);

  ItemPlaylistHeaderBindingModelBuilder id(long id1, long id2);

  ItemPlaylistHeaderBindingModelBuilder id(CharSequence key);

  ItemPlaylistHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemPlaylistHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPlaylistHeaderBindingModelBuilder id(Number... ids);

  /**
   * Overrides the layout resource; the generated model falls back to its default layout when this
   * is not called.
   */
  ItemPlaylistHeaderBindingModelBuilder layout(int layoutRes);

  ItemPlaylistHeaderBindingModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets a listener that is called after the model's view is bound.
   */
  ItemPlaylistHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ItemPlaylistHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called after the model's view is unbound.
   */
  ItemPlaylistHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemPlaylistHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when the visible size of the model's view changes.
   */
  ItemPlaylistHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPlaylistHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets a listener that is called when the visibility state of the model's view changes.
   */
  ItemPlaylistHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPlaylistHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Setting viewModel counts as a model change, so it takes part in equality and change detection
   * between builds.
   */
  ItemPlaylistHeaderBindingModelBuilder viewModel(PlaylistItemViewModel.PlaylistHeader viewModel);

  /**
   * Sets the listener exposed to the layout as a data binding variable.
   */
  ItemPlaylistHeaderBindingModelBuilder listener(IPlaylist listener);
}
