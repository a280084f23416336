/*
 * Declares the view-holding base for the dialog_quote_selection_episode layout. Its public final
 * fields are the views passed in by a subclass constructor, and mViewModel keeps the bound
 * QuoteSelectionEpisodeViewModel. Static inflate and bind methods create or attach a binding for
 * this layout through ViewDataBinding. Subclasses must implement setViewModel.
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
import com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DialogQuoteSelectionEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final EpoxyRecyclerView favoriteEpisodeList;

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
   * A bindable property written by the subclass's setViewModel; getViewModel returns null until a
   * model is set.
   */
  @Bindable
  protected QuoteSelectionEpisodeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The views are
   * assigned in parameter order with no checks, so arguments must line up with the fields.
   */
  protected DialogQuoteSelectionEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      EpoxyRecyclerView favoriteEpisodeList, AppCompatTextView quoteButton,
      AppCompatTextView selectedItemNumber, View separator1, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.favoriteEpisodeList = favoriteEpisodeList;
    this.quoteButton = quoteButton;
    this.selectedItemNumber = selectedItemNumber;
    this.separator1 = separator1;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  /**
   * Implementations decide how a new model is stored and when views are refreshed; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable QuoteSelectionEpisodeViewModel viewModel);

  @Nullable
  public QuoteSelectionEpisodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. root is the parent only when attachToRoot is
   * true; otherwise it just provides layout parameters.
   */
  @NonNull
  public static DialogQuoteSelectionEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuoteSelectionEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_quote_selection_episode and returns the binding
    // made for that view.
    return ViewDataBinding.<DialogQuoteSelectionEpisodeBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_episode, root, attachToRoot, component);
  }

  /**
   * With no parent given, the inflated view stays detached.
   */
  @NonNull
  public static DialogQuoteSelectionEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuoteSelectionEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQuoteSelectionEpisodeBinding>inflateInternal(inflater, R.layout.dialog_quote_selection_episode, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from dialog_quote_selection_episode, using the
   * default component.
   */
  public static DialogQuoteSelectionEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuoteSelectionEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogQuoteSelectionEpisodeBinding)bind(component, view, R.layout.dialog_quote_selection_episode);
  }
}
