/*
 * A chainable builder contract for ItemTopSpecialFeatureParentBindingModel_: every method returns
 * the builder, so an id, layout, view model, span size and lifecycle listeners can be set in a
 * single expression. It takes a TopSpecialFeatureParentItem and, unlike
 * ItemTopSpecialFeatureBindingModel_, offers no listener(ISpecialFeature) setter.
 */
package com.oblara.ttfc;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel;

/**
 * A Builder interface for {@link ItemTopSpecialFeatureParentBindingModel_}.
 */
public interface ItemTopSpecialFeatureParentBindingModelBuilder {
  /**
   * The id overloads accept numbers, text keys or mixes of both, all identifying the same model
   * for diffing.
   */
  ItemTopSpecialFeatureParentBindingModelBuilder id(long id);

  ItemTopSpecialFeatureParentBindingModelBuilder id(long id1, long id2);

  ItemTopSpecialFeatureParentBindingModelBuilder id(CharSequence key);

  ItemTopSpecialFeatureParentBindingModelBuilder id(CharSequence key, long id);

  ItemTopSpecialFeatureParentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopSpecialFeatureParentBindingModelBuilder id(Number... ids);

  ItemTopSpecialFeatureParentBindingModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Nullable, so the parent item may be bound without a view model.
   */
  ItemTopSpecialFeatureParentBindingModelBuilder viewModel(
      @Nullable SpecialFeatureItemViewModel.TopSpecialFeatureParentItem viewModel);

  /**
   * The bound and unbound callbacks receive the concrete model and its DataBindingHolder.
   */
  ItemTopSpecialFeatureParentBindingModelBuilder onBind(
      OnModelBoundListener<ItemTopSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureParentBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTopSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureParentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopSpecialFeatureParentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopSpecialFeatureParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * A null callback is accepted by this signature.
   */
  ItemTopSpecialFeatureParentBindingModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
