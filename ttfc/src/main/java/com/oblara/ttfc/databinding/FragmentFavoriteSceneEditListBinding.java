/*
 * Abstract binding for the favorite scene edit list layout. It holds final public references to
 * the layout's views and the @Bindable view model, and leaves setViewModel to a concrete subclass.
 * The static inflate and bind helpers create a binding for
 * R.layout.fragment_favorite_scene_edit_list or attach one to an existing view. The overloads
 * without a component fetch DataBindingUtil's default component and then delegate to the
 * deprecated overloads that take one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FavoriteSceneEditListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentFavoriteSceneEditListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final AppCompatTextView favoriteSceneEditSearch;

  @NonNull
  public final EpoxyRecyclerView favoriteSceneGrid;

  @NonNull
  public final EpoxyRecyclerView favoriteSceneList;

  @NonNull
  public final AppCompatImageButton sortButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshGrid;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshList;

  @NonNull
  public final AppCompatImageButton thumbnailChangeButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written only through a subclass's setViewModel and returned by getViewModel; it stays null
   * until a view model is set.
   */
  @Bindable
  protected FavoriteSceneEditListViewModel mViewModel;

  /**
   * The views arrive already located by the subclass from the inflated layout. _localFieldCount is
   * passed on to ViewDataBinding as the number of observed fields.
   */
  protected FragmentFavoriteSceneEditListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      AppCompatTextView deleteButton, AppCompatTextView favoriteSceneEditSearch,
      EpoxyRecyclerView favoriteSceneGrid, EpoxyRecyclerView favoriteSceneList,
      AppCompatImageButton sortButton, SwipeRefreshLayout swipeRefreshGrid,
      SwipeRefreshLayout swipeRefreshList, AppCompatImageButton thumbnailChangeButton,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.favoriteSceneEditSearch = favoriteSceneEditSearch;
    this.favoriteSceneGrid = favoriteSceneGrid;
    this.favoriteSceneList = favoriteSceneList;
    this.sortButton = sortButton;
    this.swipeRefreshGrid = swipeRefreshGrid;
    this.swipeRefreshList = swipeRefreshList;
    this.thumbnailChangeButton = thumbnailChangeButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FavoriteSceneEditListViewModel viewModel);

  @Nullable
  public FavoriteSceneEditListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteSceneEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteSceneEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attachToRoot flag and creates
    // the binding for its root.
    return ViewDataBinding.<FragmentFavoriteSceneEditListBinding>inflateInternal(inflater, R.layout.fragment_favorite_scene_edit_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteSceneEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteSceneEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentFavoriteSceneEditListBinding>inflateInternal(inflater, R.layout.fragment_favorite_scene_edit_list, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteSceneEditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteSceneEditListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated. The base bind result is cast because it returns
    // the general ViewDataBinding type.
    return (FragmentFavoriteSceneEditListBinding)bind(component, view, R.layout.fragment_favorite_scene_edit_list);
  }
}
