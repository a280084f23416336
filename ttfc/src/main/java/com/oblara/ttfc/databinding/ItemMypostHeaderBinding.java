/*
 * Typed handle for the item_mypost_header layout. It exposes the order button and holds two bound
 * variables: a header item and an IMyPostList listener. Callers get an instance only through the
 * static inflate or bind methods. A subclass supplies the setters that assign mViewModel and
 * mListener, and the getters here return whatever was last set, which may be null.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostList;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

public abstract class ItemMypostHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton orderButton;

  /**
   * Bound header state; null until setViewModel runs, and read again each time bindings execute.
   */
  @Bindable
  protected OwnPostItemViewModel.OwnPostListHeaderItem mViewModel;

  @Bindable
  protected IMyPostList mListener;

  protected ItemMypostHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton orderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderButton = orderButton;
  }

  public abstract void setViewModel(
      @Nullable OwnPostItemViewModel.OwnPostListHeaderItem viewModel);

  @Nullable
  public OwnPostItemViewModel.OwnPostListHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IMyPostList listener);

  @Nullable
  public IMyPostList getListener() {
    return mListener;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component and delegate to
   * the deprecated variants that take one explicitly.
   */
  @NonNull
  public static ItemMypostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMypostHeaderBinding>inflateInternal(inflater, R.layout.item_mypost_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMypostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemMypostHeaderBinding>inflateInternal(inflater, R.layout.item_mypost_header, null, false, component);
  }

  @NonNull
  public static ItemMypostHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMypostHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_mypost_header, whose binding is this type.
    return (ItemMypostHeaderBinding)bind(component, view, R.layout.item_mypost_header);
  }
}
