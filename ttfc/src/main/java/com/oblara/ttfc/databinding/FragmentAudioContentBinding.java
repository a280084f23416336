/*
 * Declares the binding type for the audio content layout. It exposes the app bar, a recycler list,
 * a swipe-refresh container and a toolbar as public fields, next to a bindable
 * AudioContentViewModel slot. Static factories either inflate R.layout.fragment_audio_content or
 * bind an existing view, and subclasses implement setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.AudioContentViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAudioContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView audioContentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it, which may be null.
   */
  @Bindable
  protected AudioContentViewModel mViewModel;

  protected FragmentAudioContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView audioContentList,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.audioContentList = audioContentList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AudioContentViewModel viewModel);

  @Nullable
  public AudioContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentAudioContentBinding>inflateInternal(inflater, R.layout.fragment_audio_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentAudioContentBinding>inflateInternal(inflater, R.layout.fragment_audio_content, null, false, component);
  }

  public static FragmentAudioContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as this layout and casts the result to this type.
    return (FragmentAudioContentBinding)bind(component, view, R.layout.fragment_audio_content);
  }
}
