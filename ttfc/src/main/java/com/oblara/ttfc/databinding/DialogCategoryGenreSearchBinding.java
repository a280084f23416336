/*
 * Declares the abstract view holder for the category/genre search dialog layout. Ten final fields
 * expose views of that layout, and a bindable mViewModel holds the CategoryGenreSearchViewModel
 * that the concrete subclass wires to click handlers. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with dialog_category_genre_search. Every bind overload ends in
 * the base bind call with that same layout, so callers get a subclass instance either from a fresh
 * inflation or from a view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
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
import com.oblara.ttfc.ui.viewmodel.CategoryGenreSearchViewModel;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unchecked")
public abstract class DialogCategoryGenreSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final EpoxyRecyclerView categoryList;

  @NonNull
  public final AppCompatImageButton closeButton;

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
   * Written only through the abstract setViewModel, which the subclass uses to flag a rebind.
   * getViewModel returns it as stored, which may be null.
   */
  @Bindable
  protected CategoryGenreSearchViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved from its bindings array. _localFieldCount is
   * the number of observed objects the base class reserves slots for.
   */
  protected DialogCategoryGenreSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatTextView categoryLabel,
      EpoxyRecyclerView categoryList, AppCompatImageButton closeButton, NestedScrollView scrollView,
      View separator1, View separator2, AppCompatTextView title, LinearLayout titleArea,
      AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryLabel = categoryLabel;
    this.categoryList = categoryList;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  public abstract void setViewModel(@Nullable CategoryGenreSearchViewModel viewModel);

  @Nullable
  public CategoryGenreSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCategoryGenreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated four-argument form with the default component, so both overloads
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCategoryGenreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With root null it is inflated
    // without a parent's layout parameters.
    return ViewDataBinding.<DialogCategoryGenreSearchBinding>inflateInternal(inflater, R.layout.dialog_category_genre_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCategoryGenreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCategoryGenreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<DialogCategoryGenreSearchBinding>inflateInternal(inflater, R.layout.dialog_category_genre_search, null, false, component);
  }

  public static DialogCategoryGenreSearchBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCategoryGenreSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from dialog_category_genre_search, because the base
    // bind picks the binding class from that layout id.
    return (DialogCategoryGenreSearchBinding)bind(component, view, R.layout.dialog_category_genre_search);
  }
}
