/*
 * Gives typed access to the item_block_list layout. It exposes a separator view, a user icon image
 * and a user name text view. It holds a block item and an IBlock listener as bindable variables,
 * and a subclass implements their setters. The static inflate and bind methods pass
 * R.layout.item_block_list to ViewDataBinding and return the binding for the inflated or existing
 * view. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IBlock;
import com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel;

@SuppressWarnings("Annotator")
public abstract class ItemBlockListBinding extends ViewDataBinding {
  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Written through setViewModel, whose subclass implementation schedules a rebind. getViewModel
   * returns the last value passed, possibly null.
   */
  @Bindable
  protected BlockItemViewModel.BlockItem mViewModel;

  /**
   * Written through setListener. The click handling in the subclass reads this field at click
   * time.
   */
  @Bindable
  protected IBlock mListener;

  /**
   * The separator, icon and name views are supplied by the subclass and stay fixed for the
   * binding's lifetime.
   */
  protected ItemBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator1, AppCompatImageView userIcon, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator1 = separator1;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable BlockItemViewModel.BlockItem viewModel);

  @Nullable
  public BlockItemViewModel.BlockItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IBlock listener);

  @Nullable
  public IBlock getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in LayoutInflater, and the
   * caller attaches the returned root.
   */
  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockListBinding>inflateInternal(inflater, R.layout.item_block_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockListBinding>inflateInternal(inflater, R.layout.item_block_list, null, false, component);
  }

  /**
   * For a view already inflated from item_block_list, such as a recycled list row.
   */
  public static ItemBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockListBinding)bind(component, view, R.layout.item_block_list);
  }
}
