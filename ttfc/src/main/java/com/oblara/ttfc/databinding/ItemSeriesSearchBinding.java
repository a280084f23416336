/*
 * Declares the binding type for a series search row. It holds an ISeries listener and a
 * SeriesSearchItem view model as bindable fields, which the implementation sets and binds. Its
 * static inflate and bind helpers tie R.layout.item_series_search to this type. The overloads
 * without a component use DataBindingUtil's default component and pass it to the deprecated
 * overloads that take one.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeries;
import com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel;

public abstract class ItemSeriesSearchBinding extends ViewDataBinding {
  /**
   * Protected so the implementation can assign it in setListener and read it when a click happens.
   */
  @Bindable
  protected ISeries mListener;

  @Bindable
  protected SeriesItemViewModel.SeriesSearchItem mViewModel;

  protected ItemSeriesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation's setters store the value, mark a dirty bit and request a rebind; the
   * getters only return the stored field.
   */
  public abstract void setListener(ISeries listener);

  public ISeries getListener() {
    return mListener;
  }

  public abstract void setViewModel(SeriesItemViewModel.SeriesSearchItem viewModel);

  public SeriesItemViewModel.SeriesSearchItem getViewModel() {
    return mViewModel;
  }

  public static ItemSeriesSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root at once; root may be null.
    return ViewDataBinding.<ItemSeriesSearchBinding>inflateInternal(inflater, R.layout.item_series_search, root, attachToRoot, component);
  }

  public static ItemSeriesSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesSearchBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemSeriesSearchBinding>inflateInternal(inflater, R.layout.item_series_search, null, false, component);
  }

  public static ItemSeriesSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesSearchBinding bind(View view, Object component) {
    // Looks up or creates the binding for a view inflated from this layout.
    return (ItemSeriesSearchBinding)bind(component, view, R.layout.item_series_search);
  }
}
