/*
 * Declares the search history row's binding: references to its label and separator views, the
 * listener and view model variables, and static helpers that inflate item_search_history or bind
 * an existing view. Both variables are stored here but written through the abstract setters, which
 * a subclass implements so that each change requests a rebind; the getters only return the stored
 * values.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Base binding for item_search_history.
 */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchHistoryLabel;

  @NonNull
  public final android.view.View separator;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.ISearch mListener;

  /**
   * The history suggestion shown by the row; it stays null until setViewModel is called.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HistorySuggestItem mViewModel;

  /**
   * The view references are looked up by a subclass and handed in; the base class only stores
   * them.
   */
  protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView searchHistoryLabel,
      android.view.View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHistoryLabel = searchHistoryLabel;
    this.separator = separator;
  }

  /**
   * Abstract so that the implementation can mark the change dirty and request a rebind, which a
   * plain field write would not do.
   */
  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.ISearch getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HistorySuggestItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HistorySuggestItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, null, false, component);
  }

  public static ItemSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_search_history.
    return (ItemSearchHistoryBinding)bind(component, view, R.layout.item_search_history);
  }
}
