/*
 * Declares the chained setters that configure the sticky-header row model. Each call returns the
 * builder, so settings can be strung together, and the implementing model narrows each return to
 * itself. The setters cover the two data-binding variables, the row's identity and layout, the
 * lifecycle and visibility callbacks, and grid span sizing.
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
 * A builder interface to generate {@link ItemSpecialFeatureStickyHeaderBindingModel_} instances.
 */
public interface ItemSpecialFeatureStickyHeaderBindingModelBuilder {
  /**
   * The listener and view model set here are the values later written into the row's data-binding
   * layout. In the shown model, each of these setters calls onMutation before storing its value.
   */
  ItemSpecialFeatureStickyHeaderBindingModelBuilder listener(IContent listener);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder viewModel(ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem viewModel);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder id(long id);

  /**
   * These id overloads let a caller build a row identity from numbers, strings or a mix. The base
   * model reduces each form to the single id it keeps for the row.
   */
  ItemSpecialFeatureStickyHeaderBindingModelBuilder id(Number... ids);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder id(CharSequence key);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder id(CharSequence key, long id);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder layout(int layoutRes);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemSpecialFeatureStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSpecialFeatureStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSpecialFeatureStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSpecialFeatureStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSpecialFeatureStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
