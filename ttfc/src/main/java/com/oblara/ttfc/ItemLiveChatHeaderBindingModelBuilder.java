/*
 * Declares the chainable setup calls for a live chat header row model. Each call records one
 * setting and returns the builder, so data, identity, layout and lifecycle callbacks can be set in
 * one expression. Unlike the other row builders alongside it, it takes a LiveChatHeaderItem view
 * model and no listener, so this header carries data but no handler.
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
 * A builder interface to generate {@link ItemLiveChatHeaderBindingModel_} instances.
 */
public interface ItemLiveChatHeaderBindingModelBuilder {
  /**
   * The only data setting this builder offers.
   */
  ItemLiveChatHeaderBindingModelBuilder viewModel(LiveDetailItemViewModel.LiveChatHeaderItem viewModel);

  ItemLiveChatHeaderBindingModelBuilder id(long id);

  ItemLiveChatHeaderBindingModelBuilder id(Number... ids);

  ItemLiveChatHeaderBindingModelBuilder id(long id1, long id2);

  ItemLiveChatHeaderBindingModelBuilder id(CharSequence key);

  ItemLiveChatHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemLiveChatHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemLiveChatHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * Callback setters take listeners typed to the header model and its data binding holder, so a
   * callback receives the concrete model rather than a plain EpoxyModel.
   */
  ItemLiveChatHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemLiveChatHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveChatHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemLiveChatHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveChatHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLiveChatHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveChatHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLiveChatHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout decide how many spans this row occupies.
   */
  ItemLiveChatHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
