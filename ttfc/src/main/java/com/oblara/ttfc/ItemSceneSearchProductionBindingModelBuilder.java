/*
 * Declares the chainable setters that configure a row showing a
 * FavoriteSceneSearchItemViewModel.ProductionItem with an ISceneSearch listener, and
 * ItemSceneSearchProductionBindingModel_ implements them. Each method returns the builder, so a
 * row can be fully set up in one expression before it is added to an Epoxy controller.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel;

/**
 * A builder interface to generate {@link ItemSceneSearchProductionBindingModel_} instances.
 */
public interface ItemSceneSearchProductionBindingModelBuilder {
  /**
   * Both listener and viewModel end up as data binding variables of the row's layout when the row
   * is bound.
   */
  ItemSceneSearchProductionBindingModelBuilder listener(ISceneSearch listener);

  ItemSceneSearchProductionBindingModelBuilder viewModel(FavoriteSceneSearchItemViewModel.ProductionItem viewModel);

  /**
   * Every id overload sets the Epoxy model id, which the list diff uses to match this row between
   * successive model builds.
   */
  ItemSceneSearchProductionBindingModelBuilder id(long id);

  ItemSceneSearchProductionBindingModelBuilder id(Number... ids);

  ItemSceneSearchProductionBindingModelBuilder id(long id1, long id2);

  ItemSceneSearchProductionBindingModelBuilder id(CharSequence key);

  ItemSceneSearchProductionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSceneSearchProductionBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the layout that getDefaultLayout would otherwise supply.
   */
  ItemSceneSearchProductionBindingModelBuilder layout(int layoutRes);

  /**
   * The callback setters take listeners typed to the concrete model class, so a callback receives
   * the model itself without a cast.
   */
  ItemSceneSearchProductionBindingModelBuilder onBind(OnModelBoundListener<ItemSceneSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchProductionBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSceneSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchProductionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSceneSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSceneSearchProductionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSceneSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout manager ask this row how many spans it should take.
   */
  ItemSceneSearchProductionBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
