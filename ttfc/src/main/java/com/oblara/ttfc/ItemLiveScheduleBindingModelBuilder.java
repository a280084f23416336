/*
 * Declares the chained setters for building a live-schedule row model: the view-model item to
 * bind, an id, an optional layout, callbacks for the row's lifecycle and visibility, and a
 * span-size callback. Each setter returns the builder so calls can be chained, and
 * ItemLiveScheduleBindingModel_ implements it, narrowing every return to its own type.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

/**
 * A builder interface to generate {@link ItemLiveScheduleBindingModel_} instances.
 */
public interface ItemLiveScheduleBindingModelBuilder {
  /**
   * Sets the item written into the layout's viewModel variable; it is compared by equals, so a new
   * item equal to the old one does not cause a rebind.
   */
  ItemLiveScheduleBindingModelBuilder viewModel(LiveDetailItemViewModel.LiveScheduleItem viewModel);

  ItemLiveScheduleBindingModelBuilder id(long id);

  /**
   * Any id overload gives the row its identity for diffing; a later id call replaces an earlier
   * one.
   */
  ItemLiveScheduleBindingModelBuilder id(Number... ids);

  ItemLiveScheduleBindingModelBuilder id(long id1, long id2);

  ItemLiveScheduleBindingModelBuilder id(CharSequence key);

  ItemLiveScheduleBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemLiveScheduleBindingModelBuilder id(CharSequence key, long id);

  ItemLiveScheduleBindingModelBuilder layout(int layoutRes);

  ItemLiveScheduleBindingModelBuilder onBind(OnModelBoundListener<ItemLiveScheduleBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveScheduleBindingModelBuilder onUnbind(OnModelUnboundListener<ItemLiveScheduleBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveScheduleBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLiveScheduleBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveScheduleBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLiveScheduleBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveScheduleBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
