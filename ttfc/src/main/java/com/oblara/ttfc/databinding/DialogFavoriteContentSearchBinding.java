/*
 * Holds typed references to the views of the dialog_favorite_content_search layout, plus the
 * FavoriteContentSearchViewModel bound to them, on top of ViewDataBinding. The static inflate and
 * bind methods pass the layout resource to ViewDataBinding. ViewDataBinding builds the concrete
 * binding, which hands each located view into the protected constructor, and the result is
 * returned typed as this class. The overloads without a component argument fill in
 * DataBindingUtil's default component. Callers then attach a view model through setViewModel,
 * which a subclass implements, and read it back with getViewModel.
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
import com.oblara.ttfc.ui.viewmodel.FavoriteContentSearchViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogFavoriteContentSearchBinding extends ViewDataBinding {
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

  /**
   * Typed as plain View, so only View methods are available on both separators without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView seriesLabel;

  /**
   * A second Epoxy list, shown under seriesLabel just as categoryList is shown under
   * categoryLabel.
   */
  @NonNull
  public final EpoxyRecyclerView seriesList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  @Bindable
  protected FavoriteContentSearchViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree. _localFieldCount sizes ViewDataBinding's
   * table of observed fields, and DialogFavoriteContentSearchBindingImpl passes 0 here.
   */
  protected DialogFavoriteContentSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatTextView categoryLabel,
      EpoxyRecyclerView categoryList, AppCompatImageButton closeButton,
      NestedScrollView scrollView, View separator1, View separator2, AppCompatTextView seriesLabel,
      EpoxyRecyclerView seriesList, AppCompatTextView title, LinearLayout titleArea,
      AppCompatButton topButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryLabel = categoryLabel;
    this.categoryList = categoryList;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.seriesLabel = seriesLabel;
    this.seriesList = seriesList;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
  }

  /**
   * The subclass must store the value in mViewModel, mark it dirty and schedule a rebind, as
   * DialogFavoriteContentSearchBindingImpl does.
   */
  public abstract void setViewModel(@Nullable FavoriteContentSearchViewModel viewModel);

  @Nullable
  public FavoriteContentSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFavoriteContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. A non-null root also
    // supplies layout parameters for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<DialogFavoriteContentSearchBinding>inflateInternal(inflater, R.layout.dialog_favorite_content_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFavoriteContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout comes back detached, with no layout parameters taken from
    // a container.
    return ViewDataBinding.<DialogFavoriteContentSearchBinding>inflateInternal(inflater, R.layout.dialog_favorite_content_search, null, false, component);
  }

  @NonNull
  public static DialogFavoriteContentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavoriteContentSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DialogFavoriteContentSearchBinding)bind(component, view, R.layout.dialog_favorite_content_search);
  }
}
