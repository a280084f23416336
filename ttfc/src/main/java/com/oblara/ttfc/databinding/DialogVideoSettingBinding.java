/*
 * Declares the typed binding for the dialog_video_setting layout: 23 views with ids are exposed as
 * final fields, and the bound VideoSettingViewModel sits in mViewModel. The concrete subclass
 * passes the views to the constructor in its parameter order and supplies setViewModel. Each
 * static factory ends in ViewDataBinding with R.layout.dialog_video_setting, and those without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public abstract class DialogVideoSettingBinding extends ViewDataBinding {
  /**
   * Of these view fields only closeButton and topButton get click listeners from the subclass; the
   * rest are handed out by reference with nothing set on them here.
   */
  @NonNull
  public final RelativeLayout buttonSection;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final EpoxyRecyclerView continuousSettingList;

  @NonNull
  public final LinearLayoutCompat continuousSettingSection;

  @NonNull
  public final EpoxyRecyclerView imageQualityList;

  @NonNull
  public final LinearLayoutCompat imageQualitySection;

  @NonNull
  public final LinearLayoutCompat playbackSliderSection;

  @NonNull
  public final LinearLayoutCompat playbackSpeedSection;

  /**
   * No expression in these classes sets its value, range or listener, so those are left to the
   * holder of the binding.
   */
  @NonNull
  public final Slider playbackSpeedSlider;

  @NonNull
  public final FrameLayout playbackSpeedSliderFrame;

  @NonNull
  public final AppCompatTextView playbackSpeedValue;

  @NonNull
  public final FrameLayout scaleOverlay;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final EpoxyRecyclerView skipSettingList;

  @NonNull
  public final LinearLayoutCompat skipSettingSection;

  /**
   * No click binding here, unlike closeButton and topButton; taps are not routed to the view model
   * by this binding.
   */
  @NonNull
  public final ImageButton sliderMinusButton;

  @NonNull
  public final ImageButton sliderPlusButton;

  @NonNull
  public final EpoxyRecyclerView subtitleSettingList;

  @NonNull
  public final LinearLayoutCompat subtitlesSettingSection;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  /**
   * Its clicks reach onCloseButtonClicked, the same handler closeButton uses.
   */
  @NonNull
  public final AppCompatButton topButton;

  /**
   * Protected so the subclass's setViewModel can store into it; read when a button is clicked, and
   * null until set.
   */
  @Bindable
  protected VideoSettingViewModel mViewModel;

  /**
   * The subclass passes views positionally, so adding, removing or reordering a parameter means
   * changing that call in step.
   */
  protected DialogVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonSection, MaterialCardView cardView, AppCompatImageButton closeButton,
      EpoxyRecyclerView continuousSettingList, LinearLayoutCompat continuousSettingSection,
      EpoxyRecyclerView imageQualityList, LinearLayoutCompat imageQualitySection,
      LinearLayoutCompat playbackSliderSection, LinearLayoutCompat playbackSpeedSection,
      Slider playbackSpeedSlider, FrameLayout playbackSpeedSliderFrame,
      AppCompatTextView playbackSpeedValue, FrameLayout scaleOverlay, View separator1,
      EpoxyRecyclerView skipSettingList, LinearLayoutCompat skipSettingSection,
      ImageButton sliderMinusButton, ImageButton sliderPlusButton,
      EpoxyRecyclerView subtitleSettingList, LinearLayoutCompat subtitlesSettingSection,
      AppCompatTextView title, LinearLayout titleArea, AppCompatButton topButton) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSection = buttonSection;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.continuousSettingList = continuousSettingList;
    this.continuousSettingSection = continuousSettingSection;
    this.imageQualityList = imageQualityList;
    this.imageQualitySection = imageQualitySection;
    this.playbackSliderSection = playbackSliderSection;
    this.playbackSpeedSection = playbackSpeedSection;
    this.playbackSpeedSlider = playbackSpeedSlider;
    this.playbackSpeedSliderFrame = playbackSpeedSliderFrame;
    this.playbackSpeedValue = playbackSpeedValue;
    this.scaleOverlay = scaleOverlay;
    this.separator1 = separator1;
    this.skipSettingList = skipSettingList;
    this.skipSettingSection = skipSettingSection;
    this.sliderMinusButton = sliderMinusButton;
    this.sliderPlusButton = sliderPlusButton;
    this.subtitleSettingList = subtitleSettingList;
    this.subtitlesSettingSection = subtitlesSettingSection;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies property 14 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable VideoSettingViewModel viewModel);

  @Nullable
  public VideoSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoSettingBinding>inflateInternal(inflater, R.layout.dialog_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller attaches the returned root view.
    return ViewDataBinding.<DialogVideoSettingBinding>inflateInternal(inflater, R.layout.dialog_video_setting, null, false, component);
  }

  @NonNull
  public static DialogVideoSettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_video_setting instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVideoSettingBinding)bind(component, view, R.layout.dialog_video_setting);
  }
}
