/*
 * Typed handle for the select_background_scene layout. It exposes the scene list, search area,
 * sort button and refresh container, and holds the SelectBackgroundViewModel that a subclass binds
 * into them. Instances come from the inflate overloads or from bind, each resolved through
 * ViewDataBinding by layout id. setViewModel is left to that subclass.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel;

public abstract class SelectBackgroundSceneBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView sceneList;

  @NonNull
  public final ConstraintLayout searchScene;

  @NonNull
  public final AppCompatImageButton sortButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected SelectBackgroundViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree. _localFieldCount is how many observable
   * values the subclass will watch.
   */
  protected SelectBackgroundSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView sceneList, ConstraintLayout searchScene,
      AppCompatImageButton sortButton, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneList = sceneList;
    this.searchScene = searchScene;
    this.sortButton = sortButton;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable SelectBackgroundViewModel viewModel);

  @Nullable
  public SelectBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectBackgroundSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectBackgroundSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<SelectBackgroundSceneBinding>inflateInternal(inflater, R.layout.select_background_scene, root, attachToRoot, component);
  }

  @NonNull
  public static SelectBackgroundSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectBackgroundSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no parent layout params until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<SelectBackgroundSceneBinding>inflateInternal(inflater, R.layout.select_background_scene, null, false, component);
  }

  public static SelectBackgroundSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectBackgroundSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view using the select_background_scene layout id, then
    // casts it to this type.
    return (SelectBackgroundSceneBinding)bind(component, view, R.layout.select_background_scene);
  }
}
