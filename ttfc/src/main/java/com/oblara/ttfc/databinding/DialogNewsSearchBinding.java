/*
 * Holds the typed view fields of the news-search dialog layout and the static inflate and bind
 * factories that create this binding, leaving view-model wiring to the abstract setViewModel. The
 * inflate and bind forms all resolve R.layout.dialog_news_search through ViewDataBinding. The
 * forms without a component argument pass DataBindingUtil's default component. Fields are assigned
 * once in the constructor, and getViewModel returns whatever setViewModel last stored.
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
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.NewsSearchViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogNewsSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final EpoxyRecyclerView categoryList;

  @NonNull
  public final View changeFocusLayer;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView newsSearchLabel;

  @NonNull
  public final ClearFocusEditText newsSearchQueryBar;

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
   * Left for setViewModel implementations to assign; until one does, getViewModel returns null.
   */
  @Bindable
  protected NewsSearchViewModel mViewModel;

  /**
   * The base constructor first records the binding component, root and count of observed fields,
   * then each view passed in is stored in its final field.
   */
  protected DialogNewsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatTextView categoryLabel,
      EpoxyRecyclerView categoryList, View changeFocusLayer, AppCompatImageButton closeButton,
      AppCompatTextView newsSearchLabel, ClearFocusEditText newsSearchQueryBar,
      NestedScrollView scrollView, View separator1, View separator2, AppCompatTextView tagLabel,
      EpoxyRecyclerView tagList, AppCompatTextView title, LinearLayout titleArea,
      AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryLabel = categoryLabel;
    this.categoryList = categoryList;
    this.changeFocusLayer = changeFocusLayer;
    this.closeButton = closeButton;
    this.newsSearchLabel = newsSearchLabel;
    this.newsSearchQueryBar = newsSearchQueryBar;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tagLabel = tagLabel;
    this.tagList = tagList;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  public abstract void setViewModel(@Nullable NewsSearchViewModel viewModel);

  @Nullable
  public NewsSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component. With attachToParent true, the inflated root is
   * added to parent.
   */
  @NonNull
  public static DialogNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogNewsSearchBinding>inflateInternal(inflater, R.layout.dialog_news_search, parent, attachToParent, component);
  }

  @NonNull
  public static DialogNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied to the
    // root.
    return ViewDataBinding.<DialogNewsSearchBinding>inflateInternal(inflater, R.layout.dialog_news_search, null, false, component);
  }

  public static DialogNewsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build, and the result is cast to this
    // type.
    return (DialogNewsSearchBinding)bind(component, view, R.layout.dialog_news_search);
  }
}
