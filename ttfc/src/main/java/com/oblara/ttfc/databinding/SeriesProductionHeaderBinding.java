/*
 * Typed handle for the series_production_header layout. It exposes the sort button and search text
 * view, and holds the SeriesProductionViewModel that a subclass binds into them. Instances come
 * from the inflate overloads, which inflate the layout, or from bind, which attaches to an
 * existing view; each resolves through ViewDataBinding by layout id.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel;

public abstract class SeriesProductionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton searchProductionSortButton;

  @NonNull
  public final AppCompatTextView seriesProductionSearch;

  /**
   * Set through the abstract setViewModel and null until then, which getViewModel passes on to
   * callers.
   */
  @Bindable
  protected SeriesProductionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches. The two
   * views come already found in the inflated tree.
   */
  protected SeriesProductionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton searchProductionSortButton,
      AppCompatTextView seriesProductionSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchProductionSortButton = searchProductionSortButton;
    this.seriesProductionSearch = seriesProductionSearch;
  }

  public abstract void setViewModel(@Nullable SeriesProductionViewModel viewModel);

  @Nullable
  public SeriesProductionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SeriesProductionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesProductionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates series_production_header into root when attachToRoot is true. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<SeriesProductionHeaderBinding>inflateInternal(inflater, R.layout.series_production_header, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesProductionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesProductionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned root has no parent layout params until the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<SeriesProductionHeaderBinding>inflateInternal(inflater, R.layout.series_production_header, null, false, component);
  }

  public static SeriesProductionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesProductionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by layout id and casts it to this type.
    return (SeriesProductionHeaderBinding)bind(component, view, R.layout.series_production_header);
  }
}
