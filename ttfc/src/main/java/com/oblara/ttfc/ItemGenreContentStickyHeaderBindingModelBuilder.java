/*
 * Declares the chainable setters for the sticky genre content header model. Each call returns the
 * builder, so the item, the IContent callback object, an id, a layout override and the bind and
 * visibility hooks can be set in one chain. ItemGenreContentStickyHeaderBindingModel_ implements
 * all of them with its own type as the result.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

/**
 * A builder interface to generate {@link ItemGenreContentStickyHeaderBindingModel_} instances.
 */
public interface ItemGenreContentStickyHeaderBindingModelBuilder {
  /**
   * Sticky header item for the layout's viewModel variable. It takes part in comparisons by value.
   */
  ItemGenreContentStickyHeaderBindingModelBuilder viewModel(ContentItemViewModel.GenreContentListStickyHeaderItem viewModel);

  /**
   * Callback object for the layout's listener variable. Model comparisons only note whether it is
   * null.
   */
  ItemGenreContentStickyHeaderBindingModelBuilder listener(IContent listener);

  /**
   * The id overloads accept one long, two longs, any count of numbers, one or more text keys, or a
   * key and a long.
   */
  ItemGenreContentStickyHeaderBindingModelBuilder id(long id);

  ItemGenreContentStickyHeaderBindingModelBuilder id(Number... ids);

  ItemGenreContentStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemGenreContentStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemGenreContentStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemGenreContentStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * Sets a layout other than the sticky header default for this model.
   */
  ItemGenreContentStickyHeaderBindingModelBuilder layout(int layoutRes);

  ItemGenreContentStickyHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemGenreContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentStickyHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemGenreContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemGenreContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemGenreContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
