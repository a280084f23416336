/*
 * Declares the binding for the scene-search series row: three view references fixed at
 * construction, and two bindable variables, a SeriesItem view model and an ISceneSearch listener,
 * whose setters a subclass supplies. Each inflate overload without a component fetches
 * DataBindingUtil's default component and delegates to the overload that takes one, which hands
 * item_search_series's layout id to the library. The bind overloads follow the same path for a
 * view that is already inflated. The getters return whatever the setters last stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel;

public abstract class ItemSceneSearchSeriesBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView sceneSearchProductionList;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView seriesName;

  @Bindable
  protected FavoriteSceneSearchItemViewModel.SeriesItem mViewModel;

  @Bindable
  protected ISceneSearch mListener;

  /**
   * Receives views the subclass has already located, so each public field is assigned once here
   * and never changes; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemSceneSearchSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView sceneSearchProductionList, View separator1,
      AppCompatTextView seriesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneSearchProductionList = sceneSearchProductionList;
    this.separator1 = separator1;
    this.seriesName = seriesName;
  }

  /**
   * Abstract so the implementing class decides whether storing a new view model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FavoriteSceneSearchItemViewModel.SeriesItem viewModel);

  @Nullable
  public FavoriteSceneSearchItemViewModel.SeriesItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ISceneSearch listener);

  @Nullable
  public ISceneSearch getListener() {
    return mListener;
  }

  @NonNull
  public static ItemSceneSearchSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneSearchSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSceneSearchSeriesBinding>inflateInternal(inflater, R.layout.item_scene_search_series, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneSearchSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneSearchSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSceneSearchSeriesBinding>inflateInternal(inflater, R.layout.item_scene_search_series, null, false, component);
  }

  public static ItemSceneSearchSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneSearchSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_scene_search_series layout.
    return (ItemSceneSearchSeriesBinding)bind(component, view, R.layout.item_scene_search_series);
  }
}
