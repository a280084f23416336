/*
 * Declares the chained setter API for building a download-content row model, where every method
 * returns the builder so calls can be strung together. The id overloads set the row's identity,
 * and viewModel, listener and isEditing supply its data. The remaining methods set the layout, the
 * span size and optional lifecycle callbacks typed to ItemDownloadContentBindingModel_.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel;

public interface ItemDownloadContentBindingModelBuilder {
  /**
   * The six id overloads accept numbers, strings or a mix of both as the row's identity.
   */
  ItemDownloadContentBindingModelBuilder id(long id);

  ItemDownloadContentBindingModelBuilder id(long id1, long id2);

  ItemDownloadContentBindingModelBuilder id(CharSequence key);

  ItemDownloadContentBindingModelBuilder id(CharSequence key, long id);

  ItemDownloadContentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemDownloadContentBindingModelBuilder id(Number... ids);

  ItemDownloadContentBindingModelBuilder layout(int layoutRes);

  ItemDownloadContentBindingModelBuilder viewModel(DownloadItemViewModel.ContentItem viewModel);

  ItemDownloadContentBindingModelBuilder listener(IDownload listener);

  /**
   * isEditing is a boxed Boolean, so null can be passed as well as true and false.
   */
  ItemDownloadContentBindingModelBuilder isEditing(Boolean isEditing);

  ItemDownloadContentBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ItemDownloadContentBindingModelBuilder onBind(
      OnModelBoundListener<ItemDownloadContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadContentBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemDownloadContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadContentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemDownloadContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadContentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemDownloadContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
