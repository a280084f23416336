/*
 * Declares the chainable setters used to configure an ItemProductionContentHeaderBindingModel_.
 * Each returns the builder so calls can be strung together, and that model class implements every
 * one of them.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

/**
 * A builder interface to generate {@link ItemProductionContentHeaderBindingModel_} instances.
 */
public interface ItemProductionContentHeaderBindingModelBuilder {
  /**
   * Sets the header view model that is written to the layout's viewModel variable.
   */
  ItemProductionContentHeaderBindingModelBuilder viewModel(ContentItemViewModel.ProductionContentListHeaderItem viewModel);

  /**
   * Sets the IContent listener written to the layout's listener variable. The model compares it
   * only as null or non-null.
   */
  ItemProductionContentHeaderBindingModelBuilder listener(IContent listener);

  /**
   * The id overloads give the row the identity the controller uses when diffing.
   */
  ItemProductionContentHeaderBindingModelBuilder id(long id);

  ItemProductionContentHeaderBindingModelBuilder id(Number... ids);

  ItemProductionContentHeaderBindingModelBuilder id(long id1, long id2);

  ItemProductionContentHeaderBindingModelBuilder id(CharSequence key);

  ItemProductionContentHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemProductionContentHeaderBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default item_production_content_header layout.
   */
  ItemProductionContentHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The four callback setters attach optional handlers for bind, unbind and visibility events. The
   * model counts them only by presence.
   */
  ItemProductionContentHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemProductionContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionContentHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemProductionContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionContentHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemProductionContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemProductionContentHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemProductionContentHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask the model for its span size.
   */
  ItemProductionContentHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
