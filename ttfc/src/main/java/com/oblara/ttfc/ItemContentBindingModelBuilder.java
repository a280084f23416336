/*
 * Declares a chaining interface for configuring an Epoxy data-binding list item: every method
 * returns the builder, so identity, lifecycle listeners, layout, span size, item data and click
 * handler can be set in one expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

/**
 * A builder interface for creating models programmatically.
 */
public interface ItemContentBindingModelBuilder {
  /**
   * Epoxy compares model ids to tell list items apart across updates, so each overload offers a
   * different way to supply that identity.
   */
  ItemContentBindingModelBuilder id(long id);

  ItemContentBindingModelBuilder id(long id1, long id2);

  ItemContentBindingModelBuilder id(CharSequence key);

  ItemContentBindingModelBuilder id(CharSequence key, long id);

  ItemContentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemContentBindingModelBuilder id(Number... ids);

  /**
   * Listeners receive the concrete ItemContentBindingModel_ and its data-binding holder, giving
   * access to the bound view.
   */
  ItemContentBindingModelBuilder onBind(
      OnModelBoundListener<ItemContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemContentBindingModelBuilder layout(int layoutRes);

  /**
   * Lets the item span a different number of grid columns.
   */
  ItemContentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Supplies the ContentItem that the layout binds against.
   */
  ItemContentBindingModelBuilder viewModel(ContentItemViewModel.ContentItem viewModel);

  /**
   * The IContent passed here receives the item's clicks.
   */
  ItemContentBindingModelBuilder listener(IContent clickListener);
}
