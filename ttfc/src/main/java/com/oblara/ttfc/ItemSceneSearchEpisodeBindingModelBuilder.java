/*
 * Declares the chainable setters for the row model that shows one episode item in the scene-search
 * list. The setters cover the episode view model, the search listener, the id, the layout, four
 * lifecycle callbacks and the grid span. Each method returns the builder, so a row can be set up
 * in a single chained expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel;

/**
 * A builder interface to generate {@link ItemSceneSearchEpisodeBindingModel_} instances.
 */
public interface ItemSceneSearchEpisodeBindingModelBuilder {
  /**
   * The viewModel and listener set here are written into the layout's data-binding variables of
   * the same names when the row binds.
   */
  ItemSceneSearchEpisodeBindingModelBuilder viewModel(FavoriteSceneSearchItemViewModel.EpisodeItem viewModel);

  ItemSceneSearchEpisodeBindingModelBuilder listener(ISceneSearch listener);

  /**
   * All id overloads set one id, built from numbers, string keys or a mix of the two. A later id
   * call replaces an earlier one.
   */
  ItemSceneSearchEpisodeBindingModelBuilder id(long id);

  ItemSceneSearchEpisodeBindingModelBuilder id(Number... ids);

  ItemSceneSearchEpisodeBindingModelBuilder id(long id1, long id2);

  ItemSceneSearchEpisodeBindingModelBuilder id(CharSequence key);

  ItemSceneSearchEpisodeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSceneSearchEpisodeBindingModelBuilder id(CharSequence key, long id);

  /**
   * This call is optional: without it the model uses its default episode layout.
   */
  ItemSceneSearchEpisodeBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters receive the concrete episode model together with its data-binding holder.
   */
  ItemSceneSearchEpisodeBindingModelBuilder onBind(OnModelBoundListener<ItemSceneSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchEpisodeBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSceneSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchEpisodeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSceneSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchEpisodeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSceneSearchEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The callback decides how many grid columns the episode row spans when the list is a grid.
   */
  ItemSceneSearchEpisodeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
