/*
 * Declares the chainable setters for the viewing-history row model, which
 * ItemMypageViewingHistoryBindingModel_ implements. Each returns the builder, so the item,
 * listener, id and callbacks can be set in one expression.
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
 * A builder interface to generate {@link ItemMypageViewingHistoryBindingModel_} instances.
 */
public interface ItemMypageViewingHistoryBindingModelBuilder {
  /**
   * The model writes this to the layout variable listener and, when comparing models, looks only
   * at whether it is null.
   */
  ItemMypageViewingHistoryBindingModelBuilder listener(IViewingHistory listener);

  /**
   * The model compares this by value and writes it to the layout variable viewModel.
   */
  ItemMypageViewingHistoryBindingModelBuilder viewModel(ViewingHistoryItemViewModel.ViewingHistoryItem viewModel);

  /**
   * The id overloads take a long, several numbers, strings, or a string plus a long. Each forwards
   * to Epoxy's id handling and returns the builder.
   */
  ItemMypageViewingHistoryBindingModelBuilder id(long id);

  ItemMypageViewingHistoryBindingModelBuilder id(Number... ids);

  ItemMypageViewingHistoryBindingModelBuilder id(long id1, long id2);

  ItemMypageViewingHistoryBindingModelBuilder id(CharSequence key);

  ItemMypageViewingHistoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMypageViewingHistoryBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout, which is item_mypage_viewing_history when this is never called.
   */
  ItemMypageViewingHistoryBindingModelBuilder layout(int layoutRes);

  /**
   * Each lifecycle callback is optional, and passing null clears any callback set before.
   */
  ItemMypageViewingHistoryBindingModelBuilder onBind(OnModelBoundListener<ItemMypageViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageViewingHistoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMypageViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageViewingHistoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypageViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageViewingHistoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypageViewingHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Forwards a span-size callback to Epoxy for grid layouts.
   */
  ItemMypageViewingHistoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
