/*
 * Exposes the recommended user list and its SwipeRefreshLayout, plus the
 * RecommendationTagUserViewModel that the recommendation_tag_user_user layout binds. It shares
 * that view model type and the swipeRefresh field name with the recommended tags binding, but
 * inflates its own layout resource. Instances come from the static inflate and bind methods. These
 * forward to ViewDataBinding with DataBindingUtil's default component unless a component is given,
 * and setViewModel is left to a subclass.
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
 * Recommended users page: the user list refreshes on a swipe.
 */
public abstract class RecommendationTagUserUserBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView recommendationUserList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel simply returns it.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel mViewModel;

  protected RecommendationTagUserUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.epoxy.EpoxyRecyclerView recommendationUserList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    // Passes the subclass's count of observed objects on to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendationUserList = recommendationUserList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecommendationTagUserUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then inflates with the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendationTagUserUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendationTagUserUserBinding>inflateInternal(inflater, R.layout.recommendation_tag_user_user, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendationTagUserUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendationTagUserUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecommendationTagUserUserBinding>inflateInternal(inflater, R.layout.recommendation_tag_user_user, null, false, component);
  }

  public static RecommendationTagUserUserBinding bind(@NonNull View view) {
    // For a view already inflated from recommendation_tag_user_user, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendationTagUserUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendationTagUserUserBinding)bind(component, view, R.layout.recommendation_tag_user_user);
  }
}
