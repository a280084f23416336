/*
 * Lists the chainable setters that build an official chat row model: the item view model, an IChat
 * listener, identity, layout and lifecycle callbacks. ItemOfficialChatBindingModel_ implements
 * each one by storing the value and returning itself, so all the calls belong before the model is
 * added to an Epoxy controller.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IChat;
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

/**
 * A builder interface to generate {@link ItemOfficialChatBindingModel_} instances.
 */
public interface ItemOfficialChatBindingModelBuilder {
  /**
   * This value's equals decides whether a later rebind sets the layout's viewModel variable again.
   */
  ItemOfficialChatBindingModelBuilder viewModel(LiveDetailItemViewModel.OfficialChatItem viewModel);

  /**
   * Only presence matters for equality, so replacing one non-null listener with another is not
   * counted as a change.
   */
  ItemOfficialChatBindingModelBuilder listener(IChat listener);

  /**
   * Each id overload sets the row identity that Epoxy uses to match models across rebuilds.
   */
  ItemOfficialChatBindingModelBuilder id(long id);

  ItemOfficialChatBindingModelBuilder id(Number... ids);

  ItemOfficialChatBindingModelBuilder id(long id1, long id2);

  ItemOfficialChatBindingModelBuilder id(CharSequence key);

  ItemOfficialChatBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemOfficialChatBindingModelBuilder id(CharSequence key, long id);

  ItemOfficialChatBindingModelBuilder layout(int layoutRes);

  ItemOfficialChatBindingModelBuilder onBind(OnModelBoundListener<ItemOfficialChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemOfficialChatBindingModelBuilder onUnbind(OnModelUnboundListener<ItemOfficialChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemOfficialChatBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemOfficialChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemOfficialChatBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemOfficialChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemOfficialChatBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
