/*
 * Declares the chainable setters a caller uses to configure one list row: the ISpecialFeature
 * handler and SpecialFeatureItem passed into its layout, plus the row's id, layout, span and
 * lifecycle callbacks. Every setter returns the builder so calls can chain, and
 * ItemProductionSpecialFeatureBindingModel_ implements each one.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

/**
 * A builder interface to generate {@link ItemProductionSpecialFeatureBindingModel_} instances.
 */
public interface ItemProductionSpecialFeatureBindingModelBuilder {
  /**
   * Handler the row's layout receives as its listener variable; the model compares it only by
   * whether it is null, never by value.
   */
  ItemProductionSpecialFeatureBindingModelBuilder listener(ISpecialFeature listener);

  ItemProductionSpecialFeatureBindingModelBuilder viewModel(SpecialFeatureItemViewModel.SpecialFeatureItem viewModel);

  /**
   * The id overloads each reduce their arguments to the single identity the adapter uses to match
   * this row across rebuilds.
   */
  ItemProductionSpecialFeatureBindingModelBuilder id(long id);

  ItemProductionSpecialFeatureBindingModelBuilder id(Number... ids);

  ItemProductionSpecialFeatureBindingModelBuilder id(long id1, long id2);

  ItemProductionSpecialFeatureBindingModelBuilder id(CharSequence key);

  ItemProductionSpecialFeatureBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProductionSpecialFeatureBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout resource the row inflates, in place of the model's default layout.
   */
  ItemProductionSpecialFeatureBindingModelBuilder layout(int layoutRes);

  ItemProductionSpecialFeatureBindingModelBuilder onBind(OnModelBoundListener<ItemProductionSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProductionSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProductionSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProductionSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row report its own span count when it is placed in a grid.
   */
  ItemProductionSpecialFeatureBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
