/*
 * Holds direct references to the views of the recommendation list layout (app bar, content list,
 * swipe-to-refresh container, toolbar) and the view model it binds to. Each static inflate and
 * bind factory goes through ViewDataBinding with R.layout.fragment_recommendation_list. The
 * factories without a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * provides the views through the protected constructor and implements setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.RecommendationListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentRecommendationListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel assigns it, and getViewModel returns it as is, so callers must handle
   * null.
   */
  @Bindable
  protected RecommendationListViewModel mViewModel;

  /**
   * The concrete subclass passes 1 as _localFieldCount, reserving one observable slot for its
   * LiveData. The four views arrive cast from its bindings array.
   */
  protected FragmentRecommendationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EpoxyRecyclerView contentList,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentList = contentList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RecommendationListViewModel viewModel);

  @Nullable
  public RecommendationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_recommendation_list and returns the binding object for it.
    return ViewDataBinding.<FragmentRecommendationListBinding>inflateInternal(inflater, R.layout.fragment_recommendation_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with no attaching yields a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentRecommendationListBinding>inflateInternal(inflater, R.layout.fragment_recommendation_list, null, false, component);
  }

  @NonNull
  public static FragmentRecommendationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of fragment_recommendation_list; the result is cast to this
    // binding type.
    return (FragmentRecommendationListBinding)bind(component, view, R.layout.fragment_recommendation_list);
  }
}
