/*
 * Declares the headline row binding: it holds the bottom space, the label and the separator views
 * plus the bindable headline view model, and its static factories inflate or attach the
 * item_search_headline layout and return the concrete binding. The setter is left abstract, so the
 * subclass decides how a new view model reaches the views.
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
import androidx.legacy.widget.Space;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel;

public abstract class ItemSearchHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final Space historyItemBottomSpace;

  @NonNull
  public final AppCompatTextView searchHistoryLabel;

  @NonNull
  public final View separator;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel.
   */
  @Bindable
  protected SearchItemViewModel.HeadlineItem mViewModel;

  /**
   * The views arrive already located by the subclass in the inflated tree; the local field count
   * is passed to ViewDataBinding unchanged.
   */
  protected ItemSearchHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space historyItemBottomSpace, AppCompatTextView searchHistoryLabel, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyItemBottomSpace = historyItemBottomSpace;
    this.searchHistoryLabel = searchHistoryLabel;
    this.separator = separator;
  }

  public abstract void setViewModel(@Nullable SearchItemViewModel.HeadlineItem viewModel);

  @Nullable
  public SearchItemViewModel.HeadlineItem getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil.
   */
  @NonNull
  public static ItemSearchHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHeadlineBinding>inflateInternal(inflater, R.layout.item_search_headline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a container.
   */
  @NonNull
  @Deprecated
  public static ItemSearchHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHeadlineBinding>inflateInternal(inflater, R.layout.item_search_headline, null, false, component);
  }

  public static ItemSearchHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHeadlineBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for an already inflated view using the item_search_headline layout
    // id, and the result is cast to this type.
    return (ItemSearchHeadlineBinding)bind(component, view, R.layout.item_search_headline);
  }
}
