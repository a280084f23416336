/*
 * Fluent setter contract for ItemFavoriteTagBindingModel_, a favorite-tag list model. The id
 * overloads set the model's identity. The four listener methods attach bind, unbind and visibility
 * callbacks typed to that model and its data-binding holder. viewModel, listListener, listener and
 * isFirst supply the row's data, and every method returns the builder so calls can be chained.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel;

public interface ItemFavoriteTagBindingModelBuilder {
  /**
   * Epoxy matches rows between updates by this id, so it should stay the same for the same tag
   * across rebuilds.
   */
  ItemFavoriteTagBindingModelBuilder id(long id);

  ItemFavoriteTagBindingModelBuilder id(long id1, long id2);

  ItemFavoriteTagBindingModelBuilder id(CharSequence key);

  ItemFavoriteTagBindingModelBuilder id(CharSequence key, long id);

  ItemFavoriteTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteTagBindingModelBuilder id(Number... ids);

  ItemFavoriteTagBindingModelBuilder layout(int layoutRes);

  ItemFavoriteTagBindingModelBuilder onBind(
      OnModelBoundListener<ItemFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteTagBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The item data for a single tag row, separate from the two callback types that follow.
   */
  ItemFavoriteTagBindingModelBuilder viewModel(
      FavoriteTagItemViewModel.FavoriteTagItem viewModel);

  ItemFavoriteTagBindingModelBuilder listListener(IFavoriteTagList listListener);

  ItemFavoriteTagBindingModelBuilder listener(IFavoriteTag listener);

  /**
   * isFirst takes a boxed Boolean, so null is accepted as well as true or false.
   */
  ItemFavoriteTagBindingModelBuilder isFirst(Boolean isFirst);

  ItemFavoriteTagBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
