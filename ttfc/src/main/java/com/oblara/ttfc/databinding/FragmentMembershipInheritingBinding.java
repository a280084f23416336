/*
 * Gives typed access to the views of the fragment_membership_inheriting layout, together with the
 * MembershipInheritingViewModel bound to them. An instance comes from the static inflate methods,
 * which inflate that layout, or from bind on a view already inflated from it. The concrete
 * subclass passes the resolved views to the constructor and implements setViewModel; getViewModel
 * returns what that subclass stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every view field is final and set once in the constructor; only mViewModel changes over the
 * binding's life.
 */
public abstract class FragmentMembershipInheritingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout inheritingCodeInputGroup;

  @NonNull
  public final ConstraintLayout inheritingPasswordSettingGroup;

  @NonNull
  public final ConstraintLayout inheritingProcedureGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MembershipInheritingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will use. The
   * views arrive already resolved from the inflated hierarchy, one argument per field.
   */
  protected FragmentMembershipInheritingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView description,
      ConstraintLayout inheritingCodeInputGroup,
      ConstraintLayout inheritingPasswordSettingGroup, ConstraintLayout inheritingProcedureGroup,
      ScrollView scrollView, View separator1, View separator2, View separator3,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.description = description;
    this.inheritingCodeInputGroup = inheritingCodeInputGroup;
    this.inheritingPasswordSettingGroup = inheritingPasswordSettingGroup;
    this.inheritingProcedureGroup = inheritingProcedureGroup;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.toolbar = toolbar;
  }

  /**
   * The concrete subclass implements this, so what it stores and when the views refresh depend on
   * that implementation.
   */
  public abstract void setViewModel(@Nullable MembershipInheritingViewModel viewModel);

  @Nullable
  public MembershipInheritingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMembershipInheritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. When attachToRoot is true, the inflated layout joins
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipInheritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the fixed fragment_membership_inheriting resource, whatever the caller
    // passes.
    return ViewDataBinding.<FragmentMembershipInheritingBinding>inflateInternal(inflater, R.layout.fragment_membership_inheriting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembershipInheritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place getRoot() into a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipInheritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMembershipInheritingBinding>inflateInternal(inflater, R.layout.fragment_membership_inheriting, null, false, component);
  }

  /**
   * Binds an existing view from fragment_membership_inheriting, because the binding is looked up
   * by that layout id; no new views are inflated.
   */
  public static FragmentMembershipInheritingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipInheritingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general binding type, hence the cast.
    return (FragmentMembershipInheritingBinding)bind(component, view, R.layout.fragment_membership_inheriting);
  }
}
