/*
 * Declares the chainable setters for the item_top_recommendation_see_more row model, which carries
 * a listener but no item data. ItemTopRecommendationSeeMoreBindingModel_ implements it, and every
 * setter returns the builder so a row can be configured in one chained expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation;

/**
 * A builder interface to generate {@link ItemTopRecommendationSeeMoreBindingModel_} instances.
 */
public interface ItemTopRecommendationSeeMoreBindingModelBuilder {
  /**
   * The row's only data value, passed to the layout's listener variable; equality looks only at
   * whether it is null.
   */
  ItemTopRecommendationSeeMoreBindingModelBuilder listener(IRecommendation listener);

  /**
   * The id has to stay the same across rebuilds for the list to treat this row as the same item.
   */
  ItemTopRecommendationSeeMoreBindingModelBuilder id(long id);

  ItemTopRecommendationSeeMoreBindingModelBuilder id(Number... ids);

  ItemTopRecommendationSeeMoreBindingModelBuilder id(long id1, long id2);

  ItemTopRecommendationSeeMoreBindingModelBuilder id(CharSequence key);

  ItemTopRecommendationSeeMoreBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopRecommendationSeeMoreBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout; a replacement must declare a listener variable, or binding
   * throws.
   */
  ItemTopRecommendationSeeMoreBindingModelBuilder layout(int layoutRes);

  ItemTopRecommendationSeeMoreBindingModelBuilder onBind(OnModelBoundListener<ItemTopRecommendationSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationSeeMoreBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopRecommendationSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationSeeMoreBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopRecommendationSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationSeeMoreBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopRecommendationSeeMoreBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopRecommendationSeeMoreBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
