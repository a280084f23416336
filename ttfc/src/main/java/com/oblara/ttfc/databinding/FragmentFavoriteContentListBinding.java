/*
 * Declares the typed binding for the favorite content list screen and exposes its Epoxy list, a
 * search text view, a sort image button and the pull-to-refresh container as public fields. It
 * carries a FavoriteContentListViewModel for the concrete subclass to bind against. setViewModel
 * is abstract, so that subclass controls dirty marking and rebinding. Every inflate overload
 * resolves to inflateInternal with the fragment_favorite_content_list layout, filling in the
 * default component, a null parent and attachToRoot false where the caller omits them. bind wraps
 * a view that is already inflated.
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
import com.oblara.ttfc.ui.viewmodel.FavoriteContentListViewModel;

public abstract class FragmentFavoriteContentListBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView favoriteContentList;

  @NonNull
  public final AppCompatTextView favoriteContentSearch;

  @NonNull
  public final AppCompatImageButton sortButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected FavoriteContentListViewModel mViewModel;

  /**
   * Stores each view once in a final field; the local field count sizes the base class's observer
   * slots.
   */
  protected FragmentFavoriteContentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView favoriteContentList,
      AppCompatTextView favoriteContentSearch, AppCompatImageButton sortButton,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteContentList = favoriteContentList;
    this.favoriteContentSearch = favoriteContentSearch;
    this.sortButton = sortButton;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations must store the model and schedule a rebind so the list views reflect it.
   */
  public abstract void setViewModel(@Nullable FavoriteContentListViewModel viewModel);

  @Nullable
  public FavoriteContentListViewModel getViewModel() {
    // Returns the last model given, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFavoriteContentListBinding>inflateInternal(inflater, R.layout.fragment_favorite_content_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFavoriteContentListBinding>inflateInternal(inflater, R.layout.fragment_favorite_content_list, null, false, component);
  }

  public static FragmentFavoriteContentListBinding bind(@NonNull View view) {
    // Falls back to the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  public static FragmentFavoriteContentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for the binding of view under the fragment_favorite_content_list layout
    // id and narrows it to this type.
    return (FragmentFavoriteContentListBinding)bind(component, view, R.layout.fragment_favorite_content_list);
  }
}
