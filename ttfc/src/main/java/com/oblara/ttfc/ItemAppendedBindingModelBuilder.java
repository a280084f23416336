/*
 * Declares the chained setters for a list item model that binds two values, an IAppended listener
 * and an AppendedItem view model, alongside the common Epoxy id, layout, lifecycle callback and
 * span options. Every method returns the builder so calls chain, and the implementing model
 * narrows that return type to its own class.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppended;
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel;

/**
 * A builder interface to generate {@link ItemAppendedBindingModel_} instances.
 */
public interface ItemAppendedBindingModelBuilder {
  /**
   * Sets the object the layout receives as its listener variable; the model compares it only by
   * whether it is null.
   */
  ItemAppendedBindingModelBuilder listener(IAppended listener);

  /**
   * Sets the item data the layout receives as its viewModel variable; this one is compared with
   * its own equals.
   */
  ItemAppendedBindingModelBuilder viewModel(AppendedItemViewModel.AppendedItem viewModel);

  ItemAppendedBindingModelBuilder id(long id);

  /**
   * The varargs and key-based forms let one id be formed from several numbers or strings.
   */
  ItemAppendedBindingModelBuilder id(Number... ids);

  ItemAppendedBindingModelBuilder id(long id1, long id2);

  ItemAppendedBindingModelBuilder id(CharSequence key);

  ItemAppendedBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemAppendedBindingModelBuilder id(CharSequence key, long id);

  ItemAppendedBindingModelBuilder layout(int layoutRes);

  ItemAppendedBindingModelBuilder onBind(OnModelBoundListener<ItemAppendedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedBindingModelBuilder onUnbind(OnModelUnboundListener<ItemAppendedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemAppendedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemAppendedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAppendedBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
