/*
 * Declares the chainable configuration calls for a big-thumbnail news list model. The calls cover
 * a NewsListBigThumbnailItem and an INews listener for the layout's data variables, plus id,
 * layout, four lifecycle callbacks and span size. Each call returns the builder, so a whole row
 * can be configured in one chained expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.INews;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

/**
 * A builder interface to generate {@link ItemNewsListBigThumbnailBindingModel_} instances.
 */
public interface ItemNewsListBigThumbnailBindingModelBuilder {
  /**
   * The item given here feeds the layout's viewModel variable and is the one value compared by
   * equals when the list diffs.
   */
  ItemNewsListBigThumbnailBindingModelBuilder viewModel(NewsItemViewModel.NewsListBigThumbnailItem viewModel);

  /**
   * The listener is handed to the layout as its listener variable. Only whether it is null counts
   * for equality and hashing.
   */
  ItemNewsListBigThumbnailBindingModelBuilder listener(INews listener);

  /**
   * The id overloads key the row by a number, several numbers, a pair, one or more strings, or a
   * string with a number.
   */
  ItemNewsListBigThumbnailBindingModelBuilder id(long id);

  ItemNewsListBigThumbnailBindingModelBuilder id(Number... ids);

  ItemNewsListBigThumbnailBindingModelBuilder id(long id1, long id2);

  ItemNewsListBigThumbnailBindingModelBuilder id(CharSequence key);

  ItemNewsListBigThumbnailBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNewsListBigThumbnailBindingModelBuilder id(CharSequence key, long id);

  ItemNewsListBigThumbnailBindingModelBuilder layout(int layoutRes);

  ItemNewsListBigThumbnailBindingModelBuilder onBind(OnModelBoundListener<ItemNewsListBigThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListBigThumbnailBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNewsListBigThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListBigThumbnailBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNewsListBigThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListBigThumbnailBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNewsListBigThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListBigThumbnailBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
