/*
 * Declares the chainable setters that configure an item_top_recommendation row model: the two
 * layout data values, the row id, an alternative layout, lifecycle and visibility callbacks, and
 * grid span sizing. ItemTopRecommendationBindingModel_ implements it, and each setter returns the
 * builder so a whole row can be set up in one chained expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation;
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel;

/**
 * A builder interface to generate {@link ItemTopRecommendationBindingModel_} instances.
 */
public interface ItemTopRecommendationBindingModelBuilder {
  /**
   * Goes to the layout's listener data variable; model equality looks only at whether it is null,
   * not at which instance it is.
   */
  ItemTopRecommendationBindingModelBuilder listener(IRecommendation listener);

  /**
   * Goes to the layout's viewModel data variable and is compared with its own equals, so rows with
   * equal items count as unchanged.
   */
  ItemTopRecommendationBindingModelBuilder viewModel(RecommendationItemViewModel.RecommendationItem viewModel);

  /**
   * Every id overload sets the one stable id that lets the list match this row across rebuilds.
   */
  ItemTopRecommendationBindingModelBuilder id(long id);

  ItemTopRecommendationBindingModelBuilder id(Number... ids);

  ItemTopRecommendationBindingModelBuilder id(long id1, long id2);

  ItemTopRecommendationBindingModelBuilder id(CharSequence key);

  ItemTopRecommendationBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopRecommendationBindingModelBuilder id(CharSequence key, long id);

  ItemTopRecommendationBindingModelBuilder layout(int layoutRes);

  ItemTopRecommendationBindingModelBuilder onBind(OnModelBoundListener<ItemTopRecommendationBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopRecommendationBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopRecommendationBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopRecommendationBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
