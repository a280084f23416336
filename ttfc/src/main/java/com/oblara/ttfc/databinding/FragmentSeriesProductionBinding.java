/*
 * Declares the binding type for the series production fragment. It holds final references to the
 * app bar, the included header binding, the Epoxy list, the title, the swipe-refresh layout and
 * the toolbar, plus a bindable view model. Static inflate overloads create the
 * fragment_series_production layout, and bind overloads attach to an existing view. Overloads that
 * take no component fall back to DataBindingUtil.getDefaultComponent(). Storing the view model is
 * left to subclasses through setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Subclasses supply setViewModel and the binding logic; this type only fixes the view references
 * and the factory methods.
 */
public abstract class FragmentSeriesProductionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SeriesProductionHeaderBinding seriesProductionHeader;

  @NonNull
  public final EpoxyRecyclerView seriesProductionList;

  @NonNull
  public final AppCompatTextView seriesProductionTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass's setViewModel can store it here for getViewModel to return.
   */
  @Bindable
  protected SeriesProductionViewModel mViewModel;

  protected FragmentSeriesProductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      SeriesProductionHeaderBinding seriesProductionHeader,
      EpoxyRecyclerView seriesProductionList, AppCompatTextView seriesProductionTitle,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    // _localFieldCount goes straight to ViewDataBinding and sizes the slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.seriesProductionHeader = seriesProductionHeader;
    this.seriesProductionList = seriesProductionList;
    this.seriesProductionTitle = seriesProductionTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SeriesProductionViewModel viewModel);

  @Nullable
  public SeriesProductionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSeriesProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_series_production and returns the binding typed to this class;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentSeriesProductionBinding>inflateInternal(inflater, R.layout.fragment_series_production, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<FragmentSeriesProductionBinding>inflateInternal(inflater, R.layout.fragment_series_production, null, false, component);
  }

  @NonNull
  public static FragmentSeriesProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, on the assumption that the view comes from
    // fragment_series_production.
    return (FragmentSeriesProductionBinding)bind(component, view, R.layout.fragment_series_production);
  }
}
