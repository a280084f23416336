/*
 * Holds the views of the fragment_select_background layout, including two nested bindings for the
 * original and scene sections, along with the bindable SelectBackgroundViewModel. The static
 * inflate and bind methods create an instance either by inflating that layout or by binding a view
 * that already holds it. The overloads without a component pass the library's default component to
 * the overloads that take one.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentSelectBackgroundBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;
  public final AppCompatTextView selectBackgroundCancelButton;
  /**
   * This field and selectBackgroundScene are bindings of their own for included layouts, not plain
   * views.
   */
  public final SelectBackgroundOriginalBinding selectBackgroundOriginal;
  public final AppCompatTextView selectBackgroundOriginalLabel;
  public final LinearLayout selectBackgroundOriginalTab;
  public final SelectBackgroundSceneBinding selectBackgroundScene;
  public final AppCompatTextView selectBackgroundSceneLabel;
  public final LinearLayout selectBackgroundSceneTab;
  public final AppCompatTextView selectBackgroundSubmitButton;
  public final AppCompatTextView selectBackgroundTitle;

  /**
   * A subclass's setViewModel is expected to write this field, because getViewModel returns it as
   * is.
   */
  @Bindable
  protected SelectBackgroundViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable slots to reserve for the subclass.
   */
  protected FragmentSelectBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView selectBackgroundCancelButton,
      SelectBackgroundOriginalBinding selectBackgroundOriginal,
      AppCompatTextView selectBackgroundOriginalLabel, LinearLayout selectBackgroundOriginalTab,
      SelectBackgroundSceneBinding selectBackgroundScene,
      AppCompatTextView selectBackgroundSceneLabel, LinearLayout selectBackgroundSceneTab,
      AppCompatTextView selectBackgroundSubmitButton,
      AppCompatTextView selectBackgroundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.selectBackgroundCancelButton = selectBackgroundCancelButton;
    this.selectBackgroundOriginal = selectBackgroundOriginal;
    this.selectBackgroundOriginalLabel = selectBackgroundOriginalLabel;
    this.selectBackgroundOriginalTab = selectBackgroundOriginalTab;
    this.selectBackgroundScene = selectBackgroundScene;
    this.selectBackgroundSceneLabel = selectBackgroundSceneLabel;
    this.selectBackgroundSceneTab = selectBackgroundSceneTab;
    this.selectBackgroundSubmitButton = selectBackgroundSubmitButton;
    this.selectBackgroundTitle = selectBackgroundTitle;
  }

  public abstract void setViewModel(@Nullable SelectBackgroundViewModel viewModel);

  @Nullable
  public SelectBackgroundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectBackgroundBinding>inflateInternal(inflater, R.layout.fragment_select_background, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached to anything.
    return ViewDataBinding.<FragmentSelectBackgroundBinding>inflateInternal(inflater, R.layout.fragment_select_background, null, false, component);
  }

  @NonNull
  public static FragmentSelectBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can bind the view as the root of
    // fragment_select_background; the result is cast to this type.
    return (FragmentSelectBackgroundBinding)bind(component, view, R.layout.fragment_select_background);
  }
}
