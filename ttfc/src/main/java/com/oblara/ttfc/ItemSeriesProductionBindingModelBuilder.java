/*
 * Declares the chainable setters for a series production row model: a SeriesProductionItem view
 * model, an ISeriesProduction listener, an id, a layout, a span size override and four lifecycle
 * callbacks. Every method returns this builder type, so calls can be strung into one expression.
 * Code that only needs to configure the model can stay typed against this interface instead of
 * ItemSeriesProductionBindingModel_.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction;
import com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel;

/**
 * A builder interface to generate {@link ItemSeriesProductionBindingModel_} instances.
 */
public interface ItemSeriesProductionBindingModelBuilder {
  /**
   * Takes the SeriesProductionItem nested in ProductionItemViewModel, not the SeriesItem used by
   * the plain series row builder.
   */
  ItemSeriesProductionBindingModelBuilder viewModel(ProductionItemViewModel.SeriesProductionItem viewModel);

  ItemSeriesProductionBindingModelBuilder listener(ISeriesProduction listener);

  /**
   * The six id overloads accept a long, any count of Numbers, two longs, one CharSequence, a
   * CharSequence followed by more, or a CharSequence with a long.
   */
  ItemSeriesProductionBindingModelBuilder id(long id);

  ItemSeriesProductionBindingModelBuilder id(Number... ids);

  ItemSeriesProductionBindingModelBuilder id(long id1, long id2);

  ItemSeriesProductionBindingModelBuilder id(CharSequence key);

  ItemSeriesProductionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSeriesProductionBindingModelBuilder id(CharSequence key, long id);

  ItemSeriesProductionBindingModelBuilder layout(int layoutRes);

  /**
   * The callback generics name ItemSeriesProductionBindingModel_ and DataBindingHolder, so a
   * listener written for another row model does not fit here.
   */
  ItemSeriesProductionBindingModelBuilder onBind(OnModelBoundListener<ItemSeriesProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSeriesProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSeriesProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSeriesProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesProductionBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
