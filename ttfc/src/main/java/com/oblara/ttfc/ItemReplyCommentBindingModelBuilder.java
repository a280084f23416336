/*
 * Declares the chainable setters used to configure an ItemReplyCommentBindingModel_: the row's
 * viewModel and listener, an id in one of several forms, an optional layout, bind, unbind and
 * visibility callbacks, and a span-size override. Each setter returns the builder, so calls can be
 * chained, and ItemReplyCommentBindingModel_ implements every one of them by returning itself.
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
 * A builder interface to generate {@link ItemReplyCommentBindingModel_} instances.
 */
public interface ItemReplyCommentBindingModelBuilder {
  /**
   * The row's data; the model compares it with its equals method when deciding whether two models
   * differ and whether to set it again on a rebind.
   */
  ItemReplyCommentBindingModelBuilder viewModel(CommentItemViewModel.ReplyCommentItem viewModel);

  /**
   * Only whether this is null affects the model's equality and hash, not which object it is.
   */
  ItemReplyCommentBindingModelBuilder listener(IComment listener);

  /**
   * The id overloads build the model's id from a long, several numbers, two longs or char
   * sequences, by passing them to the base model.
   */
  ItemReplyCommentBindingModelBuilder id(long id);

  ItemReplyCommentBindingModelBuilder id(Number... ids);

  ItemReplyCommentBindingModelBuilder id(long id1, long id2);

  ItemReplyCommentBindingModelBuilder id(CharSequence key);

  ItemReplyCommentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemReplyCommentBindingModelBuilder id(CharSequence key, long id);

  ItemReplyCommentBindingModelBuilder layout(int layoutRes);

  ItemReplyCommentBindingModelBuilder onBind(OnModelBoundListener<ItemReplyCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyCommentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemReplyCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyCommentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemReplyCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyCommentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemReplyCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemReplyCommentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
