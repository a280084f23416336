/*
 * Declares the abstract binding for the favorite-tag item layout: non-null references to the
 * favorite button, comment icon, top separator and top spacer, plus four bindable values (the tag
 * view model, an item listener, a list listener and an isFirst flag). The static inflate and bind
 * overloads resolve through ViewDataBinding with R.layout.item_favorite_tag. The four abstract
 * setters are left to a concrete subclass, which decides how the values reach the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel;

public abstract class ItemFavoriteTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageView iconComment;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final Space topSpacer;

  @Bindable
  protected FavoriteTagItemViewModel.FavoriteTagItem mViewModel;

  /**
   * The item listener and the list listener are held separately, each with its own setter and
   * getter.
   */
  @Bindable
  protected IFavoriteTag mListener;

  @Bindable
  protected IFavoriteTagList mListListener;

  /**
   * A boxed Boolean, so it can be null as well as true or false; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mIsFirst;

  /**
   * The view references arrive already cast from the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemFavoriteTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton favoriteButton, AppCompatImageView iconComment, View topSeparator,
      Space topSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.iconComment = iconComment;
    this.topSeparator = topSeparator;
    this.topSpacer = topSpacer;
  }

  public abstract void setViewModel(@Nullable FavoriteTagItemViewModel.FavoriteTagItem viewModel);

  @Nullable
  public FavoriteTagItemViewModel.FavoriteTagItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IFavoriteTag listener);

  @Nullable
  public IFavoriteTag getListener() {
    return mListener;
  }

  public abstract void setListListener(@Nullable IFavoriteTagList listListener);

  @Nullable
  public IFavoriteTagList getListListener() {
    // Like the other getters, returns the stored field as is, null until setListListener has been
    // called.
    return mListListener;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  @NonNull
  public static ItemFavoriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent false the parent only supplies
    // layout params and the caller adds the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteTagBinding>inflateInternal(inflater, R.layout.item_favorite_tag, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFavoriteTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against.
    return ViewDataBinding.<ItemFavoriteTagBinding>inflateInternal(inflater, R.layout.item_favorite_tag, null, false, component);
  }

  public static ItemFavoriteTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_favorite_tag instead of inflating a new one.
    return (ItemFavoriteTagBinding)bind(component, view, R.layout.item_favorite_tag);
  }
}
