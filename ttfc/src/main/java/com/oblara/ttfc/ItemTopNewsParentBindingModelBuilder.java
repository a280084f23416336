/*
 * Declares the chainable setters a caller uses to configure a top-news parent list item before it
 * goes into an Epoxy controller: its view model, its identity, its layout, its bind and visibility
 * callbacks and its grid span. Each setter is declared to return the builder type, so a caller can
 * string the calls together in one expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

/**
 * A builder interface to generate {@link ItemTopNewsParentBindingModel_} instances.
 */
public interface ItemTopNewsParentBindingModelBuilder {
  ItemTopNewsParentBindingModelBuilder viewModel(NewsItemViewModel.TopNewsParentItem viewModel);

  ItemTopNewsParentBindingModelBuilder id(long id);

  /**
   * The id overloads accept one number, several numbers, a character key, several keys, or a key
   * plus a number, so an item can be identified from whatever values the caller holds.
   */
  ItemTopNewsParentBindingModelBuilder id(Number... ids);

  ItemTopNewsParentBindingModelBuilder id(long id1, long id2);

  ItemTopNewsParentBindingModelBuilder id(CharSequence key);

  ItemTopNewsParentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopNewsParentBindingModelBuilder id(CharSequence key, long id);

  ItemTopNewsParentBindingModelBuilder layout(int layoutRes);

  /**
   * The callback types are parameterized on the concrete model class, so a callback receives that
   * model and its data-binding holder without a cast.
   */
  ItemTopNewsParentBindingModelBuilder onBind(OnModelBoundListener<ItemTopNewsParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsParentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopNewsParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsParentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopNewsParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsParentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopNewsParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopNewsParentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
