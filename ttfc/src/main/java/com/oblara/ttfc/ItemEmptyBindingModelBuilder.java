/*
 * Lists the chainable setters for the empty-item model: six id overloads, the layout, the four
 * lifecycle callbacks, a span size override and a text value. Each method returns the builder, so
 * calls can be chained in any order.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for the generated model.
 */
public interface ItemEmptyBindingModelBuilder {
  /**
   * The id overloads take numbers, strings or a mix, so callers can key a model by whatever value
   * they have.
   */
  ItemEmptyBindingModelBuilder id(long id);

  ItemEmptyBindingModelBuilder id(long id1, long id2);

  ItemEmptyBindingModelBuilder id(CharSequence key);

  ItemEmptyBindingModelBuilder id(CharSequence key, long id);

  ItemEmptyBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemEmptyBindingModelBuilder id(Number... ids);

  ItemEmptyBindingModelBuilder layout(int layoutRes);

  /**
   * Callbacks are typed on ItemEmptyBindingModel_, so they receive that concrete model class along
   * with its data-binding holder.
   */
  ItemEmptyBindingModelBuilder onBind(
      OnModelBoundListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEmptyBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEmptyBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEmptyBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemEmptyBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the item's text value.
   */
  ItemEmptyBindingModelBuilder text(String text);
}
