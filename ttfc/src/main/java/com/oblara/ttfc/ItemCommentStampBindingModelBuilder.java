/*
 * Declares the chainable setters a caller uses to configure a comment stamp row: the view model
 * and listener bound into its layout, the row id, a layout override, bind, unbind and visibility
 * callbacks, and a span size callback. Each setter returns the builder type so calls can be
 * chained, and ItemCommentStampBindingModel_ implements every one of them.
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
 * A builder interface to generate {@link ItemCommentStampBindingModel_} instances.
 */
public interface ItemCommentStampBindingModelBuilder {
  /**
   * viewModel and listener become the two data binding variables written into the layout whenever
   * a row built from this builder is bound.
   */
  ItemCommentStampBindingModelBuilder viewModel(CommentItemViewModel.StampItem viewModel);

  ItemCommentStampBindingModelBuilder listener(IComment listener);

  ItemCommentStampBindingModelBuilder id(long id);

  /**
   * The id overloads let a row be keyed by numbers, strings or a mix of both; whichever form is
   * used, the row still ends up with one id.
   */
  ItemCommentStampBindingModelBuilder id(Number... ids);

  ItemCommentStampBindingModelBuilder id(long id1, long id2);

  ItemCommentStampBindingModelBuilder id(CharSequence key);

  ItemCommentStampBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemCommentStampBindingModelBuilder id(CharSequence key, long id);

  ItemCommentStampBindingModelBuilder layout(int layoutRes);

  ItemCommentStampBindingModelBuilder onBind(OnModelBoundListener<ItemCommentStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommentStampBindingModelBuilder onUnbind(OnModelUnboundListener<ItemCommentStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommentStampBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCommentStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommentStampBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCommentStampBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommentStampBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
