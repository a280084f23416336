/*
 * Declares the chainable setters for a top menu separator item model, which carries no data of its
 * own: only ids, layout, span size and lifecycle and visibility callbacks can be set. Each setter
 * returns the builder so calls chain.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemTopMenuSeparatorBindingModel_} instances.
 */
public interface ItemTopMenuSeparatorBindingModelBuilder {
  /**
   * All six id overloads set one model id; pick whichever form the caller's key already has,
   * numeric or text.
   */
  ItemTopMenuSeparatorBindingModelBuilder id(long id);

  ItemTopMenuSeparatorBindingModelBuilder id(Number... ids);

  ItemTopMenuSeparatorBindingModelBuilder id(long id1, long id2);

  ItemTopMenuSeparatorBindingModelBuilder id(CharSequence key);

  ItemTopMenuSeparatorBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopMenuSeparatorBindingModelBuilder id(CharSequence key, long id);

  ItemTopMenuSeparatorBindingModelBuilder layout(int layoutRes);

  /**
   * Callbacks receive the concrete model type and its data binding holder, so a listener can read
   * the model without casting.
   */
  ItemTopMenuSeparatorBindingModelBuilder onBind(OnModelBoundListener<ItemTopMenuSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuSeparatorBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopMenuSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuSeparatorBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopMenuSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuSeparatorBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopMenuSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuSeparatorBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
