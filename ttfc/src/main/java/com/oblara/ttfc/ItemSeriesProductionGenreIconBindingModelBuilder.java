/*
 * Declares the chainable setters for a genre-icon row model, each returning the builder so calls
 * can be strung together.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction;

public interface ItemSeriesProductionGenreIconBindingModelBuilder {
  /**
   * The id overloads let a row be keyed by numbers, text or a mix of both, and each one returns
   * the builder for further calls.
   */
  ItemSeriesProductionGenreIconBindingModelBuilder id(long id);

  ItemSeriesProductionGenreIconBindingModelBuilder id(long id1, long id2);

  ItemSeriesProductionGenreIconBindingModelBuilder id(CharSequence key);

  ItemSeriesProductionGenreIconBindingModelBuilder id(CharSequence key, long id);

  ItemSeriesProductionGenreIconBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSeriesProductionGenreIconBindingModelBuilder id(Number... ids);

  ItemSeriesProductionGenreIconBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters take listeners typed to the concrete
   * ItemSeriesProductionGenreIconBindingModel_ with a data-binding holder, not to this builder.
   */
  ItemSeriesProductionGenreIconBindingModelBuilder onBind(
      OnModelBoundListener<ItemSeriesProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionGenreIconBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemSeriesProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionGenreIconBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSeriesProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionGenreIconBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSeriesProductionGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionGenreIconBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes the icon address as a plain String; this interface places no rule on its format.
   */
  ItemSeriesProductionGenreIconBindingModelBuilder genreIconUrl(String genreIconUrl);

  /**
   * Uses the same ISeriesProduction listener type as the series production row.
   */
  ItemSeriesProductionGenreIconBindingModelBuilder listener(ISeriesProduction listener);
}
