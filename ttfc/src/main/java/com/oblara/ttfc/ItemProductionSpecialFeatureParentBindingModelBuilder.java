/*
 * Declares the chainable setters for one row of the item_production_special_feature_parent layout,
 * implemented by ItemProductionSpecialFeatureParentBindingModel_. Unlike the special-feature row,
 * it takes no handler: the SpecialFeatureParentItem is the only layout data, alongside the row's
 * id, layout, span and lifecycle callbacks. Each setter returns the builder so calls can chain.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

/**
 * A builder interface to generate {@link ItemProductionSpecialFeatureParentBindingModel_} instances.
 */
public interface ItemProductionSpecialFeatureParentBindingModelBuilder {
  /**
   * The one value passed into the layout; the model compares it by equals, so an equal item leaves
   * the row untouched on rebind.
   */
  ItemProductionSpecialFeatureParentBindingModelBuilder viewModel(SpecialFeatureItemViewModel.SpecialFeatureParentItem viewModel);

  /**
   * Each id overload sets the identity the adapter uses to match this row between rebuilds.
   */
  ItemProductionSpecialFeatureParentBindingModelBuilder id(long id);

  ItemProductionSpecialFeatureParentBindingModelBuilder id(Number... ids);

  ItemProductionSpecialFeatureParentBindingModelBuilder id(long id1, long id2);

  ItemProductionSpecialFeatureParentBindingModelBuilder id(CharSequence key);

  ItemProductionSpecialFeatureParentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProductionSpecialFeatureParentBindingModelBuilder id(CharSequence key, long id);

  ItemProductionSpecialFeatureParentBindingModelBuilder layout(int layoutRes);

  ItemProductionSpecialFeatureParentBindingModelBuilder onBind(OnModelBoundListener<ItemProductionSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureParentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProductionSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureParentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProductionSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureParentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProductionSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row report its own span count when it is placed in a grid.
   */
  ItemProductionSpecialFeatureParentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
