/*
 * Declares the chained setters for a search history suggestion row model. They cover the ISearch
 * listener and history item for the layout's data variables, several id forms, a layout override,
 * bind and visibility callbacks, and a grid span override. Each setter returns the builder, so
 * calls can be chained in any order before the model is added to a controller.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISearch;
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel;

/**
 * A builder interface to generate {@link ItemSearchHistoryBindingModel_} instances.
 */
public interface ItemSearchHistoryBindingModelBuilder {
  /**
   * Supplies the layout's listener variable, the handler the row's bindings can call.
   */
  ItemSearchHistoryBindingModelBuilder listener(ISearch listener);

  /**
   * Supplies the layout's viewModel variable with the history suggestion shown in this row.
   */
  ItemSearchHistoryBindingModelBuilder viewModel(SearchItemViewModel.HistorySuggestItem viewModel);

  /**
   * Every id form reduces its arguments to the model's single id, which matches this row across
   * list updates.
   */
  ItemSearchHistoryBindingModelBuilder id(long id);

  ItemSearchHistoryBindingModelBuilder id(Number... ids);

  ItemSearchHistoryBindingModelBuilder id(long id1, long id2);

  ItemSearchHistoryBindingModelBuilder id(CharSequence key);

  ItemSearchHistoryBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSearchHistoryBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the model's default layout, which must then still provide the variables these
   * setters fill.
   */
  ItemSearchHistoryBindingModelBuilder layout(int layoutRes);

  ItemSearchHistoryBindingModelBuilder onBind(OnModelBoundListener<ItemSearchHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHistoryBindingModelBuilder onUnbind(OnModelUnboundListener<ItemSearchHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHistoryBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSearchHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHistoryBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSearchHistoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemSearchHistoryBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
