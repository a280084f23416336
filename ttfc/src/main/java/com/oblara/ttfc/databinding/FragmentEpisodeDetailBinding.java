/*
 * Declares the abstract binding for the fragment_episode_detail layout: one public final field per
 * exposed view, from the player, skip buttons and cast buttons to the episode list, toolbar and
 * swipe-refresh container, plus the EpisodeDetailViewModel variable. The constructor only stores
 * the views it is handed; a subclass supplies setViewModel and the binding logic. Callers get an
 * instance from the static inflate methods, which build the view hierarchy, or from bind, which
 * wraps a view already inflated from this layout.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel;

/**
 * Every view field is final and set once in the constructor, so each reference stays tied to one
 * inflated hierarchy for the binding's whole life.
 */
public abstract class FragmentEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ageLimitLabel;

  @NonNull
  public final View ageLimitShadow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ageLimitText;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline bottomNavigationBarGuideline;

  @NonNull
  public final androidx.mediarouter.app.MediaRouteButton chromeCastButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chromeCastLabel;

  @NonNull
  public final FrameLayout doublePlaybackSpeedView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton endingSkipButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout episodeDetailConstraintLayout;

  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView episodeDetailList;

  @NonNull
  public final androidx.mediarouter.app.MediaRouteButton fullscreenChromeCastButton;

  @NonNull
  public final View indicator;

  @NonNull
  public final android.widget.ImageView infoIcon;

  @NonNull
  public final android.widget.TextView infoText;

  @NonNull
  public final View movieSpacer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton openingSkipButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView originalAgeLimitLabel;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @NonNull
  public final View playerViewBackground;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView progress;

  @NonNull
  public final android.widget.LinearLayout sendPostButton;

  @NonNull
  public final FrameLayout skipButtonGroup;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton toolbarUiSetting;

  @Bindable
  protected EpisodeDetailViewModel mViewModel;

  protected FragmentEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView ageLimitLabel, View ageLimitShadow,
      androidx.appcompat.widget.AppCompatTextView ageLimitText,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.constraintlayout.widget.Guideline bottomNavigationBarGuideline,
      androidx.mediarouter.app.MediaRouteButton chromeCastButton,
      androidx.appcompat.widget.AppCompatTextView chromeCastLabel,
      FrameLayout doublePlaybackSpeedView,
      androidx.appcompat.widget.AppCompatButton endingSkipButton,
      androidx.constraintlayout.widget.ConstraintLayout episodeDetailConstraintLayout,
      com.airbnb.epoxy.EpoxyRecyclerView episodeDetailList,
      androidx.mediarouter.app.MediaRouteButton fullscreenChromeCastButton, View indicator,
      android.widget.ImageView infoIcon, android.widget.TextView infoText, View movieSpacer,
      androidx.appcompat.widget.AppCompatButton openingSkipButton,
      androidx.appcompat.widget.AppCompatTextView originalAgeLimitLabel, FrameLayout playButton,
      com.google.android.exoplayer2.ui.PlayerView playerView, View playerViewBackground,
      androidx.appcompat.widget.AppCompatImageView progress,
      android.widget.LinearLayout sendPostButton, FrameLayout skipButtonGroup,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.appcompat.widget.AppCompatImageView thumbnail, androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatImageButton toolbarUiSetting) {
    // _localFieldCount sizes the base class's table of observed fields, one entry per observable
    // the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLimitLabel = ageLimitLabel;
    this.ageLimitShadow = ageLimitShadow;
    this.ageLimitText = ageLimitText;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.chromeCastButton = chromeCastButton;
    this.chromeCastLabel = chromeCastLabel;
    this.doublePlaybackSpeedView = doublePlaybackSpeedView;
    this.endingSkipButton = endingSkipButton;
    this.episodeDetailConstraintLayout = episodeDetailConstraintLayout;
    this.episodeDetailList = episodeDetailList;
    this.fullscreenChromeCastButton = fullscreenChromeCastButton;
    this.indicator = indicator;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.movieSpacer = movieSpacer;
    this.openingSkipButton = openingSkipButton;
    this.originalAgeLimitLabel = originalAgeLimitLabel;
    this.playButton = playButton;
    this.playerView = playerView;
    this.playerViewBackground = playerViewBackground;
    this.progress = progress;
    this.sendPostButton = sendPostButton;
    this.skipButtonGroup = skipButtonGroup;
    this.swipeRefresh = swipeRefresh;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.toolbarUiSetting = toolbarUiSetting;
  }

  /**
   * Abstract so the subclass for this layout decides how a new model is stored and rebound; null
   * is allowed.
   */
  public abstract void setViewModel(@Nullable EpisodeDetailViewModel viewModel);

  @Nullable
  public EpisodeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_episode_detail and returns its binding; the component is passed through
    // untyped as Object.
    return ViewDataBinding.<FragmentEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_episode_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_episode_detail, null, false, component);
  }

  @NonNull
  public static FragmentEpisodeDetailBinding bind(@NonNull View view) {
    // Wraps a view that must already come from fragment_episode_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this layout before the result is cast.
    return (FragmentEpisodeDetailBinding)bind(component, view, R.layout.fragment_episode_detail);
  }
}
