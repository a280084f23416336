/*
 * Declares the chainable setup calls for a list item model built from a TopUserTopUserPostItem and
 * an ITopUserPost handler. It also covers the row identity, the layout, the lifecycle callbacks
 * and the grid span. Each call returns the builder, so a row can be configured in one expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost;
import com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel;

/**
 * A builder interface to generate {@link ItemTopUserPostBindingModel_} instances.
 */
public interface ItemTopUserPostBindingModelBuilder {
  /**
   * Accepts only the nested TopUserTopUserPostItem type from TopUserPostItemViewModel.
   */
  ItemTopUserPostBindingModelBuilder viewModel(TopUserPostItemViewModel.TopUserTopUserPostItem viewModel);

  ItemTopUserPostBindingModelBuilder listener(ITopUserPost listener);

  /**
   * Overloads that set a stable row identity from one long, several numbers, two longs, or text
   * keys.
   */
  ItemTopUserPostBindingModelBuilder id(long id);

  ItemTopUserPostBindingModelBuilder id(Number... ids);

  ItemTopUserPostBindingModelBuilder id(long id1, long id2);

  ItemTopUserPostBindingModelBuilder id(CharSequence key);

  ItemTopUserPostBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopUserPostBindingModelBuilder id(CharSequence key, long id);

  ItemTopUserPostBindingModelBuilder layout(int layoutRes);

  /**
   * Bind, unbind and visibility callbacks are typed to the concrete model, so a handler can read
   * its fields without casting.
   */
  ItemTopUserPostBindingModelBuilder onBind(OnModelBoundListener<ItemTopUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopUserPostBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopUserPostBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopUserPostBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopUserPostBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Hands a span-size callback to the model for grid layouts.
   */
  ItemTopUserPostBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
