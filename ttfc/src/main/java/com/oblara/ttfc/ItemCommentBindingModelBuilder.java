/*
 * Defines the chainable setters a comment row model offers. They cover ids, layout, lifecycle and
 * visibility callbacks, its CommentItem and IComment values, and span sizing. Every method returns
 * the builder so calls can be chained, and the callback types are tied to ItemCommentBindingModel_
 * and the data binding holder.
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
 * A builder interface to ease in generating a builder pattern API for generated Epoxy models.
 */
public interface ItemCommentBindingModelBuilder {

  /**
   * The id overloads let one id be formed from a number, two numbers, a key, a key with a number,
   * several keys or several numbers.
   */
  ItemCommentBindingModelBuilder id(long id);

  ItemCommentBindingModelBuilder id(long id1, long id2);

  /**
   * The key may be null, as the annotation allows.
   */
  ItemCommentBindingModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ItemCommentBindingModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ItemCommentBindingModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      CharSequence... otherKeys);

  ItemCommentBindingModelBuilder id(Number... ids);

  /**
   * The value must be a layout resource id, as the annotation requires.
   */
  ItemCommentBindingModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  ItemCommentBindingModelBuilder onBind(
      OnModelBoundListener<ItemCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemCommentBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemCommentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemCommentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCommentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * These two setters hold the row's own data and callback, beyond the settings shared by all
   * models.
   */
  ItemCommentBindingModelBuilder viewModel(CommentItemViewModel.CommentItem viewModel);

  ItemCommentBindingModelBuilder listener(IComment listener);

  /**
   * The callback may be null, as the annotation allows.
   */
  ItemCommentBindingModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
