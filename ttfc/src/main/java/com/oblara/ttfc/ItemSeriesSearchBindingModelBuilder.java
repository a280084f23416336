/*
 * Declares the chainable setters for a series search row model: an ISeries listener, a
 * SeriesSearchItem view model, an id, a layout, a span size override and four lifecycle callbacks.
 * ItemSeriesSearchBindingModel_ implements each method and returns itself. A caller can therefore
 * build the whole model in one chained expression while typed only against this interface.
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
 * A builder interface to generate {@link ItemSeriesSearchBindingModel_} instances.
 */
public interface ItemSeriesSearchBindingModelBuilder {
  ItemSeriesSearchBindingModelBuilder listener(ISeries listener);

  /**
   * Takes SeriesItemViewModel.SeriesSearchItem, a different nested type from the SeriesItem used
   * by ItemSeriesBindingModelBuilder, so the two row builders cannot be given each other's items.
   */
  ItemSeriesSearchBindingModelBuilder viewModel(SeriesItemViewModel.SeriesSearchItem viewModel);

  /**
   * In ItemSeriesSearchBindingModel_ these six id overloads pass their arguments straight to the
   * base class id methods.
   */
  ItemSeriesSearchBindingModelBuilder id(long id);

  ItemSeriesSearchBindingModelBuilder id(Number... ids);

  ItemSeriesSearchBindingModelBuilder id(long id1, long id2);

  ItemSeriesSearchBindingModelBuilder id(CharSequence key);

  ItemSeriesSearchBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSeriesSearchBindingModelBuilder id(CharSequence key, long id);

  ItemSeriesSearchBindingModelBuilder layout(int layoutRes);

  /**
   * The callback generics name ItemSeriesSearchBindingModel_ and DataBindingHolder, so each
   * listener receives the concrete search model.
   */
  ItemSeriesSearchBindingModelBuilder onBind(OnModelBoundListener<ItemSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesSearchBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesSearchBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesSearchBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSeriesSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesSearchBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
