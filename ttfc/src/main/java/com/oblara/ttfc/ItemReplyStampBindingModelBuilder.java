/*
 * Declares the chainable setters used to configure an ItemReplyStampBindingModel_: the row's
 * viewModel and listener, an id in one of several forms, an optional layout, bind, unbind and
 * visibility callbacks, and a span-size override. Each setter returns the builder, so calls can be
 * chained, and ItemReplyStampBindingModel_ implements every one of them by returning itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IComment;
import com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel;

/**
 * A builder interface to generate {@link ItemReplyStampBindingModel_} instances.
 */
public interface ItemReplyStampBindingModelBuilder {
  /**
   * The row's data; the model compares it with its equals method when deciding whether two models
   * differ and whether to set it again on a rebind.
   */
  ItemReplyStampBindingModelBuilder viewModel(CommentItemViewModel.ReplyStampItem viewModel);

  /**
   * Only whether this is null affects the model's equality and hash.
   */
  ItemReplyStampBindingModelBuilder listener(IComment listener);

  /**
   * The id overloads build the model's id from a long, several numbers, two longs or char
   * sequences, by passing them to the base model.
   */
  ItemReplyStampBindingModelBuilder id(long id);

  ItemReplyStampBindingModelBuilder id(Number... ids);

  ItemReplyStampBindingModelBuilder id(long id1, long id2);

  ItemReplyStampBindingModelBuilder id(CharSequence key);

  ItemReplyStampBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemReplyStampBindingModelBuilder id(CharSequence key, long id);

  ItemReplyStampBindingModelBuilder layout(int layoutRes);

  ItemReplyStampBindingModelBuilder onBind(OnModelBoundListener<ItemReplyStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyStampBindingModelBuilder onUnbind(OnModelUnboundListener<ItemReplyStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyStampBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemReplyStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyStampBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemReplyStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyStampBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
