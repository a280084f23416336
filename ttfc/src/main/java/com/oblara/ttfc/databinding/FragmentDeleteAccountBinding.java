/*
 * Gives typed access to the views of the delete-account screen and a slot for its view model,
 * which a subclass fills through setViewModel. An instance comes from inflate or bind. The
 * overloads without a component take DataBindingUtil's default component and call the
 * component-taking versions, which inflate or look up R.layout.fragment_delete_account through
 * ViewDataBinding. The view fields are final and assigned once in the constructor, while the view
 * model can be swapped at any time.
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
 * Base binding for fragment_delete_account.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton checkButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton deleteButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label2;

  /**
   * A text view separate from checkButton; nothing here links the two, so any toggle behaviour
   * lives outside this binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notDisplayAfterNextTime;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel mViewModel;

  /**
   * The view arguments map one-to-one onto the fields in this order. A subclass passing them
   * differently would silently swap references of compatible types, such as label1 and label2.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.appcompat.widget.AppCompatImageButton checkButton,
      androidx.appcompat.widget.AppCompatButton deleteButton,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView label1,
      androidx.appcompat.widget.AppCompatTextView label2,
      androidx.appcompat.widget.AppCompatTextView notDisplayAfterNextTime,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.checkButton = checkButton;
    this.deleteButton = deleteButton;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.notDisplayAfterNextTime = notDisplayAfterNextTime;
    this.toolbar = toolbar;
  }

  /**
   * Null is allowed. How rebinding follows is left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so inflation happens in the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_delete_account; root receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for adding the root view.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of a fragment_delete_account layout.
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
