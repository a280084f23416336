/*
 * Declares the chainable setters for the favorite-user list model. Every method returns the
 * builder, so one expression can set the item data, the callback object, an id, a layout and the
 * lifecycle callbacks. ItemFavoriteUserBindingModel_ implements it and narrows each return type to
 * itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel;

/**
 * A builder interface to generate {@link ItemFavoriteUserBindingModel_} instances.
 */
public interface ItemFavoriteUserBindingModelBuilder {
  ItemFavoriteUserBindingModelBuilder listener(IFavoriteUser listener);

  /**
   * Item value for the layout's viewModel variable. Unlike the listener, it is compared by its own
   * equals when models are diffed.
   */
  ItemFavoriteUserBindingModelBuilder viewModel(FavoriteUserItemViewModel.FavoriteUserItem viewModel);

  /**
   * The id overloads set the model's stable identity from one long, a pair of longs, several
   * numbers, one or more text keys, or a key plus a long.
   */
  ItemFavoriteUserBindingModelBuilder id(long id);

  ItemFavoriteUserBindingModelBuilder id(Number... ids);

  ItemFavoriteUserBindingModelBuilder id(long id1, long id2);

  ItemFavoriteUserBindingModelBuilder id(CharSequence key);

  ItemFavoriteUserBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteUserBindingModelBuilder id(CharSequence key, long id);

  ItemFavoriteUserBindingModelBuilder layout(int layoutRes);

  ItemFavoriteUserBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteUserBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteUserBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteUserBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the caller decide how many grid spans this row takes instead of the default.
   */
  ItemFavoriteUserBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
