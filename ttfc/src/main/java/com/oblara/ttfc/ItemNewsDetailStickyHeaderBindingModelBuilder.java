/*
 * Declares the chainable setters for the sticky variant of the news detail header row: ids,
 * layout, the bound view model and listener, four lifecycle callbacks and the span size. Each
 * method returns the builder itself, so a controller can set several values in one expression.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail;
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel;

public interface ItemNewsDetailStickyHeaderBindingModelBuilder {
  /**
   * These overloads turn numbers or character sequences into a single model id, which Epoxy uses
   * to match the row across updates.
   */
  ItemNewsDetailStickyHeaderBindingModelBuilder id(long id);

  ItemNewsDetailStickyHeaderBindingModelBuilder id(long id1, long id2);

  ItemNewsDetailStickyHeaderBindingModelBuilder id(CharSequence id);

  ItemNewsDetailStickyHeaderBindingModelBuilder id(CharSequence id1, long id2);

  ItemNewsDetailStickyHeaderBindingModelBuilder id(CharSequence id1, CharSequence... idSuffixes);

  ItemNewsDetailStickyHeaderBindingModelBuilder id(Number... ids);

  ItemNewsDetailStickyHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * Takes the sticky header item type, not the plain header item that the non-sticky model binds.
   */
  ItemNewsDetailStickyHeaderBindingModelBuilder viewModel(NewsDetailItemViewModel.NewsDetailStickyHeaderItem viewModel);

  ItemNewsDetailStickyHeaderBindingModelBuilder listener(INewsDetail listener);

  /**
   * Each callback is typed with ItemNewsDetailStickyHeaderBindingModel_ and the data binding
   * holder.
   */
  ItemNewsDetailStickyHeaderBindingModelBuilder onBind(OnModelBoundListener<ItemNewsDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailStickyHeaderBindingModelBuilder onUnbind(OnModelUnboundListener<ItemNewsDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailStickyHeaderBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemNewsDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemNewsDetailStickyHeaderBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemNewsDetailStickyHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row choose how many grid spans it fills.
   */
  ItemNewsDetailStickyHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
