package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.INotification;
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel;

/**
 * A Builder interface for {@link ItemCommentLikeBindingModel_}.
 * <p>
 * You don't need to interact with this interface directly. Instead, chain the {@code new} and
 * property methods in one fluent statement.
 * <p>
 */
public interface ItemCommentLikeBindingModelBuilder {
  /**
   * @param id The new ID to set.
   */
  ItemCommentLikeBindingModelBuilder id(long id);

  /**
   * @param id The new ID to set.
   */
  ItemCommentLikeBindingModelBuilder id(long id, long id2);

  /**
   * @param id The new ID to set.
   */
  ItemCommentLikeBindingModelBuilder id(CharSequence id);

  /**
   * @param id The new ID to set.
   */
  ItemCommentLikeBindingModelBuilder id(CharSequence id, long id2);

  /**
   * @param id The new ID to set.
   */
  ItemCommentLikeBindingModelBuilder id(CharSequence id, CharSequence... id2);

  /**
   * @param id The new ID to set.
   */
  ItemCommentLikeBindingModelBuilder id(Number... ids);

  /**
   * @param listener An {@link OnModelBoundListener} to call when {@link
   * ItemCommentLikeBindingModel_#bind(DataBindingEpoxyModel.DataBindingHolder)} is called. null
   * removes a previously added listener
   */
  ItemCommentLikeBindingModelBuilder onBind(
      OnModelBoundListener<ItemCommentLikeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * @param listener An {@link OnModelUnboundListener} to call when {@link
   * ItemCommentLikeBindingModel_#unbind(DataBindingEpoxyModel.DataBindingHolder)} is called. null
   * removes a previously added listener
   */
  ItemCommentLikeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemCommentLikeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * @param listener An {@link OnModelVisibilityStateChangedListener} to call when {@link
   * ItemCommentLikeBindingModel_#onVisibilityStateChanged(int,
   * DataBindingEpoxyModel.DataBindingHolder)} is called. null removes a previously added listener.
   */
  ItemCommentLikeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCommentLikeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * @param listener An {@link OnModelVisibilityChangedListener} to call when {@link
   * ItemCommentLikeBindingModel_#onVisibilityChanged(float, float, int, int,
   * DataBindingEpoxyModel.DataBindingHolder)} is called. null removes a previously added listener.
   */
  ItemCommentLikeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCommentLikeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Sets the comment-like item that is bound as the row's view model. Like every builder method,
   * it returns the builder so further properties can follow in the same chain.
   */
  ItemCommentLikeBindingModelBuilder viewModel(NotificationItemViewModel.CommentLikeItem viewModel);

  /**
   * The handler is typed to INotification.ICommentLike, not to the IComment used by the comment
   * row. A handler for one row type cannot be passed to the other.
   */
  ItemCommentLikeBindingModelBuilder listener(INotification.ICommentLike listener);

  /**
   * The parameter is a boxed Boolean, so null can be passed as well as true and false.
   * ItemCommentBindingModelBuilder declares no such property.
   */
  ItemCommentLikeBindingModelBuilder isFirst(Boolean isFirst);

  /**
   * @param layoutRes The new layout res to set.
   */
  ItemCommentLikeBindingModelBuilder layout(int layoutRes);

  /**
   * @param spanSizeCallback A callback to return the desired span size for this model when it is
   * bound in a grid. Only applies when using a GridLayoutManager for your recycler view.
   */
  ItemCommentLikeBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
