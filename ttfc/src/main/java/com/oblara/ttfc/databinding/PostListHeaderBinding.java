/*
 * Declares the typed view handles and the view-model slot for the post_list_header layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component passes DataBindingUtil's default component to its deprecated
 * twin. That twin asks ViewDataBinding to build the binding for R.layout.post_list_header. The
 * concrete subclass passes the sort button and the search text view into the constructor and
 * implements setViewModel, while getViewModel only reads the protected field that setter fills.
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

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.PostListViewModel;

public abstract class PostListHeaderBinding extends ViewDataBinding {
  /**
   * Sort button: its icon follows the favorite filter flag, and its clicks are forwarded to the
   * model by the subclass.
   */
  @NonNull
  public final AppCompatImageButton searchProductionSortButton;

  @NonNull
  public final AppCompatTextView seriesProductionSearch;

  @Bindable
  protected PostListViewModel mViewModel;

  protected PostListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton searchProductionSortButton, AppCompatTextView seriesProductionSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchProductionSortButton = searchProductionSortButton;
    this.seriesProductionSearch = seriesProductionSearch;
  }

  /**
   * Abstract so the concrete binding can mark its state dirty and schedule a rebind when the model
   * changes, rather than only storing it.
   */
  public abstract void setViewModel(@Nullable PostListViewModel viewModel);

  @Nullable
  public PostListViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static PostListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent of the new views only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostListHeaderBinding>inflateInternal(inflater, R.layout.post_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static PostListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the views come back detached and without parent layout params.
    return ViewDataBinding.<PostListHeaderBinding>inflateInternal(inflater, R.layout.post_list_header, null, false, component);
  }

  public static PostListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from post_list_header, since bind looks up or
    // creates the binding registered for that layout.
    return (PostListHeaderBinding)bind(component, view, R.layout.post_list_header);
  }
}
