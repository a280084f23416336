/*
 * Declares the chainable setters for a recommendation user row model. Each method returns the
 * builder so calls can be strung together. It sets the id, layout, span size override, a
 * RecommendationUserItem view model, an IRecommendationTagUser listener, and the bound, unbound
 * and visibility callbacks typed to ItemRecommendationUserBindingModel_. The listener type is the
 * same one the tag row model takes.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser;
import com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel;

/**
 * A builder interface to set attributes on a ItemRecommendationUserBindingModel_.
 */
public interface ItemRecommendationUserBindingModelBuilder {
  /**
   * The id overloads accept a number, a pair of numbers, text keys, a text key with a number, or a
   * list of numbers.
   */
  ItemRecommendationUserBindingModelBuilder id(long id);

  ItemRecommendationUserBindingModelBuilder id(long id1, long id2);

  ItemRecommendationUserBindingModelBuilder id(CharSequence key);

  ItemRecommendationUserBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemRecommendationUserBindingModelBuilder id(CharSequence key, long id2);

  ItemRecommendationUserBindingModelBuilder id(Number... ids);

  ItemRecommendationUserBindingModelBuilder layout(int layoutRes);

  /**
   * Takes the user item rather than the tag item that the tag row's builder takes.
   */
  ItemRecommendationUserBindingModelBuilder viewModel(
      RecommendationItemViewModel.RecommendationUserItem viewModel);

  ItemRecommendationUserBindingModelBuilder listener(IRecommendationTagUser listener);

  ItemRecommendationUserBindingModelBuilder onBind(
      OnModelBoundListener<ItemRecommendationUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRecommendationUserBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemRecommendationUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRecommendationUserBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRecommendationUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRecommendationUserBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRecommendationUserBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row set its own span size in place of the default.
   */
  ItemRecommendationUserBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
