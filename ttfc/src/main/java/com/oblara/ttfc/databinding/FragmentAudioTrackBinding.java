/*
 * Holds final references to the audio track screen's app bar, toolbar, pull-to-refresh container
 * and EpoxyRecyclerView track list from fragment_audio_track, plus the AudioTrackViewModel that
 * the layout reads. FragmentAudioTrackBindingImpl is the concrete subclass: it passes the views it
 * found into the protected constructor and implements setViewModel. Callers get instances through
 * the static inflate and bind methods, and each of those ends in ViewDataBinding's inflation or
 * binding for this layout.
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
import com.oblara.ttfc.ui.viewmodel.AudioTrackViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAudioTrackBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView audioTrackList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * FragmentAudioTrackBindingImpl.setViewModel stores this and also flags the model-dependent
   * bindings for update; the field is null until then.
   */
  @Bindable
  protected AudioTrackViewModel mViewModel;

  protected FragmentAudioTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView audioTrackList,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    // The local field count comes from the subclass (2 there) and tells the base how many
    // observable slots will be used.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.audioTrackList = audioTrackList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * FragmentAudioTrackBindingImpl implements this by storing the model and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable AudioTrackViewModel viewModel);

  @Nullable
  public AudioTrackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then defers to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_audio_track, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_audio_track under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentAudioTrackBinding>inflateInternal(inflater, R.layout.fragment_audio_track, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_audio_track, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentAudioTrackBinding>inflateInternal(inflater, R.layout.fragment_audio_track, null, false, component);
  }

  public static FragmentAudioTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAudioTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree against fragment_audio_track and casts the result to
    // this type.
    return (FragmentAudioTrackBinding)bind(component, view, R.layout.fragment_audio_track);
  }
}
