/*
 * Declares the chainable setters used to configure one favorite-series search row. These cover its
 * SeriesFavoriteSearchItem view model, an ISeries listener, the row's identity and layout, and
 * optional callbacks for binding and visibility. Each method returns the builder type, so a
 * controller can chain the calls in any order.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries;
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel;

/**
 * A builder interface to generate {@link ItemFavoriteSeriesSearchBindingModel_} instances.
 */
public interface ItemFavoriteSeriesSearchBindingModelBuilder {
  /**
   * Takes the search item whose data the row displays.
   */
  ItemFavoriteSeriesSearchBindingModelBuilder viewModel(SeriesItemViewModel.SeriesFavoriteSearchItem viewModel);

  /**
   * Takes the ISeries handler that the row is given alongside its item.
   */
  ItemFavoriteSeriesSearchBindingModelBuilder listener(ISeries listener);

  /**
   * The identity overloads accept a long, two longs, numbers, text keys, or text with a long. The
   * value should stay the same for the same series between list rebuilds so rows can be matched.
   */
  ItemFavoriteSeriesSearchBindingModelBuilder id(long id);

  ItemFavoriteSeriesSearchBindingModelBuilder id(Number... ids);

  ItemFavoriteSeriesSearchBindingModelBuilder id(long id1, long id2);

  ItemFavoriteSeriesSearchBindingModelBuilder id(CharSequence key);

  ItemFavoriteSeriesSearchBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteSeriesSearchBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the row's default layout resource.
   */
  ItemFavoriteSeriesSearchBindingModelBuilder layout(int layoutRes);

  ItemFavoriteSeriesSearchBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSeriesSearchBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSeriesSearchBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteSeriesSearchBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row report a custom span size when it sits in a grid.
   */
  ItemFavoriteSeriesSearchBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
