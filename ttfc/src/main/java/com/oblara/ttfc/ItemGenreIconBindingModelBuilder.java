/*
 * Declares the chainable setters that configure one genre-icon list item: the view model it binds,
 * its list identity, its layout, its lifecycle callbacks and its grid span. Each method returns
 * the builder, so a caller can set everything in one expression. ItemGenreIconBindingModel_
 * implements this interface and returns itself from each method, so the chain keeps working on the
 * model.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel;

/**
 * A builder interface to generate {@link ItemGenreIconBindingModel_} instances.
 */
public interface ItemGenreIconBindingModelBuilder {
  /**
   * Supplies the object that the layout's viewModel variable receives. It is also the only data
   * field that decides whether two such items are equal.
   */
  ItemGenreIconBindingModelBuilder viewModel(CategoryItemViewModel.GenreIconItem viewModel);

  /**
   * The id overloads give the item its stable identity in the list. Two models meant to be the
   * same row must end up with the same id.
   */
  ItemGenreIconBindingModelBuilder id(long id);

  ItemGenreIconBindingModelBuilder id(Number... ids);

  ItemGenreIconBindingModelBuilder id(long id1, long id2);

  ItemGenreIconBindingModelBuilder id(CharSequence key);

  ItemGenreIconBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemGenreIconBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_genre_icon layout for this one item.
   */
  ItemGenreIconBindingModelBuilder layout(int layoutRes);

  /**
   * Each callback setter may be given null, which clears the callback; the model checks for null
   * before each call.
   */
  ItemGenreIconBindingModelBuilder onBind(OnModelBoundListener<ItemGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreIconBindingModelBuilder onUnbind(OnModelUnboundListener<ItemGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreIconBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreIconBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemGenreIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the item take a span other than the default when it sits in a grid.
   */
  ItemGenreIconBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
