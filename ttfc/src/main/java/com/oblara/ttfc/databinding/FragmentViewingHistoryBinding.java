/*
 * Gives typed access to the views of R.layout.fragment_viewing_history, among them the delete,
 * edit and edit-cancel buttons, swipeRefresh and viewingHistoryList, and holds the
 * ViewingHistoryViewModel that the layout reads. Instances come from the static inflate or bind
 * methods, which all end in the library's inflateInternal or bind with this layout id. Callers
 * then pass a view model to setViewModel, which a subclass implements, and read it back with
 * getViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentViewingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatButton editCancelButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EpoxyRecyclerView viewingHistoryList;

  @Bindable
  protected ViewingHistoryViewModel mViewModel;

  /**
   * Each view argument is stored once in its matching final field; _localFieldCount tells the base
   * class how many observable slots the subclass watches.
   */
  protected FragmentViewingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatButton deleteButton,
      AppCompatButton editButton, AppCompatButton editCancelButton,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      EpoxyRecyclerView viewingHistoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.editCancelButton = editCancelButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewingHistoryList = viewingHistoryList;
  }

  /**
   * Subclasses store the argument in mViewModel and schedule a rebind. Null is accepted, and
   * getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable ViewingHistoryViewModel viewModel);

  @Nullable
  public ViewingHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; with attachToRoot false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewingHistoryBinding>inflateInternal(inflater, R.layout.fragment_viewing_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewingHistoryBinding>inflateInternal(inflater, R.layout.fragment_viewing_history, null, false, component);
  }

  @NonNull
  public static FragmentViewingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from fragment_viewing_history.
    return (FragmentViewingHistoryBinding)bind(component, view, R.layout.fragment_viewing_history);
  }
}
