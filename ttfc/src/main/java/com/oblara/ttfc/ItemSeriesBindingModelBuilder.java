/*
 * Declares the chainable setters for a series row model: its SeriesItem view model, its ISeries
 * listener, its id, layout, span size and four lifecycle callbacks. ItemSeriesBindingModel_
 * implements every method here and returns itself from each one. A caller can therefore write one
 * expression such as model.id(7).viewModel(item).listener(l) while typed only against this
 * interface.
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
 * A builder interface to generate {@link ItemSeriesBindingModel_} instances.
 */
public interface ItemSeriesBindingModelBuilder {
  ItemSeriesBindingModelBuilder viewModel(SeriesItemViewModel.SeriesItem viewModel);

  ItemSeriesBindingModelBuilder listener(ISeries listener);

  /**
   * The six id overloads differ only in the shape of key they accept. In ItemSeriesBindingModel_
   * each one forwards to the base class id method with the same arguments.
   */
  ItemSeriesBindingModelBuilder id(long id);

  ItemSeriesBindingModelBuilder id(Number... ids);

  ItemSeriesBindingModelBuilder id(long id1, long id2);

  ItemSeriesBindingModelBuilder id(CharSequence key);

  ItemSeriesBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSeriesBindingModelBuilder id(CharSequence key, long id);

  ItemSeriesBindingModelBuilder layout(int layoutRes);

  /**
   * The callback types are bound to ItemSeriesBindingModel_ and DataBindingHolder, so a listener
   * receives the concrete model and its data binding holder rather than a plain EpoxyModel.
   */
  ItemSeriesBindingModelBuilder onBind(OnModelBoundListener<ItemSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSeriesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSeriesBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
