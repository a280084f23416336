/*
 * Declares the chainable setters for a parent-row binding model, and every method returns the
 * builder so a whole row can be set up in one expression. The callback parameters are typed on
 * ItemMyPostSearchProductionParentBindingModel_ and DataBindingHolder, and the view model is a
 * MyPostSearchProductionParentItem. Unlike the child row model, this builder offers no listener
 * setter.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel;

public interface ItemMyPostSearchProductionParentBindingModelBuilder {
  /**
   * The id overloads give a row the stable identity that Epoxy uses to match it across updates.
   */
  ItemMyPostSearchProductionParentBindingModelBuilder id(long id);

  ItemMyPostSearchProductionParentBindingModelBuilder id(long id1, long id2);

  ItemMyPostSearchProductionParentBindingModelBuilder id(CharSequence key);

  ItemMyPostSearchProductionParentBindingModelBuilder id(CharSequence key, long id);

  ItemMyPostSearchProductionParentBindingModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  ItemMyPostSearchProductionParentBindingModelBuilder id(Number... ids);

  /**
   * Overrides the default layout resource for this row.
   */
  ItemMyPostSearchProductionParentBindingModelBuilder layout(int layoutRes);

  /**
   * Each callback setter stores one optional lifecycle callback for this row.
   */
  ItemMyPostSearchProductionParentBindingModelBuilder onBind(
      OnModelBoundListener<ItemMyPostSearchProductionParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionParentBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemMyPostSearchProductionParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionParentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMyPostSearchProductionParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionParentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMyPostSearchProductionParentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row choose its own span size in a grid.
   */
  ItemMyPostSearchProductionParentBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the parent item view model for this row.
   */
  ItemMyPostSearchProductionParentBindingModelBuilder viewModel(
      MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem viewModel);
}
