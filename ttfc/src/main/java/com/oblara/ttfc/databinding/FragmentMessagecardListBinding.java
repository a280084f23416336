/*
 * Gives typed access to the views of the fragment_messagecard_list layout and to the
 * MessagecardListViewModel it shows. The static inflate overloads build the view tree from that
 * layout resource, and the bind overloads attach to a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component. The view fields are set
 * once in the constructor. The view model lives in mViewModel and is changed only through the
 * abstract setViewModel, so each subclass decides how a new model leads to a rebind.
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
import com.oblara.ttfc.ui.viewmodel.MessagecardListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMessagecardListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView messagecardList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Marked bindable so property-change notifications can name it; getViewModel reads it and the
   * subclass's setViewModel writes it.
   */
  @Bindable
  protected MessagecardListViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track; the
   * view arguments are stored as given.
   */
  protected FragmentMessagecardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EpoxyRecyclerView messagecardList,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.messagecardList = messagecardList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MessagecardListViewModel viewModel);

  @Nullable
  public MessagecardListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessagecardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagecardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagecardListBinding>inflateInternal(inflater, R.layout.fragment_messagecard_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessagecardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagecardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root that is not attached to anything, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<FragmentMessagecardListBinding>inflateInternal(inflater, R.layout.fragment_messagecard_list, null, false, component);
  }

  public static FragmentMessagecardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagecardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding produce the binding for this layout; the cast assumes the
    // view came from fragment_messagecard_list.
    return (FragmentMessagecardListBinding)bind(component, view, R.layout.fragment_messagecard_list);
  }
}
