/*
 * Exposes the app bar, toolbar, swipe-to-refresh container and Epoxy list of the
 * fragment_membership_history layout, together with the MembershipHistoryViewModel bound to them.
 * The static inflate and bind methods produce an instance for that layout.
 * FragmentMembershipHistoryBindingImpl extends this class and ties the swipe gesture, refresh
 * state and empty-result label to the view model.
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
import com.oblara.ttfc.ui.viewmodel.MembershipHistoryViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMembershipHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView membershipHistoryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass's setViewModel writes this field. executeBindings copies it into a local before
   * it reads isNoResult and isRefreshUpdate.
   */
  @Bindable
  protected MembershipHistoryViewModel mViewModel;

  /**
   * FragmentMembershipHistoryBindingImpl passes 2 here, one slot for each of the two LiveData
   * values it observes.
   */
  protected FragmentMembershipHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EpoxyRecyclerView membershipHistoryList,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.membershipHistoryList = membershipHistoryList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable MembershipHistoryViewModel viewModel);

  @Nullable
  public MembershipHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_membership_history. attachToRoot decides whether the result is
    // added to root or whether root only supplies layout parameters.
    return ViewDataBinding.<FragmentMembershipHistoryBinding>inflateInternal(inflater, R.layout.fragment_membership_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMembershipHistoryBinding>inflateInternal(inflater, R.layout.fragment_membership_history, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMembershipHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMembershipHistoryBinding)bind(component, view, R.layout.fragment_membership_history);
  }
}
