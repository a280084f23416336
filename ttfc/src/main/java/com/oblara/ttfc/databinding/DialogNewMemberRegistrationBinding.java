/*
 * Declares the typed holder for the new-member registration dialog layout: public final references
 * to its views with ids, the bindable mViewModel, and static factories that inflate or bind that
 * layout. setViewModel and the rest of the binding behaviour live in a subclass, which the
 * factories reach through ViewDataBinding.inflateInternal and bind, both keyed on
 * R.layout.dialog_new_member_registration.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.NewMemberRegistrationViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogNewMemberRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatButton bnidLoginButton;

  @NonNull
  public final AppCompatTextView bnidLoginLabel;

  @NonNull
  public final AppCompatTextView bnidQaLabel;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LinearLayout linkGroup;

  @NonNull
  public final AppCompatButton registrationButton;

  @NonNull
  public final AppCompatTextView registrationLabel;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final AppCompatButton topButton;

  @NonNull
  public final WebView webview;

  @Bindable
  protected NewMemberRegistrationViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved; _localFieldCount tells the base class how
   * many observable values will be tracked.
   */
  protected DialogNewMemberRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bannerImage, AppCompatButton bnidLoginButton,
      AppCompatTextView bnidLoginLabel, AppCompatTextView bnidQaLabel, MaterialCardView cardView,
      AppCompatImageButton closeButton, LinearLayout linkGroup, AppCompatButton registrationButton,
      AppCompatTextView registrationLabel, View separator1, AppCompatTextView title,
      LinearLayout titleArea, AppCompatButton topButton, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bnidLoginButton = bnidLoginButton;
    this.bnidLoginLabel = bnidLoginLabel;
    this.bnidQaLabel = bnidQaLabel;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.linkGroup = linkGroup;
    this.registrationButton = registrationButton;
    this.registrationLabel = registrationLabel;
    this.separator1 = separator1;
    this.title = title;
    this.titleArea = titleArea;
    this.topButton = topButton;
    this.webview = webview;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable NewMemberRegistrationViewModel viewModel);

  @Nullable
  public NewMemberRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the view is attached to root only when attachToRoot is true,
   * though root still supplies layout params when it is not.
   */
  @NonNull
  public static DialogNewMemberRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; every inflate overload ends here or in its parentless sibling, both
   * passing this dialog's layout id.
   */
  @NonNull
  @Deprecated
  public static DialogNewMemberRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewMemberRegistrationBinding>inflateInternal(inflater, R.layout.dialog_new_member_registration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is unattached and gets no parent layout params.
   */
  @NonNull
  public static DialogNewMemberRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMemberRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewMemberRegistrationBinding>inflateInternal(inflater, R.layout.dialog_new_member_registration, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout.
   */
  public static DialogNewMemberRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewMemberRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.dialog_new_member_registration.
    return (DialogNewMemberRegistrationBinding)bind(component, view, R.layout.dialog_new_member_registration);
  }
}
