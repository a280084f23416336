/*
 * Declares the chainable setters for configuring a block list row before it is added to an Epoxy
 * controller: its BlockItem data and IBlock listener, its identity, layout, span size and
 * lifecycle callbacks. Every method returns the builder, so the calls can form one expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IBlock;
import com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel;

/**
 * A builder interface to generate {@link ItemBlockListBindingModel_} instances.
 */
public interface ItemBlockListBindingModelBuilder {
  ItemBlockListBindingModelBuilder viewModel(BlockItemViewModel.BlockItem viewModel);

  ItemBlockListBindingModelBuilder listener(IBlock listener);

  /**
   * The id overloads accept a number, several numbers, two longs, text, several texts or text plus
   * a number, all setting the same single identity.
   */
  ItemBlockListBindingModelBuilder id(long id);

  ItemBlockListBindingModelBuilder id(Number... ids);

  ItemBlockListBindingModelBuilder id(long id1, long id2);

  ItemBlockListBindingModelBuilder id(CharSequence key);

  ItemBlockListBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemBlockListBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the row's default layout resource with layoutRes.
   */
  ItemBlockListBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters are typed to the concrete model and its DataBindingHolder, so a callback
   * receives both.
   */
  ItemBlockListBindingModelBuilder onBind(OnModelBoundListener<ItemBlockListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBlockListBindingModelBuilder onUnbind(OnModelUnboundListener<ItemBlockListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBlockListBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemBlockListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBlockListBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemBlockListBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemBlockListBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
