/*
 * Abstract binding for the stamp list layout, exposing its EpoxyRecyclerView and a
 * StampListViewModel variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_stamp_list. The shorter overloads
 * fill in DataBindingUtil's default component. The object returned is the concrete binding the
 * data binding runtime builds for that layout, which supplies setViewModel.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.StampListViewModel;

public abstract class FragmentStampListBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView stampList;

  /**
   * Stores the view model set through setViewModel; getViewModel returns it, and it stays null
   * until a view model is set.
   */
  @Bindable
  protected StampListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentStampListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView stampList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampList = stampList;
  }

  public abstract void setViewModel(@Nullable StampListViewModel viewModel);

  @Nullable
  public StampListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStampListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Prefer {DataBindingUtil#inflate(LayoutInflater,int,ViewGroup,boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentStampListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStampListBinding>inflateInternal(inflater, R.layout.fragment_stamp_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStampListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Prefer {DataBindingUtil#inflate(LayoutInflater,int)}.
   */
  @Deprecated
  @NonNull
  public static FragmentStampListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without a parent's layout params
    // and is left unattached for the caller to place.
    return ViewDataBinding.<FragmentStampListBinding>inflateInternal(inflater, R.layout.fragment_stamp_list, null, false, component);
  }

  @NonNull
  public static FragmentStampListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Prefer {DataBindingUtil#bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentStampListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_stamp_list; passing the layout id lets the
    // runtime build the matching binding before the cast.
    return (FragmentStampListBinding)bind(component, view, R.layout.fragment_stamp_list);
  }
}
