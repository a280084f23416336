/*
 * Declares the view references and the view model slot for the production quote-selection dialog,
 * together with static factories that inflate or bind that layout. Each factory ends in the base
 * binding machinery with the dialog_quote_selection_production layout and returns the concrete
 * binding. The overloads without a component pass DataBindingUtil's default component. The
 * subclass supplies setViewModel and the updates between the view model and the views.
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
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DialogQuoteSelectionProductionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final EpoxyRecyclerView favoriteProductionList;

  @NonNull
  public final AppCompatTextView quoteButton;

  @NonNull
  public final AppCompatTextView selectedItemNumber;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected QuoteSelectionProductionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views must arrive in this parameter order.
   */
  protected DialogQuoteSelectionProductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      EpoxyRecyclerView favoriteProductionList, AppCompatTextView quoteButton,
      AppCompatTextView selectedItemNumber, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.favoriteProductionList = favoriteProductionList;
    this.quoteButton = quoteButton;
    this.selectedItemNumber = selectedItemNumber;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  /**
   * The subclass stores the model, marks the dependent views dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable QuoteSelectionProductionViewModel viewModel);

  @Nullable
  public QuoteSelectionProductionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and otherwise behaves like the four-argument overload; with
   * attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static DialogQuoteSelectionProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as given and may be null.
   */
  @NonNull
  @Deprecated
  public static DialogQuoteSelectionProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuoteSelectionProductionBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_production, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static DialogQuoteSelectionProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuoteSelectionProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQuoteSelectionProductionBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_production, null, false, component);
  }

  /**
   * The view must be the root of a dialog_quote_selection_production layout; the result is cast to
   * this type.
   */
  public static DialogQuoteSelectionProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuoteSelectionProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with the component passed in rather than the default one.
    return (DialogQuoteSelectionProductionBinding)bind(component, view, R.layout.dialog_quote_selection_production);
  }
}
