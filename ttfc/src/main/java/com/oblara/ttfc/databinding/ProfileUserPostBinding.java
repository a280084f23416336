/*
 * Declares the public view references and the view-model property for the user-post section
 * layout, profile_user_post: a label, a separator and an Epoxy list. Static inflate methods create
 * the views from that layout, and bind attaches to views already inflated from it. Overloads
 * without a component use DataBindingUtil's default component. A subclass implements setViewModel;
 * getViewModel returns whatever was stored in mViewModel.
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

public abstract class ProfileUserPostBinding extends ViewDataBinding {

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView userPostLabel;

  @NonNull
  public final EpoxyRecyclerView userPostList;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The view references are final, so a binding keeps the views it was built with.
   * _localFieldCount is the number of observable slots the subclass uses.
   */
  protected ProfileUserPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator1, AppCompatTextView userPostLabel, EpoxyRecyclerView userPostList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator1 = separator1;
    this.userPostLabel = userPostLabel;
    this.userPostList = userPostList;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_user_post, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfileUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileUserPostBinding>inflateInternal(inflater, R.layout.profile_user_post, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_user_post, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfileUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUserPostBinding>inflateInternal(inflater, R.layout.profile_user_post, null, false, component);
  }

  public static ProfileUserPostBinding bind(@NonNull View view) {
    // Expects a view inflated from profile_user_post; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfileUserPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileUserPostBinding)bind(component, view, R.layout.profile_user_post);
  }
}
