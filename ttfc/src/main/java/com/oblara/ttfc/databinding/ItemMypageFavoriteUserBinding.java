/*
 * Declares the favourite-user row binding: two public views (an icon image and a text view named
 * url), plus a bindable listener and item that a subclass stores through the abstract setters. The
 * static factories either inflate layout item_mypage_favorite_user or bind a view that is already
 * inflated, and the overloads without a component argument fall back to DataBindingUtil's default
 * component. The getters return the stored references as they are, so both are null until a setter
 * runs.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel;

public abstract class ItemMypageFavoriteUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView url;

  /**
   * The subclass reads this only when the row is clicked, so it never drives a view update.
   */
  @Bindable
  protected IFavoriteUser mListener;

  /**
   * Supplies the name and icon URL that the subclass pushes into url and icon on each rebind.
   */
  @Bindable
  protected FavoriteUserItemViewModel.FavoriteUserItem mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the two views arrive
   * already found in the inflated layout and are stored as given.
   */
  protected ItemMypageFavoriteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.url = url;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating views
   * directly.
   */
  public abstract void setListener(@Nullable IFavoriteUser listener);

  @Nullable
  public IFavoriteUser getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FavoriteUserItemViewModel.FavoriteUserItem viewModel);

  @Nullable
  public FavoriteUserItemViewModel.FavoriteUserItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMypageFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMypageFavoriteUserBinding>inflateInternal(inflater, R.layout.item_mypage_favorite_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMypageFavoriteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypageFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view itself, and no parent
    // layout parameters are applied to it.
    return ViewDataBinding.<ItemMypageFavoriteUserBinding>inflateInternal(inflater, R.layout.item_mypage_favorite_user, null, false, component);
  }

  public static ItemMypageFavoriteUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMypageFavoriteUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id item_mypage_favorite_user tells the binding lookup which layout the view came
    // from; the result is cast to this type.
    return (ItemMypageFavoriteUserBinding)bind(component, view, R.layout.item_mypage_favorite_user);
  }
}
