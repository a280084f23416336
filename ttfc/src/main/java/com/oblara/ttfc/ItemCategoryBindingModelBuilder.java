/*
 * Declares the chainable setters for configuring a category row before it is added to an Epoxy
 * controller: its CategoryItem data and ICategory listener, its identity, layout, span size and
 * lifecycle callbacks. Each method returns the builder, so a row can be described in one chained
 * expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ICategory;
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel;

/**
 * A builder interface to generate {@link ItemCategoryBindingModel_} instances.
 */
public interface ItemCategoryBindingModelBuilder {
  ItemCategoryBindingModelBuilder viewModel(CategoryItemViewModel.CategoryItem viewModel);

  ItemCategoryBindingModelBuilder listener(ICategory listener);

  /**
   * The id overloads differ only in key shape, numbers, a pair of longs, text or text with a
   * number, and all set one identity.
   */
  ItemCategoryBindingModelBuilder id(long id);

  ItemCategoryBindingModelBuilder id(Number... ids);

  ItemCategoryBindingModelBuilder id(long id1, long id2);

  ItemCategoryBindingModelBuilder id(CharSequence key);

  ItemCategoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemCategoryBindingModelBuilder id(CharSequence key, long id);

  ItemCategoryBindingModelBuilder layout(int layoutRes);

  ItemCategoryBindingModelBuilder onBind(OnModelBoundListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCategoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCategoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemCategoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row choose its own span size when shown in a grid.
   */
  ItemCategoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
