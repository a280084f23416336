/*
 * Declares the chainable configuration methods for ItemMypageIconBindingModel_. Each returns the
 * builder, so one expression can set the row's item, its listener, an id and optional callbacks.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IIconList;
import com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel;

/**
 * A builder interface to generate {@link ItemMypageIconBindingModel_} instances.
 */
public interface ItemMypageIconBindingModelBuilder {
  /**
   * Takes the nested IconItem type of IconItemViewModel, not the outer class.
   */
  ItemMypageIconBindingModelBuilder viewModel(IconItemViewModel.IconItem viewModel);

  /**
   * Takes the nested IMyIconList type declared inside IIconList.
   */
  ItemMypageIconBindingModelBuilder listener(IIconList.IMyIconList listener);

  /**
   * Several id overloads build a key from a long, several numbers, strings, or a string plus a
   * long. All of them return the builder.
   */
  ItemMypageIconBindingModelBuilder id(long id);

  ItemMypageIconBindingModelBuilder id(Number... ids);

  ItemMypageIconBindingModelBuilder id(long id1, long id2);

  ItemMypageIconBindingModelBuilder id(CharSequence key);

  ItemMypageIconBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMypageIconBindingModelBuilder id(CharSequence key, long id);

  /**
   * Sets a layout resource id for the row in place of the model's default.
   */
  ItemMypageIconBindingModelBuilder layout(int layoutRes);

  /**
   * The callback types are parameterized with ItemMypageIconBindingModel_ and DataBindingHolder,
   * so each callback receives the concrete model and its holder.
   */
  ItemMypageIconBindingModelBuilder onBind(OnModelBoundListener<ItemMypageIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageIconBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMypageIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageIconBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMypageIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMypageIconBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMypageIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Takes Epoxy's span-size callback for grid layouts.
   */
  ItemMypageIconBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
