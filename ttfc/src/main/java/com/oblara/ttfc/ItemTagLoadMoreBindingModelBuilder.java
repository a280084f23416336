/*
 * Declares the chainable setters that a tag load-more list item model offers: an ITag listener,
 * the id overloads, a layout override, lifecycle and visibility callbacks, and a span size
 * override. Each call returns the builder, so settings can be chained in one expression before the
 * model is added to a controller.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITag;

/**
 * A builder interface to generate {@link ItemTagLoadMoreBindingModel_} instances.
 */
public interface ItemTagLoadMoreBindingModelBuilder {
  /**
   * Sets the only data binding variable this item carries; there is no view model setter here.
   */
  ItemTagLoadMoreBindingModelBuilder listener(ITag listener);

  ItemTagLoadMoreBindingModelBuilder id(long id);

  /**
   * Every id overload sets the same single model id, built from numbers, text keys or a mix.
   */
  ItemTagLoadMoreBindingModelBuilder id(Number... ids);

  ItemTagLoadMoreBindingModelBuilder id(long id1, long id2);

  ItemTagLoadMoreBindingModelBuilder id(CharSequence key);

  ItemTagLoadMoreBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTagLoadMoreBindingModelBuilder id(CharSequence key, long id);

  ItemTagLoadMoreBindingModelBuilder layout(int layoutRes);

  ItemTagLoadMoreBindingModelBuilder onBind(OnModelBoundListener<ItemTagLoadMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagLoadMoreBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTagLoadMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagLoadMoreBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTagLoadMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagLoadMoreBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTagLoadMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTagLoadMoreBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
