/*
 * Gives typed access to a track row of a playlist detail list and holds a bindable listener and a
 * TrackItem view model. The row's views are the title, delivery date, playback SeekBar, download
 * button, thumbnail card, play area and separator. ItemPlaylistDetailTrackBindingImpl implements
 * the setters and fills the views, and the getters return the stored fields. The static factories
 * inflate R.layout.item_playlist_detail_track or bind a view that is already inflated, through
 * ViewDataBinding.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel;

public abstract class ItemPlaylistDetailTrackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final AppCompatImageButton downloadButton;

  /**
   * The binding writes nothing to playButton or separator; they are held only for direct access.
   */
  @NonNull
  public final FrameLayout playButton;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final View separator;

  /**
   * The card takes the track click; the image inside it is a private view of the subclass.
   */
  @NonNull
  public final CardView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass reads it when a click happens to report track and download-button clicks, so
   * changing it rewrites no view.
   */
  @Bindable
  protected IPlaylistDetail mListener;

  /**
   * Null is allowed; the subclass then binds default values and ignores download clicks.
   */
  @Bindable
  protected PlaylistDetailItemViewModel.TrackItem mViewModel;

  protected ItemPlaylistDetailTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deliveryDate, AppCompatImageButton downloadButton,
      FrameLayout playButton, SeekBar progress, View separator, CardView thumbnail,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryDate = deliveryDate;
    this.downloadButton = downloadButton;
    this.playButton = playButton;
    this.progress = progress;
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setListener(@Nullable IPlaylistDetail listener);

  @Nullable
  public IPlaylistDetail getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable PlaylistDetailItemViewModel.TrackItem viewModel);

  @Nullable
  public PlaylistDetailItemViewModel.TrackItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlaylistDetailTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistDetailTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, a non-null root only supplies
    // layout params.
    return ViewDataBinding.<ItemPlaylistDetailTrackBinding>inflateInternal(inflater, R.layout.item_playlist_detail_track, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistDetailTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistDetailTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached and its XML layout params are not
    // applied.
    return ViewDataBinding.<ItemPlaylistDetailTrackBinding>inflateInternal(inflater, R.layout.item_playlist_detail_track, null, false, component);
  }

  @NonNull
  public static ItemPlaylistDetailTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistDetailTrackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated item_playlist_detail_track layout, because the layout
    // id selects the binding class that the cast expects.
    return (ItemPlaylistDetailTrackBinding)bind(component, view, R.layout.item_playlist_detail_track);
  }
}
