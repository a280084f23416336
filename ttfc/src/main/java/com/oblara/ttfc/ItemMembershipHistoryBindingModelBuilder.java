/*
 * Declares the chainable setters for the membership-history row model. Each method stores one
 * setting and returns the builder, so setup can be written as one chain of calls.
 * ItemMembershipHistoryBindingModel_ implements each method by returning itself. Callers set
 * viewModel and an id, can replace the layout or attach lifecycle and visibility callbacks, and
 * then add the model to an Epoxy controller.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.MembershipHistoryItemViewModel;

/**
 * A builder interface to generate {@link ItemMembershipHistoryBindingModel_} instances.
 */
public interface ItemMembershipHistoryBindingModelBuilder {
  /**
   * The item passed here becomes the layout's viewModel data-binding variable when the row is
   * bound.
   */
  ItemMembershipHistoryBindingModelBuilder viewModel(MembershipHistoryItemViewModel.MembershipHistoryItem viewModel);

  /**
   * Every id overload sets the same model id through the Epoxy base class, and rows in one
   * controller need distinct ids.
   */
  ItemMembershipHistoryBindingModelBuilder id(long id);

  ItemMembershipHistoryBindingModelBuilder id(Number... ids);

  ItemMembershipHistoryBindingModelBuilder id(long id1, long id2);

  ItemMembershipHistoryBindingModelBuilder id(CharSequence key);

  ItemMembershipHistoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMembershipHistoryBindingModelBuilder id(CharSequence key, long id);

  ItemMembershipHistoryBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters take listeners typed to the concrete model and its data-binding
   * holder, so a callback gets the model without casting.
   */
  ItemMembershipHistoryBindingModelBuilder onBind(OnModelBoundListener<ItemMembershipHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMembershipHistoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMembershipHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMembershipHistoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMembershipHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMembershipHistoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMembershipHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMembershipHistoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
