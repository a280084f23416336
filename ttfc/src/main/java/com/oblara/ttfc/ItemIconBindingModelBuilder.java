/*
 * Declares the chainable setters for one icon list item: the view model and click-list listener it
 * binds, its list identity, its layout, its lifecycle callbacks and its grid span. Every method
 * returns the builder, so the settings form one expression. ItemIconBindingModel_ implements the
 * interface and returns itself, which keeps the chain on the concrete model.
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
 * A builder interface to generate {@link ItemIconBindingModel_} instances.
 */
public interface ItemIconBindingModelBuilder {
  /**
   * Supplies the object that the layout's viewModel variable receives. It is compared by value
   * when items are diffed.
   */
  ItemIconBindingModelBuilder viewModel(IconItemViewModel.IconItem viewModel);

  /**
   * Supplies the layout's listener variable. Equality sees only whether a listener is set, not
   * which one.
   */
  ItemIconBindingModelBuilder listener(IIconList.IOthersIconList listener);

  /**
   * The id overloads fix the item's stable identity. Rows that should match across rebuilds need
   * equal ids.
   */
  ItemIconBindingModelBuilder id(long id);

  ItemIconBindingModelBuilder id(Number... ids);

  ItemIconBindingModelBuilder id(long id1, long id2);

  ItemIconBindingModelBuilder id(CharSequence key);

  ItemIconBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemIconBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default item_icon layout for this item only.
   */
  ItemIconBindingModelBuilder layout(int layoutRes);

  /**
   * Passing null to any callback setter clears that callback.
   */
  ItemIconBindingModelBuilder onBind(OnModelBoundListener<ItemIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemIconBindingModelBuilder onUnbind(OnModelUnboundListener<ItemIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemIconBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemIconBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemIconBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemIconBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
