/*
 * Declares the typed binding for the item_news_list_small_thumbnail layout. It has final fields
 * for the date, free label, label, separator, thumbnail and title views, plus a small-thumbnail
 * news item and an INews listener as bindable variables. Unlike the big-thumbnail row it has no
 * card view, and it adds a plain View as a separator. The static inflate and bind overloads look
 * up the layout resource and delegate to ViewDataBinding, which builds the concrete subclass that
 * implements the abstract setters. The getters return the last value set, or null.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.INews;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

public abstract class ItemNewsListSmallThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Typed as plain View, not a widget subclass, so only generic View operations are available on
   * it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected NewsItemViewModel.NewsListSmallThumbnailItem mViewModel;

  /**
   * Stays null until setListener is called, and getListener returns it unchanged.
   */
  @Bindable
  protected INews mListener;

  /**
   * Stores views the subclass has already located; _localFieldCount goes to ViewDataBinding, which
   * sizes its observed-field tracking with it.
   */
  protected ItemNewsListSmallThumbnailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deliveryDate, AppCompatTextView freeLabel,
      AppCompatTextView label, View separator, AppCompatImageView thumbnail,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryDate = deliveryDate;
    this.freeLabel = freeLabel;
    this.label = label;
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable NewsItemViewModel.NewsListSmallThumbnailItem viewModel);

  @Nullable
  public NewsItemViewModel.NewsListSmallThumbnailItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable INews listener);

  @Nullable
  public INews getListener() {
    return mListener;
  }

  @NonNull
  public static ItemNewsListSmallThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListSmallThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemNewsListSmallThumbnailBinding>inflateInternal(inflater, R.layout.item_news_list_small_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsListSmallThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListSmallThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<ItemNewsListSmallThumbnailBinding>inflateInternal(inflater, R.layout.item_news_list_small_thumbnail, null, false, component);
  }

  public static ItemNewsListSmallThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsListSmallThumbnailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_news_list_small_thumbnail.
    return (ItemNewsListSmallThumbnailBinding)bind(component, view, R.layout.item_news_list_small_thumbnail);
  }
}
