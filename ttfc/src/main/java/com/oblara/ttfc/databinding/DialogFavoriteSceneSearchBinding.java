/*
 * Holds typed references to the views of the dialog_favorite_scene_search layout and the
 * FavoriteSceneSearchViewModel bound to them, on top of ViewDataBinding. The layout has a single
 * Epoxy list, sceneSearchSeriesList, inside a scroll view between two separators, along with a
 * title area and two buttons. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which builds the concrete binding and fills the constructor with the located
 * views. The overloads without a component argument fill in DataBindingUtil's default component.
 * setViewModel is implemented by a subclass, and getViewModel returns whatever it stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FavoriteSceneSearchViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogFavoriteSceneSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * The only list in this dialog. Items are supplied through Epoxy, not through this binding.
   */
  @NonNull
  public final EpoxyRecyclerView sceneSearchSeriesList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  /**
   * Null until a subclass's setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected FavoriteSceneSearchViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree. DialogFavoriteSceneSearchBindingImpl
   * passes 0 for _localFieldCount, so no fields are observed.
   */
  protected DialogFavoriteSceneSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatImageButton closeButton,
      EpoxyRecyclerView sceneSearchSeriesList, NestedScrollView scrollView, View separator1,
      View separator2, AppCompatTextView title, LinearLayout titleArea, AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.sceneSearchSeriesList = sceneSearchSeriesList;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  /**
   * DialogFavoriteSceneSearchBindingImpl stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FavoriteSceneSearchViewModel viewModel);

  @Nullable
  public FavoriteSceneSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFavoriteSceneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root. A non-null root also supplies layout
    // parameters for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteSceneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<DialogFavoriteSceneSearchBinding>inflateInternal(inflater, R.layout.dialog_favorite_scene_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFavoriteSceneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteSceneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<DialogFavoriteSceneSearchBinding>inflateInternal(inflater, R.layout.dialog_favorite_scene_search, null, false, component);
  }

  @NonNull
  public static DialogFavoriteSceneSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteSceneSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DialogFavoriteSceneSearchBinding)bind(component, view, R.layout.dialog_favorite_scene_search);
  }
}
