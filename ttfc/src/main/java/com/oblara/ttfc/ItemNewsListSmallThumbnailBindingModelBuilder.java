/*
 * Lists the chained setters for a news-list row model with a small thumbnail. Each call stores one
 * value and returns the builder, so the item, the listener, the id, an optional layout and
 * callbacks can all be set in a single expression.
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
 * A builder interface to generate {@link ItemNewsListSmallThumbnailBindingModel_} instances.
 */
public interface ItemNewsListSmallThumbnailBindingModelBuilder {
  /**
   * Sets the thumbnail item that the layout receives as its viewModel variable.
   */
  ItemNewsListSmallThumbnailBindingModelBuilder viewModel(NewsItemViewModel.NewsListSmallThumbnailItem viewModel);

  /**
   * Sets the INews object that the layout receives as its listener variable.
   */
  ItemNewsListSmallThumbnailBindingModelBuilder listener(INews listener);

  /**
   * The id overloads build the row's identity from one or several numbers, from text, or from text
   * plus a number.
   */
  ItemNewsListSmallThumbnailBindingModelBuilder id(long id);

  ItemNewsListSmallThumbnailBindingModelBuilder id(Number... ids);

  ItemNewsListSmallThumbnailBindingModelBuilder id(long id1, long id2);

  ItemNewsListSmallThumbnailBindingModelBuilder id(CharSequence key);

  ItemNewsListSmallThumbnailBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNewsListSmallThumbnailBindingModelBuilder id(CharSequence key, long id);

  ItemNewsListSmallThumbnailBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters take listeners typed to the concrete model, so a handler gets it without
   * casting.
   */
  ItemNewsListSmallThumbnailBindingModelBuilder onBind(OnModelBoundListener<ItemNewsListSmallThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListSmallThumbnailBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNewsListSmallThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListSmallThumbnailBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNewsListSmallThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListSmallThumbnailBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNewsListSmallThumbnailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListSmallThumbnailBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
