/*
 * Declares the binding type for the subtitle settings row: it stores the IVideoSetting listener
 * and the SubtitleSettingItem view model, and supplies inflate and bind factories. Each factory
 * ends in the layout item_video_setting_subtitles. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The setters are left to a concrete binding, which decides
 * how new values reach the row's views.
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

public abstract class ItemVideoSettingSubtitlesBinding extends ViewDataBinding {
  /**
   * The subclass sets this field in setListener; getListener returns it unchanged.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting mListener;

  /**
   * This field is null until setViewModel is called; the subclass reads it when it updates the
   * row.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SubtitleSettingItem mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks.
   */
  protected ItemVideoSettingSubtitlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to save the listener and schedule a rebind.
   */
  public abstract void setListener(
      @Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener);

  public abstract void setViewModel(
      @Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SubtitleSettingItem ViewModel);

  /**
   * Returns whatever setViewModel last stored, or null.
   */
  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SubtitleSettingItem getViewModel(
      ) {
    return mViewModel;
  }

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false the parent only provides layout parameters and does not receive the
   * view.
   */
  @NonNull
  public static ItemVideoSettingSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every binding made here is for item_video_setting_subtitles.
    return ViewDataBinding.<ItemVideoSettingSubtitlesBinding>inflateInternal(inflater, R.layout.item_video_setting_subtitles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoSettingSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mirror the parent-less inflate(inflater) call.
    return ViewDataBinding.<ItemVideoSettingSubtitlesBinding>inflateInternal(inflater, R.layout.item_video_setting_subtitles, null, false, component);
  }

  @NonNull
  public static ItemVideoSettingSubtitlesBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingSubtitlesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from item_video_setting_subtitles; a view
    // from another layout does not give this type.
    return (ItemVideoSettingSubtitlesBinding)bind(component, view, R.layout.item_video_setting_subtitles);
  }
}
