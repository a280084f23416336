/*
 * Declares the chainable setters that configure a row showing a
 * FavoriteSceneSearchItemViewModel.SeriesItem with an ISceneSearch listener, and
 * ItemSceneSearchSeriesBindingModel_ implements them. Every method returns the builder, so calls
 * chain into a single expression that ends with the row being added to an Epoxy controller.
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
 * A builder interface to generate {@link ItemSceneSearchSeriesBindingModel_} instances.
 */
public interface ItemSceneSearchSeriesBindingModelBuilder {
  /**
   * viewModel and listener become the layout's data binding variables when the row is bound.
   */
  ItemSceneSearchSeriesBindingModelBuilder viewModel(FavoriteSceneSearchItemViewModel.SeriesItem viewModel);

  ItemSceneSearchSeriesBindingModelBuilder listener(ISceneSearch listener);

  /**
   * All id overloads set the Epoxy model id, the key the diff uses to match this row across
   * rebuilds.
   */
  ItemSceneSearchSeriesBindingModelBuilder id(long id);

  ItemSceneSearchSeriesBindingModelBuilder id(Number... ids);

  ItemSceneSearchSeriesBindingModelBuilder id(long id1, long id2);

  ItemSceneSearchSeriesBindingModelBuilder id(CharSequence key);

  ItemSceneSearchSeriesBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSceneSearchSeriesBindingModelBuilder id(CharSequence key, long id);

  /**
   * Takes precedence over the layout returned by getDefaultLayout.
   */
  ItemSceneSearchSeriesBindingModelBuilder layout(int layoutRes);

  /**
   * Callback setters are typed to the concrete model, so each callback receives it without a cast.
   */
  ItemSceneSearchSeriesBindingModelBuilder onBind(OnModelBoundListener<ItemSceneSearchSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchSeriesBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSceneSearchSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchSeriesBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSceneSearchSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchSeriesBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSceneSearchSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Gives a grid layout manager this row's span count.
   */
  ItemSceneSearchSeriesBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
