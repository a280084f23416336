/*
 * Declares the chainable setters that configure one audio track row model. Each method returns the
 * builder, so calls can be strung together, and the model class implements them all with its own
 * type as the return. The two data setters feed the row layout's data binding variables, the id
 * overloads set the row's identity, and the callback setters attach optional bind, unbind and
 * visibility listeners.
 */
package com.oblara.ttfc;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList;
import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel;

/**
 * A builder interface to generate {@link ItemAudioTrackBindingModel_} instances.
 */
public interface ItemAudioTrackBindingModelBuilder {
  /**
   * Handler for the row; the model compares it only by whether it is null.
   */
  ItemAudioTrackBindingModelBuilder listener(IAudioTrackList listener);

  /**
   * Track shown by the row; the model compares it with the track's own equals.
   */
  ItemAudioTrackBindingModelBuilder viewModel(AudioTrackItemViewModel.AudioTrack viewModel);

  /**
   * Each id overload gives another way to form the row's identity from numbers, strings or a mix.
   */
  ItemAudioTrackBindingModelBuilder id(long id);

  ItemAudioTrackBindingModelBuilder id(Number... ids);

  ItemAudioTrackBindingModelBuilder id(long id1, long id2);

  ItemAudioTrackBindingModelBuilder id(CharSequence key);

  ItemAudioTrackBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemAudioTrackBindingModelBuilder id(CharSequence key, long id);

  ItemAudioTrackBindingModelBuilder layout(int layoutRes);

  ItemAudioTrackBindingModelBuilder onBind(OnModelBoundListener<ItemAudioTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAudioTrackBindingModelBuilder onUnbind(OnModelUnboundListener<ItemAudioTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAudioTrackBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemAudioTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAudioTrackBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemAudioTrackBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemAudioTrackBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
