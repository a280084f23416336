/*
 * Declares the data binding class for the audio track row layout. It holds the bindable listener
 * and view model, references to the bottom separator, thumbnail card and title, and static
 * factories that inflate or bind the layout. The setters are abstract, so the subclass decides how
 * a change reaches the views; the getters return the stored fields. Overloads without a component
 * forward DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList;
import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel;

public abstract class ItemAudioTrackBinding extends ViewDataBinding {
  @Bindable
  protected IAudioTrackList mListener;

  @Bindable
  protected AudioTrackItemViewModel.AudioTrack mViewModel;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final AppCompatTextView trackTitle;

  /**
   * The subclass passes these three views from its slot array and gives 0 as the local field
   * count, since it observes no fields.
   */
  protected ItemAudioTrackBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View bottomSeparator, @NonNull CardView thumbnail,
      @NonNull AppCompatTextView trackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.thumbnail = thumbnail;
    this.trackTitle = trackTitle;
  }

  @Nullable
  public AudioTrackItemViewModel.AudioTrack getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AudioTrackItemViewModel.AudioTrack viewModel);

  @Nullable
  public IAudioTrackList getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable IAudioTrackList listener);

  /**
   * attachToRoot true adds the inflated row to root at once. false only uses root for layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioTrackBinding>inflateInternal(inflater, R.layout.item_audio_track, root, attachToRoot, component);
  }

  /**
   * Inflates the layout detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioTrackBinding>inflateInternal(inflater, R.layout.item_audio_track, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the component overload assumes the view came from
   * item_audio_track.
   */
  public static ItemAudioTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioTrackBinding)bind(component, view, R.layout.item_audio_track);
  }
}
