/*
 * Declares the chained setters for a headline search row model. They take one headline item for
 * the layout's viewModel variable, plus id forms, a layout override, bind and visibility callbacks
 * and a span override. Unlike the episode and history builders, it takes no ISearch listener.
 * ItemSearchHeadlineBindingModel_ implements it and returns itself from every setter.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel;

/**
 * A builder interface to generate {@link ItemSearchHeadlineBindingModel_} instances.
 */
public interface ItemSearchHeadlineBindingModelBuilder {
  /**
   * This item is the only data the row carries, and its equals decides whether a partial rebind
   * resets the layout variable.
   */
  ItemSearchHeadlineBindingModelBuilder viewModel(SearchItemViewModel.HeadlineItem viewModel);

  /**
   * Every id form ends up as the base model's single id, which is used to match this row across
   * list updates.
   */
  ItemSearchHeadlineBindingModelBuilder id(long id);

  ItemSearchHeadlineBindingModelBuilder id(Number... ids);

  ItemSearchHeadlineBindingModelBuilder id(long id1, long id2);

  ItemSearchHeadlineBindingModelBuilder id(CharSequence key);

  ItemSearchHeadlineBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSearchHeadlineBindingModelBuilder id(CharSequence key, long id);

  /**
   * A replacement layout must still declare a viewModel variable, or the model's full bind throws.
   */
  ItemSearchHeadlineBindingModelBuilder layout(int layoutRes);

  ItemSearchHeadlineBindingModelBuilder onBind(OnModelBoundListener<ItemSearchHeadlineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHeadlineBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSearchHeadlineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHeadlineBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSearchHeadlineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHeadlineBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSearchHeadlineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHeadlineBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
