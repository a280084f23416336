/*
 * Declares the chainable setters that fill an item model for the news notification row before it
 * is added to an Epoxy controller. ItemNotificationNewsBindingModel_ implements each one by
 * storing the value and returning itself, so the calls may come in any order but all belong before
 * the model is added.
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
 * A builder interface to generate {@link ItemNotificationNewsBindingModel_} instances.
 */
public interface ItemNotificationNewsBindingModelBuilder {
  /**
   * This value's equals decides whether a later rebind sets the layout's viewModel variable again.
   */
  ItemNotificationNewsBindingModelBuilder viewModel(NotificationItemViewModel.NewsItem viewModel);

  /**
   * Boxed, so null is a third state distinct from false, and it reaches the layout as given.
   */
  ItemNotificationNewsBindingModelBuilder isFirst(Boolean isFirst);

  /**
   * Model equality looks only at whether this is null, so switching between two non-null listeners
   * is not counted as a change.
   */
  ItemNotificationNewsBindingModelBuilder listener(INotification.INotificationNews listener);

  /**
   * Each id overload sets the row identity that Epoxy uses to match models across rebuilds.
   */
  ItemNotificationNewsBindingModelBuilder id(long id);

  ItemNotificationNewsBindingModelBuilder id(Number... ids);

  ItemNotificationNewsBindingModelBuilder id(long id1, long id2);

  ItemNotificationNewsBindingModelBuilder id(CharSequence key);

  ItemNotificationNewsBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNotificationNewsBindingModelBuilder id(CharSequence key, long id);

  ItemNotificationNewsBindingModelBuilder layout(int layoutRes);

  ItemNotificationNewsBindingModelBuilder onBind(OnModelBoundListener<ItemNotificationNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNotificationNewsBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNotificationNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNotificationNewsBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNotificationNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNotificationNewsBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNotificationNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNotificationNewsBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
