/*
 * Declares the chained setters for building a maintenance-notice row model: a listener and a
 * view-model item to bind, an id, an optional layout, callbacks for lifecycle and visibility, and
 * a span-size callback. ItemMaintenanceNoticeBindingModel_ implements it and returns itself from
 * each call.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice;
import com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel;

/**
 * A builder interface to generate {@link ItemMaintenanceNoticeBindingModel_} instances.
 */
public interface ItemMaintenanceNoticeBindingModelBuilder {
  /**
   * Sets the object written into the layout's listener variable; equality looks only at whether it
   * is null, so swapping one non-null listener for another is not seen as a change.
   */
  ItemMaintenanceNoticeBindingModelBuilder listener(IMaintenanceNotice listener);

  /**
   * Sets the item written into the layout's viewModel variable; it is compared by its own equals.
   */
  ItemMaintenanceNoticeBindingModelBuilder viewModel(MaintenanceNoticeItemViewModel.MaintenanceNoticeItem viewModel);

  /**
   * Any id overload gives the row its identity for diffing; a later id call replaces an earlier
   * one.
   */
  ItemMaintenanceNoticeBindingModelBuilder id(long id);

  ItemMaintenanceNoticeBindingModelBuilder id(Number... ids);

  ItemMaintenanceNoticeBindingModelBuilder id(long id1, long id2);

  ItemMaintenanceNoticeBindingModelBuilder id(CharSequence key);

  ItemMaintenanceNoticeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMaintenanceNoticeBindingModelBuilder id(CharSequence key, long id);

  ItemMaintenanceNoticeBindingModelBuilder layout(int layoutRes);

  ItemMaintenanceNoticeBindingModelBuilder onBind(OnModelBoundListener<ItemMaintenanceNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMaintenanceNoticeBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMaintenanceNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMaintenanceNoticeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMaintenanceNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMaintenanceNoticeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMaintenanceNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMaintenanceNoticeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
