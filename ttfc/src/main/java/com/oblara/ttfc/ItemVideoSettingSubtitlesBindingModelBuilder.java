/*
 * Declares the chainable setters that configure one subtitles-setting row model: its two data
 * binding variables, its identity, its layout, its lifecycle and visibility callbacks, and its
 * grid span. Each setter returns the builder so calls can be chained, and
 * ItemVideoSettingSubtitlesBindingModel_ supplies the implementation.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting;
import com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel;

/**
 * A builder interface to generate {@link ItemVideoSettingSubtitlesBindingModel_} instances.
 */
public interface ItemVideoSettingSubtitlesBindingModelBuilder {
  /**
   * Stored on the model and set on the layout's listener variable when bound; model equality looks
   * only at whether it is null.
   */
  ItemVideoSettingSubtitlesBindingModelBuilder listener(IVideoSetting listener);

  /**
   * The row's data; its equals decides whether a rebind after a diff sets it again.
   */
  ItemVideoSettingSubtitlesBindingModelBuilder viewModel(VideoSettingItemViewModel.SubtitleSettingItem viewModel);

  /**
   * Each id overload derives the Epoxy model id from the given numbers or character keys.
   */
  ItemVideoSettingSubtitlesBindingModelBuilder id(long id);

  ItemVideoSettingSubtitlesBindingModelBuilder id(Number... ids);

  ItemVideoSettingSubtitlesBindingModelBuilder id(long id1, long id2);

  ItemVideoSettingSubtitlesBindingModelBuilder id(CharSequence key);

  ItemVideoSettingSubtitlesBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemVideoSettingSubtitlesBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default item_video_setting_subtitles layout.
   */
  ItemVideoSettingSubtitlesBindingModelBuilder layout(int layoutRes);

  ItemVideoSettingSubtitlesBindingModelBuilder onBind(OnModelBoundListener<ItemVideoSettingSubtitlesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingSubtitlesBindingModelBuilder onUnbind(OnModelUnboundListener<ItemVideoSettingSubtitlesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingSubtitlesBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemVideoSettingSubtitlesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingSubtitlesBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemVideoSettingSubtitlesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingSubtitlesBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
