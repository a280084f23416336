/*
 * Declares the chainable setters for a top-news see-more list item: a view model, an INews
 * listener, identity, layout, bind and visibility callbacks, and grid span. Each setter is
 * declared to return the builder type, so a caller can apply them one after another in a single
 * expression.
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
 * A builder interface to generate {@link ItemTopNewsSeeMoreBindingModel_} instances.
 */
public interface ItemTopNewsSeeMoreBindingModelBuilder {
  ItemTopNewsSeeMoreBindingModelBuilder viewModel(NewsItemViewModel.TopNewsSeeMoreItem viewModel);

  /**
   * This listener is a data value separate from the Epoxy callbacks below. Those callbacks are
   * typed on the model class and receive its data-binding holder.
   */
  ItemTopNewsSeeMoreBindingModelBuilder listener(INews listener);

  ItemTopNewsSeeMoreBindingModelBuilder id(long id);

  ItemTopNewsSeeMoreBindingModelBuilder id(Number... ids);

  ItemTopNewsSeeMoreBindingModelBuilder id(long id1, long id2);

  ItemTopNewsSeeMoreBindingModelBuilder id(CharSequence key);

  /**
   * The key-based id forms let an item be identified by text rather than by a number alone.
   */
  ItemTopNewsSeeMoreBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopNewsSeeMoreBindingModelBuilder id(CharSequence key, long id);

  ItemTopNewsSeeMoreBindingModelBuilder layout(int layoutRes);

  ItemTopNewsSeeMoreBindingModelBuilder onBind(OnModelBoundListener<ItemTopNewsSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsSeeMoreBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopNewsSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsSeeMoreBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopNewsSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsSeeMoreBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopNewsSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The span callback lets a grid layout give this item a span other than the default.
   */
  ItemTopNewsSeeMoreBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
