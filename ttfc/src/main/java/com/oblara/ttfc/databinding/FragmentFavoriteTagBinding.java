/*
 * Abstract binding for the fragment_favorite_tag layout. It exposes the app bar, toolbar, tag list
 * and the list's swipe-refresh container, and holds the FavoriteTagViewModel; a subclass supplies
 * setViewModel and the binding logic. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding using this layout's resource id, and the shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FavoriteTagViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentFavoriteTagBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView favoriteTagList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns null until then.
   */
  @Bindable
  protected FavoriteTagViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentFavoriteTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView favoriteTagList,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.favoriteTagList = favoriteTagList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FavoriteTagViewModel viewModel);

  @Nullable
  public FavoriteTagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentFavoriteTagBinding>inflateInternal(inflater, R.layout.fragment_favorite_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view is never attached.
    return ViewDataBinding.<FragmentFavoriteTagBinding>inflateInternal(inflater, R.layout.fragment_favorite_tag, null, false, component);
  }

  public static FragmentFavoriteTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentFavoriteTagBinding)bind(component, view, R.layout.fragment_favorite_tag);
  }
}
