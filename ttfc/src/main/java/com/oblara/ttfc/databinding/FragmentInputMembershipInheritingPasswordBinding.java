/*
 * Declares typed references to the views of the membership-inheriting password input layout, plus
 * a view-model slot, and leaves setViewModel abstract for a concrete binding. All inflate and bind
 * factories go through ViewDataBinding with
 * R.layout.fragment_input_membership_inheriting_password, and the overloads without a component
 * use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The view fields are final and assigned once, from the views the subclass constructor passes in.
 */
public abstract class FragmentInputMembershipInheritingPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ClearFocusEditText inputMembersId;

  @NonNull
  public final ClearFocusEditText inputPassword;

  @NonNull
  public final AppCompatTextView memberIdLabel;

  @NonNull
  public final AppCompatTextView passwordLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected InputMembershipInheritingPasswordViewModel mViewModel;

  protected FragmentInputMembershipInheritingPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView description,
      ClearFocusEditText inputMembersId, ClearFocusEditText inputPassword,
      AppCompatTextView memberIdLabel, AppCompatTextView passwordLabel, ScrollView scrollView,
      Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields such as LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.description = description;
    this.inputMembersId = inputMembersId;
    this.inputPassword = inputPassword;
    this.memberIdLabel = memberIdLabel;
    this.passwordLabel = passwordLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable InputMembershipInheritingPasswordViewModel viewModel);

  @Nullable
  public InputMembershipInheritingPasswordViewModel getViewModel() {
    // Returns null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentInputMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputMembershipInheritingPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_membership_inheriting_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputMembershipInheritingPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_membership_inheriting_password, null, false, component);
  }

  public static FragmentInputMembershipInheritingPasswordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputMembershipInheritingPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class choose the binding for this layout, and the result is cast
    // to this type.
    return (FragmentInputMembershipInheritingPasswordBinding)bind(component, view, R.layout.fragment_input_membership_inheriting_password);
  }
}
