/*
 * Holds typed references for the edit-profile screen, whose public and private information
 * sections are included layouts and so appear as their own bindings rather than as views. A
 * subclass fills the fields through the protected constructor and implements setViewModel.
 * Instances come from inflate, which inflates R.layout.fragment_edit_profile, or from bind, which
 * looks up the binding of an existing root. The overloads without a component use
 * DataBindingUtil's default component.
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
 * Base binding for fragment_edit_profile with its public and private information sections.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editProfileCancelButton;

  /**
   * An included layout: its views are reached through this binding's own fields, not by searching
   * this layout.
   */
  @NonNull
  public final com.oblara.ttfc.databinding.EditProfilePrivateInformationBinding editProfilePrivateInformation;

  /**
   * Also an included layout. The public and private bindings share no state here.
   */
  @NonNull
  public final com.oblara.ttfc.databinding.EditProfilePublicInformationBinding editProfilePublicInformation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editProfileSaveButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView editProfileTitle;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * Set through setViewModel and read back with getViewModel; it is null until then.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.EditProfileViewModel mViewModel;

  /**
   * The included bindings arrive already built alongside the plain views; each argument is stored
   * unchanged in parameter order.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.appcompat.widget.AppCompatTextView editProfileCancelButton,
      com.oblara.ttfc.databinding.EditProfilePrivateInformationBinding editProfilePrivateInformation,
      com.oblara.ttfc.databinding.EditProfilePublicInformationBinding editProfilePublicInformation,
      androidx.appcompat.widget.AppCompatTextView editProfileSaveButton,
      androidx.appcompat.widget.AppCompatTextView editProfileTitle,
      android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.editProfileCancelButton = editProfileCancelButton;
    this.editProfilePrivateInformation = editProfilePrivateInformation;
    this.editProfilePublicInformation = editProfilePublicInformation;
    this.editProfileSaveButton = editProfileSaveButton;
    this.editProfileTitle = editProfileTitle;
    this.scrollView = scrollView;
  }

  /**
   * The subclass stores the model and handles rebinding. Null is permitted.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks up the default component and forwards to the deprecated overload that performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit_profile, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller must attach the returned root.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of a fragment_edit_profile layout; bind resolves the
    // binding by that layout id.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
