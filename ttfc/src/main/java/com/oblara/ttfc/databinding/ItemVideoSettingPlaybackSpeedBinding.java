/*
 * Declares the binding type for the playback-speed settings row: it holds the IVideoSetting
 * listener and the PlaybackSpeedSettingItem view model, and offers factory methods. Every inflate
 * and bind overload ends in the layout item_video_setting_playback_speed. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The setters are left to the concrete
 * binding, which decides how a change reaches the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class ItemVideoSettingPlaybackSpeedBinding extends ViewDataBinding {
  /**
   * This field is read and written by the concrete binding; the getter returns it unchanged.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting mListener;

  /**
   * This field is null until setViewModel is called; the concrete binding reads it when it rebinds
   * and when a click arrives.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.PlaybackSpeedSettingItem mViewModel;

  /**
   * The local field count tells the base class how many observable fields the concrete binding
   * tracks.
   */
  protected ItemVideoSettingPlaybackSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the listener and schedule a rebind; the setter takes no view action by
   * itself.
   */
  public abstract void setListener(
      @Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener);

  public abstract void setViewModel(
      @Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.PlaybackSpeedSettingItem ViewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none was passed.
   */
  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.PlaybackSpeedSettingItem getViewModel(
      ) {
    return mViewModel;
  }

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false the parent only provides layout parameters, and the new view is not
   * added to it.
   */
  @NonNull
  public static ItemVideoSettingPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always matches
    // item_video_setting_playback_speed.
    return ViewDataBinding.<ItemVideoSettingPlaybackSpeedBinding>inflateInternal(inflater, R.layout.item_video_setting_playback_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoSettingPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // This version uses no parent, so the inflated root has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot match the parent-less inflate(inflater) call above.
    return ViewDataBinding.<ItemVideoSettingPlaybackSpeedBinding>inflateInternal(inflater, R.layout.item_video_setting_playback_speed, null, false, component);
  }

  @NonNull
  public static ItemVideoSettingPlaybackSpeedBinding bind(@NonNull View view) {
    // Use this to bind a view that is already inflated from the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingPlaybackSpeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_video_setting_playback_speed; for any other layout
    // the base bind does not give this type.
    return (ItemVideoSettingPlaybackSpeedBinding)bind(component, view, R.layout.item_video_setting_playback_speed);
  }
}
