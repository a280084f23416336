/*
 * Declares the chainable setters for the message-card row model. ItemMessagecardBindingModel_
 * implements each one by storing the value and returning itself. Besides its viewModel, this row
 * carries an IMessagecard listener, which becomes its own data-binding variable next to viewModel.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard;
import com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel;

/**
 * A builder interface to generate {@link ItemMessagecardBindingModel_} instances.
 */
public interface ItemMessagecardBindingModelBuilder {
  /**
   * The IMessagecard set here becomes the layout's listener data-binding variable.
   */
  ItemMessagecardBindingModelBuilder listener(IMessagecard listener);

  ItemMessagecardBindingModelBuilder viewModel(MessagecardItemViewModel.MessagecardItem viewModel);

  /**
   * Every id overload sets one model id on the Epoxy base, and rows that share a controller need
   * distinct ids.
   */
  ItemMessagecardBindingModelBuilder id(long id);

  ItemMessagecardBindingModelBuilder id(Number... ids);

  ItemMessagecardBindingModelBuilder id(long id1, long id2);

  ItemMessagecardBindingModelBuilder id(CharSequence key);

  ItemMessagecardBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMessagecardBindingModelBuilder id(CharSequence key, long id);

  ItemMessagecardBindingModelBuilder layout(int layoutRes);

  ItemMessagecardBindingModelBuilder onBind(OnModelBoundListener<ItemMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMessagecardBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMessagecardBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMessagecardBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMessagecardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Takes a callback that gives the row a custom span size when the list uses a grid.
   */
  ItemMessagecardBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
