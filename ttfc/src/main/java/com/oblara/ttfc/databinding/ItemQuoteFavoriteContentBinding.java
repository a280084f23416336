/*
 * Declares the row binding for the item_quote_favorite_content layout. It exposes seven views,
 * including a barrier, label and title text views, a genre label container, a layer, a separator
 * and a thumbnail card. It holds two bindable values, an IFavoriteContent listener and a
 * QuoteFavoriteContentItem. Subclasses implement both setters, and the static inflate and bind
 * overloads all resolve through ViewDataBinding with the item_quote_favorite_content layout id.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel;

public abstract class ItemQuoteFavoriteContentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once in the constructor from the subclass's bindings
   * array, so it stays fixed for the life of the binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  /**
   * A LinearLayout container, so genre labels are expected to be added to it as child views.
   */
  @NonNull
  public final LinearLayout genreLabelParent;

  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final View separator1;

  @NonNull
  public final CardView thumbnail;

  /**
   * Listener for this row, read through getListener and written by the subclass's setListener.
   */
  @Bindable
  protected IFavoriteContent mListener;

  /**
   * Item data for this row, read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected FavoriteContentItemViewModel.QuoteFavoriteContentItem mViewModel;

  protected ItemQuoteFavoriteContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatTextView contentLabel,
      AppCompatTextView contentTitle, LinearLayout genreLabelParent, ConstraintLayout layer,
      View separator1, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.genreLabelParent = genreLabelParent;
    this.layer = layer;
    this.separator1 = separator1;
    this.thumbnail = thumbnail;
  }

  /**
   * Implementations store the listener, which may be null, and request a rebind.
   */
  public abstract void setListener(@Nullable IFavoriteContent listener);

  @Nullable
  public IFavoriteContent getListener() {
    return mListener;
  }

  /**
   * Implementations store the item, which may be null, and request a rebind.
   */
  public abstract void setViewModel(@Nullable FavoriteContentItemViewModel.QuoteFavoriteContentItem viewModel);

  @Nullable
  public FavoriteContentItemViewModel.QuoteFavoriteContentItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQuoteFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the new view is added to
    // root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemQuoteFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns an already-bound instance whose view fields are filled.
    return ViewDataBinding.<ItemQuoteFavoriteContentBinding>inflateInternal(inflater, R.layout.item_quote_favorite_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuoteFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemQuoteFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ItemQuoteFavoriteContentBinding>inflateInternal(inflater, R.layout.item_quote_favorite_content, null, false, component);
  }

  public static ItemQuoteFavoriteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemQuoteFavoriteContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_quote_favorite_content layout for the cast to
    // succeed.
    return (ItemQuoteFavoriteContentBinding)bind(component, view, R.layout.item_quote_favorite_content);
  }
}
