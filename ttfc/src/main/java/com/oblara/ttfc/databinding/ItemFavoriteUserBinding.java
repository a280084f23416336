/*
 * Declares the typed view fields and the listener and view-model variables of the favorite-user
 * row layout. It also offers static helpers that inflate R.layout.item_favorite_user or bind an
 * existing view of it. The concrete subclass supplies the setters and the rebinding; the getters
 * here return the protected fields those setters write. Each helper without a component argument
 * forwards with DataBindingUtil.getDefaultComponent().
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel;

public abstract class ItemFavoriteUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageButton favoriteFalseButton;

  @NonNull
  public final AppCompatTextView favoriteUserName;

  @NonNull
  public final AppCompatTextView selfIntroduction;

  @NonNull
  public final AppCompatImageView userIcon;

  /**
   * Written by the subclass's setListener, and read at tap time to dispatch clicks.
   */
  @Bindable
  protected IFavoriteUser mListener;

  @Bindable
  protected FavoriteUserItemViewModel.FavoriteUserItem mViewModel;

  /**
   * Receives view references that the subclass constructor has already cast from its bindings
   * array; that subclass passes 0 as the local field count.
   */
  protected ItemFavoriteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton favoriteButton, AppCompatImageButton favoriteFalseButton,
      AppCompatTextView favoriteUserName, AppCompatTextView selfIntroduction,
      AppCompatImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.favoriteFalseButton = favoriteFalseButton;
    this.favoriteUserName = favoriteUserName;
    this.selfIntroduction = selfIntroduction;
    this.userIcon = userIcon;
  }

  public abstract void setListener(@Nullable IFavoriteUser listener);

  @Nullable
  public IFavoriteUser getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable FavoriteUserItemViewModel.FavoriteUserItem viewModel);

  @Nullable
  public FavoriteUserItemViewModel.FavoriteUserItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFavoriteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemFavoriteUserBinding>inflateInternal(inflater, R.layout.item_favorite_user, null, false, component);
  }

  @NonNull
  public static ItemFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteUserBinding>inflateInternal(inflater, R.layout.item_favorite_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_favorite_user.
    return (ItemFavoriteUserBinding)bind(component, view, R.layout.item_favorite_user);
  }
}
