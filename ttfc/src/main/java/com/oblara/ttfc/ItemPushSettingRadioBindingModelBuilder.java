/*
 * Declares the chainable setters used to configure an ItemPushSettingRadioBindingModel_: ids,
 * layout, the PushSettingItem data, bind, unbind and visibility callbacks, and span size. Each
 * setter returns the builder, so calls can be chained in one expression.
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
 * Builder interface for {@link ItemPushSettingRadioBindingModel_} models.
 */
public interface ItemPushSettingRadioBindingModelBuilder {
    /**
     * The id overloads give the row a stable identity for diffing; several values, such as two
     * longs, a key with a long or other keys, or a list of numbers, are combined into one id.
     */
    ItemPushSettingRadioBindingModelBuilder id(long id);

    ItemPushSettingRadioBindingModelBuilder id(long id, long id2);

    ItemPushSettingRadioBindingModelBuilder id(CharSequence key);

    ItemPushSettingRadioBindingModelBuilder id(CharSequence key, long id);

    ItemPushSettingRadioBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ItemPushSettingRadioBindingModelBuilder id(Number... ids);

    ItemPushSettingRadioBindingModelBuilder layout(int layoutRes);

    /**
     * Push-setting item the radio row shows.
     */
    ItemPushSettingRadioBindingModelBuilder viewModel(
            PushSettingItemViewModel.PushSettingItem viewModel);

    /**
     * Listener types are parameterised on ItemPushSettingRadioBindingModel_ rather than this
     * builder, so callbacks receive the concrete model and its holder.
     */
    ItemPushSettingRadioBindingModelBuilder onBind(
            OnModelBoundListener<ItemPushSettingRadioBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemPushSettingRadioBindingModelBuilder onUnbind(
            OnModelUnboundListener<ItemPushSettingRadioBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemPushSettingRadioBindingModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemPushSettingRadioBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemPushSettingRadioBindingModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemPushSettingRadioBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

    /**
     * Callback that lets the row choose its own span size in a grid layout.
     */
    ItemPushSettingRadioBindingModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
