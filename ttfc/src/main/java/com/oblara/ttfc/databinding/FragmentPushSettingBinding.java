/*
 * Holds direct references to the views of the push settings layout (app bar, title, cover view,
 * list, top separator, toolbar) and the view model it binds to. The static inflate and bind
 * factories resolve through ViewDataBinding with R.layout.fragment_push_setting. The factories
 * without a component argument use DataBindingUtil.getDefaultComponent(). A subclass supplies the
 * views through the protected constructor and implements setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.PushSettingViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPushSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView barTitle;

  @NonNull
  public final View coverView;

  @NonNull
  public final EpoxyRecyclerView pushList;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel assigns it; getViewModel returns it unchanged, so callers must
   * handle null.
   */
  @Bindable
  protected PushSettingViewModel mViewModel;

  /**
   * The concrete subclass passes 1 as _localFieldCount, giving one observable slot for its
   * LiveData. The six views arrive already cast from that subclass's bindings array.
   */
  protected FragmentPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatTextView barTitle, View coverView,
      EpoxyRecyclerView pushList, View separatorTop, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.barTitle = barTitle;
    this.coverView = coverView;
    this.pushList = pushList;
    this.separatorTop = separatorTop;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PushSettingViewModel viewModel);

  @Nullable
  public PushSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_push_setting and returns the binding object for that layout.
    return ViewDataBinding.<FragmentPushSettingBinding>inflateInternal(inflater, R.layout.fragment_push_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the tree is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPushSettingBinding>inflateInternal(inflater, R.layout.fragment_push_setting, null, false, component);
  }

  @NonNull
  public static FragmentPushSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_push_setting; the result is cast to this binding
    // type.
    return (FragmentPushSettingBinding)bind(component, view, R.layout.fragment_push_setting);
  }
}
