/*
 * Declares the abstract binding for the favorite-series search item layout, holding a bindable
 * SeriesFavoriteSearchItem view model and ISeries listener but no public view fields. Its static
 * inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.item_favorite_series_search, and the abstract setters leave rebinding to a concrete
 * subclass.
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

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries;
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel;

public abstract class ItemFavoriteSeriesSearchBinding extends ViewDataBinding {
  @Bindable
  protected SeriesItemViewModel.SeriesFavoriteSearchItem mViewModel;

  @Bindable
  protected ISeries mListener;

  /**
   * No view references are passed up here; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemFavoriteSeriesSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable SeriesItemViewModel.SeriesFavoriteSearchItem viewModel);

  @Nullable
  public SeriesItemViewModel.SeriesFavoriteSearchItem getViewModel() {
    // Returns the last value given to setViewModel, or null until then; reading it does not
    // trigger a rebind.
    return mViewModel;
  }

  public abstract void setListener(@Nullable ISeries listener);

  @Nullable
  public ISeries getListener() {
    return mListener;
  }

  @NonNull
  public static ItemFavoriteSeriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent false the parent only supplies
    // layout params and the caller adds the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteSeriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteSeriesSearchBinding>inflateInternal(inflater, R.layout.item_favorite_series_search, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFavoriteSeriesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteSeriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against.
    return ViewDataBinding.<ItemFavoriteSeriesSearchBinding>inflateInternal(inflater, R.layout.item_favorite_series_search, null, false, component);
  }

  public static ItemFavoriteSeriesSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteSeriesSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_favorite_series_search instead of inflating a new
    // one.
    return (ItemFavoriteSeriesSearchBinding)bind(component, view, R.layout.item_favorite_series_search);
  }
}
