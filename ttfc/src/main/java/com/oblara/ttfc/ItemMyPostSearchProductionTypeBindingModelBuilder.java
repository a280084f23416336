/*
 * Declares the chainable setters for configuring an ItemMyPostSearchProductionTypeBindingModel_: a
 * listener of type IMyPostSearchType, a MyPostSearchTypeItem view model, the id overloads, the
 * layout, four lifecycle callbacks and a span size override. Every method returns this builder
 * type, so a controller can set everything in one chained expression. The callback parameters are
 * typed with the concrete model class and DataBindingHolder, so each callback gets the typed model
 * and its holder.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType;
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel;

/**
 * A builder interface to generate {@link ItemMyPostSearchProductionTypeBindingModel_} instances.
 */
public interface ItemMyPostSearchProductionTypeBindingModelBuilder {
  ItemMyPostSearchProductionTypeBindingModelBuilder listener(IMyPostSearchType listener);

  ItemMyPostSearchProductionTypeBindingModelBuilder viewModel(MyPostSearchProductionItemViewModel.MyPostSearchTypeItem viewModel);

  /**
   * The id overloads take one long, several numbers, two longs, one key, several keys, or a key
   * combined with a long.
   */
  ItemMyPostSearchProductionTypeBindingModelBuilder id(long id);

  ItemMyPostSearchProductionTypeBindingModelBuilder id(Number... ids);

  ItemMyPostSearchProductionTypeBindingModelBuilder id(long id1, long id2);

  ItemMyPostSearchProductionTypeBindingModelBuilder id(CharSequence key);

  ItemMyPostSearchProductionTypeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemMyPostSearchProductionTypeBindingModelBuilder id(CharSequence key, long id);

  /**
   * Swaps in a different layout resource in place of the model's default.
   */
  ItemMyPostSearchProductionTypeBindingModelBuilder layout(int layoutRes);

  ItemMyPostSearchProductionTypeBindingModelBuilder onBind(OnModelBoundListener<ItemMyPostSearchProductionTypeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionTypeBindingModelBuilder onUnbind(OnModelUnboundListener<ItemMyPostSearchProductionTypeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionTypeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMyPostSearchProductionTypeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemMyPostSearchProductionTypeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMyPostSearchProductionTypeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Supplies a callback that chooses the row's span size in a grid layout.
   */
  ItemMyPostSearchProductionTypeBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
