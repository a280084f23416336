/*
 * Declares the typed binding for the favorite content edit screen: an app bar with a title, cancel
 * and delete text buttons, a pull-to-refresh container and an Epoxy list. It holds the
 * FavoriteContentEditViewModel that the concrete subclass reads to drive those views. setViewModel
 * is abstract, so that subclass can mark itself dirty and request a rebind. The inflate overloads
 * supply the default component, a null parent and attachToRoot false where these are omitted, and
 * all of them reach inflateInternal with the fragment_favorite_content_edit layout. bind wraps a
 * view that is already inflated.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.FavoriteContentEditViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentFavoriteContentEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final EpoxyRecyclerView favoriteContentEditList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected FavoriteContentEditViewModel mViewModel;

  /**
   * Each view is kept in a public final field so the fragment can reach widgets directly, and the
   * local field count sizes the base class's observer slots.
   */
  protected FragmentFavoriteContentEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      AppCompatTextView deleteButton, EpoxyRecyclerView favoriteContentEditList,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.favoriteContentEditList = favoriteContentEditList;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  /**
   * Implementations must store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable FavoriteContentEditViewModel viewModel);

  @Nullable
  public FavoriteContentEditViewModel getViewModel() {
    // Returns the last model given, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFavoriteContentEditBinding>inflateInternal(inflater, R.layout.fragment_favorite_content_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFavoriteContentEditBinding>inflateInternal(inflater, R.layout.fragment_favorite_content_edit, null, false, component);
  }

  public static FragmentFavoriteContentEditBinding bind(@NonNull View view) {
    // Falls back to the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by Data Binding
   * Library.
   */
  @Deprecated
  public static FragmentFavoriteContentEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for the binding of view under the fragment_favorite_content_edit layout
    // id and narrows it to this type.
    return (FragmentFavoriteContentEditBinding)bind(component, view, R.layout.fragment_favorite_content_edit);
  }
}
