/*
 * Declares the typed binding for the R.layout.item_playlist_header layout. It holds the
 * create-button and description text views, plus a bindable IPlaylist listener and a
 * PlaylistItemViewModel.PlaylistHeader view model. Callers get an instance from an inflate
 * overload, or from bind on an already inflated view, and then pass in the listener and view
 * model. The concrete subclass supplies the setters and pushes those values into the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel;

public abstract class ItemPlaylistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView playlistCreateButton;

  @NonNull
  public final AppCompatTextView playlistDescription;

  /**
   * Holds the last listener passed to setListener and is null until one is set; getListener
   * returns it unchanged.
   */
  @Bindable
  protected IPlaylist mListener;

  @Bindable
  protected PlaylistItemViewModel.PlaylistHeader mViewModel;

  /**
   * Both views arrive already located in the inflated tree, and _localFieldCount is forwarded to
   * ViewDataBinding as is.
   */
  protected ItemPlaylistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView playlistCreateButton, AppCompatTextView playlistDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistCreateButton = playlistCreateButton;
    this.playlistDescription = playlistDescription;
  }

  public abstract void setListener(@Nullable IPlaylist listener);

  @Nullable
  public PlaylistItemViewModel.PlaylistHeader getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PlaylistItemViewModel.PlaylistHeader viewModel);

  @Nullable
  public IPlaylist getListener() {
    return mListener;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the view comes back unattached.
   */
  @NonNull
  public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_header, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the view is inflated on its own.
   */
  @NonNull
  public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_header, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from item_playlist_header.
   */
  public static ItemPlaylistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaylistHeaderBinding)bind(component, view, R.layout.item_playlist_header);
  }
}
