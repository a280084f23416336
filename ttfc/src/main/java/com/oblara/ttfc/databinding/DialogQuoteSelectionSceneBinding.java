/*
 * Declares the view references and the view model slot for the scene quote-selection dialog, plus
 * static factories that inflate or bind the dialog_quote_selection_scene layout. This layout holds
 * both a list and a grid, each inside its own swipe-refresh container, along with sort,
 * thumbnail-change and search controls. The factories without a component use DataBindingUtil's
 * default component. A subclass supplies setViewModel and the updates from the model to the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionSceneViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DialogQuoteSelectionSceneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView favoriteSceneEditSearch;

  @NonNull
  public final EpoxyRecyclerView favoriteSceneGrid;

  /**
   * A second recycler view separate from favoriteSceneGrid; each has its own swipe-refresh
   * container below.
   */
  @NonNull
  public final EpoxyRecyclerView favoriteSceneList;

  @NonNull
  public final AppCompatTextView quoteButton;

  @NonNull
  public final AppCompatTextView selectedItemNumber;

  @NonNull
  public final AppCompatImageButton sortButton;

  /**
   * swipeRefreshGrid and swipeRefreshList are distinct fields, so each one's spinner and listener
   * are handled separately.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshGrid;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshList;

  @NonNull
  public final AppCompatImageButton thumbnailChangeButton;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected QuoteSelectionSceneViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the twelve views must
   * be passed in this exact order.
   */
  protected DialogQuoteSelectionSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      AppCompatTextView favoriteSceneEditSearch, EpoxyRecyclerView favoriteSceneGrid,
      EpoxyRecyclerView favoriteSceneList, AppCompatTextView quoteButton,
      AppCompatTextView selectedItemNumber, AppCompatImageButton sortButton,
      SwipeRefreshLayout swipeRefreshGrid, SwipeRefreshLayout swipeRefreshList,
      AppCompatImageButton thumbnailChangeButton, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.favoriteSceneEditSearch = favoriteSceneEditSearch;
    this.favoriteSceneGrid = favoriteSceneGrid;
    this.favoriteSceneList = favoriteSceneList;
    this.quoteButton = quoteButton;
    this.selectedItemNumber = selectedItemNumber;
    this.sortButton = sortButton;
    this.swipeRefreshGrid = swipeRefreshGrid;
    this.swipeRefreshList = swipeRefreshList;
    this.thumbnailChangeButton = thumbnailChangeButton;
    this.title = title;
  }

  /**
   * The subclass stores the model and schedules a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable QuoteSelectionSceneViewModel viewModel);

  @Nullable
  public QuoteSelectionSceneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the inflated layout is
   * added to root.
   */
  @NonNull
  public static DialogQuoteSelectionSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuoteSelectionSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged and may be null.
    return ViewDataBinding.<DialogQuoteSelectionSceneBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_scene, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static DialogQuoteSelectionSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuoteSelectionSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQuoteSelectionSceneBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_scene, null, false, component);
  }

  /**
   * Expects the root view of a dialog_quote_selection_scene layout; the result is cast to this
   * type.
   */
  public static DialogQuoteSelectionSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuoteSelectionSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with the component passed in rather than the default one.
    return (DialogQuoteSelectionSceneBinding)bind(component, view, R.layout.dialog_quote_selection_scene);
  }
}
