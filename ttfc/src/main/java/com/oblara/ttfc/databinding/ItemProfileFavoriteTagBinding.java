/*
 * Typed binding for the favorite-tag item layout. It holds the listener and view model that the
 * layout reads, with abstract setters that the subclass implements to mark its state dirty and
 * rebind. The static factories inflate the layout, optionally into a parent, or wrap an existing
 * view, using DataBindingUtil's default component when none is passed.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel;

public abstract class ItemProfileFavoriteTagBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time, so null is allowed and simply ignores clicks.
   */
  @Bindable
  protected IFavoriteTag mListener;

  /**
   * Its title is what the item displays after a rebind.
   */
  @Bindable
  protected FavoriteTagItemViewModel.FavoriteTagItem mViewModel;

  protected ItemProfileFavoriteTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable IFavoriteTag listener);

  @Nullable
  public IFavoriteTag getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FavoriteTagItemViewModel.FavoriteTagItem viewModel);

  @Nullable
  public FavoriteTagItemViewModel.FavoriteTagItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProfileFavoriteTagBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as soon as inflation finishes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileFavoriteTagBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileFavoriteTagBinding>inflateInternal(inflater, R.layout.item_profile_favorite_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileFavoriteTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileFavoriteTagBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller is responsible for placing the returned
    // view.
    return ViewDataBinding.<ItemProfileFavoriteTagBinding>inflateInternal(inflater, R.layout.item_profile_favorite_tag, null, false, component);
  }

  public static ItemProfileFavoriteTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileFavoriteTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the favorite-tag layout instead of inflating again.
    return (ItemProfileFavoriteTagBinding)bind(component, view, R.layout.item_profile_favorite_tag);
  }
}
