/*
 * Abstract binding for R.layout.fragment_playlist that holds six views found by id and a
 * PlaylistViewModel reference, and creates instances through ViewDataBinding. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component. They then forward to
 * the deprecated overloads that name the layout. Subclasses implement setViewModel; getViewModel
 * only returns the stored field.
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
 * Base binding for fragment_playlist.
 */
public abstract class FragmentPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * An EpoxyRecyclerView, so its rows are supplied through Epoxy rather than set in this class.
   */
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView playlist;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileEditButton;

  /**
   * No state or listener is set on it here.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView topThumbnail;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.PlaylistViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in its final field.
   */
  protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.airbnb.epoxy.EpoxyRecyclerView playlist,
      androidx.appcompat.widget.AppCompatTextView profileEditButton,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatImageView topThumbnail) {
    // _localFieldCount is the number of observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.playlist = playlist;
    this.profileEditButton = profileEditButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.topThumbnail = topThumbnail;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PlaylistViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.PlaylistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_playlist, adds it to root only when attachToRoot is true,
    // and returns the binding the library creates.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, with no parent.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, null, false, component);
  }

  public static FragmentPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_playlist layout.
    return (FragmentPlaylistBinding)bind(component, view, R.layout.fragment_playlist);
  }
}
