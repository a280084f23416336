/*
 * Declares the chaining setters that configure an ItemVideoSettingSkipBindingModel_, with the same
 * id, layout, callback and span-size methods as the other item builders. Each method returns this
 * builder type. The callback types name ItemVideoSettingSkipBindingModel_ with DataBindingHolder,
 * so a callback receives the skip model itself.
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
 * A builder interface to generate {@link ItemVideoSettingSkipBindingModel_} instances.
 */
public interface ItemVideoSettingSkipBindingModelBuilder {
  ItemVideoSettingSkipBindingModelBuilder listener(IVideoSetting listener);

  /**
   * Takes the SkipSettingItem variant of VideoSettingItemViewModel. listener is declared before it
   * here, and the skip model binds, compares and hashes the two in that same order.
   */
  ItemVideoSettingSkipBindingModelBuilder viewModel(VideoSettingItemViewModel.SkipSettingItem viewModel);

  ItemVideoSettingSkipBindingModelBuilder id(long id);

  ItemVideoSettingSkipBindingModelBuilder id(Number... ids);

  ItemVideoSettingSkipBindingModelBuilder id(long id1, long id2);

  ItemVideoSettingSkipBindingModelBuilder id(CharSequence key);

  ItemVideoSettingSkipBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemVideoSettingSkipBindingModelBuilder id(CharSequence key, long id);

  ItemVideoSettingSkipBindingModelBuilder layout(int layoutRes);

  ItemVideoSettingSkipBindingModelBuilder onBind(OnModelBoundListener<ItemVideoSettingSkipBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingSkipBindingModelBuilder onUnbind(OnModelUnboundListener<ItemVideoSettingSkipBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingSkipBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemVideoSettingSkipBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemVideoSettingSkipBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemVideoSettingSkipBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets the caller choose how many grid spans the item takes instead of the default.
   */
  ItemVideoSettingSkipBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
