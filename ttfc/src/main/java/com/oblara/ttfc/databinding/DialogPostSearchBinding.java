/*
 * Declares the typed binding for the dialog_post_search layout. The layout's views are held as
 * final fields, next to a bindable PostSearchViewModel, and setViewModel is left to a subclass.
 * The static inflate and bind overloads all lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_post_search. They use the default DataBindingComponent when none is given, so
 * callers get an instance without naming the subclass.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.PostSearchViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogPostSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final EpoxyRecyclerView categoryList;

  /**
   * Its visibility is driven by the view model's changeFocusLayerVisibility in
   * DialogPostSearchBindingImpl.
   */
  @NonNull
  public final View changeFocusLayer;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView postSearchLabel;

  @NonNull
  public final ClearFocusEditText postSearchQueryBar;

  @NonNull
  public final AppCompatImageView productionIconSearch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView tagLabel;

  @NonNull
  public final EpoxyRecyclerView tagList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  /**
   * Null until setViewModel runs; the subclass assigns it there and getViewModel returns it as is.
   */
  @Bindable
  protected PostSearchViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields;
   * DialogPostSearchBindingImpl passes 1. Views are stored in the order given, so a caller must
   * pass them in this parameter order.
   */
  protected DialogPostSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatTextView categoryLabel, EpoxyRecyclerView categoryList,
      View changeFocusLayer, AppCompatImageButton closeButton, AppCompatTextView postSearchLabel,
      ClearFocusEditText postSearchQueryBar, AppCompatImageView productionIconSearch,
      NestedScrollView scrollView, View separator1, View separator2, AppCompatTextView tagLabel,
      EpoxyRecyclerView tagList, AppCompatTextView title, LinearLayout titleArea,
      AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryLabel = categoryLabel;
    this.categoryList = categoryList;
    this.changeFocusLayer = changeFocusLayer;
    this.closeButton = closeButton;
    this.postSearchLabel = postSearchLabel;
    this.postSearchQueryBar = postSearchQueryBar;
    this.productionIconSearch = productionIconSearch;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tagLabel = tagLabel;
    this.tagList = tagList;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  /**
   * DialogPostSearchBindingImpl stores the model, sets its dirty bit, notifies property 14 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable PostSearchViewModel viewModel);

  @Nullable
  public PostSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_post_search under root, attaching it only if attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<DialogPostSearchBinding>inflateInternal(inflater, R.layout.dialog_post_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached.
    return ViewDataBinding.<DialogPostSearchBinding>inflateInternal(inflater, R.layout.dialog_post_search, null, false, component);
  }

  @NonNull
  public static DialogPostSearchBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static DialogPostSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding.bind makes for this layout id, cast to this type.
    return (DialogPostSearchBinding)bind(component, view, R.layout.dialog_post_search);
  }
}
