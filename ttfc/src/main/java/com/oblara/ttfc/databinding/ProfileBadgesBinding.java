/*
 * Declares the typed binding for the profile_badges layout: it exposes the badge label, the Epoxy
 * badge list and a separator view, and holds the bindable ProfileViewModel. The static inflate and
 * bind factories all resolve against R.layout.profile_badges. The non-deprecated overloads only
 * add DataBindingUtil's default component and delegate to the Object-typed deprecated ones, which
 * do the inflating or binding through ViewDataBinding.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.ProfileViewModel;

public abstract class ProfileBadgesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView profileBadgeLabel;

  @NonNull
  public final EpoxyRecyclerView profileBadgeList;

  @NonNull
  public final View separator1;

  /**
   * Written by the concrete subclass's setViewModel and read both by getViewModel and by the
   * subclass's binding pass and click handler.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The view references arrive already resolved by the subclass from its bindings array;
   * _localFieldCount sizes the slots the base class keeps for observed LiveData.
   */
  protected ProfileBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView profileBadgeLabel, EpoxyRecyclerView profileBadgeList, View separator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileBadgeLabel = profileBadgeLabel;
    this.profileBadgeList = profileBadgeList;
    this.separator1 = separator1;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProfileBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; with attachToRoot
    // false the parent only supplies layout parameters.
    return ViewDataBinding.<ProfileBadgesBinding>inflateInternal(inflater, R.layout.profile_badges, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProfileBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root view is left detached for the caller
    // to add.
    return ViewDataBinding.<ProfileBadgesBinding>inflateInternal(inflater, R.layout.profile_badges, null, false, component);
  }

  public static ProfileBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static ProfileBadgesBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for a view already inflated from this layout; the cast assumes the
    // view really came from profile_badges.
    return (ProfileBadgesBinding)bind(component, view, R.layout.profile_badges);
  }
}
