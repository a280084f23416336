/*
 * Declares the chainable setters for a push-setting tab model: the item bound to its layout's
 * viewModel variable, the id forms that key it, a layout override, callbacks for binding,
 * unbinding and visibility events, and grid span. Each method returns the builder, so the
 * configuration can be written as one chain; unlike the user-post builder there is no listener
 * setter.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.items.PushSettingItemViewModel;

/**
 * A builder interface to generate {@link ItemPushSettingTabBindingModel_} instances.
 */
public interface ItemPushSettingTabBindingModelBuilder {
  /**
   * Supplies the push-setting item bound to the layout's viewModel variable.
   */
  ItemPushSettingTabBindingModelBuilder viewModel(PushSettingItemViewModel.PushSettingItem viewModel);

  ItemPushSettingTabBindingModelBuilder id(long id);

  /**
   * The id overloads accept numbers, strings or both as the item's identity.
   */
  ItemPushSettingTabBindingModelBuilder id(Number... ids);

  ItemPushSettingTabBindingModelBuilder id(long id1, long id2);

  ItemPushSettingTabBindingModelBuilder id(CharSequence key);

  ItemPushSettingTabBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPushSettingTabBindingModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default tab layout.
   */
  ItemPushSettingTabBindingModelBuilder layout(int layoutRes);

  ItemPushSettingTabBindingModelBuilder onBind(OnModelBoundListener<ItemPushSettingTabBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPushSettingTabBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPushSettingTabBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPushSettingTabBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPushSettingTabBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemPushSettingTabBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPushSettingTabBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Gives the item a custom span count in a grid.
   */
  ItemPushSettingTabBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
