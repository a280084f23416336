/*
 * Declares the binding for the R.layout.mypage_top_content layout. Public final fields hold the
 * layout's profile views, buttons and separator, and mViewModel holds the MyPageViewModel those
 * views read from. The inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. Each form without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the form that takes one. setViewModel
 * is abstract, so a subclass decides how a new view model reaches the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MyPageViewModel;

public abstract class MypageTopContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton membershipButton;

  @NonNull
  public final AppCompatImageView profileBackgroundThumbnail;

  @NonNull
  public final AppCompatButton profileButton;

  @NonNull
  public final AppCompatTextView profileContinuationDays;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final View separator1;

  /**
   * Stays null until setViewModel runs, so getViewModel can return null and callers must check for
   * it.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout and keeps them in final fields;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected MypageTopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton membershipButton, AppCompatImageView profileBackgroundThumbnail,
      AppCompatButton profileButton, AppCompatTextView profileContinuationDays,
      AppCompatImageView profileIcon, AppCompatTextView profileName, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membershipButton = membershipButton;
    this.profileBackgroundThumbnail = profileBackgroundThumbnail;
    this.profileButton = profileButton;
    this.profileContinuationDays = profileContinuationDays;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MypageTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned root view is not
    // added to it.
    return ViewDataBinding.<MypageTopContentBinding>inflateInternal(inflater, R.layout.mypage_top_content, root, attachToRoot, component);
  }

  @NonNull
  public static MypageTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<MypageTopContentBinding>inflateInternal(inflater, R.layout.mypage_top_content, null, false, component);
  }

  public static MypageTopContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageTopContentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for view under this layout id; the cast relies on
    // view having been inflated from mypage_top_content.
    return (MypageTopContentBinding)bind(component, view, R.layout.mypage_top_content);
  }
}
