/*
 * Abstract binding for the item_quote_favorite_scene_list layout. It holds typed references to
 * five of that layout's views, plus the bindable view-model and listener fields. Its static
 * inflate and bind methods create instances through ViewDataBinding, which returns the concrete
 * subclass. Callers inflate or bind once, then call setViewModel and setListener. The getters
 * return whatever those setters last stored, which may be null.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel;

public abstract class ItemQuoteFavoriteSceneListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView thumbnail;

  /**
   * Stored only through setViewModel in the subclass; null is allowed, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected FavoriteSceneItemViewModel.QuoteSceneItem mViewModel;

  /**
   * Click handling reads this field when a click happens, so it can be set before or after the
   * view model.
   */
  @Bindable
  protected IFavoriteScene mListener;

  protected ItemQuoteFavoriteSceneListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentTitle, AppCompatTextView episodeTitle,
      AppCompatTextView label, View separator, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.episodeTitle = episodeTitle;
    this.label = label;
    this.separator = separator;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable FavoriteSceneItemViewModel.QuoteSceneItem viewModel);

  @Nullable
  public FavoriteSceneItemViewModel.QuoteSceneItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IFavoriteScene listener);

  @Nullable
  public IFavoriteScene getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent supplies only layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemQuoteFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuoteFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuoteFavoriteSceneListBinding>inflateInternal(inflater, R.layout.item_quote_favorite_scene_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * somewhere itself.
   */
  @NonNull
  public static ItemQuoteFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuoteFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuoteFavoriteSceneListBinding>inflateInternal(inflater, R.layout.item_quote_favorite_scene_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_quote_favorite_scene_list, using the default
   * binding component.
   */
  public static ItemQuoteFavoriteSceneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuoteFavoriteSceneListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    // abstract type.
    return (ItemQuoteFavoriteSceneListBinding)bind(component, view, R.layout.item_quote_favorite_scene_list);
  }
}
