/*
 * Declares the chainable setters for a list separator row: the row id in several forms, a layout
 * override, bind, unbind and visibility callbacks, and a span size callback. Unlike the comment
 * stamp and contents user builders, it declares no viewModel or listener setter, so callers
 * configure only identity, layout and callbacks through it.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemCommonListSeparatorBindingModel_} instances.
 */
public interface ItemCommonListSeparatorBindingModelBuilder {
  /**
   * Every id overload returns the builder so it can start a chain; passing several numbers or keys
   * still gives the row a single id.
   */
  ItemCommonListSeparatorBindingModelBuilder id(long id);

  ItemCommonListSeparatorBindingModelBuilder id(Number... ids);

  ItemCommonListSeparatorBindingModelBuilder id(long id1, long id2);

  ItemCommonListSeparatorBindingModelBuilder id(CharSequence key);

  ItemCommonListSeparatorBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemCommonListSeparatorBindingModelBuilder id(CharSequence key, long id);

  ItemCommonListSeparatorBindingModelBuilder layout(int layoutRes);

  /**
   * The bound and unbound callbacks receive the ItemCommonListSeparatorBindingModel_ together with
   * its DataBindingHolder, which carries the row's binding.
   */
  ItemCommonListSeparatorBindingModelBuilder onBind(OnModelBoundListener<ItemCommonListSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommonListSeparatorBindingModelBuilder onUnbind(OnModelUnboundListener<ItemCommonListSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommonListSeparatorBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCommonListSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommonListSeparatorBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCommonListSeparatorBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCommonListSeparatorBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
