/*
 * Abstract binding for the item_stamp layout. It holds the stamp image view and two bindable
 * variables: an IStamp click listener and a StampItem view model. Subclasses must store both
 * through the abstract setters. Every static inflate and bind overload ends in the library's
 * inflateInternal or bind with the item_stamp layout id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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
 * Stamp of the stamp picker; a tap sends it.
 */
public abstract class ItemStampBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the implementation's mapped views and never reassigned after
   * construction.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView stampImage;

  /**
   * Read by the implementation's click handler when a tap happens; while it is null, taps on the
   * stamp do nothing.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.interfaces.IStamp mListener;

  /**
   * The implementation loads this item's thumbnail URL into stampImage on every rebind where it is
   * non-null.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel.StampItem mViewModel;

  protected ItemStampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView stampImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampImage = stampImage;
  }

  /**
   * Implementations store the listener, set its dirty bit and request a rebind, so the new value
   * is seen on the next pass.
   */
  public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IStamp listener);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.interfaces.IStamp getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel.StampItem viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.items.StampItemViewModel.StampItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view, which is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStampBinding>inflateInternal(inflater, R.layout.item_stamp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no container layout
    // params.
    return ViewDataBinding.<ItemStampBinding>inflateInternal(inflater, R.layout.item_stamp, null, false, component);
  }

  public static ItemStampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStampBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_stamp in its binding instead of inflating a new one.
    return (ItemStampBinding)bind(component, view, R.layout.item_stamp);
  }
}
