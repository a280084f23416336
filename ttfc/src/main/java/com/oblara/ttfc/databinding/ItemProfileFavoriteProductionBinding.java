/*
 * Typed binding for the favorite-production item layout. It exposes the title text view and the
 * thumbnail card to callers and holds the listener and item view model the layout reads.
 * Subclasses implement the setters to schedule a rebind, and the static factories either inflate
 * the layout or wrap an existing view, taking the default component from DataBindingUtil when none
 * is given.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel;

public abstract class ItemProfileFavoriteProductionBinding extends ViewDataBinding {
  /**
   * The subclass fills this from bindings slot 2, and each rebind that follows a view model change
   * sets its text to the view model's title.
   */
  @NonNull
  public final AppCompatTextView contentTitle;

  /**
   * This comes from slot 3, found by its id. The image that receives the thumbnail URL is a
   * separate private view in the subclass.
   */
  @NonNull
  public final CardView thumbnail;

  @Bindable
  protected IFavoriteProduction mListener;

  @Bindable
  protected FavoriteProductionItemViewModel.ProfileProductionItem mViewModel;

  protected ItemProfileFavoriteProductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentTitle, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.thumbnail = thumbnail;
  }

  public abstract void setListener(@Nullable IFavoriteProduction listener);

  @Nullable
  public IFavoriteProduction getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable FavoriteProductionItemViewModel.ProfileProductionItem viewModel);

  @Nullable
  public FavoriteProductionItemViewModel.ProfileProductionItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemProfileFavoriteProductionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The attachToRoot rule is the one LayoutInflater uses: true adds the inflated view to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileFavoriteProductionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileFavoriteProductionBinding>inflateInternal(inflater, R.layout.item_profile_favorite_production, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileFavoriteProductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileFavoriteProductionBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ItemProfileFavoriteProductionBinding>inflateInternal(inflater, R.layout.item_profile_favorite_production, null, false, component);
  }

  public static ItemProfileFavoriteProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileFavoriteProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the favorite-production layout and returns it as this
    // type.
    return (ItemProfileFavoriteProductionBinding)bind(component, view, R.layout.item_profile_favorite_production);
  }
}
