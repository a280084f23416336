/*
 * Declares a fluent builder for a badge item model bound through data binding, where each setter
 * returns the builder so calls can be chained. Callers attach lifecycle and visibility listeners,
 * which are typed to the concrete ItemMypageBadgeBindingModel_ and its DataBindingHolder, and
 * supply the badge view model, a listener, an id, a layout and a grid span rule.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IBadge;
import com.oblara.ttfc.ui.viewmodel.items.BadgeItemViewModel;

/**
 * A builder interface to generate data binding models
 * that override {@link com.airbnb.epoxy.DataBindingEpoxyModel}.
 */
public interface ItemMypageBadgeBindingModelBuilder {
  ItemMypageBadgeBindingModelBuilder onBind(
      OnModelBoundListener<ItemMypageBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageBadgeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemMypageBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Gets a visibility state code, unlike onVisibilityChanged, which reports visible percentages
   * and pixel sizes.
   */
  ItemMypageBadgeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypageBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageBadgeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypageBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageBadgeBindingModelBuilder viewModel(BadgeItemViewModel.BadgeItem viewModel);

  ItemMypageBadgeBindingModelBuilder listener(IBadge.IMyBadge listener);

  /**
   * Epoxy matches models across rebuilds by this id, so it should stay stable and distinct among
   * models shown together.
   */
  ItemMypageBadgeBindingModelBuilder id(long id);

  ItemMypageBadgeBindingModelBuilder id(long id1, long id2);

  ItemMypageBadgeBindingModelBuilder id(CharSequence key);

  ItemMypageBadgeBindingModelBuilder id(CharSequence key, long id);

  ItemMypageBadgeBindingModelBuilder id(CharSequence key1, CharSequence... key2s);

  ItemMypageBadgeBindingModelBuilder id(Number... ids);

  ItemMypageBadgeBindingModelBuilder layout(int layoutRes);

  /**
   * Lets the span a grid item takes be computed from the total span count, position and item
   * count.
   */
  ItemMypageBadgeBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
