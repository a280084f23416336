/*
 * Declares the public view references and the view-model property for the profile header layout,
 * together with static ways to get a binding for it. inflate builds the views from
 * R.layout.profile_top_content, while bind attaches to views already inflated from that layout.
 * Overloads without a component pass DataBindingUtil's default component. The implementing
 * subclass stores the model in mViewModel, which getViewModel returns.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ProfileViewModel;

public abstract class ProfileTopContentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final AppCompatTextView introduction;

  @NonNull
  public final AppCompatImageView profileBackgroundThumbnail;

  @NonNull
  public final AppCompatTextView profileContinuationDays;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatTextView profileSelfIntroduction;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Each view reference is assigned once into a final field, so a binding always points at the
   * views it was built with. _localFieldCount is the number of observable slots the subclass uses.
   */
  protected ProfileTopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton favoriteButton, AppCompatTextView introduction,
      AppCompatImageView profileBackgroundThumbnail, AppCompatTextView profileContinuationDays,
      AppCompatImageView profileIcon, AppCompatTextView profileName,
      AppCompatTextView profileSelfIntroduction, View separator1, View separator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.introduction = introduction;
    this.profileBackgroundThumbnail = profileBackgroundThumbnail;
    this.profileContinuationDays = profileContinuationDays;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
    this.profileSelfIntroduction = profileSelfIntroduction;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views update on a later pass
   * rather than within this call.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_top_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfileTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileTopContentBinding>inflateInternal(inflater, R.layout.profile_top_content, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_top_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfileTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileTopContentBinding>inflateInternal(inflater, R.layout.profile_top_content, null, false, component);
  }

  public static ProfileTopContentBinding bind(@NonNull View view) {
    // Expects a view inflated from profile_top_content; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfileTopContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileTopContentBinding)bind(component, view, R.layout.profile_top_content);
  }
}
