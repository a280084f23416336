/*
 * Lists the chainable setters for an ItemProductionContentStickyHeaderBindingModel_. Each returns
 * the builder, so a caller can configure the sticky header row in one expression.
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
 * A builder interface to generate {@link ItemProductionContentStickyHeaderBindingModel_} instances.
 */
public interface ItemProductionContentStickyHeaderBindingModelBuilder {
  /**
   * Sets the IContent listener written to the layout's listener variable. The model compares it
   * only as null or non-null.
   */
  ItemProductionContentStickyHeaderBindingModelBuilder listener(IContent listener);

  /**
   * Sets the sticky header view model written to the layout's viewModel variable. The model
   * compares it with equals.
   */
  ItemProductionContentStickyHeaderBindingModelBuilder viewModel(ContentItemViewModel.ProductionContentListStickyHeaderItem viewModel);

  /**
   * Each of the six id overloads sets the row's id from a different kind of key: numbers, char
   * sequences, or a mix of both.
   */
  ItemProductionContentStickyHeaderBindingModelBuilder id(long id);

  ItemProductionContentStickyHeaderBindingModelBuilder id(Number... ids);

  ItemProductionContentStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemProductionContentStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemProductionContentStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProductionContentStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_production_content_sticky_header layout.
   */
  ItemProductionContentStickyHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters take handlers typed to this model and its data binding holder.
   */
  ItemProductionContentStickyHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemProductionContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionContentStickyHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProductionContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionContentStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProductionContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionContentStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProductionContentStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask the row for its span size.
   */
  ItemProductionContentStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
