/*
 * Typed handle for the item_news_detail_header layout, exposing eleven views: an EpoxyRecyclerView
 * body, a thumbnail image and five image buttons (comment, left arrow, right arrow, like, share).
 * The other four are text views for the title, delivery date, comment count and favorite count. It
 * also holds a bound NewsDetailHeaderItem and an INewsDetail listener, whose setters are abstract.
 * Callers create it only through the static inflate or bind methods, which route to
 * ViewDataBinding with R.layout.item_news_detail_header.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.INewsDetail;
import com.oblara.ttfc.ui.viewmodel.items.NewsDetailItemViewModel;

public abstract class ItemNewsDetailHeaderBinding extends ViewDataBinding {

  /**
   * Nested EpoxyRecyclerView; this class only keeps the reference and sets no content on it.
   */
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView body;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton commentButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView commentCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deliveryDateLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView favoriteCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton leftArrowButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton likeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton rightArrowButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton shareButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Both bound fields start null and change only through the subclass setters; the getters below
   * return them as they are.
   */
  @Bindable
  protected NewsDetailItemViewModel.NewsDetailHeaderItem mViewModel;

  @Bindable
  protected INewsDetail mListener;

  /**
   * The view arguments come in the alphabetical order of their field names. A subclass must pass
   * them in exactly this order, because several share a type and a swapped pair would still
   * compile.
   */
  protected ItemNewsDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.epoxy.EpoxyRecyclerView body,
      androidx.appcompat.widget.AppCompatImageButton commentButton,
      androidx.appcompat.widget.AppCompatTextView commentCount,
      androidx.appcompat.widget.AppCompatTextView deliveryDateLabel,
      androidx.appcompat.widget.AppCompatTextView favoriteCount,
      androidx.appcompat.widget.AppCompatImageButton leftArrowButton,
      androidx.appcompat.widget.AppCompatImageButton likeButton,
      androidx.appcompat.widget.AppCompatImageButton rightArrowButton,
      androidx.appcompat.widget.AppCompatImageButton shareButton,
      androidx.appcompat.widget.AppCompatImageView thumbnail,
      androidx.appcompat.widget.AppCompatTextView title) {
    // _localFieldCount sizes the base class's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.commentButton = commentButton;
    this.commentCount = commentCount;
    this.deliveryDateLabel = deliveryDateLabel;
    this.favoriteCount = favoriteCount;
    this.leftArrowButton = leftArrowButton;
    this.likeButton = likeButton;
    this.rightArrowButton = rightArrowButton;
    this.shareButton = shareButton;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * Abstract; the concrete binding decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable NewsDetailItemViewModel.NewsDetailHeaderItem viewModel);

  @Nullable
  public NewsDetailItemViewModel.NewsDetailHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable INewsDetail listener);

  @Nullable
  public INewsDetail getListener() {
    return mListener;
  }

  /**
   * Supplies the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated header is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemNewsDetailHeaderBinding>inflateInternal(inflater, R.layout.item_news_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller attaches the returned root view itself.
    return ViewDataBinding.<ItemNewsDetailHeaderBinding>inflateInternal(inflater, R.layout.item_news_detail_header, null, false, component);
  }

  @NonNull
  public static ItemNewsDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the layout id yields, so the view must come from
    // item_news_detail_header.
    return (ItemNewsDetailHeaderBinding)bind(component, view, R.layout.item_news_detail_header);
  }
}
