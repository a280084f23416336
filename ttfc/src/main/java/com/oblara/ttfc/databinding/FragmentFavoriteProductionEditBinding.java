/*
 * Abstract binding for the favorite-production edit layout. It exposes the layout's six views as
 * public final fields and holds the bindable view model, whose setter a generated subclass
 * supplies. The static inflate and bind factories all resolve to ViewDataBinding calls against
 * fragment_favorite_production_edit. The short overloads use DataBindingUtil's default component,
 * and the deprecated ones take the component explicitly.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FavoriteProductionEditViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentFavoriteProductionEditBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final EpoxyRecyclerView favoriteProductionEditList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected FavoriteProductionEditViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
   * looked up from the inflated layout.
   */
  protected FragmentFavoriteProductionEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      AppCompatTextView deleteButton, EpoxyRecyclerView favoriteProductionEditList,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.favoriteProductionEditList = favoriteProductionEditList;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FavoriteProductionEditViewModel viewModel);

  @Nullable
  public FavoriteProductionEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteProductionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteProductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view gets no parent layout params
    // and is returned unattached.
    return ViewDataBinding.<FragmentFavoriteProductionEditBinding>inflateInternal(inflater, R.layout.fragment_favorite_production_edit, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteProductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; the root is used for layout params and, when
    // attachToRoot is true, as the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteProductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteProductionEditBinding>inflateInternal(inflater, R.layout.fragment_favorite_production_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteProductionEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteProductionEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentFavoriteProductionEditBinding)bind(component, view, R.layout.fragment_favorite_production_edit);
  }
}
