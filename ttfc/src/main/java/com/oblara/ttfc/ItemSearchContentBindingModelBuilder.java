/*
 * Declares the chainable setters that configure a search result row showing a
 * SearchItemViewModel.ContentItem with an ISearch listener, and ItemSearchContentBindingModel_
 * implements them. Each call returns the builder, so the whole row is set up in one chained
 * expression before it is added to an Epoxy controller.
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
 * A builder interface to generate {@link ItemSearchContentBindingModel_} instances.
 */
public interface ItemSearchContentBindingModelBuilder {
  /**
   * viewModel and listener are written into the layout's data binding variables at bind time.
   */
  ItemSearchContentBindingModelBuilder viewModel(SearchItemViewModel.ContentItem viewModel);

  ItemSearchContentBindingModelBuilder listener(ISearch listener);

  /**
   * The id overloads all set the Epoxy model id, used by the diff to match this row between
   * builds.
   */
  ItemSearchContentBindingModelBuilder id(long id);

  ItemSearchContentBindingModelBuilder id(Number... ids);

  ItemSearchContentBindingModelBuilder id(long id1, long id2);

  ItemSearchContentBindingModelBuilder id(CharSequence key);

  ItemSearchContentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSearchContentBindingModelBuilder id(CharSequence key, long id);

  /**
   * Wins over the layout given by getDefaultLayout.
   */
  ItemSearchContentBindingModelBuilder layout(int layoutRes);

  /**
   * Callbacks are typed to the concrete model, so each receives it without a cast.
   */
  ItemSearchContentBindingModelBuilder onBind(OnModelBoundListener<ItemSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchContentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchContentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchContentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSearchContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout manager ask how many spans the row takes.
   */
  ItemSearchContentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
