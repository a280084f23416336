/*
 * Abstract binding for R.layout.fragment_onboarding that holds the four views found by id and an
 * OnboardingViewModel, and builds instances through ViewDataBinding's inflate and bind helpers.
 * Subclasses supply setViewModel. getViewModel only returns the stored reference.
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
 * Onboarding slides: pager with page dots; next moves on, start (shown on the last slide) opens the app.
 */
public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  /**
   * Its visibility is the opposite of startButton's, set in
   * FragmentOnboardingBindingImpl.executeBindings.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton nextButton;

  /**
   * Takes its visibility straight from the model's finish-button LiveData.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton startButton;

  /**
   * Neither the tab layout nor the pager is touched by any expression in
   * FragmentOnboardingBindingImpl.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.OnboardingViewModel mViewModel;

  /**
   * Views arrive already cast from the bindings array, in the subclass's slot order 1 to 4.
   */
  protected FragmentOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton nextButton,
      androidx.appcompat.widget.AppCompatButton startButton,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.startButton = startButton;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * FragmentOnboardingBindingImpl stores the model, sets dirty bit 0x2, notifies id 14 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.OnboardingViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.OnboardingViewModel getViewModel() {
    // Null until setViewModel or setVariable(14, ...) is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_onboarding and returns the binding ViewDataBinding creates for it.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentOnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, null, false, component);
  }

  public static FragmentOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout.
    return (FragmentOnboardingBinding)bind(component, view, R.layout.fragment_onboarding);
  }
}
