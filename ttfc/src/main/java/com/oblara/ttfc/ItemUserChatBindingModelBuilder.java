/*
 * Declares the chained setters that configure an ItemUserChatBindingModel_ row. They cover the
 * LiveDetailItemViewModel.UserChatItem and IChat handed to its layout, its id, its layout
 * resource, callbacks for bind, unbind and visibility events, and a span size callback. Every
 * method returns the builder, so the settings can be written as one chain before the model is
 * added to a controller.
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
 * A builder interface to generate {@link ItemUserChatBindingModel_} instances.
 */
public interface ItemUserChatBindingModelBuilder {
  /**
   * The implementing model compares this item with equals to decide whether the layout's viewModel
   * variable must be set again.
   */
  ItemUserChatBindingModelBuilder viewModel(LiveDetailItemViewModel.UserChatItem viewModel);

  ItemUserChatBindingModelBuilder listener(IChat listener);

  /**
   * The id overloads give the row a stable identity across list updates, built from numbers, from
   * keys, or from a key with a number.
   */
  ItemUserChatBindingModelBuilder id(long id);

  ItemUserChatBindingModelBuilder id(Number... ids);

  ItemUserChatBindingModelBuilder id(long id1, long id2);

  ItemUserChatBindingModelBuilder id(CharSequence key);

  ItemUserChatBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemUserChatBindingModelBuilder id(CharSequence key, long id);

  ItemUserChatBindingModelBuilder layout(int layoutRes);

  ItemUserChatBindingModelBuilder onBind(OnModelBoundListener<ItemUserChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserChatBindingModelBuilder onUnbind(OnModelUnboundListener<ItemUserChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserChatBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemUserChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserChatBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemUserChatBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemUserChatBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
