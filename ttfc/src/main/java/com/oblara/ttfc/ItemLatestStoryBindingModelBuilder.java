/*
 * Declares the chainable setters for the latest story row model: its item and listener, the id
 * overloads, the layout, the bind, unbind and visibility callbacks, and the span size. Every
 * setter returns the builder, and ItemLatestStoryBindingModel_ implements each by returning
 * itself.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory;
import com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel;

/**
 * A builder interface to generate {@link ItemLatestStoryBindingModel_} instances.
 */
public interface ItemLatestStoryBindingModelBuilder {
  /**
   * Item bound to the layout's viewModel variable; the model uses its equals to tell whether the
   * row changed.
   */
  ItemLatestStoryBindingModelBuilder viewModel(LatestStoryItemViewModel.LatestStoryItem viewModel);

  /**
   * The model checks only whether a listener is set, so replacing one non-null listener with
   * another counts as no change.
   */
  ItemLatestStoryBindingModelBuilder listener(ILatestStory listener);

  /**
   * The id overloads all set the base model's id, which matches this row across list rebuilds.
   */
  ItemLatestStoryBindingModelBuilder id(long id);

  ItemLatestStoryBindingModelBuilder id(Number... ids);

  ItemLatestStoryBindingModelBuilder id(long id1, long id2);

  ItemLatestStoryBindingModelBuilder id(CharSequence key);

  ItemLatestStoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemLatestStoryBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_latest_story layout.
   */
  ItemLatestStoryBindingModelBuilder layout(int layoutRes);

  ItemLatestStoryBindingModelBuilder onBind(OnModelBoundListener<ItemLatestStoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLatestStoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemLatestStoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLatestStoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLatestStoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLatestStoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLatestStoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLatestStoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
