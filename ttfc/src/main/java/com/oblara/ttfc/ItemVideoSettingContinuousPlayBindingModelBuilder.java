/*
 * Declares how a caller configures an ItemVideoSettingContinuousPlayBindingModel_ through chained
 * calls. These cover the VideoSettingItemViewModel.ContinuousSettingItem and IVideoSetting bound
 * into its layout, the id that identifies the row between list updates, an optional layout
 * override, callbacks for binding, unbinding and visibility, and a span size callback. Every
 * method returns the builder, so a row is usually described in one expression.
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
 * A builder interface to generate {@link ItemVideoSettingContinuousPlayBindingModel_} instances.
 */
public interface ItemVideoSettingContinuousPlayBindingModelBuilder {
  /**
   * The implementing model compares this item with equals, so passing an equal item on the next
   * build leaves the bound variable untouched.
   */
  ItemVideoSettingContinuousPlayBindingModelBuilder viewModel(VideoSettingItemViewModel.ContinuousSettingItem viewModel);

  ItemVideoSettingContinuousPlayBindingModelBuilder listener(IVideoSetting listener);

  ItemVideoSettingContinuousPlayBindingModelBuilder id(long id);

  ItemVideoSettingContinuousPlayBindingModelBuilder id(Number... ids);

  ItemVideoSettingContinuousPlayBindingModelBuilder id(long id1, long id2);

  ItemVideoSettingContinuousPlayBindingModelBuilder id(CharSequence key);

  ItemVideoSettingContinuousPlayBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemVideoSettingContinuousPlayBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default item_video_setting_continuous_play layout; the replacement must declare
   * viewModel and listener variables, or the first full bind throws IllegalStateException.
   */
  ItemVideoSettingContinuousPlayBindingModelBuilder layout(int layoutRes);

  ItemVideoSettingContinuousPlayBindingModelBuilder onBind(OnModelBoundListener<ItemVideoSettingContinuousPlayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingContinuousPlayBindingModelBuilder onUnbind(OnModelUnboundListener<ItemVideoSettingContinuousPlayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingContinuousPlayBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemVideoSettingContinuousPlayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingContinuousPlayBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemVideoSettingContinuousPlayBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the row take a span other than its default in a grid.
   */
  ItemVideoSettingContinuousPlayBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
