/*
 * Declares the chainable setters for a post detail header model: ids, bind, unbind and visibility
 * callbacks, a PostDetailHeaderItem view model, an IPostDetail listener, a layout and a span size
 * override. Each method returns the builder, so calls can chain, and code typed only against this
 * interface cannot read values back or reset the model.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail;
import com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel;

/**
 * A builder interface to set attribute that are NOT part of the constructor
 */
public interface ItemPostDetailHeaderBindingModelBuilder {
  /**
   * The id overloads let a caller key the model by one number, several numbers, strings, or a
   * string with a number.
   */
  ItemPostDetailHeaderBindingModelBuilder id(long id);

  ItemPostDetailHeaderBindingModelBuilder id(Number... ids);

  ItemPostDetailHeaderBindingModelBuilder id(long id1, long id2);

  ItemPostDetailHeaderBindingModelBuilder id(CharSequence key);

  ItemPostDetailHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPostDetailHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * The callback types name ItemPostDetailHeaderBindingModel_, so each callback receives that
   * concrete model and its data binding holder.
   */
  ItemPostDetailHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ItemPostDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemPostDetailHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemPostDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemPostDetailHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPostDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  ItemPostDetailHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPostDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener
  );

  /**
   * The header item shown by this model.
   */
  ItemPostDetailHeaderBindingModelBuilder viewModel(PostDetailItemViewModel.PostDetailHeaderItem viewModel);

  /**
   * The IPostDetail listener for this header.
   */
  ItemPostDetailHeaderBindingModelBuilder listener(IPostDetail listener);

  ItemPostDetailHeaderBindingModelBuilder layout(int res);

  ItemPostDetailHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
