/*
 * Declares the view fields and the view-model slot for the edit_profile_public_information layout;
 * the concrete binding fills them from its constructor. Callers get an instance through inflate,
 * which builds the layout and returns the matching binding via ViewDataBinding.inflateInternal.
 * They can also use bind, which wraps a view already inflated from that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one, so the four inflate paths end in the two inflateInternal calls.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.EditProfileViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EditProfilePublicInformationBinding extends ViewDataBinding {
  /**
   * The concrete binding attaches a listener that calls the view model's
   * onChangeBadgeButtonClicked when this is tapped.
   */
  @NonNull
  public final AppCompatTextView changeBadgeButton;

  /**
   * Tapping this calls the view model's onChangeIconButtonClicked through the concrete binding's
   * listener.
   */
  @NonNull
  public final AppCompatTextView changeIconButton;

  /**
   * Receives the profile's background URL through loadImage whenever profile data is rebound.
   */
  @NonNull
  public final AppCompatImageView editProfileBackgroundThumbnail;

  /**
   * Receives the profile's badge URL and is set to GONE when that URL is null or empty.
   */
  @NonNull
  public final CircleImageView editProfileBadge;

  /**
   * Receives the profile's icon URL through loadImage.
   */
  @NonNull
  public final CircleImageView editProfileIcon;

  @NonNull
  public final ClearFocusEditText editProfileNickName;

  @NonNull
  public final AppCompatTextView editProfileNickNameLabel;

  @NonNull
  public final ClearFocusEditText editProfileSelfIntroduction;

  @NonNull
  public final ConstraintLayout editProfileUserIcon;

  @NonNull
  public final TabItem favoritePrivate;

  @NonNull
  public final AppCompatTextView favoriteProductionLabel;

  @NonNull
  public final TabItem favoritePublic;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView publicInformationLabel;

  @NonNull
  public final AppCompatTextView selfIntroductionLabel;

  @NonNull
  public final AppCompatTextView selfIntroductionTextLimitLabel;

  @NonNull
  public final View separator1;

  @NonNull
  public final TabLayout tablayout;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the concrete binding
   * passes 2, for the profile and edit-area LiveData.
   */
  protected EditProfilePublicInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView changeBadgeButton, AppCompatTextView changeIconButton,
      AppCompatImageView editProfileBackgroundThumbnail, CircleImageView editProfileBadge,
      CircleImageView editProfileIcon, ClearFocusEditText editProfileNickName,
      AppCompatTextView editProfileNickNameLabel, ClearFocusEditText editProfileSelfIntroduction,
      ConstraintLayout editProfileUserIcon, TabItem favoritePrivate,
      AppCompatTextView favoriteProductionLabel, TabItem favoritePublic, Guideline guideline,
      AppCompatTextView publicInformationLabel, AppCompatTextView selfIntroductionLabel,
      AppCompatTextView selfIntroductionTextLimitLabel, View separator1, TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeBadgeButton = changeBadgeButton;
    this.changeIconButton = changeIconButton;
    this.editProfileBackgroundThumbnail = editProfileBackgroundThumbnail;
    this.editProfileBadge = editProfileBadge;
    this.editProfileIcon = editProfileIcon;
    this.editProfileNickName = editProfileNickName;
    this.editProfileNickNameLabel = editProfileNickNameLabel;
    this.editProfileSelfIntroduction = editProfileSelfIntroduction;
    this.editProfileUserIcon = editProfileUserIcon;
    this.favoritePrivate = favoritePrivate;
    this.favoriteProductionLabel = favoriteProductionLabel;
    this.favoritePublic = favoritePublic;
    this.guideline = guideline;
    this.publicInformationLabel = publicInformationLabel;
    this.selfIntroductionLabel = selfIntroductionLabel;
    this.selfIntroductionTextLimitLabel = selfIntroductionTextLimitLabel;
    this.separator1 = separator1;
    this.tablayout = tablayout;
  }

  /**
   * Implemented by the concrete binding, which also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProfilePublicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfilePublicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditProfilePublicInformationBinding>inflateInternal(inflater, R.layout.edit_profile_public_information, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfilePublicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfilePublicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProfilePublicInformationBinding>inflateInternal(inflater, R.layout.edit_profile_public_information, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static EditProfilePublicInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfilePublicInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding.bind and casts the result to this
    // type.
    return (EditProfilePublicInformationBinding)bind(component, view, R.layout.edit_profile_public_information);
  }
}
