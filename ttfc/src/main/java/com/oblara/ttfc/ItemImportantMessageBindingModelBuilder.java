/*
 * Declares the chainable setters for one important-message list item: its view model, a Boolean
 * isFirst flag and a listener, plus its list identity, its layout, its lifecycle callbacks and its
 * grid span. Each method returns the builder, so a caller configures the item in one expression.
 * ItemImportantMessageBindingModel_ implements it and returns itself, so the chain continues on
 * the model.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.INotification;
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel;

/**
 * A builder interface to generate {@link ItemImportantMessageBindingModel_} instances.
 */
public interface ItemImportantMessageBindingModelBuilder {
  /**
   * Supplies the layout's viewModel variable, which is compared by value when items are diffed.
   */
  ItemImportantMessageBindingModelBuilder viewModel(NotificationItemViewModel.ImportantMessageItem viewModel);

  /**
   * A boxed Boolean, so null is a third state distinct from FALSE. It is passed to the layout's
   * isFirst variable as given.
   */
  ItemImportantMessageBindingModelBuilder isFirst(Boolean isFirst);

  /**
   * Supplies the layout's listener variable. Only whether one is set affects equality.
   */
  ItemImportantMessageBindingModelBuilder listener(INotification.IImportantMessage listener);

  /**
   * The id overloads set the item's stable identity. Rows meant to match across rebuilds need the
   * same id.
   */
  ItemImportantMessageBindingModelBuilder id(long id);

  ItemImportantMessageBindingModelBuilder id(Number... ids);

  ItemImportantMessageBindingModelBuilder id(long id1, long id2);

  ItemImportantMessageBindingModelBuilder id(CharSequence key);

  ItemImportantMessageBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemImportantMessageBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_important_message layout for this item.
   */
  ItemImportantMessageBindingModelBuilder layout(int layoutRes);

  /**
   * Any callback setter accepts null to remove the callback.
   */
  ItemImportantMessageBindingModelBuilder onBind(OnModelBoundListener<ItemImportantMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemImportantMessageBindingModelBuilder onUnbind(OnModelUnboundListener<ItemImportantMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemImportantMessageBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemImportantMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemImportantMessageBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemImportantMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemImportantMessageBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
