/*
 * Declares the chainable setters for a list item model that carries one text value, together with
 * its identity, layout, lifecycle-listener and span-size setters. Each method returns the builder,
 * and the implementing model class narrows that return type to itself, so calls such as
 * text(...).id(...) can be chained in any order.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemOriginalAgeLimitBindingModel_} instances.
 */
public interface ItemOriginalAgeLimitBindingModelBuilder {
  /**
   * Sets the string that the implementing model binds to the layout's text variable.
   */
  ItemOriginalAgeLimitBindingModelBuilder text(String text);

  /**
   * The id overloads build the model's identity from a long, several numbers, two longs, a
   * char-sequence key, several keys, or a key plus a long.
   */
  ItemOriginalAgeLimitBindingModelBuilder id(long id);

  ItemOriginalAgeLimitBindingModelBuilder id(Number... ids);

  ItemOriginalAgeLimitBindingModelBuilder id(long id1, long id2);

  ItemOriginalAgeLimitBindingModelBuilder id(CharSequence key);

  ItemOriginalAgeLimitBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemOriginalAgeLimitBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout resource that the model would otherwise take from its default.
   */
  ItemOriginalAgeLimitBindingModelBuilder layout(int layoutRes);

  /**
   * The listener setters are typed to the concrete model, so each callback receives it without a
   * cast.
   */
  ItemOriginalAgeLimitBindingModelBuilder onBind(OnModelBoundListener<ItemOriginalAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemOriginalAgeLimitBindingModelBuilder onUnbind(OnModelUnboundListener<ItemOriginalAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemOriginalAgeLimitBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemOriginalAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemOriginalAgeLimitBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemOriginalAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the model decide its own span size when shown in a grid.
   */
  ItemOriginalAgeLimitBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
