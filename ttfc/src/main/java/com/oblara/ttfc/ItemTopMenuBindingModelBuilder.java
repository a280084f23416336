/*
 * Declares the chainable setters that list-building code uses to configure a top menu row: a
 * TopMenuItem view model, an ITopMenu listener, optional bind, unbind and visibility callbacks, an
 * id, a layout and a span size callback. Each method returns the builder type so calls can be
 * chained, and the callbacks receive ItemTopMenuBindingModel_ as the model type.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ITopMenu;
import com.oblara.ttfc.ui.viewmodel.items.TopMenuItemViewModel;

public interface ItemTopMenuBindingModelBuilder {
  ItemTopMenuBindingModelBuilder onBind(
      OnModelBoundListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTopMenuBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTopMenuBindingModelBuilder viewModel(TopMenuItemViewModel.TopMenuItem viewModel);

  ItemTopMenuBindingModelBuilder listener(ITopMenu listener);

  /**
   * The id overloads take one number, two numbers, a text key, a key with a number, several keys
   * or several numbers; each form sets the identity Epoxy uses to match this row across list
   * updates.
   */
  ItemTopMenuBindingModelBuilder id(long id);

  ItemTopMenuBindingModelBuilder id(long id1, long id2);

  ItemTopMenuBindingModelBuilder id(CharSequence key);

  ItemTopMenuBindingModelBuilder id(CharSequence key, long id);

  ItemTopMenuBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTopMenuBindingModelBuilder id(Number... ids);

  ItemTopMenuBindingModelBuilder layout(int layoutRes);

  ItemTopMenuBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
