/*
 * Declares the chainable setup calls for a list item model built from a
 * TopSpecialFeatureSeeMoreItem and an ISpecialFeature handler. It also covers the row identity,
 * the layout, the lifecycle callbacks and the grid span. Each call returns the builder, so the
 * whole configuration fits in one expression.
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
 * A builder interface to generate {@link ItemTopSpecialFeatureSeeMoreBindingModel_} instances.
 */
public interface ItemTopSpecialFeatureSeeMoreBindingModelBuilder {
  /**
   * Takes only the nested see-more item type, not the plain or parent special-feature items.
   */
  ItemTopSpecialFeatureSeeMoreBindingModelBuilder viewModel(SpecialFeatureItemViewModel.TopSpecialFeatureSeeMoreItem viewModel);

  /**
   * Uses the same ISpecialFeature handler type as the plain special-feature builder, so one
   * handler object can be passed to both kinds of row.
   */
  ItemTopSpecialFeatureSeeMoreBindingModelBuilder listener(ISpecialFeature listener);

  /**
   * Each id form builds the row identity from different inputs: one long, several numbers, two
   * longs, text, or text with further keys or a long.
   */
  ItemTopSpecialFeatureSeeMoreBindingModelBuilder id(long id);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder id(Number... ids);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder id(long id1, long id2);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder id(CharSequence key);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder id(CharSequence key, long id);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder layout(int layoutRes);

  /**
   * Lifecycle callbacks receive the concrete model type, so a handler can read viewModel and
   * listener without casting.
   */
  ItemTopSpecialFeatureSeeMoreBindingModelBuilder onBind(OnModelBoundListener<ItemTopSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopSpecialFeatureSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureSeeMoreBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
