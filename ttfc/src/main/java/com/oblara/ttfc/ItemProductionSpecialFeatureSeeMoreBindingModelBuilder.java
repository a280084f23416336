/*
 * Declares the chainable setters for a row built as
 * ItemProductionSpecialFeatureSeeMoreBindingModel_: an ISpecialFeature handler and a
 * SpecialFeatureSeeMoreItem for its layout, plus the row's id, layout, span and lifecycle
 * callbacks. It matches the special-feature row builder except for the item type, and every setter
 * returns the builder so calls can chain.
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
 * A builder interface to generate {@link ItemProductionSpecialFeatureSeeMoreBindingModel_} instances.
 */
public interface ItemProductionSpecialFeatureSeeMoreBindingModelBuilder {
  /**
   * Takes the same ISpecialFeature handler type as the special-feature row builder, so one handler
   * object can be given to both kinds of row.
   */
  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder listener(ISpecialFeature listener);

  /**
   * The row's data item; its type is what sets this builder apart from the special-feature one.
   */
  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder viewModel(SpecialFeatureItemViewModel.SpecialFeatureSeeMoreItem viewModel);

  /**
   * Each id overload sets the identity the adapter uses to tell this row apart from others between
   * rebuilds.
   */
  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder id(long id);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder id(Number... ids);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder id(long id1, long id2);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder id(CharSequence key);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout resource the row inflates, in place of its default.
   */
  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder layout(int layoutRes);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder onBind(OnModelBoundListener<ItemProductionSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProductionSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProductionSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProductionSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionSpecialFeatureSeeMoreBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
