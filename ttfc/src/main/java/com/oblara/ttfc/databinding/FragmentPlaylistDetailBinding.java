/*
 * Declares the binding for the playlist detail layout. It holds the seven views the layout exposes
 * and the current PlaylistDetailViewModel, and its static inflate and bind methods build an
 * instance from R.layout.fragment_playlist_detail. Whatever subclass those calls return must
 * implement setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.PlaylistDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentPlaylistDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView profileEditButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topThumbnail;

  @NonNull
  public final EpoxyRecyclerView trackList;

  /**
   * Stays null until a model is stored, and getViewModel returns it as is.
   */
  @Bindable
  protected PlaylistDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentPlaylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView profileEditButton, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      AppCompatImageView topThumbnail, EpoxyRecyclerView trackList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.profileEditButton = profileEditButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.topThumbnail = topThumbnail;
    this.trackList = trackList;
  }

  public abstract void setViewModel(@Nullable PlaylistDetailViewModel viewModel);

  @Nullable
  public PlaylistDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view tree, so no parent layout
    // params are applied.
    return ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. bindingComponent may be null.
    return ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the base bind pick the binding class that matches this layout for the
    // given view.
    return (FragmentPlaylistDetailBinding)bind(bindingComponent, view, R.layout.fragment_playlist_detail);
  }
}
