/*
 * Holds final references to the audio player screen's views from the fragment_audio_player layout,
 * together with the AudioPlayerViewModel variable that the layout reads. A concrete subclass
 * passes in the views it has located through the protected constructor and implements
 * setViewModel. Callers get an instance from the static inflate or bind methods, which all end in
 * ViewDataBinding's own inflation or binding for this layout's resource id.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel;

public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView audioPlayerNextIcon;

  @NonNull
  public final AppCompatImageView audioPlayerPlayIcon;

  @NonNull
  public final AppCompatImageView audioPlayerPrevIcon;

  @NonNull
  public final AppCompatTextView audioTitle;

  @NonNull
  public final SeekBar audioVolume;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final FrameLayout commentButton;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final SeekBar exoProgress;

  @NonNull
  public final FrameLayout favoriteButton;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final AppCompatTextView playFromStartButton;

  @NonNull
  public final FrameLayout prevButton;

  @NonNull
  public final FrameLayout repeatButton;

  @NonNull
  public final FrameLayout savePlaylistButton;

  @NonNull
  public final AppCompatImageButton shrinkButton;

  @NonNull
  public final FrameLayout shuffleButton;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Only the subclass's setViewModel stores this, and getViewModel only reads it, so it stays null
   * until that setter has been called.
   */
  @Bindable
  protected AudioPlayerViewModel mViewModel;

  /**
   * Receives every view already found and cast by the subclass, so this class does no lookup
   * itself; the argument order must match the order in which the subclass passes them.
   */
  protected FragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView audioPlayerNextIcon, AppCompatImageView audioPlayerPlayIcon,
      AppCompatImageView audioPlayerPrevIcon, AppCompatTextView audioTitle, SeekBar audioVolume,
      AppCompatImageButton closeButton, FrameLayout commentButton, AppCompatTextView exoDuration,
      AppCompatTextView exoPosition, SeekBar exoProgress, FrameLayout favoriteButton,
      FrameLayout nextButton, FrameLayout playButton, AppCompatTextView playFromStartButton,
      FrameLayout prevButton, FrameLayout repeatButton, FrameLayout savePlaylistButton,
      AppCompatImageButton shrinkButton, FrameLayout shuffleButton, AppCompatImageView thumbnail) {
    // The base constructor records the binding component, the root view and the number of
    // observable fields the subclass will watch; the view fields are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerNextIcon = audioPlayerNextIcon;
    this.audioPlayerPlayIcon = audioPlayerPlayIcon;
    this.audioPlayerPrevIcon = audioPlayerPrevIcon;
    this.audioTitle = audioTitle;
    this.audioVolume = audioVolume;
    this.closeButton = closeButton;
    this.commentButton = commentButton;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.favoriteButton = favoriteButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.playFromStartButton = playFromStartButton;
    this.prevButton = prevButton;
    this.repeatButton = repeatButton;
    this.savePlaylistButton = savePlaylistButton;
    this.shrinkButton = shrinkButton;
    this.shuffleButton = shuffleButton;
    this.thumbnail = thumbnail;
  }

  /**
   * Left abstract so the concrete binding can store the model, mark its expressions as stale and
   * schedule a rebind; null is permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable AudioPlayerViewModel viewModel);

  @Nullable
  public AudioPlayerViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent and defers to the four-argument overload;
    // when attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_audio_player, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_audio_player and returns its binding as this type; the layout id fixed
    // here is what ties the result to this class.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default-component route as above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_audio_player, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, null, false, component);
  }

  public static FragmentAudioPlayerBinding bind(@NonNull View view) {
    // Binds a view tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the fragment_audio_player layout id and casts the base result to this
    // type.
    return (FragmentAudioPlayerBinding)bind(component, view, R.layout.fragment_audio_player);
  }
}
