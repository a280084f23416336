/*
 * Declares the chainable setters for an Epoxy data-binding model of an episode metadata row. Every
 * method returns the builder, so one expression can supply the EpisodeMetaDataItem, the IEpisode
 * listener, an id, a layout and callbacks. The callback types are bound to
 * ItemEpisodeMetaDataBindingModel_ and DataBindingHolder.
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
 * A builder interface to generate {@link ItemEpisodeMetaDataBindingModel_} instances.
 */
public interface ItemEpisodeMetaDataBindingModelBuilder {
  /**
   * The metadata item that the row's layout displays.
   */
  ItemEpisodeMetaDataBindingModelBuilder viewModel(EpisodeItemViewModel.EpisodeMetaDataItem viewModel);

  /**
   * The episode handler passed to the layout next to the view model.
   */
  ItemEpisodeMetaDataBindingModelBuilder listener(IEpisode listener);

  /**
   * The id overloads set the stable key Epoxy diffs by, so the same row needs the same id on every
   * rebuild.
   */
  ItemEpisodeMetaDataBindingModelBuilder id(long id);

  ItemEpisodeMetaDataBindingModelBuilder id(Number... ids);

  ItemEpisodeMetaDataBindingModelBuilder id(long id1, long id2);

  ItemEpisodeMetaDataBindingModelBuilder id(CharSequence key);

  ItemEpisodeMetaDataBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemEpisodeMetaDataBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the model's default layout resource.
   */
  ItemEpisodeMetaDataBindingModelBuilder layout(int layoutRes);

  ItemEpisodeMetaDataBindingModelBuilder onBind(OnModelBoundListener<ItemEpisodeMetaDataBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeMetaDataBindingModelBuilder onUnbind(OnModelUnboundListener<ItemEpisodeMetaDataBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeMetaDataBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEpisodeMetaDataBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEpisodeMetaDataBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEpisodeMetaDataBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Custom column span for the row when it is placed in a grid.
   */
  ItemEpisodeMetaDataBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
