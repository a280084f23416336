/*
 * Declares the fluent builder contract for ItemVideoSettingPlaybackSpeedBindingModel_. A caller
 * sets identity, layout, lifecycle and visibility callbacks, a PlaybackSpeedSettingItem view
 * model, an IVideoSetting listener and a span override, and every method returns the builder so
 * the calls chain.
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
 * A Fluent API to build ItemVideoSettingPlaybackSpeedBindingModel_
 * .
 *  */
public interface ItemVideoSettingPlaybackSpeedBindingModelBuilder {

  /**
   * The six id overloads accept a long, two longs, string keys, a key with a long, or any count of
   * numbers.
   */
  ItemVideoSettingPlaybackSpeedBindingModelBuilder id(long id);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder id(long id1, long id2);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder id(CharSequence key);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder id(CharSequence key, long id);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder id(Number... ids);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder layout(int layoutRes);

  /**
   * The callback types name the concrete model class and DataBindingHolder, so each callback
   * receives that exact model and holder.
   */
  ItemVideoSettingPlaybackSpeedBindingModelBuilder onBind(OnModelBoundListener<ItemVideoSettingPlaybackSpeedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder onUnbind(OnModelUnboundListener<ItemVideoSettingPlaybackSpeedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemVideoSettingPlaybackSpeedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemVideoSettingPlaybackSpeedBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemVideoSettingPlaybackSpeedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Takes the playback-speed item type, while the image-quality model takes a
   * RenditionSettingItem.
   */
  ItemVideoSettingPlaybackSpeedBindingModelBuilder viewModel(
      VideoSettingItemViewModel.PlaybackSpeedSettingItem viewModel);

  /**
   * The same IVideoSetting listener type that the image-quality model binds into its layout.
   */
  ItemVideoSettingPlaybackSpeedBindingModelBuilder listener(IVideoSetting listener);

  /**
   * Lets a grid layout ask the model for its span size instead of using a default.
   */
  ItemVideoSettingPlaybackSpeedBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
