/*
 * Declares the chainable setters for one recommendation tag item. They cover the
 * RecommendationTagItem and IRecommendationTagUser that feed the layout, the id overloads, a
 * layout override, four lifecycle callbacks and a span-size callback. Each method returns the
 * builder, so calls chain before the model is added to a controller. The callbacks are typed to
 * ItemRecommendationTagBindingModel_, which implements this interface.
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
 * A builder interface to generate {@link ItemRecommendationTagBindingModel_} instances.
 */
public interface ItemRecommendationTagBindingModelBuilder {
  ItemRecommendationTagBindingModelBuilder viewModel(RecommendationItemViewModel.RecommendationTagItem viewModel);

  ItemRecommendationTagBindingModelBuilder listener(IRecommendationTagUser listener);

  /**
   * Whichever id overload is used, the resulting id is how the list recognises this tag across
   * updates, so it should be stable for the same tag.
   */
  ItemRecommendationTagBindingModelBuilder id(long id);

  ItemRecommendationTagBindingModelBuilder id(Number... ids);

  ItemRecommendationTagBindingModelBuilder id(long id1, long id2);

  ItemRecommendationTagBindingModelBuilder id(CharSequence key);

  ItemRecommendationTagBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemRecommendationTagBindingModelBuilder id(CharSequence key, long id);

  ItemRecommendationTagBindingModelBuilder layout(int layoutRes);

  /**
   * Callbacks receive the concrete model together with its data binding holder.
   */
  ItemRecommendationTagBindingModelBuilder onBind(OnModelBoundListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRecommendationTagBindingModelBuilder onUnbind(OnModelUnboundListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRecommendationTagBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRecommendationTagBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRecommendationTagBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRecommendationTagBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
