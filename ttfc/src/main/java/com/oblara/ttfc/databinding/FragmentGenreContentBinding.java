/*
 * Abstract binding for the genre content layout. It exposes the app bar, bottom guideline, Epoxy
 * list, send-post button, swipe refresh, toolbar and top thumbnail as final fields, and holds the
 * GenreContentViewModel that a subclass binds. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with R.layout.fragment_genre_content. The overloads without a
 * component argument pass DataBindingUtil's default component.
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

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.GenreContentViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentGenreContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline bottomNavigationBarGuideline;

  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView contentList;

  @NonNull
  public final LinearLayout sendPostButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topThumbnail;

  /**
   * getViewModel returns this field, and the subclass's setViewModel writes it before flagging a
   * rebind.
   */
  @Bindable
  protected GenreContentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the implementation
   * passes 4, one for each LiveData it watches.
   */
  protected FragmentGenreContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline,
      com.airbnb.epoxy.EpoxyRecyclerView contentList, LinearLayout sendPostButton,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, AppCompatImageView topThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.contentList = contentList;
    this.sendPostButton = sendPostButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.topThumbnail = topThumbnail;
  }

  public abstract void setViewModel(@Nullable GenreContentViewModel viewModel);

  @Nullable
  public GenreContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGenreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenreContentBinding>inflateInternal(inflater, R.layout.fragment_genre_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentGenreContentBinding>inflateInternal(inflater, R.layout.fragment_genre_content, null, false, component);
  }

  public static FragmentGenreContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenreContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for view under this layout id, and the cast
    // relies on that layout being fragment_genre_content.
    return (FragmentGenreContentBinding)bind(component, view, R.layout.fragment_genre_content);
  }
}
