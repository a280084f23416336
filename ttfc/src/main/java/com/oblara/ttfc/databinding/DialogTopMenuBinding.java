/*
 * Declares the typed binding for the dialog_top_menu layout: the close button and the Epoxy list
 * are exposed as final fields, and the bound TopViewModel sits in mViewModel. The concrete
 * subclass supplies setViewModel and fills the fields through the constructor. Every static
 * factory ends in ViewDataBinding with R.layout.dialog_top_menu, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TopViewModel;

public abstract class DialogTopMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton iconClose;

  @NonNull
  public final EpoxyRecyclerView topMenuList;

  /**
   * Protected so the subclass's setViewModel can store into it; getViewModel returns it as is, and
   * it is null until a view model is set.
   */
  @Bindable
  protected TopViewModel mViewModel;

  protected DialogTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton iconClose, EpoxyRecyclerView topMenuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClose = iconClose;
    this.topMenuList = topMenuList;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is also added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopMenuBinding>inflateInternal(inflater, R.layout.dialog_top_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<DialogTopMenuBinding>inflateInternal(inflater, R.layout.dialog_top_menu, null, false, component);
  }

  @NonNull
  public static DialogTopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds over a view that is already inflated rather than inflating a new one.
    return (DialogTopMenuBinding)bind(component, view, R.layout.dialog_top_menu);
  }
}
