/*
 * Declares the chainable setters a caller uses to configure a badge row before adding it to an
 * Epoxy controller: its item data and click listener, its identity, layout, span size and
 * lifecycle callbacks. Each setter returns the builder, so the calls can be strung together in one
 * expression.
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
 * A builder interface to generate {@link ItemBadgeBindingModel_} instances.
 */
public interface ItemBadgeBindingModelBuilder {
  /**
   * The BadgeItem becomes the row's viewModel binding variable and is compared by equals() when
   * the controller diffs rows.
   */
  ItemBadgeBindingModelBuilder viewModel(BadgeItemViewModel.BadgeItem viewModel);

  ItemBadgeBindingModelBuilder listener(IBadge.IOthersBadge listener);

  /**
   * The id overloads all set one identity in different key shapes; pick whichever form the
   * caller's key already has.
   */
  ItemBadgeBindingModelBuilder id(long id);

  ItemBadgeBindingModelBuilder id(Number... ids);

  ItemBadgeBindingModelBuilder id(long id1, long id2);

  ItemBadgeBindingModelBuilder id(CharSequence key);

  ItemBadgeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemBadgeBindingModelBuilder id(CharSequence key, long id);

  ItemBadgeBindingModelBuilder layout(int layoutRes);

  ItemBadgeBindingModelBuilder onBind(OnModelBoundListener<ItemBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBadgeBindingModelBuilder onUnbind(OnModelUnboundListener<ItemBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBadgeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBadgeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemBadgeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBadgeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
