/*
 * Declares the notification news layout's list and swipe-refresh views, and its
 * NotificationNewsViewModel slot, for a concrete binding to fill. Static inflate and bind
 * factories create or attach that binding. Overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads, which use
 * R.layout.fragment_notification_news. setViewModel is left to the subclass, and getViewModel
 * returns whatever that stored, or null before any set.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.NotificationNewsViewModel;

public abstract class FragmentNotificationNewsBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView notificationNewsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected NotificationNewsViewModel mViewModel;

  /**
   * The two views come from the subclass's mapped bindings array and are kept in public fields;
   * _localFieldCount sizes the base class's observer slots.
   */
  protected FragmentNotificationNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView notificationNewsList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationNewsList = notificationNewsList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable NotificationNewsViewModel viewModel);

  @Nullable
  public NotificationNewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationNewsBinding>inflateInternal(inflater, R.layout.fragment_notification_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view wherever it
    // is needed.
    return ViewDataBinding.<FragmentNotificationNewsBinding>inflateInternal(inflater, R.layout.fragment_notification_news, null, false, component);
  }

  @NonNull
  public static FragmentNotificationNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_notification_news and casts the result to this
    // type.
    return (FragmentNotificationNewsBinding)bind(component, view, R.layout.fragment_notification_news);
  }
}
