/*
 * Declares the binding for a selectable type chip on the post-search production screen, backed by
 * item_my_post_search_production_type. It exposes no views. It keeps a type listener and a type
 * item view model, each with a getter, and leaves both setters to the implementing subclass.
 * Static inflate and bind methods create an instance from that layout or attach one to an existing
 * view.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType;
import com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel;

public abstract class ItemMyPostSearchProductionTypeBinding extends ViewDataBinding {
  /**
   * The implementing subclass reads this when a tap happens rather than during binding, so a
   * replacement takes effect on the next click.
   */
  @Bindable
  protected IMyPostSearchType mListener;

  @Bindable
  protected MyPostSearchProductionItemViewModel.MyPostSearchTypeItem mViewModel;

  protected ItemMyPostSearchProductionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up, because the layout's views stay private to the implementing
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable IMyPostSearchType listener);

  @Nullable
  public IMyPostSearchType getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable MyPostSearchProductionItemViewModel.MyPostSearchTypeItem viewModel);

  @Nullable
  public MyPostSearchProductionItemViewModel.MyPostSearchTypeItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyPostSearchProductionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPostSearchProductionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyPostSearchProductionTypeBinding>inflateInternal(inflater, R.layout.item_my_post_search_production_type, null, false, component);
  }

  @NonNull
  public static ItemMyPostSearchProductionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyPostSearchProductionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPostSearchProductionTypeBinding>inflateInternal(inflater, R.layout.item_my_post_search_production_type, root, attachToRoot, component);
  }

  public static ItemMyPostSearchProductionTypeBinding bind(@NonNull View view) {
    // Attaches to an existing view. The cast assumes that view was inflated from
    // item_my_post_search_production_type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPostSearchProductionTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMyPostSearchProductionTypeBinding)bind(component, view, R.layout.item_my_post_search_production_type);
  }
}
