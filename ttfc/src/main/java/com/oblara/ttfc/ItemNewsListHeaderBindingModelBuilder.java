/*
 * Declares the chained setters for a news-list header row model: each call stores one value and
 * returns the builder, so a caller can give the row its view model, listener, id, layout and
 * callbacks in one expression before adding it to a controller.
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
 * A builder interface to generate {@link ItemNewsListHeaderBindingModel_} instances.
 */
public interface ItemNewsListHeaderBindingModelBuilder {
  /**
   * Sets the header item that the layout receives as its viewModel variable.
   */
  ItemNewsListHeaderBindingModelBuilder viewModel(NewsItemViewModel.NewsListHeaderItem viewModel);

  ItemNewsListHeaderBindingModelBuilder listener(INews listener);

  /**
   * Each id overload sets the row's identity from a different kind of key: one or more numbers,
   * text, or text combined with a number.
   */
  ItemNewsListHeaderBindingModelBuilder id(long id);

  ItemNewsListHeaderBindingModelBuilder id(Number... ids);

  ItemNewsListHeaderBindingModelBuilder id(long id1, long id2);

  ItemNewsListHeaderBindingModelBuilder id(CharSequence key);

  ItemNewsListHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNewsListHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemNewsListHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters take listeners typed to the concrete model, so handlers receive it
   * without a cast.
   */
  ItemNewsListHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemNewsListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNewsListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNewsListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNewsListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsListHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
