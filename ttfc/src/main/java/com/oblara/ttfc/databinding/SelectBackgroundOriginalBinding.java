/*
 * Typed handle for the select_background_original layout. It exposes the layout's refresh
 * container and Epoxy list as fields, and it holds the SelectBackgroundViewModel that a subclass
 * binds into them. Instances come from the inflate overloads or from bind; each of these resolves
 * through ViewDataBinding by layout id. The subclass implements setViewModel.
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
import com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel;

public abstract class SelectBackgroundOriginalBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView backgroundList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Written by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
   */
  @Bindable
  protected SelectBackgroundViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. Both views arrive
   * already located in the inflated tree.
   */
  protected SelectBackgroundOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView backgroundList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundList = backgroundList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable SelectBackgroundViewModel viewModel);

  @Nullable
  public SelectBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectBackgroundOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component from DataBindingUtil on to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectBackgroundOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectBackgroundOriginalBinding>inflateInternal(inflater, R.layout.select_background_original, root, attachToRoot, component);
  }

  @NonNull
  public static SelectBackgroundOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectBackgroundOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<SelectBackgroundOriginalBinding>inflateInternal(inflater, R.layout.select_background_original, null, false, component);
  }

  public static SelectBackgroundOriginalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectBackgroundOriginalBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by the select_background_original layout id and
    // casts it to this type.
    return (SelectBackgroundOriginalBinding)bind(component, view, R.layout.select_background_original);
  }
}
