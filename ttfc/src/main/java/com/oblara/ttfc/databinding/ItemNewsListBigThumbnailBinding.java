/*
 * Declares the typed binding for the item_news_list_big_thumbnail layout. It exposes the card,
 * date, free-label, label, thumbnail and title views as final fields, and it holds two bindable
 * variables: a big-thumbnail news item and an INews listener. The static inflate and bind methods
 * look up the layout resource and hand off to ViewDataBinding, which builds the concrete subclass
 * that fills these fields. Callers then assign the item and listener through the abstract setters,
 * whose implementations schedule a rebind. The getters return whatever was last set, or null
 * before that.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.INews;
import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel;

public abstract class ItemNewsListBigThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final AppCompatTextView freeLabel;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stays null until setViewModel is called; the subclass reads it when binding views and again
   * when a click arrives.
   */
  @Bindable
  protected NewsItemViewModel.NewsListBigThumbnailItem mViewModel;

  /**
   * Assigned through setListener; it is only read when a click arrives, so the rows stay visible
   * and clickable even while it is null.
   */
  @Bindable
  protected INews mListener;

  /**
   * Stores views the subclass has already located in the inflated hierarchy. _localFieldCount is
   * passed to ViewDataBinding, which sizes its observed-field tracking with it.
   */
  protected ItemNewsListBigThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView deliveryDate, AppCompatTextView freeLabel,
      AppCompatTextView label, AppCompatImageView thumbnail, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.deliveryDate = deliveryDate;
    this.freeLabel = freeLabel;
    this.label = label;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * The implementation stores the item, raises a dirty bit and requests a rebind, so passing null
   * clears the row's values on the next pass.
   */
  public abstract void setViewModel(
      @Nullable NewsItemViewModel.NewsListBigThumbnailItem viewModel);

  @Nullable
  public NewsItemViewModel.NewsListBigThumbnailItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable INews listener);

  @Nullable
  public INews getListener() {
    return mListener;
  }

  @NonNull
  public static ItemNewsListBigThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListBigThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemNewsListBigThumbnailBinding>inflateInternal(inflater, R.layout.item_news_list_big_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsListBigThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsListBigThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemNewsListBigThumbnailBinding>inflateInternal(inflater, R.layout.item_news_list_big_thumbnail, null, false, component);
  }

  public static ItemNewsListBigThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsListBigThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // really belongs to item_news_list_big_thumbnail.
    return (ItemNewsListBigThumbnailBinding)bind(component, view, R.layout.item_news_list_big_thumbnail);
  }
}
