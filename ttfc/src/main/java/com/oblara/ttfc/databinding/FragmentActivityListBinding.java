/*
 * Declares the views of the fragment_activity_list layout and its view-model slot, and offers
 * static factories that inflate the layout or wrap an already inflated view. The inflate and bind
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Those overloads call ViewDataBinding to build the concrete binding for
 * this layout.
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
import com.oblara.ttfc.ui.viewmodel.ActivityListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentActivityListBinding extends ViewDataBinding {
  /**
   * An Epoxy RecyclerView; the binding only holds the reference and sets no content.
   */
  @NonNull
  public final EpoxyRecyclerView activityList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ActivityListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass watches.
   */
  protected FragmentActivityListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView activityList, AppBarLayout appBarLayout,
      View separatorTop, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityList = activityList;
    this.appBarLayout = appBarLayout;
    this.separatorTop = separatorTop;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ActivityListViewModel viewModel);

  @Nullable
  public ActivityListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityListBinding>inflateInternal(inflater, R.layout.fragment_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentActivityListBinding>inflateInternal(inflater, R.layout.fragment_activity_list, null, false, component);
  }

  public static FragmentActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding.bind and casts the result to this
    // type.
    return (FragmentActivityListBinding)bind(component, view, R.layout.fragment_activity_list);
  }
}
