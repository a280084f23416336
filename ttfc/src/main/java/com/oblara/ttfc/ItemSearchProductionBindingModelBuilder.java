/*
 * Declares the chainable setters that ItemSearchProductionBindingModel_ implements: three row
 * values plus the id, layout, span-size and lifecycle-callback options. Each returns the builder
 * so calls can be chained.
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
 * A builder interface to generate {@link ItemSearchProductionBindingModel_} instances.
 */
public interface ItemSearchProductionBindingModelBuilder {
  /**
   * View model pushed into the layout. It takes part in the model's equality through its own
   * equals.
   */
  ItemSearchProductionBindingModelBuilder viewModel(SearchItemViewModel.ProductionItem viewModel);

  ItemSearchProductionBindingModelBuilder listener(ISearch listener);

  /**
   * Boxed, so null is a third value distinct from false.
   */
  ItemSearchProductionBindingModelBuilder isFirst(Boolean isFirst);

  /**
   * The id overloads differ only in how the id is given: a number, several numbers, two longs, or
   * text keys, optionally followed by more keys or a number.
   */
  ItemSearchProductionBindingModelBuilder id(long id);

  ItemSearchProductionBindingModelBuilder id(Number... ids);

  ItemSearchProductionBindingModelBuilder id(long id1, long id2);

  ItemSearchProductionBindingModelBuilder id(CharSequence key);

  ItemSearchProductionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSearchProductionBindingModelBuilder id(CharSequence key, long id);

  ItemSearchProductionBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters each take a listener typed to the concrete model and the data
   * binding holder.
   */
  ItemSearchProductionBindingModelBuilder onBind(OnModelBoundListener<ItemSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchProductionBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
