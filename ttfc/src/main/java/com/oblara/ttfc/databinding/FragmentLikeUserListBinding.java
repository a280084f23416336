/*
 * Gives typed access to the views of the like user list layout: app bar, toolbar, an Epoxy
 * recycler view for the list and a swipe refresh container. It also holds a bindable
 * LikeUserListViewModel that the subclass pushes into those views. Instances come from the static
 * inflate overloads, which inflate R.layout.fragment_like_user_list, or from bind on an existing
 * view. Each overload without a component supplies DataBindingUtil's default component.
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
import com.oblara.ttfc.ui.viewmodel.LikeUserListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentLikeUserListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView likeUserList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass's setViewModel runs; executeBindings skips all model reads while it is
   * null.
   */
  @Bindable
  protected LikeUserListViewModel mViewModel;

  /**
   * The implementation passes 3 as _localFieldCount, one slot for each LiveData it observes.
   */
  protected FragmentLikeUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView likeUserList,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.likeUserList = likeUserList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * The implementation marks the model dirty and schedules a rebind instead of updating views at
   * once.
   */
  public abstract void setViewModel(@Nullable LikeUserListViewModel viewModel);

  @Nullable
  public LikeUserListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLikeUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container layout params are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikeUserListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLikeUserListBinding>inflateInternal(inflater, R.layout.fragment_like_user_list, null, false, component);
  }

  @NonNull
  public static FragmentLikeUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inside a fragment, pass the container with attachToRoot false so the view gets the right
    // layout params without being added twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikeUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLikeUserListBinding>inflateInternal(inflater, R.layout.fragment_like_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikeUserListBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_like_user_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikeUserListBinding bind(@NonNull View view, Object component) {
    return (FragmentLikeUserListBinding)bind(component, view, R.layout.fragment_like_user_list);
  }
}
