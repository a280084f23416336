/*
 * Base class holding the views of the my-page layout. The constructor receives the app bar,
 * notification button, scroll view, swipe refresh, toolbar and fourteen bindings for included
 * sections, and stores each in a public final field. A MyPageViewModel is kept in the @Bindable
 * mViewModel and is set through the abstract setViewModel that a concrete subclass supplies. The
 * static inflate and bind methods create or attach an instance for R.layout.fragment_mypage, and
 * the shorter forms fall back to the default binding component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMypageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton iconNotification;

  /**
   * Each page section arrives as its own binding object rather than as a plain view, so its inner
   * views are reached through that object.
   */
  @NonNull
  public final MypageActivityBinding mypageActivity;

  @NonNull
  public final MypageArPhotoFrameButtonBinding mypageArPhotoFrameButton;

  @NonNull
  public final MypageBadgesBinding mypageBadges;

  @NonNull
  public final MypageDownloadBinding mypageDownload;

  @NonNull
  public final MypageFavoriteTagsBinding mypageFavoriteTags;

  @NonNull
  public final MypageFavoriteUsersBinding mypageFavoriteUsers;

  @NonNull
  public final MypageFavoriteWorksBinding mypageFavoriteWorks;

  @NonNull
  public final MypageIconsBinding mypageIcons;

  @NonNull
  public final MypageMessagecardBinding mypageMessagecard;

  @NonNull
  public final MypageMyPostDraftBinding mypageMyPostDraft;

  @NonNull
  public final MypagePlaylistBinding mypagePlaylist;

  @NonNull
  public final MypageTopContentBinding mypageTopContent;

  @NonNull
  public final MypageUnregisteredCampaignBinding mypageUnregisteredCampaign;

  @NonNull
  public final MypageViewingHistoryBinding mypageViewingHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass
   * watches.
   */
  protected FragmentMypageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageButton iconNotification,
      MypageActivityBinding mypageActivity, MypageArPhotoFrameButtonBinding mypageArPhotoFrameButton,
      MypageBadgesBinding mypageBadges, MypageDownloadBinding mypageDownload,
      MypageFavoriteTagsBinding mypageFavoriteTags, MypageFavoriteUsersBinding mypageFavoriteUsers,
      MypageFavoriteWorksBinding mypageFavoriteWorks, MypageIconsBinding mypageIcons,
      MypageMessagecardBinding mypageMessagecard, MypageMyPostDraftBinding mypageMyPostDraft,
      MypagePlaylistBinding mypagePlaylist, MypageTopContentBinding mypageTopContent,
      MypageUnregisteredCampaignBinding mypageUnregisteredCampaign,
      MypageViewingHistoryBinding mypageViewingHistory, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.iconNotification = iconNotification;
    this.mypageActivity = mypageActivity;
    this.mypageArPhotoFrameButton = mypageArPhotoFrameButton;
    this.mypageBadges = mypageBadges;
    this.mypageDownload = mypageDownload;
    this.mypageFavoriteTags = mypageFavoriteTags;
    this.mypageFavoriteUsers = mypageFavoriteUsers;
    this.mypageFavoriteWorks = mypageFavoriteWorks;
    this.mypageIcons = mypageIcons;
    this.mypageMessagecard = mypageMessagecard;
    this.mypageMyPostDraft = mypageMyPostDraft;
    this.mypagePlaylist = mypagePlaylist;
    this.mypageTopContent = mypageTopContent;
    this.mypageUnregisteredCampaign = mypageUnregisteredCampaign;
    this.mypageViewingHistory = mypageViewingHistory;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel ViewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms let a caller pass its own component instead of the default one.
    return ViewDataBinding.<FragmentMypageBinding>inflateInternal(inflater, R.layout.fragment_mypage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMypageBinding>inflateInternal(inflater, R.layout.fragment_mypage, null, false, component);
  }

  @NonNull
  public static FragmentMypageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; bind is given the fragment_mypage layout id to match
    // the view against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMypageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMypageBinding)bind(component, view, R.layout.fragment_mypage);
  }
}
