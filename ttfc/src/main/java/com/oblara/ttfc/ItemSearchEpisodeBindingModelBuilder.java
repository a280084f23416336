/*
 * Declares the chained setters for building an episode search row model. They cover the episode
 * item and ISearch listener that fill the layout's data variables, several id forms, a layout
 * override, bind and visibility callbacks, and a grid span override. Each setter returns the
 * builder, so calls can be chained. ItemSearchEpisodeBindingModel_ implements the interface and
 * returns itself from every setter.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISearch;
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel;

/**
 * A builder interface to generate {@link ItemSearchEpisodeBindingModel_} instances.
 */
public interface ItemSearchEpisodeBindingModelBuilder {
  /**
   * The episode item is compared with equals when models are diffed, so its own equals decides
   * whether the row is rebound.
   */
  ItemSearchEpisodeBindingModelBuilder viewModel(SearchItemViewModel.EpisodeItem viewModel);

  /**
   * Only whether a listener is set counts when models are compared, so handing over a different
   * non-null listener does not by itself make the row count as changed.
   */
  ItemSearchEpisodeBindingModelBuilder listener(ISearch listener);

  ItemSearchEpisodeBindingModelBuilder id(long id);

  /**
   * Every id form hands its values to the base model, which folds them into the single id used to
   * match rows across updates.
   */
  ItemSearchEpisodeBindingModelBuilder id(Number... ids);

  ItemSearchEpisodeBindingModelBuilder id(long id1, long id2);

  ItemSearchEpisodeBindingModelBuilder id(CharSequence key);

  ItemSearchEpisodeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSearchEpisodeBindingModelBuilder id(CharSequence key, long id);

  ItemSearchEpisodeBindingModelBuilder layout(int layoutRes);

  ItemSearchEpisodeBindingModelBuilder onBind(OnModelBoundListener<ItemSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchEpisodeBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchEpisodeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchEpisodeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout give this row a span other than the default.
   */
  ItemSearchEpisodeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
