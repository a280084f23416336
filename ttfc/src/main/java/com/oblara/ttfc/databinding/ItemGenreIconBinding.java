/*
 * Declares the typed binding for the item_genre_icon layout. It holds public references to the
 * category name text and the genre icon image, the bindable view model field, and static factories
 * that inflate the layout or bind an existing view. ItemGenreIconBindingImpl supplies setViewModel
 * and performs the binding.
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
import com.oblara.ttfc.ui.viewmodel.items.CategoryItemViewModel;

public abstract class ItemGenreIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final AppCompatImageView genreIcon;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as stored, so it is null
   * until set.
   */
  @Bindable
  protected CategoryItemViewModel.GenreIconItem mViewModel;

  protected ItemGenreIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView categoryName, AppCompatImageView genreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.genreIcon = genreIcon;
  }

  public abstract void setViewModel(@Nullable CategoryItemViewModel.GenreIconItem viewModel);

  @Nullable
  public CategoryItemViewModel.GenreIconItem getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under the given parent with the default binding component. attachToRoot decides
   * whether the root is added to that parent.
   */
  @NonNull
  public static ItemGenreIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenreIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenreIconBinding>inflateInternal(inflater, R.layout.item_genre_icon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply.
   */
  @NonNull
  public static ItemGenreIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenreIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGenreIconBinding>inflateInternal(inflater, R.layout.item_genre_icon, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_genre_icon and casts the looked-up binding to this
   * type.
   */
  public static ItemGenreIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenreIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGenreIconBinding)bind(component, view, R.layout.item_genre_icon);
  }
}
