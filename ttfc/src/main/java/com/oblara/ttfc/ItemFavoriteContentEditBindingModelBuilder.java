/*
 * Declares the chained setters for the ItemFavoriteContentEditBindingModel_ row. It mirrors the
 * favorite-content builder, except that viewModel takes a FavoriteContentEditItem. Every method
 * returns the builder, so a row's data, id, layout and callbacks can be set in a single chain. The
 * listener type, IFavoriteContent, is the same one the non-edit row takes, so one handler can
 * serve both kinds of row.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel;

/**
 * A builder interface to generate {@link ItemFavoriteContentEditBindingModel_} instances.
 */
public interface ItemFavoriteContentEditBindingModelBuilder {
  /**
   * Takes the edit variant of the item, FavoriteContentEditItem, rather than FavoriteContentItem.
   */
  ItemFavoriteContentEditBindingModelBuilder viewModel(FavoriteContentItemViewModel.FavoriteContentEditItem viewModel);

  /**
   * Takes the same interface as the non-edit builder's listener.
   */
  ItemFavoriteContentEditBindingModelBuilder listener(IFavoriteContent listener);

  /**
   * Each id overload corresponds to an EpoxyModel id method with the same parameters. A row meant
   * to persist across list updates has to keep the same id values.
   */
  ItemFavoriteContentEditBindingModelBuilder id(long id);

  ItemFavoriteContentEditBindingModelBuilder id(Number... ids);

  ItemFavoriteContentEditBindingModelBuilder id(long id1, long id2);

  ItemFavoriteContentEditBindingModelBuilder id(CharSequence key);

  ItemFavoriteContentEditBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemFavoriteContentEditBindingModelBuilder id(CharSequence key, long id);

  /**
   * Sets a layout resource in place of the model's default one.
   */
  ItemFavoriteContentEditBindingModelBuilder layout(int layoutRes);

  /**
   * The bound and unbound callbacks receive the implementing model and its DataBindingHolder,
   * typed to this model.
   */
  ItemFavoriteContentEditBindingModelBuilder onBind(OnModelBoundListener<ItemFavoriteContentEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteContentEditBindingModelBuilder onUnbind(OnModelUnboundListener<ItemFavoriteContentEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteContentEditBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFavoriteContentEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemFavoriteContentEditBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFavoriteContentEditBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask the row for its span count instead of using the default.
   */
  ItemFavoriteContentEditBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
