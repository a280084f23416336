/*
 * Declares the chainable setters for a top news item model: an INews listener and a
 * NewsItemViewModel.TopNewsItem to bind, plus ids, layout, lifecycle and visibility callbacks and
 * span size. Each setter returns the builder so calls chain.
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
 * A builder interface to generate {@link ItemTopNewsBindingModel_} instances.
 */
public interface ItemTopNewsBindingModelBuilder {
  /**
   * The listener and the view model are the two data binding variables the bound layout receives.
   */
  ItemTopNewsBindingModelBuilder listener(INews listener);

  ItemTopNewsBindingModelBuilder viewModel(NewsItemViewModel.TopNewsItem viewModel);

  /**
   * These overloads all set one model id, taken from a long, several numbers, two longs, or text
   * keys with or without a number.
   */
  ItemTopNewsBindingModelBuilder id(long id);

  ItemTopNewsBindingModelBuilder id(Number... ids);

  ItemTopNewsBindingModelBuilder id(long id1, long id2);

  ItemTopNewsBindingModelBuilder id(CharSequence key);

  ItemTopNewsBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopNewsBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the layout the model would otherwise use by default.
   */
  ItemTopNewsBindingModelBuilder layout(int layoutRes);

  ItemTopNewsBindingModelBuilder onBind(OnModelBoundListener<ItemTopNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopNewsBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
