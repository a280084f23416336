/*
 * Declares the typed view holder for the important message screen layout: it exposes the header
 * icon, header title, header container, message list and swipe-to-refresh container as final
 * fields and holds the bindable view model. A concrete subclass supplies setViewModel and the
 * binding logic, and every inflate and bind method ends in ViewDataBinding with the
 * fragment_important_message resource, the shorter overloads filling in DataBindingUtil's default
 * component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ImportantMessageViewModel;

public abstract class FragmentImportantMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final EpoxyRecyclerView importantMessageList;

  @NonNull
  public final ConstraintLayout importantMessageListHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as stored and yields
   * null before any model is set.
   */
  @Bindable
  protected ImportantMessageViewModel mViewModel;

  /**
   * Stores views the subclass has already located; _localFieldCount sizes the base class's table
   * of observed values.
   */
  protected FragmentImportantMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView headerIcon, AppCompatTextView headerTitle,
      EpoxyRecyclerView importantMessageList, ConstraintLayout importantMessageListHeader,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
    this.importantMessageList = importantMessageList;
    this.importantMessageListHeader = importantMessageListHeader;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable ImportantMessageViewModel viewModel);

  @Nullable
  public ImportantMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; with attachToRoot true the inflated layout is added to root, otherwise root
   * only serves as a parent for layout parameters.
   */
  @NonNull
  public static FragmentImportantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImportantMessageBinding>inflateInternal(inflater, R.layout.fragment_important_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * hierarchy.
   */
  @NonNull
  public static FragmentImportantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImportantMessageBinding>inflateInternal(inflater, R.layout.fragment_important_message, null, false, component);
  }

  /**
   * Expects the root of a layout already inflated from fragment_important_message, since the
   * result is looked up for that resource and cast to this type.
   */
  @NonNull
  public static FragmentImportantMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImportantMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentImportantMessageBinding)bind(component, view, R.layout.fragment_important_message);
  }
}
