/*
 * Declares the chainable setup calls for a like-user row model. Each call records one setting and
 * returns the builder, so a caller can set data, identity, layout and lifecycle callbacks in a
 * single expression. ItemLikeUserBindingModel_ implements it and narrows every return type to
 * itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser;
import com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel;

/**
 * A builder interface to generate {@link ItemLikeUserBindingModel_} instances.
 */
public interface ItemLikeUserBindingModelBuilder {
  /**
   * The listener and viewModel values are later pushed into the row's layout as data binding
   * variables of the same names.
   */
  ItemLikeUserBindingModelBuilder listener(ILikeUser listener);

  ItemLikeUserBindingModelBuilder viewModel(LikeUserItemViewModel.LikeUserItem viewModel);

  ItemLikeUserBindingModelBuilder id(long id);

  /**
   * The id overloads let a caller form the row's identity from numbers, text keys or both; the
   * model hands each of them to the base id.
   */
  ItemLikeUserBindingModelBuilder id(Number... ids);

  ItemLikeUserBindingModelBuilder id(long id1, long id2);

  ItemLikeUserBindingModelBuilder id(CharSequence key);

  ItemLikeUserBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemLikeUserBindingModelBuilder id(CharSequence key, long id);

  ItemLikeUserBindingModelBuilder layout(int layoutRes);

  ItemLikeUserBindingModelBuilder onBind(OnModelBoundListener<ItemLikeUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLikeUserBindingModelBuilder onUnbind(OnModelUnboundListener<ItemLikeUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLikeUserBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLikeUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLikeUserBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLikeUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLikeUserBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
