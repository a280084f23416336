/*
 * Declares the binding type for the genre icon layout of a series-production row. It holds the
 * bindable genre icon URL and ISeriesProduction listener, which a subclass sets and binds. Its
 * static inflate and bind helpers tie R.layout.item_series_production_genre_icon to this type. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction;

public abstract class ItemSeriesProductionGenreIconBinding extends ViewDataBinding {
  /**
   * Protected so the implementation's setters can write it and its executeBindings can read it.
   */
  @Bindable
  protected String mGenreIconUrl;

  @Bindable
  protected ISeriesProduction mListener;

  protected ItemSeriesProductionGenreIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks a dirty bit and requests a rebind.
   */
  public abstract void setGenreIconUrl(String genreIconUrl);

  public String getGenreIconUrl() {
    return mGenreIconUrl;
  }

  public abstract void setListener(ISeriesProduction listener);

  public ISeriesProduction getListener() {
    return mListener;
  }

  public static ItemSeriesProductionGenreIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root right
    // away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesProductionGenreIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSeriesProductionGenreIconBinding>inflateInternal(inflater, R.layout.item_series_production_genre_icon, root, attachToRoot, component);
  }

  public static ItemSeriesProductionGenreIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesProductionGenreIconBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<ItemSeriesProductionGenreIconBinding>inflateInternal(inflater, R.layout.item_series_production_genre_icon, null, false, component);
  }

  public static ItemSeriesProductionGenreIconBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesProductionGenreIconBinding bind(View view, Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (ItemSeriesProductionGenreIconBinding)bind(component, view, R.layout.item_series_production_genre_icon);
  }
}
