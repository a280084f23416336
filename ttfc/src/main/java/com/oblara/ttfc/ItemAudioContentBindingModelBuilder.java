/*
 * Declares the chainable setters for ItemAudioContentBindingModel_, which implements it and
 * narrows each return type to itself. It carries three layout values: a Boolean isFirst flag, an
 * IAudioContentList listener and an AudioContent view model. Alongside them sit the id, layout,
 * callback and span override setters. Every call returns the builder, so calls can be chained in
 * any order.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList;
import com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel;

/**
 * A builder interface to generate {@link ItemAudioContentBindingModel_} instances.
 */
public interface ItemAudioContentBindingModelBuilder {
  /**
   * A boxed Boolean, so null is a legal third value next to true and false; the model compares it
   * with equals.
   */
  ItemAudioContentBindingModelBuilder isFirst(Boolean isFirst);

  /**
   * Handed to the layout's listener variable; only whether it is null affects the model's
   * equality.
   */
  ItemAudioContentBindingModelBuilder listener(IAudioContentList listener);

  /**
   * The AudioContent value bound to viewModel, compared by equals.
   */
  ItemAudioContentBindingModelBuilder viewModel(AudioContentItemViewModel.AudioContent viewModel);

  ItemAudioContentBindingModelBuilder id(long id);

  ItemAudioContentBindingModelBuilder id(Number... ids);

  ItemAudioContentBindingModelBuilder id(long id1, long id2);

  ItemAudioContentBindingModelBuilder id(CharSequence key);

  ItemAudioContentBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemAudioContentBindingModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the layout resource the model would otherwise use.
   */
  ItemAudioContentBindingModelBuilder layout(int layoutRes);

  ItemAudioContentBindingModelBuilder onBind(OnModelBoundListener<ItemAudioContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAudioContentBindingModelBuilder onUnbind(OnModelUnboundListener<ItemAudioContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAudioContentBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemAudioContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAudioContentBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemAudioContentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * Lets a grid layout ask the model how many spans it should take.
   */
  ItemAudioContentBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
