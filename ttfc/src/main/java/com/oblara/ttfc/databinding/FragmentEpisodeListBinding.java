/*
 * Declares the binding for the fragment_episode_list layout: final fields hold ten of its views,
 * mViewModel holds the bound EpisodeListViewModel, and static inflate and bind methods create a
 * binding or attach one to an existing view. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. setViewModel is abstract, so
 * a subclass supplies the bind logic.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.NestedCoordinatorLayout;
import com.oblara.ttfc.ui.viewmodel.EpisodeListViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The view fields are assigned only in the constructor and never change afterwards.
 */
public abstract class FragmentEpisodeListBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Guideline bottomNavigationBarGuideline;

  // views
  public final androidx.mediarouter.app.MediaRouteButton chromeCastButton;

  public final LinearLayout contentLabelParent;

  public final NestedCoordinatorLayout coordinatorLayout;

  public final EpoxyRecyclerView episodeList;

  public final LinearLayout sendPostButton;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final AppCompatImageView topThumbnail;

  @Bindable
  protected EpisodeListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots the subclass will use for
   * LiveData or observable fields.
   */
  protected FragmentEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline,
      androidx.mediarouter.app.MediaRouteButton chromeCastButton, LinearLayout contentLabelParent,
      NestedCoordinatorLayout coordinatorLayout, EpoxyRecyclerView episodeList,
      LinearLayout sendPostButton, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      AppCompatImageView topThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.chromeCastButton = chromeCastButton;
    this.contentLabelParent = contentLabelParent;
    this.coordinatorLayout = coordinatorLayout;
    this.episodeList = episodeList;
    this.sendPostButton = sendPostButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.topThumbnail = topThumbnail;
  }

  public abstract void setViewModel(@Nullable EpisodeListViewModel viewModel);

  @Nullable
  public EpisodeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up in the component overload below with a null parent and attachToRoot false, so the
    // caller must add the root view to a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_episode_list into root, adding it only when attachToRoot
    // is true, and returns its binding cast to this type.
    return androidx.databinding.ViewDataBinding.<FragmentEpisodeListBinding>inflateInternal(inflater, R.layout.fragment_episode_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentEpisodeListBinding>inflateInternal(inflater, R.layout.fragment_episode_list, null, false, component);
  }

  public static FragmentEpisodeListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_episode_list layout.
    return (FragmentEpisodeListBinding)bind(component, view, R.layout.fragment_episode_list);
  }
}
