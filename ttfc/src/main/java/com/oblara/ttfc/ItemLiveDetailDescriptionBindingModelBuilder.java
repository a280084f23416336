/*
 * Fluent setter contract for the live detail description row model, where each method returns the
 * builder so calls can be chained. The listener setters are typed on
 * ItemLiveDetailDescriptionBindingModel_ and its data binding holder, so callbacks receive that
 * concrete model. Besides a LiveDescriptionItem, it accepts an ILiveDetail listener, ids, a layout
 * and a span size override.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail;
import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel;

public interface ItemLiveDetailDescriptionBindingModelBuilder {
  /**
   * The id overloads all return the builder, so a chain can start from any of them, for example
   * id(key, 5L).viewModel(item).listener(detail).
   */
  ItemLiveDetailDescriptionBindingModelBuilder id(long id);

  ItemLiveDetailDescriptionBindingModelBuilder id(Number... ids);

  ItemLiveDetailDescriptionBindingModelBuilder id(long id1, long id2);

  ItemLiveDetailDescriptionBindingModelBuilder id(CharSequence key);

  ItemLiveDetailDescriptionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemLiveDetailDescriptionBindingModelBuilder id(CharSequence key, long id);

  /**
   * The callbacks are typed on the concrete model, so handlers can read its fields without a cast.
   */
  ItemLiveDetailDescriptionBindingModelBuilder onBind(
      OnModelBoundListener<ItemLiveDetailDescriptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveDetailDescriptionBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemLiveDetailDescriptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveDetailDescriptionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLiveDetailDescriptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveDetailDescriptionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLiveDetailDescriptionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemLiveDetailDescriptionBindingModelBuilder viewModel(
      LiveDetailItemViewModel.LiveDescriptionItem viewModel);

  /**
   * The listener is set apart from viewModel, so a caller can supply either one without the other.
   */
  ItemLiveDetailDescriptionBindingModelBuilder listener(ILiveDetail listener);

  ItemLiveDetailDescriptionBindingModelBuilder layout(int layoutRes);

  /**
   * Accepts an Epoxy span size callback, which lets a grid layout give this row its own span.
   */
  ItemLiveDetailDescriptionBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
