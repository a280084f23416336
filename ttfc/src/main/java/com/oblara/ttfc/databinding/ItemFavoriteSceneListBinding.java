/*
 * Declares the views and bindable variables of a favourite scene shown as a list row, and creates
 * instances from the item_favorite_scene_list layout. Six views are exposed: three text fields, a
 * play-from-here button, a separator and the thumbnail card. The overloads without a component
 * argument use DataBindingUtil's default component and delegate to the deprecated variants, which
 * call into the data binding library. The subclass implements setViewModel and setListener and
 * carries out the view updates.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * mViewModel and mListener are protected so the subclass setters can assign them, and the getters
 * return the last values set, possibly null.
 */
public abstract class ItemFavoriteSceneListBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem mViewModel;
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene mListener;

  // views
  public final AppCompatTextView contentTitle;

  public final AppCompatTextView episodeTitle;

  public final AppCompatTextView label;

  /**
   * The button's visibility depends on whether the item has a start time, and it takes its own
   * taps.
   */
  public final LinearLayout playFromHereButton;

  /**
   * The separator is exposed as a field but has no value bound to it.
   */
  public final View separator;

  public final CardView thumbnail;

  /**
   * Each view is passed in already cast and stored in a final field. The field count is handed to
   * ViewDataBinding unchanged.
   */
  protected ItemFavoriteSceneListBinding(Object _bindingComponent, View _root,
      int _localFieldCount

































      , AppCompatTextView contentTitle, AppCompatTextView episodeTitle, AppCompatTextView label,
      LinearLayout playFromHereButton, View separator, CardView thumbnail































































  ) {
    super(_bindingComponent, _root, _localFieldCount);


    this.contentTitle = contentTitle;

    this.episodeTitle = episodeTitle;

    this.label = label;

    this.playFromHereButton = playFromHereButton;

    this.separator = separator;

    this.thumbnail = thumbnail;



  }
  // getters and setters and methods













































  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene getListener() {
    return mListener;
  }

  /**
   * The new view has no parent, so its root gets no layout params from one.
   */
  @NonNull
  public static ItemFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ItemFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteSceneListBinding>inflateInternal(
        inflater, R.layout.item_favorite_scene_list, null, false, component);
  }

  @NonNull
  public static ItemFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ItemFavoriteSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteSceneListBinding>inflateInternal(
        inflater, R.layout.item_favorite_scene_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ItemFavoriteSceneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static ItemFavoriteSceneListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's result is cast to this type, so the view must come from
    // item_favorite_scene_list.
    return (ItemFavoriteSceneListBinding)bind(component, view, R.layout.item_favorite_scene_list);
  }
}
