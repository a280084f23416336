/*
 * Declares the binding for a scene-search content row: public fields for the genre name, a nested
 * Epoxy recycler view of episodes, a separator and a switch-appearance button, plus a bindable
 * scene-search listener and content-item view model. Every inflate and bind overload resolves to
 * the item_scene_search_content layout. The shorter overloads supply DataBindingUtil's default
 * component. Both setters are abstract, so storing a value and scheduling a rebind is left to a
 * subclass.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch;
import com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel;

public abstract class ItemSceneSearchContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView genreName;

  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView sceneSearchEpisodeList;

  @NonNull
  public final android.view.View separator1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView switchAppearanceButton;

  @Bindable
  protected ISceneSearch mListener;

  @Bindable
  protected FavoriteSceneSearchItemViewModel.ContentItem mViewModel;

  /**
   * Stores the views that the subclass takes from its bindings array; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemSceneSearchContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView genreName,
      com.airbnb.epoxy.EpoxyRecyclerView sceneSearchEpisodeList, android.view.View separator1,
      androidx.appcompat.widget.AppCompatImageView switchAppearanceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genreName = genreName;
    this.sceneSearchEpisodeList = sceneSearchEpisodeList;
    this.separator1 = separator1;
    this.switchAppearanceButton = switchAppearanceButton;
  }

  public abstract void setListener(@Nullable ISceneSearch Listener);

  @Nullable
  public ISceneSearch getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable FavoriteSceneSearchItemViewModel.ContentItem ViewModel);

  @Nullable
  public FavoriteSceneSearchItemViewModel.ContentItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSceneSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSceneSearchContentBinding>inflateInternal(inflater, R.layout.item_scene_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSceneSearchContentBinding>inflateInternal(inflater, R.layout.item_scene_search_content, null, false, component);
  }

  @NonNull
  public static ItemSceneSearchContentBinding bind(@NonNull View view) {
    // view must be the root of an item_scene_search_content layout, since that layout id is what
    // the binding is resolved against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSceneSearchContentBinding)bind(component, view, R.layout.item_scene_search_content);
  }
}
