/*
 * Declares the view-holding base for the dialog_quote_selection_content layout. Each public final
 * field is one view, handed in by a subclass constructor after the views are mapped, and
 * mViewModel holds the bound QuoteSelectionContentViewModel. The static inflate and bind methods
 * create or attach a binding for that layout through ViewDataBinding. The concrete binding class
 * supplies setViewModel.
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
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DialogQuoteSelectionContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final EpoxyRecyclerView favoriteContentList;

  @NonNull
  public final AppCompatTextView quoteButton;

  @NonNull
  public final AppCompatTextView selectedItemNumber;

  @NonNull
  public final View separator1;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Marked as a bindable property; setViewModel in the subclass assigns it, and getViewModel
   * returns null until that happens.
   */
  @Bindable
  protected QuoteSelectionContentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can watch. The view arguments
   * are stored as given without checks, so callers must pass them in field order.
   */
  protected DialogQuoteSelectionContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      EpoxyRecyclerView favoriteContentList, AppCompatTextView quoteButton,
      AppCompatTextView selectedItemNumber, View separator1, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.favoriteContentList = favoriteContentList;
    this.quoteButton = quoteButton;
    this.selectedItemNumber = selectedItemNumber;
    this.separator1 = separator1;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  /**
   * DialogQuoteSelectionContentBindingImpl stores the model, marks it dirty and requests a rebind;
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable QuoteSelectionContentViewModel viewModel);

  @Nullable
  public QuoteSelectionContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogQuoteSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuoteSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_quote_selection_content and returns the binding
    // created for it.
    return ViewDataBinding.<DialogQuoteSelectionContentBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting view is not attached anywhere.
   */
  @NonNull
  public static DialogQuoteSelectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuoteSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQuoteSelectionContentBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_quote_selection_content, using the default
   * component.
   */
  public static DialogQuoteSelectionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuoteSelectionContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogQuoteSelectionContentBinding)bind(component, view, R.layout.dialog_quote_selection_content);
  }
}
