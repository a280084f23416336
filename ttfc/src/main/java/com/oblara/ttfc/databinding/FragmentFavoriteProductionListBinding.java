/*
 * Abstract binding for the favorite-production list layout. It exposes the list, the search text,
 * the sort button and the swipe-refresh view, along with a bindable view model whose setter a
 * subclass provides. Static inflate and bind methods create a binding for
 * R.layout.fragment_favorite_production_list or attach one to an existing view. The overloads that
 * take no component pass DataBindingUtil's default component.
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
import com.oblara.ttfc.ui.viewmodel.FavoriteProductionListViewModel;

public abstract class FragmentFavoriteProductionListBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView favoriteProductionList;

  @NonNull
  public final AppCompatTextView favoriteProductionSearch;

  @NonNull
  public final AppCompatImageButton sortButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected FavoriteProductionListViewModel mViewModel;

  /**
   * The subclass passes in the already-mapped views, and _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected FragmentFavoriteProductionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView favoriteProductionList,
      AppCompatTextView favoriteProductionSearch, AppCompatImageButton sortButton,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteProductionList = favoriteProductionList;
    this.favoriteProductionSearch = favoriteProductionSearch;
    this.sortButton = sortButton;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable FavoriteProductionListViewModel viewModel);

  @Nullable
  public FavoriteProductionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot behaves as it does with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed to this class.
    return ViewDataBinding.<FragmentFavoriteProductionListBinding>inflateInternal(inflater, R.layout.fragment_favorite_production_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteProductionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteProductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentFavoriteProductionListBinding>inflateInternal(inflater, R.layout.fragment_favorite_production_list, null, false, component);
  }

  public static FragmentFavoriteProductionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteProductionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from the list layout and casts it to
    // this class.
    return (FragmentFavoriteProductionListBinding)bind(component, view, R.layout.fragment_favorite_production_list);
  }
}
