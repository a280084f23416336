/*
 * Declares the data binding class for the audio content row layout. It holds the bindable
 * listener, the isFirst flag, the view model, references to seven views of the layout, and static
 * factories that inflate or bind that layout. The setters are abstract and the getters return the
 * stored fields, so carrying a change to the views is left to the subclass. Overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAudioContentList;
import com.oblara.ttfc.ui.viewmodel.items.AudioContentItemViewModel;

public abstract class ItemAudioContentBinding extends ViewDataBinding {
  /**
   * This is a nullable Boolean; ItemAudioContentBindingImpl unboxes null as false.
   */
  @Bindable
  protected Boolean mIsFirst;

  @Bindable
  protected IAudioContentList mListener;

  @Bindable
  protected AudioContentItemViewModel.AudioContent mViewModel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final LinearLayout genreLabelParent;

  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final AppCompatTextView trackTitle;

  /**
   * The subclass passes these views in from its slot array and gives 0 as the local field count,
   * since it observes no fields.
   */
  protected ItemAudioContentBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Barrier barrier, @NonNull View bottomSeparator,
      @NonNull AppCompatTextView contentLabel, @NonNull LinearLayout genreLabelParent,
      @NonNull CardView thumbnail, @NonNull View topSeparator,
      @NonNull AppCompatTextView trackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomSeparator = bottomSeparator;
    this.contentLabel = contentLabel;
    this.genreLabelParent = genreLabelParent;
    this.thumbnail = thumbnail;
    this.topSeparator = topSeparator;
    this.trackTitle = trackTitle;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public AudioContentItemViewModel.AudioContent getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(
      @Nullable AudioContentItemViewModel.AudioContent viewModel);

  @Nullable
  public IAudioContentList getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable IAudioContentList listener);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  /**
   * Inflates R.layout.item_audio_content under root. attachToRoot decides whether the new view is
   * added to root right away or root only supplies layout parameters.
   */
  @NonNull
  public static ItemAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioContentBinding>inflateInternal(inflater, R.layout.item_audio_content, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is inflated detached, with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static ItemAudioContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioContentBinding>inflateInternal(inflater, R.layout.item_audio_content, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the component overload assumes the view was
   * inflated from item_audio_content.
   */
  public static ItemAudioContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioContentBinding)bind(component, view, R.layout.item_audio_content);
  }
}
