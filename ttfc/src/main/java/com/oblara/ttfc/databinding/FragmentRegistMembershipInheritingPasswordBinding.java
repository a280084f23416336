/*
 * Declares the binding for the fragment_regist_membership_inheriting_password layout. It holds
 * public final fields for the question and answer texts, description, password label, password
 * input, scroll view, app bar and toolbar. It also holds a bindable view-model slot whose setter a
 * subclass supplies. Static inflate and bind methods create an instance or attach one to an
 * existing view, and the short overloads fill in DataBindingUtil's default component.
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
import com.oblara.ttfc.ui.viewmodel.RegistMembershipInheritingPasswordViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentRegistMembershipInheritingPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView answer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Typed as the app's ClearFocusEditText, so callers reach that class's own methods without a
   * cast.
   */
  @NonNull
  public final ClearFocusEditText inputPassword;

  @NonNull
  public final AppCompatTextView passwordLabel;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getViewModel and written only through the subclass's setViewModel.
   */
  @Bindable
  protected RegistMembershipInheritingPasswordViewModel mViewModel;

  /**
   * The local field count goes straight to the base class, which sizes its table of observed
   * sources from it. Every view argument is stored unchanged in its field.
   */
  protected FragmentRegistMembershipInheritingPasswordBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView answer, AppBarLayout appBarLayout,
      AppCompatTextView description, ClearFocusEditText inputPassword,
      AppCompatTextView passwordLabel, AppCompatTextView question, ScrollView scrollView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.appBarLayout = appBarLayout;
    this.description = description;
    this.inputPassword = inputPassword;
    this.passwordLabel = passwordLabel;
    this.question = question;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * A null model is accepted. How the views react is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable RegistMembershipInheritingPasswordViewModel viewModel);

  @Nullable
  public RegistMembershipInheritingPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentRegistMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistMembershipInheritingPasswordBinding>inflateInternal(inflater, R.layout.fragment_regist_membership_inheriting_password, null, false, component);
  }

  /**
   * Pass the container with attachToRoot false when a fragment adds the view itself, so layout
   * parameters still come from the container.
   */
  @NonNull
  public static FragmentRegistMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The other overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentRegistMembershipInheritingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistMembershipInheritingPasswordBinding>inflateInternal(inflater, R.layout.fragment_regist_membership_inheriting_password, root, attachToRoot, component);
  }

  /**
   * Attaches to an already inflated root view of this layout rather than inflating a new tree.
   */
  @NonNull
  public static FragmentRegistMembershipInheritingPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistMembershipInheritingPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRegistMembershipInheritingPasswordBinding)bind(component, view, R.layout.fragment_regist_membership_inheriting_password);
  }
}
