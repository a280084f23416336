/*
 * Declares the chainable setters for a purchase-history list model: the item data and callback
 * object that are bound to its layout, the id forms that give it a stable identity, a layout
 * override, lifecycle and visibility callbacks, and grid span. Every method returns the builder,
 * so a caller can configure the whole item in one chained expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPurchaseHistory;
import com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel;

/**
 * A builder interface to generate {@link ItemPurchaseHistoryBindingModel_} instances.
 */
public interface ItemPurchaseHistoryBindingModelBuilder {
  /**
   * Supplies the purchase-history item that fills the layout's viewModel variable.
   */
  ItemPurchaseHistoryBindingModelBuilder viewModel(PurchaseHistoryItemViewModel.PurchaseHistoryItem viewModel);

  /**
   * Supplies the callback object that fills the layout's listener variable.
   */
  ItemPurchaseHistoryBindingModelBuilder listener(IPurchaseHistory listener);

  ItemPurchaseHistoryBindingModelBuilder id(long id);

  /**
   * The id overloads take numbers, strings or both, so the item can be keyed on whatever
   * identifies a purchase in the caller's data.
   */
  ItemPurchaseHistoryBindingModelBuilder id(Number... ids);

  ItemPurchaseHistoryBindingModelBuilder id(long id1, long id2);

  ItemPurchaseHistoryBindingModelBuilder id(CharSequence key);

  ItemPurchaseHistoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPurchaseHistoryBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default layout resource for this item.
   */
  ItemPurchaseHistoryBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters attach handlers for binding, unbinding and visibility events of the
   * item's view.
   */
  ItemPurchaseHistoryBindingModelBuilder onBind(OnModelBoundListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPurchaseHistoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPurchaseHistoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPurchaseHistoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPurchaseHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the item take a different span count in a grid.
   */
  ItemPurchaseHistoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
