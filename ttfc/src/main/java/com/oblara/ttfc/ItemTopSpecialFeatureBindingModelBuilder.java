/*
 * Declares the chainable setup calls for a list item model that shows one special-feature entry.
 * The calls cover its item view model, an ISpecialFeature handler, the row identity, the layout,
 * the lifecycle callbacks and the grid span. Each call returns the builder, so a model can be
 * configured in one expression before it is added to a controller.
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
 * A builder interface to generate {@link ItemTopSpecialFeatureBindingModel_} instances.
 */
public interface ItemTopSpecialFeatureBindingModelBuilder {
  /**
   * Supplies the data the layout binds to. The accepted type is the nested TopSpecialFeatureItem,
   * not the parent or see-more item types.
   */
  ItemTopSpecialFeatureBindingModelBuilder viewModel(SpecialFeatureItemViewModel.TopSpecialFeatureItem viewModel);

  ItemTopSpecialFeatureBindingModelBuilder listener(ISpecialFeature listener);

  /**
   * The id overloads give the row a stable identity, so the list can match it across rebuilds.
   * They build that identity from one long, several numbers, two longs, text keys, or text with a
   * long.
   */
  ItemTopSpecialFeatureBindingModelBuilder id(long id);

  ItemTopSpecialFeatureBindingModelBuilder id(Number... ids);

  ItemTopSpecialFeatureBindingModelBuilder id(long id1, long id2);

  ItemTopSpecialFeatureBindingModelBuilder id(CharSequence key);

  ItemTopSpecialFeatureBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopSpecialFeatureBindingModelBuilder id(CharSequence key, long id);

  ItemTopSpecialFeatureBindingModelBuilder layout(int layoutRes);

  /**
   * Lifecycle callbacks receive the concrete model type, so a handler can read its fields without
   * casting.
   */
  ItemTopSpecialFeatureBindingModelBuilder onBind(OnModelBoundListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopSpecialFeatureBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
