/*
 * Gives typed access to the views of R.layout.fragment_tag_favorite_user_list and holds the
 * TagFavoriteUserListViewModel that the layout reads. Callers get an instance from one of the
 * static inflate or bind methods, which all end in the library's inflateInternal or bind with this
 * layout id. They then pass a view model to setViewModel, which a subclass implements, and
 * getViewModel returns the value that setter stored in mViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TagFavoriteUserListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentTagFavoriteUserListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final EpoxyRecyclerView tagFavoriteUserList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TagFavoriteUserListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch. Each view argument
   * is stored once in its final field, so every field refers to the same view for the life of the
   * binding.
   */
  protected FragmentTagFavoriteUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, SwipeRefreshLayout swipeRefresh,
      EpoxyRecyclerView tagFavoriteUserList, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.swipeRefresh = swipeRefresh;
    this.tagFavoriteUserList = tagFavoriteUserList;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses must store the argument in mViewModel, the field getViewModel returns, and schedule
   * a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TagFavoriteUserListViewModel viewModel);

  @Nullable
  public TagFavoriteUserListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTagFavoriteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so the caller need not pass one; with
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagFavoriteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagFavoriteUserListBinding>inflateInternal(inflater, R.layout.fragment_tag_favorite_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagFavoriteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagFavoriteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagFavoriteUserListBinding>inflateInternal(inflater, R.layout.fragment_tag_favorite_user_list, null, false, component);
  }

  @NonNull
  public static FragmentTagFavoriteUserListBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_tag_favorite_user_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagFavoriteUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTagFavoriteUserListBinding)bind(component, view, R.layout.fragment_tag_favorite_user_list);
  }
}
