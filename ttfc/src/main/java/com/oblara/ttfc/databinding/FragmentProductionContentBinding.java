/*
 * Declares the typed binding for the fragment_production_content layout: seven final view fields
 * and a bindable ProductionContentViewModel. A concrete subclass supplies setViewModel, while this
 * class only stores what it is given. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the binding the library
 * attaches to an existing view; the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ProductionContentViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentProductionContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline bottomNavigationBarGuideline;

  @NonNull
  public final EpoxyRecyclerView contentList;

  @NonNull
  public final LinearLayout sendPostButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topThumbnail;

  @Bindable
  protected ProductionContentViewModel mViewModel;

  protected FragmentProductionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline,
      EpoxyRecyclerView contentList, LinearLayout sendPostButton, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar, AppCompatImageView topThumbnail) {
    // _localFieldCount is passed to ViewDataBinding unchanged, and the views are stored exactly as
    // passed, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.contentList = contentList;
    this.sendPostButton = sendPostButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.topThumbnail = topThumbnail;
  }

  public abstract void setViewModel(@Nullable ProductionContentViewModel viewModel);

  @Nullable
  public ProductionContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductionContentBinding>inflateInternal(inflater, R.layout.fragment_production_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentProductionContentBinding>inflateInternal(inflater, R.layout.fragment_production_content, null, false, component);
  }

  public static FragmentProductionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductionContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_production_content.
    return (FragmentProductionContentBinding)bind(component, view, R.layout.fragment_production_content);
  }
}
