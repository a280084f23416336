/*
 * Declares the chainable setters for the favorite-user row model, which
 * ItemMypageFavoriteUserBindingModel_ implements. Each method returns the builder, so one
 * expression can set the item, its listener, an id and any callbacks.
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
 * A builder interface to generate {@link ItemMypageFavoriteUserBindingModel_} instances.
 */
public interface ItemMypageFavoriteUserBindingModelBuilder {
  /**
   * The model writes this to the layout variable listener, and its equals and hashCode look only
   * at whether it is null.
   */
  ItemMypageFavoriteUserBindingModelBuilder listener(IFavoriteUser listener);

  /**
   * The model compares this by value in equals and writes it to the layout variable viewModel.
   */
  ItemMypageFavoriteUserBindingModelBuilder viewModel(FavoriteUserItemViewModel.FavoriteUserItem viewModel);

  /**
   * The id overloads accept a long, several numbers, strings, or a string plus a long. Each one
   * forwards to Epoxy's id handling and returns the builder.
   */
  ItemMypageFavoriteUserBindingModelBuilder id(long id);

  ItemMypageFavoriteUserBindingModelBuilder id(Number... ids);

  ItemMypageFavoriteUserBindingModelBuilder id(long id1, long id2);

  ItemMypageFavoriteUserBindingModelBuilder id(CharSequence key);

  ItemMypageFavoriteUserBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMypageFavoriteUserBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the model's default layout, which is item_mypage_favorite_user when this is never
   * called.
   */
  ItemMypageFavoriteUserBindingModelBuilder layout(int layoutRes);

  /**
   * Each lifecycle callback is optional, and passing null clears the one stored before.
   */
  ItemMypageFavoriteUserBindingModelBuilder onBind(OnModelBoundListener<ItemMypageFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageFavoriteUserBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMypageFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageFavoriteUserBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypageFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageFavoriteUserBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypageFavoriteUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Forwards a span-size callback to Epoxy, for use when the list is laid out in a grid.
   */
  ItemMypageFavoriteUserBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
