/*
 * Declares the chainable setters for the row model that shows one content item in the scene-search
 * list. The setters fill the two data-binding variables, the row id, the layout, four lifecycle
 * callbacks and the grid span size. Each method returns the builder, so a whole row can be set up
 * in one chained expression.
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
 * A builder interface to generate {@link ItemSceneSearchContentBindingModel_} instances.
 */
public interface ItemSceneSearchContentBindingModelBuilder {
  /**
   * The listener and viewModel set here are written into the layout's data-binding variables of
   * the same names when the row binds.
   */
  ItemSceneSearchContentBindingModelBuilder listener(ISceneSearch listener);

  ItemSceneSearchContentBindingModelBuilder viewModel(FavoriteSceneSearchItemViewModel.ContentItem viewModel);

  /**
   * The id overloads accept a number, a pair of numbers, a string key, or a key with more keys or
   * a number. All of them set the same single id, so only the last id call made on a model counts.
   */
  ItemSceneSearchContentBindingModelBuilder id(long id);

  ItemSceneSearchContentBindingModelBuilder id(Number... ids);

  ItemSceneSearchContentBindingModelBuilder id(long id1, long id2);

  ItemSceneSearchContentBindingModelBuilder id(CharSequence key);

  ItemSceneSearchContentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSceneSearchContentBindingModelBuilder id(CharSequence key, long id);

  /**
   * The layout is optional: without this call the model falls back to its default layout.
   */
  ItemSceneSearchContentBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters take listeners that receive the concrete model type together with
   * its data-binding holder.
   */
  ItemSceneSearchContentBindingModelBuilder onBind(OnModelBoundListener<ItemSceneSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchContentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSceneSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchContentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSceneSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchContentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSceneSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The callback decides how many grid columns this row spans when the list uses a grid layout.
   */
  ItemSceneSearchContentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
