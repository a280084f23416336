/*
 * Declares the binding for the item_playlist_detail_header layout. It holds a playlist-detail
 * listener, a header view model and the download button, which is its only public view. Setters
 * are abstract so the subclass can mark dirty bits and schedule a rebind, while getters return the
 * stored values directly. The inflate overloads go through ViewDataBinding.inflateInternal with
 * the layout id. The bind overloads attach a binding to an existing view, defaulting to
 * DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemPlaylistDetailHeaderBinding extends ViewDataBinding {
  @Bindable
  protected IPlaylistDetail mListener;

  @Bindable
  protected PlaylistDetailItemViewModel.HeaderItem mViewModel;

  /**
   * The only child view exposed publicly; the subclass sets its icon, visibility and click
   * callback.
   */
  public final AppCompatImageButton downloadButton;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected ItemPlaylistDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton downloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
  }

  public abstract void setListener(@Nullable IPlaylistDetail listener);

  @Nullable
  public IPlaylistDetail getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable PlaylistDetailItemViewModel.HeaderItem viewModel);

  @Nullable
  public PlaylistDetailItemViewModel.HeaderItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemPlaylistDetailHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ItemPlaylistDetailHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_detail_header, null, false, component);
  }

  public static ItemPlaylistDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_playlist_detail_header.
    return (ItemPlaylistDetailHeaderBinding)bind(component, view, R.layout.item_playlist_detail_header);
  }
}
