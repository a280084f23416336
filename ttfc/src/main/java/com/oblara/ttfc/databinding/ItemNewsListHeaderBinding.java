/*
 * Declares the typed binding for the item_news_list_header layout. It exposes the favorite and
 * thumbnail-change buttons and holds a header item and an INews listener as bindable variables.
 * The static inflate and bind overloads look up the layout resource and delegate to
 * ViewDataBinding, which creates the concrete subclass that assigns the two button fields. The
 * item and listener are then supplied through abstract setters whose implementations schedule a
 * rebind, and the getters return the last value set, or null.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.INews;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

public abstract class ItemNewsListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatImageButton thumbnailChangeButton;

  /**
   * Holds the header state used to pick button icons and the search text; the click handlers do
   * not read it, only the listener.
   */
  @Bindable
  protected NewsItemViewModel.NewsListHeaderItem mViewModel;

  @Bindable
  protected INews mListener;

  /**
   * The two buttons come from views the subclass has already located, and being final they stay
   * fixed for the binding's lifetime.
   */
  protected ItemNewsListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton favoriteButton, AppCompatImageButton thumbnailChangeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.thumbnailChangeButton = thumbnailChangeButton;
  }

  public abstract void setViewModel(@Nullable NewsItemViewModel.NewsListHeaderItem viewModel);

  @Nullable
  public NewsItemViewModel.NewsListHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable INews listener);

  @Nullable
  public INews getListener() {
    return mListener;
  }

  @NonNull
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemNewsListHeaderBinding>inflateInternal(inflater, R.layout.item_news_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the caller must add it to a container.
    return ViewDataBinding.<ItemNewsListHeaderBinding>inflateInternal(inflater, R.layout.item_news_list_header, null, false, component);
  }

  public static ItemNewsListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_news_list_header.
    return (ItemNewsListHeaderBinding)bind(component, view, R.layout.item_news_list_header);
  }
}
