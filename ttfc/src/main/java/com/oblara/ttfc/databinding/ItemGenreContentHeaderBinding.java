/*
 * Declares the typed view fields and the listener and view-model variables of the genre content
 * header layout. It also offers static helpers that inflate R.layout.item_genre_content_header or
 * bind an existing view of it. A subclass must implement setListener and setViewModel, which write
 * the protected fields that the getters here return. Overloads without a component argument
 * forward with DataBindingUtil.getDefaultComponent().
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

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

public abstract class ItemGenreContentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final View descriptionBottomMargin;

  @NonNull
  public final AppCompatTextView descriptionCollapse;

  @NonNull
  public final AppCompatTextView descriptionExpand;

  @NonNull
  public final AppCompatImageButton openButton;

  @Bindable
  protected IContent mListener;

  /**
   * Typed as the GenreContentListHeaderItem variant specifically, so a subclass setter accepts
   * only that item kind.
   */
  @Bindable
  protected ContentItemViewModel.GenreContentListHeaderItem mViewModel;

  /**
   * Takes views already cast by the subclass, in this order: close button, bottom margin view,
   * collapse text, expand text, open button.
   */
  protected ItemGenreContentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeButton, View descriptionBottomMargin,
      AppCompatTextView descriptionCollapse, AppCompatTextView descriptionExpand,
      AppCompatImageButton openButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionBottomMargin = descriptionBottomMargin;
    this.descriptionCollapse = descriptionCollapse;
    this.descriptionExpand = descriptionExpand;
    this.openButton = openButton;
  }

  public abstract void setListener(@Nullable IContent listener);

  @Nullable
  public IContent getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ContentItemViewModel.GenreContentListHeaderItem viewModel);

  @Nullable
  public ContentItemViewModel.GenreContentListHeaderItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGenreContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenreContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the header is returned detached.
    return ViewDataBinding.<ItemGenreContentHeaderBinding>inflateInternal(inflater, R.layout.item_genre_content_header, null, false, component);
  }

  @NonNull
  public static ItemGenreContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGenreContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the inflater can take layout params from root even when attachToRoot is
    // false.
    return ViewDataBinding.<ItemGenreContentHeaderBinding>inflateInternal(inflater, R.layout.item_genre_content_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenreContentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGenreContentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_genre_content_header.
    return (ItemGenreContentHeaderBinding)bind(component, view, R.layout.item_genre_content_header);
  }
}
