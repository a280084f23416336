/*
 * Holds the views of the audio detail layout as final fields, keeps the bound
 * AudioDetailViewModel, and offers static factories that inflate or bind
 * R.layout.fragment_audio_detail. The factories go through ViewDataBinding.inflateInternal or
 * bind, and the concrete subclass passes every view through the constructor and implements
 * setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Subclasses must hand the views to the constructor in its parameter order and store the model in
 * mViewModel from setViewModel.
 */
public abstract class FragmentAudioDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView audioDetailList;

  @NonNull
  public final Guideline bottomNavigationBarGuideline;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final SeekBar exoProgress;

  @NonNull
  public final AppCompatImageView onboardingCircle;

  @NonNull
  public final AppCompatTextView onboardingDescription;

  @NonNull
  public final Space onboardingGuide;

  @NonNull
  public final AppCompatImageButton onboardingPlayFromStart;

  @NonNull
  public final AppCompatTextView onboardingTitle;

  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final AppCompatImageButton playFromStartButton;

  @NonNull
  public final LinearLayout sendPostButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AudioDetailViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields the subclass
   * tracks; each view is stored once here and, being final, cannot be swapped later.
   */
  protected FragmentAudioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView audioDetailList,
      Guideline bottomNavigationBarGuideline, TextView episodeNumber, AppCompatTextView exoDuration,
      AppCompatTextView exoPosition, SeekBar exoProgress, AppCompatImageView onboardingCircle,
      AppCompatTextView onboardingDescription, Space onboardingGuide,
      AppCompatImageButton onboardingPlayFromStart, AppCompatTextView onboardingTitle,
      FrameLayout playButton, AppCompatImageButton playFromStartButton, LinearLayout sendPostButton,
      SwipeRefreshLayout swipeRefresh, AppCompatImageView thumbnail, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.audioDetailList = audioDetailList;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.episodeNumber = episodeNumber;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.onboardingCircle = onboardingCircle;
    this.onboardingDescription = onboardingDescription;
    this.onboardingGuide = onboardingGuide;
    this.onboardingPlayFromStart = onboardingPlayFromStart;
    this.onboardingTitle = onboardingTitle;
    this.playButton = playButton;
    this.playFromStartButton = playFromStartButton;
    this.sendPostButton = sendPostButton;
    this.swipeRefresh = swipeRefresh;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass decides how a new model, or null, updates its views.
   */
  public abstract void setViewModel(@Nullable AudioDetailViewModel viewModel);

  @Nullable
  public AudioDetailViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot has its usual LayoutInflater meaning of
    // adding the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static FragmentAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through and may be null.
    return ViewDataBinding.<FragmentAudioDetailBinding>inflateInternal(inflater, R.layout.fragment_audio_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_ attributes have no parent to apply
    // them until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static FragmentAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAudioDetailBinding>inflateInternal(inflater, R.layout.fragment_audio_detail, null, false, component);
  }

  @NonNull
  public static FragmentAudioDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static FragmentAudioDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view came from, and the result is cast to
    // this type.
    return (FragmentAudioDetailBinding)bind(component, view, R.layout.fragment_audio_detail);
  }
}
