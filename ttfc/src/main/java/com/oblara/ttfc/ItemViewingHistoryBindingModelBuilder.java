/*
 * Declares the chainable setters for one viewing-history row model: its three binding variables,
 * its identity, its layout, its lifecycle and visibility callbacks, and its grid span.
 * ItemViewingHistoryBindingModel_ implements it, and each call returns the builder for chaining.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory;
import com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel;

/**
 * A builder interface to generate {@link ItemViewingHistoryBindingModel_} instances.
 */
public interface ItemViewingHistoryBindingModelBuilder {
  /**
   * The row's data; compared with equals when the model is diffed.
   */
  ItemViewingHistoryBindingModelBuilder viewModel(ViewingHistoryItemViewModel.ViewingHistoryItem viewModel);

  /**
   * Only whether this is null takes part in model equality.
   */
  ItemViewingHistoryBindingModelBuilder listener(IViewingHistory listener);

  /**
   * Boxed, so null, TRUE and FALSE are three distinct states; null and FALSE make two models
   * unequal.
   */
  ItemViewingHistoryBindingModelBuilder isFirst(Boolean isFirst);

  /**
   * Each id overload sets the Epoxy model id from numbers or character keys.
   */
  ItemViewingHistoryBindingModelBuilder id(long id);

  ItemViewingHistoryBindingModelBuilder id(Number... ids);

  ItemViewingHistoryBindingModelBuilder id(long id1, long id2);

  ItemViewingHistoryBindingModelBuilder id(CharSequence key);

  ItemViewingHistoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemViewingHistoryBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_viewing_history layout.
   */
  ItemViewingHistoryBindingModelBuilder layout(int layoutRes);

  ItemViewingHistoryBindingModelBuilder onBind(OnModelBoundListener<ItemViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemViewingHistoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemViewingHistoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemViewingHistoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemViewingHistoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
