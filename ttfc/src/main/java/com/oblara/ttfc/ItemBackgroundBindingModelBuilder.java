/*
 * Declares the chainable setters that configure one background row model. Each method returns the
 * builder, so calls can be strung together, and the model class implements them all with its own
 * type as the return. The data setters fill the layout's viewModel and listener variables, the id
 * overloads fix the row's identity, and the remaining setters attach optional bind, unbind and
 * visibility callbacks.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IBackground;
import com.oblara.ttfc.ui.viewmodel.items.BackgroundItemViewModel;

/**
 * A builder interface to generate {@link ItemBackgroundBindingModel_} instances.
 */
public interface ItemBackgroundBindingModelBuilder {
  /**
   * Background item shown by the row; the model compares it with the item's own equals.
   */
  ItemBackgroundBindingModelBuilder viewModel(BackgroundItemViewModel.BackgroundItem viewModel);

  /**
   * Handler for the row; the model compares it only by whether it is null.
   */
  ItemBackgroundBindingModelBuilder listener(IBackground listener);

  /**
   * Each id overload gives another way to form the row's identity from numbers, strings or a mix.
   */
  ItemBackgroundBindingModelBuilder id(long id);

  ItemBackgroundBindingModelBuilder id(Number... ids);

  ItemBackgroundBindingModelBuilder id(long id1, long id2);

  ItemBackgroundBindingModelBuilder id(CharSequence key);

  ItemBackgroundBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemBackgroundBindingModelBuilder id(CharSequence key, long id);

  ItemBackgroundBindingModelBuilder layout(int layoutRes);

  ItemBackgroundBindingModelBuilder onBind(OnModelBoundListener<ItemBackgroundBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBackgroundBindingModelBuilder onUnbind(OnModelUnboundListener<ItemBackgroundBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBackgroundBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemBackgroundBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBackgroundBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemBackgroundBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBackgroundBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
