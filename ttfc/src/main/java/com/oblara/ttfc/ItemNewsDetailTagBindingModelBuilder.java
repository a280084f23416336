/*
 * Declares the chainable configuration calls for a news-detail tag list model that carries no data
 * of its own. Only id, layout, four lifecycle callbacks and span size can be set, and each call
 * returns the builder so calls chain.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemNewsDetailTagBindingModel_} instances.
 */
public interface ItemNewsDetailTagBindingModelBuilder {
  /**
   * The id overloads take a long, several numbers, two longs, a string key, several keys, or a key
   * plus a number, so the caller can key the row by what identifies it.
   */
  ItemNewsDetailTagBindingModelBuilder id(long id);

  ItemNewsDetailTagBindingModelBuilder id(Number... ids);

  ItemNewsDetailTagBindingModelBuilder id(long id1, long id2);

  ItemNewsDetailTagBindingModelBuilder id(CharSequence key);

  ItemNewsDetailTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNewsDetailTagBindingModelBuilder id(CharSequence key, long id);

  ItemNewsDetailTagBindingModelBuilder layout(int layoutRes);

  ItemNewsDetailTagBindingModelBuilder onBind(OnModelBoundListener<ItemNewsDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNewsDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNewsDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNewsDetailTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The span size callback lets the row decide its own span when the list uses a grid.
   */
  ItemNewsDetailTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
