/*
 * Declares the chainable configuration methods for an Epoxy data-binding model of an episode list
 * header row. Each method returns the builder itself, so a caller can set the header's view model,
 * its episode listener, an id, a layout and lifecycle callbacks in one expression. The callback
 * setters are typed on ItemEpisodeListHeaderBindingModel_ and DataBindingHolder, so a callback
 * receives that exact model and its holder.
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
 * A builder interface to generate {@link ItemEpisodeListHeaderBindingModel_} instances.
 */
public interface ItemEpisodeListHeaderBindingModelBuilder {
  /**
   * Supplies the header item data that the model binds into its layout.
   */
  ItemEpisodeListHeaderBindingModelBuilder viewModel(EpisodeItemViewModel.EpisodeListHeaderItem viewModel);

  /**
   * Supplies the IEpisode handler that is handed to the layout alongside the view model.
   */
  ItemEpisodeListHeaderBindingModelBuilder listener(IEpisode listener);

  /**
   * The id overloads give Epoxy its stable key for diffing; choose one form and use it the same
   * way on every rebuild.
   */
  ItemEpisodeListHeaderBindingModelBuilder id(long id);

  ItemEpisodeListHeaderBindingModelBuilder id(Number... ids);

  ItemEpisodeListHeaderBindingModelBuilder id(long id1, long id2);

  ItemEpisodeListHeaderBindingModelBuilder id(CharSequence key);

  ItemEpisodeListHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemEpisodeListHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout resource the model would otherwise inflate.
   */
  ItemEpisodeListHeaderBindingModelBuilder layout(int layoutRes);

  ItemEpisodeListHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemEpisodeListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeListHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemEpisodeListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeListHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeListHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row span a custom number of grid columns instead of the default.
   */
  ItemEpisodeListHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
