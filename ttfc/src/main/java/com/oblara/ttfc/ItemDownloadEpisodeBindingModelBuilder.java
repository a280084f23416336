/*
 * Declares the chainable setters a caller uses to build an episode row for the download list: an
 * episode item, a download listener, an editing flag, ids, layout, span size and four callbacks.
 * Every method returns the builder, so calls can be chained in any order. The callback types name
 * ItemDownloadEpisodeBindingModel_, so a callback receives that concrete model together with its
 * data binding holder.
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

/**
 * A builder interface to set data binding variables on a generated EpoxyModel.
 */
public interface ItemDownloadEpisodeBindingModelBuilder {
  /**
   * Takes the episode item type where the device model's builder takes a device item.
   */
  ItemDownloadEpisodeBindingModelBuilder viewModel(
      DownloadItemViewModel.EpisodeItem viewModel);

  ItemDownloadEpisodeBindingModelBuilder listener(IDownload listener);

  /**
   * Boxed, so null can be passed as well as true or false.
   */
  ItemDownloadEpisodeBindingModelBuilder isEditing(Boolean isEditing);

  ItemDownloadEpisodeBindingModelBuilder id(long id);

  ItemDownloadEpisodeBindingModelBuilder id(Number... ids);

  ItemDownloadEpisodeBindingModelBuilder id(long id1, long id2);

  ItemDownloadEpisodeBindingModelBuilder id(CharSequence key);

  ItemDownloadEpisodeBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemDownloadEpisodeBindingModelBuilder id(CharSequence key, long id);

  ItemDownloadEpisodeBindingModelBuilder layout(int layoutRes);

  ItemDownloadEpisodeBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ItemDownloadEpisodeBindingModelBuilder onBind(
      OnModelBoundListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadEpisodeBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadEpisodeBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemDownloadEpisodeBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemDownloadEpisodeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
