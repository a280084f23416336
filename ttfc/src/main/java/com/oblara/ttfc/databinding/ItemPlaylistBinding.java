/*
 * Declares the binding for the item_playlist layout. It holds three bindable variables (view
 * model, listener and first-row flag) and public references to five named child views. A subclass
 * supplies the setters that schedule view updates. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view.
 * Both routes use DataBindingUtil's default component unless one is passed in.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemPlaylistBinding extends ViewDataBinding {
  @Bindable
  protected PlaylistItemViewModel.PlaylistItem mViewModel;

  @Bindable
  protected IPlaylist mListener;

  /**
   * Boxed, so it can be null; ItemPlaylistBindingImpl unboxes null as false.
   */
  @Bindable
  protected Boolean mIsFirst;

  public final View bottomSeparator;

  public final FrameLayout overlayCheck;

  public final AppCompatTextView playlistName;

  public final CardView thumbnail;

  public final View topSeparator;

  /**
   * Receives child views already located by the subclass. _localFieldCount is how many observable
   * fields are tracked, and the subclass passes 0.
   */
  protected ItemPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparator, FrameLayout overlayCheck, AppCompatTextView playlistName,
      CardView thumbnail, View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.overlayCheck = overlayCheck;
    this.playlistName = playlistName;
    this.thumbnail = thumbnail;
    this.topSeparator = topSeparator;
  }

  public abstract void setViewModel(@Nullable PlaylistItemViewModel.PlaylistItem viewModel);

  @Nullable
  public PlaylistItemViewModel.PlaylistItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IPlaylist listener);

  @Nullable
  public IPlaylist getListener() {
    return mListener;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view gets no parent layout params.
    return ViewDataBinding.<ItemPlaylistBinding>inflateInternal(inflater, R.layout.item_playlist, null, false, component);
  }

  public static ItemPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_playlist.
    return (ItemPlaylistBinding)bind(component, view, R.layout.item_playlist);
  }
}
