/*
 * Gives typed access to the sticky header row of a playlist detail list: the episode count text,
 * the shuffle and sort buttons, and two bindable variables, a listener and a StickyHeaderItem view
 * model. ItemPlaylistDetailStickyHeaderBindingImpl implements the setters, and the getters only
 * return the stored fields. The static factories either inflate
 * R.layout.item_playlist_detail_sticky_header or bind a view that is already inflated, through
 * ViewDataBinding in both cases.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel;

public abstract class ItemPlaylistDetailStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView episodeCount;

  @NonNull
  public final AppCompatImageButton shuffleButton;

  @NonNull
  public final AppCompatImageButton sortButton;

  /**
   * Receives shuffle and sort clicks; the subclass reads it when a click happens, not during
   * binding, so replacing it rewrites no view.
   */
  @Bindable
  protected IPlaylistDetail mListener;

  /**
   * Supplies the count text and both button icons; it may be null, and the subclass then binds
   * default values.
   */
  @Bindable
  protected PlaylistDetailItemViewModel.StickyHeaderItem mViewModel;

  /**
   * The subclass passes these views from the array it maps out of the root, taken from slots 1 to
   * 3.
   */
  protected ItemPlaylistDetailStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView episodeCount, AppCompatImageButton shuffleButton,
      AppCompatImageButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeCount = episodeCount;
    this.shuffleButton = shuffleButton;
    this.sortButton = sortButton;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setListener(@Nullable IPlaylistDetail listener);

  @Nullable
  public IPlaylistDetail getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable PlaylistDetailItemViewModel.StickyHeaderItem viewModel);

  @Nullable
  public PlaylistDetailItemViewModel.StickyHeaderItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlaylistDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_detail_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached and its XML layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ItemPlaylistDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_playlist_detail_sticky_header, null, false, component);
  }

  @NonNull
  public static ItemPlaylistDetailStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistDetailStickyHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated item_playlist_detail_sticky_header layout, because the
    // layout id selects the binding class that the cast expects.
    return (ItemPlaylistDetailStickyHeaderBinding)bind(component, view, R.layout.item_playlist_detail_sticky_header);
  }
}
