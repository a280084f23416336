/*
 * Lists the chainable setters for an ItemTopLiveBindingModel_: a LiveItem view model and an ILive
 * listener for its data binding, the id overloads, layout, span size, and four lifecycle
 * callbacks. Every method returns the builder, so one chained expression can configure the whole
 * model.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ILive;
import com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel;

/**
 * A builder interface to generate {@link ItemTopLiveBindingModel_} instances.
 */
public interface ItemTopLiveBindingModelBuilder {

  /**
   * The LiveItem the row's layout binds to.
   */
  ItemTopLiveBindingModelBuilder viewModel(LiveItemViewModel.LiveItem viewModel);

  ItemTopLiveBindingModelBuilder listener(ILive listener);

  /**
   * The id overloads give alternative ways to build the model's identifier from strings, numbers
   * or pairs of them.
   */
  ItemTopLiveBindingModelBuilder id(CharSequence id);

  ItemTopLiveBindingModelBuilder id(long id);

  ItemTopLiveBindingModelBuilder id(long id, long hash2);

  ItemTopLiveBindingModelBuilder id(Number... key);

  ItemTopLiveBindingModelBuilder id(CharSequence key1, CharSequence... key2);

  ItemTopLiveBindingModelBuilder id(CharSequence key, long id);

  ItemTopLiveBindingModelBuilder layout(int layoutRes);

  ItemTopLiveBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The callbacks are typed to the concrete model and its DataBindingHolder, so handlers get both
   * without casting.
   */
  ItemTopLiveBindingModelBuilder onBind(OnModelBoundListener<ItemTopLiveBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopLiveBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTopLiveBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopLiveBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemTopLiveBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopLiveBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemTopLiveBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
