/*
 * Declares the binding for the fragment_production layout. Public fields expose its views,
 * including three included layouts as nested bindings, and it holds a bindable ProductionViewModel
 * that a concrete subclass sets through setViewModel. The static inflate and bind methods create a
 * concrete binding through ViewDataBinding, falling back to the default component when none is
 * passed.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.ProductionViewModel;

public abstract class FragmentProductionBinding extends ViewDataBinding {

  /**
   * productionCategories, productionSeries and productionSpecialFeature are bindings of included
   * layouts, not views; their own views are reached through those bindings.
   */
  @NonNull
  public final ProductionCategoriesBinding productionCategories;

  @NonNull
  public final ClearFocusEditText productionQueryBar;

  @NonNull
  public final ProductionSeriesBinding productionSeries;

  @NonNull
  public final AppCompatTextView productionSeriesLabel;

  @NonNull
  public final ProductionSpecialFeatureBinding productionSpecialFeature;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout searchButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final View softwareKeyboardOutside;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the view model for the concrete binding. It is null until setViewModel stores one, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ProductionViewModel mViewModel;

  /**
   * Takes every exposed view already resolved from the layout, in field order, and passes
   * _localFieldCount through to ViewDataBinding.
   */
  protected FragmentProductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductionCategoriesBinding productionCategories, ClearFocusEditText productionQueryBar,
      ProductionSeriesBinding productionSeries, AppCompatTextView productionSeriesLabel,
      ProductionSpecialFeatureBinding productionSpecialFeature, NestedScrollView scrollView,
      FrameLayout searchButton, AppCompatImageView searchIcon, View softwareKeyboardOutside,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productionCategories = productionCategories;
    this.productionQueryBar = productionQueryBar;
    this.productionSeries = productionSeries;
    this.productionSeriesLabel = productionSeriesLabel;
    this.productionSpecialFeature = productionSpecialFeature;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
    this.softwareKeyboardOutside = softwareKeyboardOutside;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentProductionBinding>inflateInternal(inflater, R.layout.fragment_production, null, false, component);
  }

  @NonNull
  public static FragmentProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return ViewDataBinding.<FragmentProductionBinding>inflateInternal(inflater, R.layout.fragment_production, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist; the cast assumes they came from the fragment_production
    // layout.
    return (FragmentProductionBinding)bind(component, view, R.layout.fragment_production);
  }

  public abstract void setViewModel(@Nullable ProductionViewModel viewModel);

  @Nullable
  public ProductionViewModel getViewModel() {
    return mViewModel;
  }
}
