/*
 * Holds typed references to the views of the item_episode layout, plus two bindable inputs: an
 * episode listener and an episode item model. The views include the play, download and playlist
 * buttons, a seek bar for playback status, text labels, and the age limit and product containers.
 * inflate creates the layout and bind attaches to an existing view, both through the default data
 * binding component. The setters are abstract, so the concrete binding decides how values reach
 * the views, while the getters return the last stored value.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel;

public abstract class ItemEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ageLimitParent;

  @NonNull
  public final AppCompatImageButton downloadButton;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final AppCompatTextView newArrivalsFlag;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final SeekBar playbackStatus;

  @NonNull
  public final AppCompatImageButton playlistButton;

  @NonNull
  public final LinearLayout productParent;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stored by the concrete setListener and returned unchanged by getListener; null until set.
   */
  @Bindable
  protected IEpisode mListener;

  /**
   * Stored by the concrete setViewModel; a null value is allowed and is what getViewModel returns
   * until a model is set.
   */
  @Bindable
  protected EpisodeItemViewModel.EpisodeItem mViewModel;

  /**
   * Takes the eleven views the concrete binding has already located, in this fixed order.
   * Arguments of the same type, such as the two image buttons, the two linear layouts or the three
   * text views, would compile if swapped but bind the wrong views.
   */
  protected ItemEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ageLimitParent, AppCompatImageButton downloadButton, AppCompatTextView freeLabel,
      AppCompatTextView newArrivalsFlag, FrameLayout playButton, SeekBar playbackStatus,
      AppCompatImageButton playlistButton, LinearLayout productParent, View separator,
      CardView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLimitParent = ageLimitParent;
    this.downloadButton = downloadButton;
    this.freeLabel = freeLabel;
    this.newArrivalsFlag = newArrivalsFlag;
    this.playButton = playButton;
    this.playbackStatus = playbackStatus;
    this.playlistButton = playlistButton;
    this.productParent = productParent;
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setListener(@Nullable IEpisode listener);

  @Nullable
  public IEpisode getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable EpisodeItemViewModel.EpisodeItem viewModel);

  @Nullable
  public EpisodeItemViewModel.EpisodeItem getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, null, false, component);
  }

  /**
   * The view must come from item_episode, since that layout id is fixed in the call.
   */
  public static ItemEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEpisodeBinding)bind(component, view, R.layout.item_episode);
  }
}
