/*
 * Declares the chainable setters a controller uses to configure an
 * ItemMyPostSearchProductionBindingModel_ before adding it. These cover the viewModel and listener
 * values, the id overloads, the layout, the bind, unbind and visibility callbacks, and the span
 * size override. Each method returns the builder, so a whole configuration can be written as one
 * expression. The callback types are parameterized with the concrete model class and
 * DataBindingHolder, so each callback receives the typed model along with its holder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchProduction;
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel;

/**
 * A builder interface to generate {@link ItemMyPostSearchProductionBindingModel_} instances.
 */
public interface ItemMyPostSearchProductionBindingModelBuilder {
  ItemMyPostSearchProductionBindingModelBuilder viewModel(MyPostSearchProductionItemViewModel.MyPostSearchProductionListItem viewModel);

  ItemMyPostSearchProductionBindingModelBuilder listener(IMyPostSearchProduction listener);

  /**
   * The id overloads accept one long, several numbers, two longs, one key, several keys, or a key
   * with a long.
   */
  ItemMyPostSearchProductionBindingModelBuilder id(long id);

  ItemMyPostSearchProductionBindingModelBuilder id(Number... ids);

  ItemMyPostSearchProductionBindingModelBuilder id(long id1, long id2);

  ItemMyPostSearchProductionBindingModelBuilder id(CharSequence key);

  ItemMyPostSearchProductionBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMyPostSearchProductionBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the model's default layout resource.
   */
  ItemMyPostSearchProductionBindingModelBuilder layout(int layoutRes);

  ItemMyPostSearchProductionBindingModelBuilder onBind(OnModelBoundListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMyPostSearchProductionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row take a span size other than the default in a grid.
   */
  ItemMyPostSearchProductionBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
