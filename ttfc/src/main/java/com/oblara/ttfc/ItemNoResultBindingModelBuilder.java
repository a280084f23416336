/*
 * Declares the chained setters for the row shown when there are no results: a text value, the id
 * forms, an optional layout, callbacks and a span size override, each returning the builder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemNoResultBindingModel_} instances.
 */
public interface ItemNoResultBindingModelBuilder {
  /**
   * Sets the string the layout receives as its text variable.
   */
  ItemNoResultBindingModelBuilder text(String text);

  /**
   * The id overloads derive the row's identity from numbers, text or both.
   */
  ItemNoResultBindingModelBuilder id(long id);

  ItemNoResultBindingModelBuilder id(Number... ids);

  ItemNoResultBindingModelBuilder id(long id1, long id2);

  ItemNoResultBindingModelBuilder id(CharSequence key);

  ItemNoResultBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemNoResultBindingModelBuilder id(CharSequence key, long id);

  ItemNoResultBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters take listeners typed to the concrete model, so handlers need no cast.
   */
  ItemNoResultBindingModelBuilder onBind(OnModelBoundListener<ItemNoResultBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNoResultBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNoResultBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNoResultBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemNoResultBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNoResultBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemNoResultBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNoResultBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
