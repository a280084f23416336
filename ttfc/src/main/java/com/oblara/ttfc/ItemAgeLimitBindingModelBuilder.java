/*
 * Declares the chained setters that configure a list item model holding one string, together with
 * the common Epoxy id, layout, callback and span options. Every method returns the builder so
 * calls can be strung together, and the implementing model narrows that return type to itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemAgeLimitBindingModel_} instances.
 */
public interface ItemAgeLimitBindingModelBuilder {
  /**
   * Sets the string that the model later pushes into the layout's text binding variable; null is
   * accepted.
   */
  ItemAgeLimitBindingModelBuilder text(String text);

  ItemAgeLimitBindingModelBuilder id(long id);

  /**
   * The varargs and key-based id forms let a single id be built from several numbers or strings
   * instead of one long.
   */
  ItemAgeLimitBindingModelBuilder id(Number... ids);

  ItemAgeLimitBindingModelBuilder id(long id1, long id2);

  ItemAgeLimitBindingModelBuilder id(CharSequence key);

  ItemAgeLimitBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemAgeLimitBindingModelBuilder id(CharSequence key, long id);

  ItemAgeLimitBindingModelBuilder layout(int layoutRes);

  /**
   * The callback types are tied to this model class and the data-binding holder, so a listener
   * receives the concrete model.
   */
  ItemAgeLimitBindingModelBuilder onBind(OnModelBoundListener<ItemAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAgeLimitBindingModelBuilder onUnbind(OnModelUnboundListener<ItemAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAgeLimitBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAgeLimitBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemAgeLimitBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAgeLimitBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
