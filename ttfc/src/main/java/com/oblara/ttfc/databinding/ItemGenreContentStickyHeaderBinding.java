/*
 * Declares the typed binding for the item_genre_content_sticky_header layout. It holds public
 * references to the favorite and sort buttons, the bindable view model and listener fields, and
 * static factories that inflate the layout or bind an existing view.
 * ItemGenreContentStickyHeaderBindingImpl supplies the setters and does the actual binding work.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

public abstract class ItemGenreContentStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageButton sortButton;

  /**
   * The protected fields are written only by the subclass setters. The getters below return them
   * as stored, so both stay null until set.
   */
  @Bindable
  protected ContentItemViewModel.GenreContentListStickyHeaderItem mViewModel;

  @Bindable
  protected IContent mListener;

  protected ItemGenreContentStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton favoriteButton, AppCompatImageButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.sortButton = sortButton;
  }

  public abstract void setViewModel(
      @Nullable ContentItemViewModel.GenreContentListStickyHeaderItem viewModel);

  @Nullable
  public ContentItemViewModel.GenreContentListStickyHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IContent Listener);

  @Nullable
  public IContent getListener() {
    return mListener;
  }

  /**
   * Inflates under the given parent with the default binding component. attachToRoot controls
   * whether the root is added to that parent.
   */
  @NonNull
  public static ItemGenreContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the other overloads pass
   * DataBindingUtil.getDefaultComponent() to them.
   */
  @NonNull
  @Deprecated
  public static ItemGenreContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenreContentStickyHeaderBinding>inflateInternal(inflater, R.layout.item_genre_content_sticky_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params apply to the root.
   */
  @NonNull
  public static ItemGenreContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenreContentStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGenreContentStickyHeaderBinding>inflateInternal(inflater, R.layout.item_genre_content_sticky_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_genre_content_sticky_header, casting the
   * looked-up binding to this type.
   */
  public static ItemGenreContentStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenreContentStickyHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGenreContentStickyHeaderBinding)bind(component, view, R.layout.item_genre_content_sticky_header);
  }
}
