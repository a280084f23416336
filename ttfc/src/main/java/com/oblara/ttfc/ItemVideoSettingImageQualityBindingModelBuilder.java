/*
 * Declares the chaining setters that configure an ItemVideoSettingImageQualityBindingModel_: its
 * viewModel and listener, its id and layout, its bind, unbind and visibility callbacks, and a
 * span-size override. Every method returns the builder itself, so settings can be strung into one
 * expression. Each callback type is parameterized on the concrete model class and
 * DataBindingHolder, so a registered callback is handed that exact model rather than a plain
 * EpoxyModel.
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
 * A builder interface to generate {@link ItemVideoSettingImageQualityBindingModel_} instances.
 */
public interface ItemVideoSettingImageQualityBindingModelBuilder {
  /**
   * Accepts only the RenditionSettingItem variant of VideoSettingItemViewModel, so this builder
   * cannot be handed the playback-speed or skip items.
   */
  ItemVideoSettingImageQualityBindingModelBuilder viewModel(VideoSettingItemViewModel.RenditionSettingItem viewModel);

  ItemVideoSettingImageQualityBindingModelBuilder listener(IVideoSetting listener);

  ItemVideoSettingImageQualityBindingModelBuilder id(long id);

  /**
   * The id overloads differ only in how the identity is given: as numbers, as a key, or as a key
   * joined with more keys or with a number.
   */
  ItemVideoSettingImageQualityBindingModelBuilder id(Number... ids);

  ItemVideoSettingImageQualityBindingModelBuilder id(long id1, long id2);

  ItemVideoSettingImageQualityBindingModelBuilder id(CharSequence key);

  ItemVideoSettingImageQualityBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemVideoSettingImageQualityBindingModelBuilder id(CharSequence key, long id);

  ItemVideoSettingImageQualityBindingModelBuilder layout(int layoutRes);

  ItemVideoSettingImageQualityBindingModelBuilder onBind(OnModelBoundListener<ItemVideoSettingImageQualityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingImageQualityBindingModelBuilder onUnbind(OnModelUnboundListener<ItemVideoSettingImageQualityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingImageQualityBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemVideoSettingImageQualityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingImageQualityBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemVideoSettingImageQualityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingImageQualityBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
