/*
 * Declares the typed views and the view model slot of the add-audio-track layout, and leaves
 * change tracking to a subclass that implements setViewModel. Callers get an instance through
 * inflate or bind, each of which resolves R.layout.fragment_add_audio_track through
 * ViewDataBinding, and then hand over the view model with setViewModel. getViewModel returns
 * whatever was last set, or null before that.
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

/**
 * Playlist picker for adding an audio track: the playlists refresh on a swipe.
 */
public abstract class FragmentAddAudioTrackBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView playlist;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.AddAudioTrackViewModel mViewModel;

  /**
   * View arguments are stored as given, so the subclass must pass them in this exact order.
   */
  protected FragmentAddAudioTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.epoxy.EpoxyRecyclerView playlist,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlist = playlist;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * FragmentAddAudioTrackBindingImpl stores the model, marks it dirty, notifies id 14 and requests
   * a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.AddAudioTrackViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.AddAudioTrackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddAudioTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAudioTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_audio_track, attaching it to root only when attachToRoot is true, and
    // casts the binding to this type.
    return ViewDataBinding.<FragmentAddAudioTrackBinding>inflateInternal(inflater, R.layout.fragment_add_audio_track, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAudioTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root view into
    // a hierarchy.
    return ViewDataBinding.<FragmentAddAudioTrackBinding>inflateInternal(inflater, R.layout.fragment_add_audio_track, null, false, component);
  }

  public static FragmentAddAudioTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAudioTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_add_audio_track layout.
    return (FragmentAddAudioTrackBinding)bind(component, view, R.layout.fragment_add_audio_track);
  }
}
