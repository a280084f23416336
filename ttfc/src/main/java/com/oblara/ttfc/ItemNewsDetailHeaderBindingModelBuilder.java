/*
 * Declares the chainable configuration calls for a data-binding list model of a news-detail
 * header. The calls cover a NewsDetailHeaderItem and an INewsDetail listener, plus id, layout,
 * four lifecycle callbacks and a span size callback. Each call returns the builder, so a whole
 * model can be configured in one chained expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail;
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel;

/**
 * A builder interface to generate {@link ItemNewsDetailHeaderBindingModel_} instances.
 */
public interface ItemNewsDetailHeaderBindingModelBuilder {
  ItemNewsDetailHeaderBindingModelBuilder viewModel(NewsDetailItemViewModel.NewsDetailHeaderItem viewModel);

  ItemNewsDetailHeaderBindingModelBuilder listener(INewsDetail listener);

  /**
   * The id overloads take a long, several numbers, two longs, a string key, several keys, or a key
   * with a number. A caller can therefore key the row by whatever already identifies it.
   */
  ItemNewsDetailHeaderBindingModelBuilder id(long id);

  ItemNewsDetailHeaderBindingModelBuilder id(Number... ids);

  ItemNewsDetailHeaderBindingModelBuilder id(long id1, long id2);

  ItemNewsDetailHeaderBindingModelBuilder id(CharSequence key);

  ItemNewsDetailHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNewsDetailHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemNewsDetailHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters are typed to the concrete model and DataBindingHolder, so a callback gets
   * the model and the holder with its binding without casting.
   */
  ItemNewsDetailHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNewsDetailHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
