/*
 * Declares the chainable setters for a production-category list item model: a
 * ProductionCategoryItem view model, an ICategory listener, an identifier, a layout, bind, unbind
 * and visibility callbacks, and a span-size override. Each method returns the builder, so one
 * expression can configure a model before it is added to a controller.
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
 * A builder interface to generate {@link ItemProductionCategoryBindingModel_} instances.
 */
public interface ItemProductionCategoryBindingModelBuilder {
  /**
   * viewModel and listener are the only data setters; the remaining methods set identity, layout
   * and callbacks.
   */
  ItemProductionCategoryBindingModelBuilder viewModel(CategoryItemViewModel.ProductionCategoryItem viewModel);

  ItemProductionCategoryBindingModelBuilder listener(ICategory listener);

  /**
   * These overloads build the model id from longs, numbers, character sequences, or a key plus a
   * long.
   */
  ItemProductionCategoryBindingModelBuilder id(long id);

  ItemProductionCategoryBindingModelBuilder id(Number... ids);

  ItemProductionCategoryBindingModelBuilder id(long id1, long id2);

  ItemProductionCategoryBindingModelBuilder id(CharSequence key);

  ItemProductionCategoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProductionCategoryBindingModelBuilder id(CharSequence key, long id);

  ItemProductionCategoryBindingModelBuilder layout(int layoutRes);

  /**
   * Callback types take the concrete model and DataBindingHolder as parameters, so handlers get
   * typed access without casts.
   */
  ItemProductionCategoryBindingModelBuilder onBind(OnModelBoundListener<ItemProductionCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionCategoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProductionCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionCategoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProductionCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionCategoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProductionCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionCategoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
