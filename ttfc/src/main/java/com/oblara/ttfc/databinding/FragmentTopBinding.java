/*
 * Gives typed access to the views of R.layout.fragment_top, including the bindings of the layouts
 * it includes, and holds the TopViewModel that the layout reads. Instances come from the static
 * inflate or bind methods, which all end in the library's inflateInternal or bind with this layout
 * id. Callers then pass a view model to setViewModel, which a subclass implements, and read it
 * back through getViewModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TopViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentTopBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView liveTickerList;

  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields typed as other binding classes, this one and topCampaign through topSpecialFeature, are
   * the bindings of included layouts. Their own views and variables are reached through them
   * rather than through this class.
   */
  @NonNull
  public final TopBrowsingContentBinding topBrowsingContent;

  @NonNull
  public final LinearLayout topButtons;

  @NonNull
  public final TopCampaignBinding topCampaign;

  @NonNull
  public final TopLatestStoryBinding topLatestStory;

  @NonNull
  public final TopLiveBinding topLive;

  @NonNull
  public final TopMaintenanceNoticeBinding topMaintenanceNotice;

  @NonNull
  public final TopNewsBinding topNews;

  @NonNull
  public final TopOnlineStoreBinding topOnlineStore;

  @NonNull
  public final TopPostBinding topPost;

  @NonNull
  public final TopRecommendationBinding topRecommendation;

  @NonNull
  public final TopSpecialFeatureBinding topSpecialFeature;

  @Bindable
  protected TopViewModel mViewModel;

  /**
   * The arguments arrive in the same order as the fields, and each is stored once.
   * _localFieldCount tells the base class how many observable slots the subclass will watch.
   */
  protected FragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView liveTickerList, AppCompatImageView progressBar,
      NestedScrollView scrollView, View separator1, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar, TopBrowsingContentBinding topBrowsingContent, LinearLayout topButtons,
      TopCampaignBinding topCampaign, TopLatestStoryBinding topLatestStory, TopLiveBinding topLive,
      TopMaintenanceNoticeBinding topMaintenanceNotice, TopNewsBinding topNews,
      TopOnlineStoreBinding topOnlineStore, TopPostBinding topPost,
      TopRecommendationBinding topRecommendation, TopSpecialFeatureBinding topSpecialFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.liveTickerList = liveTickerList;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.topBrowsingContent = topBrowsingContent;
    this.topButtons = topButtons;
    this.topCampaign = topCampaign;
    this.topLatestStory = topLatestStory;
    this.topLive = topLive;
    this.topMaintenanceNotice = topMaintenanceNotice;
    this.topNews = topNews;
    this.topOnlineStore = topOnlineStore;
    this.topPost = topPost;
    this.topRecommendation = topRecommendation;
    this.topSpecialFeature = topSpecialFeature;
  }

  /**
   * Subclasses store the argument in mViewModel, the field getViewModel returns, and schedule a
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component; with
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component are marked deprecated; the others exist to supply the
    // default component to them.
    return ViewDataBinding.<FragmentTopBinding>inflateInternal(inflater, R.layout.fragment_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopBinding>inflateInternal(inflater, R.layout.fragment_top, null, false, component);
  }

  @NonNull
  public static FragmentTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already have been inflated from fragment_top, since the result is cast to this
    // type.
    return (FragmentTopBinding)bind(component, view, R.layout.fragment_top);
  }
}
