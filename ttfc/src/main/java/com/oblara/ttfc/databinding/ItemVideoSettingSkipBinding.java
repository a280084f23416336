/*
 * Declares the binding type for the skip settings row: it keeps the IVideoSetting listener and the
 * SkipSettingItem view model, and provides inflate and bind factories. Each factory resolves to
 * the layout item_video_setting_skip. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete binding implements the setters and decides
 * how they reach the views.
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

public abstract class ItemVideoSettingSkipBinding extends ViewDataBinding {
  /**
   * The concrete binding writes this field in setListener; getListener returns it unchanged.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting mListener;

  /**
   * This field stays null until setViewModel runs; the concrete binding reads it during rebinds
   * and clicks.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SkipSettingItem mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass watches.
   */
  protected ItemVideoSettingSkipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations record the listener and request a rebind rather than touching views directly.
   */
  public abstract void setListener(
      @Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener);

  public abstract void setViewModel(
      @Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SkipSettingItem ViewModel);

  /**
   * Returns the last value given to setViewModel, or null.
   */
  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SkipSettingItem getViewModel(
      ) {
    return mViewModel;
  }

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and is not given the
   * new view.
   */
  @NonNull
  public static ItemVideoSettingSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always matches item_video_setting_skip.
    return ViewDataBinding.<ItemVideoSettingSkipBinding>inflateInternal(inflater, R.layout.item_video_setting_skip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoSettingSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag match the parent-less inflate(inflater) overload.
    return ViewDataBinding.<ItemVideoSettingSkipBinding>inflateInternal(inflater, R.layout.item_video_setting_skip, null, false, component);
  }

  @NonNull
  public static ItemVideoSettingSkipBinding bind(@NonNull View view) {
    // Use this for a view that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoSettingSkipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_video_setting_skip; a view from another layout
    // does not give this type.
    return (ItemVideoSettingSkipBinding)bind(component, view, R.layout.item_video_setting_skip);
  }
}
