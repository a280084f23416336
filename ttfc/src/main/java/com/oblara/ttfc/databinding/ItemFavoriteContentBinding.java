/*
 * Declares the typed views of the item_favorite_content layout, which include a constraint
 * Barrier, a separator, three text views, a LinearLayout container and a CardView thumbnail. It
 * also declares two bindable variables: a FavoriteContentItem view model and an IFavoriteContent
 * listener. The static inflate and bind overloads pass R.layout.item_favorite_content to
 * ViewDataBinding, which creates the concrete binding and returns it cast to this type. The
 * setters are abstract, and the getters return the protected fields directly, so they give null
 * before a setter has stored a value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel;

public abstract class ItemFavoriteContentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final LinearLayout genreLabelParent;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView thumbnail;

  // variable values
  @Bindable
  @Nullable
  protected FavoriteContentItemViewModel.FavoriteContentItem mViewModel;

  @Bindable
  @Nullable
  protected IFavoriteContent mListener;

  // methods
  public abstract void setViewModel(@Nullable FavoriteContentItemViewModel.FavoriteContentItem viewModel);

  @Nullable
  public FavoriteContentItemViewModel.FavoriteContentItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IFavoriteContent listener);

  @Nullable
  public IFavoriteContent getListener() {
    return mListener;
  }

  @NonNull
  public static ItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new view is added
    // to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a general ViewDataBinding for the layout id, which is why the result
    // is cast. The component is passed along untyped.
    return (ItemFavoriteContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view stands alone, and the root's XML layout
    // params are not applied.
    return (ItemFavoriteContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_content, null, false, component);
  }

  @NonNull
  public static ItemFavoriteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ItemFavoriteContentBinding)bind(component, view, R.layout.item_favorite_content);
  }

  /**
   * Each view parameter is stored in its same-named final field, and the caller decides which
   * mapped view goes in each position.
   */
  protected ItemFavoriteContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView contentLabel, AppCompatTextView contentTitle,
      AppCompatTextView deliveryDate, LinearLayout genreLabelParent, View separator,
      CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.deliveryDate = deliveryDate;
    this.genreLabelParent = genreLabelParent;
    this.separator = separator;
    this.thumbnail = thumbnail;
  }
}
