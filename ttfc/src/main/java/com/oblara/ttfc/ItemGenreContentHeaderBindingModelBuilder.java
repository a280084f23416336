/*
 * Declares the fluent setters for the genre content header model. Each method hands back the
 * builder, so the item data, the IContent callback object, an id, an optional layout and the bind
 * and visibility hooks can be chained. ItemGenreContentHeaderBindingModel_ implements every method
 * and returns its own type.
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
 * A builder interface to generate {@link ItemGenreContentHeaderBindingModel_} instances.
 */
public interface ItemGenreContentHeaderBindingModelBuilder {
  /**
   * Object for the layout's listener variable. Its null or non-null state is what model
   * comparisons look at.
   */
  ItemGenreContentHeaderBindingModelBuilder listener(IContent listener);

  /**
   * Header item value for the layout's viewModel variable. It is compared by value when models are
   * diffed.
   */
  ItemGenreContentHeaderBindingModelBuilder viewModel(ContentItemViewModel.GenreContentListHeaderItem viewModel);

  /**
   * The id overloads build the model's identity from longs, numbers, text keys, or a key combined
   * with a long.
   */
  ItemGenreContentHeaderBindingModelBuilder id(long id);

  ItemGenreContentHeaderBindingModelBuilder id(Number... ids);

  ItemGenreContentHeaderBindingModelBuilder id(long id1, long id2);

  ItemGenreContentHeaderBindingModelBuilder id(CharSequence key);

  ItemGenreContentHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemGenreContentHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default header layout for this model only.
   */
  ItemGenreContentHeaderBindingModelBuilder layout(int layoutRes);

  ItemGenreContentHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemGenreContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemGenreContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemGenreContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemGenreContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemGenreContentHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
