/*
 * Abstract data binding base for the password confirmation layout. It holds the layout's views as
 * final fields set by the constructor, plus the bindable view model, and leaves setViewModel to a
 * subclass. Static inflate and bind methods create instances from
 * R.layout.fragment_input_membership_inheriting_password_confirmation. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.oblara.ttfc.ui.viewmodel.InputMembershipInheritingPasswordConfirmationViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentInputMembershipInheritingPasswordConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView membersId;

  @NonNull
  public final AppCompatTextView membersIdLabel;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatTextView nicknameLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected InputMembershipInheritingPasswordConfirmationViewModel mViewModel;

  protected FragmentInputMembershipInheritingPasswordConfirmationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppBarLayout appBarLayout,
      AppCompatTextView description, AppCompatTextView membersId, AppCompatTextView membersIdLabel,
      AppCompatTextView nickname, AppCompatTextView nicknameLabel, ScrollView scrollView,
      Toolbar toolbar) {
    // The local field count is the number of observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.description = description;
    this.membersId = membersId;
    this.membersIdLabel = membersIdLabel;
    this.nickname = nickname;
    this.nicknameLabel = nicknameLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable InputMembershipInheritingPasswordConfirmationViewModel viewModel);

  @Nullable
  public InputMembershipInheritingPasswordConfirmationViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentInputMembershipInheritingPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputMembershipInheritingPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the confirmation layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for its root view.
    return ViewDataBinding.<FragmentInputMembershipInheritingPasswordConfirmationBinding>inflateInternal(inflater, R.layout.fragment_input_membership_inheriting_password_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputMembershipInheritingPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputMembershipInheritingPasswordConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view where it is
    // needed.
    return ViewDataBinding.<FragmentInputMembershipInheritingPasswordConfirmationBinding>inflateInternal(inflater, R.layout.fragment_input_membership_inheriting_password_confirmation, null, false, component);
  }

  public static FragmentInputMembershipInheritingPasswordConfirmationBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputMembershipInheritingPasswordConfirmationBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view, which must be the root of the confirmation layout; the
    // result is cast to this type.
    return (FragmentInputMembershipInheritingPasswordConfirmationBinding)bind(component, view, R.layout.fragment_input_membership_inheriting_password_confirmation);
  }
}
