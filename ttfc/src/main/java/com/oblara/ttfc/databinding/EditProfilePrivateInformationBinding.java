/*
 * Declares view references for the edit_profile_private_information layout and an
 * EditProfileViewModel slot. The views are the birthday day, month and year text views, the gender
 * and prefecture dropdown fields, and their labels. The class is abstract: a subclass supplies
 * setViewModel and any binding of values to these views. Every static inflate and bind overload
 * ends in the library's inflateInternal or bind with this layout, using the default
 * DataBindingComponent unless one is passed in.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.EditProfileViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditProfilePrivateInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView birthdayLabel;

  @NonNull
  public final AppCompatTextView dayLabel;

  /**
   * editDay, editMonth and editYear are typed as AppCompatTextView, so callers get TextView
   * methods through them, not EditText ones.
   */
  @NonNull
  public final AppCompatTextView editDay;

  @NonNull
  public final AppCompatTextView editMonth;

  @NonNull
  public final AppCompatTextView editYear;

  /**
   * genderDropdown and prefectureDropdown are TextInputLayout references, kept apart from the text
   * fields selectedGender and selectedPrefecture.
   */
  @NonNull
  public final TextInputLayout genderDropdown;

  @NonNull
  public final AppCompatTextView genderLabel;

  @NonNull
  public final AppCompatTextView monthLabel;

  @NonNull
  public final AppCompatTextView notChangeAgainLabel1;

  @NonNull
  public final AppCompatTextView notChangeAgainLabel2;

  @NonNull
  public final TextInputLayout prefectureDropdown;

  @NonNull
  public final AppCompatTextView prefectureLabel;

  @NonNull
  public final AppCompatTextView privateInformationDescriptionLabel;

  @NonNull
  public final AppCompatTextView privateInformationLabel;

  /**
   * MaterialAutoCompleteTextView fields for the gender and prefecture choices; nothing in this
   * class sets their adapters or values.
   */
  @NonNull
  public final MaterialAutoCompleteTextView selectedGender;

  @NonNull
  public final MaterialAutoCompleteTextView selectedPrefecture;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView yearLabel;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * The subclass resolves and casts every view, and this constructor only stores the eighteen
   * references.
   */
  protected EditProfilePrivateInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView birthdayLabel, AppCompatTextView dayLabel,
      AppCompatTextView editDay, AppCompatTextView editMonth, AppCompatTextView editYear,
      TextInputLayout genderDropdown, AppCompatTextView genderLabel, AppCompatTextView monthLabel,
      AppCompatTextView notChangeAgainLabel1, AppCompatTextView notChangeAgainLabel2,
      TextInputLayout prefectureDropdown, AppCompatTextView prefectureLabel,
      AppCompatTextView privateInformationDescriptionLabel,
      AppCompatTextView privateInformationLabel, MaterialAutoCompleteTextView selectedGender,
      MaterialAutoCompleteTextView selectedPrefecture, View separator1, AppCompatTextView yearLabel) {
    // _localFieldCount sets the number of observed-field slots the base class keeps for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLabel = birthdayLabel;
    this.dayLabel = dayLabel;
    this.editDay = editDay;
    this.editMonth = editMonth;
    this.editYear = editYear;
    this.genderDropdown = genderDropdown;
    this.genderLabel = genderLabel;
    this.monthLabel = monthLabel;
    this.notChangeAgainLabel1 = notChangeAgainLabel1;
    this.notChangeAgainLabel2 = notChangeAgainLabel2;
    this.prefectureDropdown = prefectureDropdown;
    this.prefectureLabel = prefectureLabel;
    this.privateInformationDescriptionLabel = privateInformationDescriptionLabel;
    this.privateInformationLabel = privateInformationLabel;
    this.selectedGender = selectedGender;
    this.selectedPrefecture = selectedPrefecture;
    this.separator1 = separator1;
    this.yearLabel = yearLabel;
  }

  /**
   * Abstract here, so the view model can only be set through a concrete subclass.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static EditProfilePrivateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes the call on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static EditProfilePrivateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.edit_profile_private_information and returns the binding
    // for its root; when attachToRoot is true the view is added to root.
    return ViewDataBinding.<EditProfilePrivateInformationBinding>inflateInternal(inflater, R.layout.edit_profile_private_information, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfilePrivateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the call on with the default component, which leads to a parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static EditProfilePrivateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<EditProfilePrivateInformationBinding>inflateInternal(inflater, R.layout.edit_profile_private_information, null, false, component);
  }

  public static EditProfilePrivateInformationBinding bind(@NonNull View view) {
    // Passes the call on with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static EditProfilePrivateInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up or creates the binding for view as this layout; the cast assumes view was
    // inflated from edit_profile_private_information.
    return (EditProfilePrivateInformationBinding)bind(component, view, R.layout.edit_profile_private_information);
  }
}
