/*
 * Declares the abstract binding for the favorite-scene edit row layout. It holds non-null
 * references to the content title, episode title, label, separator and thumbnail card, plus a
 * bindable SceneEditItem view model and IFavoriteScene listener. All static inflate and bind
 * overloads end in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_favorite_scene_list_edit, so callers get a concrete subclass. The abstract setters
 * are left to that subclass, which decides when the views are refreshed.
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

public abstract class ItemFavoriteSceneListEditBinding extends ViewDataBinding {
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

  @Bindable
  protected FavoriteSceneItemViewModel.SceneEditItem mViewModel;

  @Bindable
  protected IFavoriteScene mListener;

  /**
   * The view references arrive already cast by the subclass, which takes them from the array
   * filled while mapping the layout; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemFavoriteSceneListEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTitle, AppCompatTextView episodeTitle, AppCompatTextView label,
      View separator, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.episodeTitle = episodeTitle;
    this.label = label;
    this.separator = separator;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable FavoriteSceneItemViewModel.SceneEditItem viewModel);

  @Nullable
  public FavoriteSceneItemViewModel.SceneEditItem getViewModel() {
    // Returns whatever was last passed to setViewModel, or null before any call; reading it does
    // not trigger a rebind.
    return mViewModel;
  }

  public abstract void setListener(@Nullable IFavoriteScene listener);

  @Nullable
  public IFavoriteScene getListener() {
    return mListener;
  }

  @NonNull
  public static ItemFavoriteSceneListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent false the parent only supplies
    // layout params and the caller must add the row itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteSceneListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteSceneListEditBinding>inflateInternal(inflater, R.layout.item_favorite_scene_list_edit, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFavoriteSceneListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteSceneListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes from the XML have no container to
    // resolve against.
    return ViewDataBinding.<ItemFavoriteSceneListEditBinding>inflateInternal(inflater, R.layout.item_favorite_scene_list_edit, null, false, component);
  }

  public static ItemFavoriteSceneListEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteSceneListEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_favorite_scene_list_edit instead of inflating a new
    // one.
    return (ItemFavoriteSceneListEditBinding)bind(component, view, R.layout.item_favorite_scene_list_edit);
  }
}
