/*
 * Holds typed references to the views of the fragment_download_storage_setting layout and to a
 * DownloadStorageSettingViewModel variable. Instances come from the static inflate and bind
 * methods, which go through ViewDataBinding with that layout id. The protected constructor stores
 * each view once in a final field, and a concrete subclass implements setViewModel to push
 * view-model data into these views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentDownloadStorageSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView externalLabel;

  @NonNull
  public final ConstraintLayout highQualityGroup;

  @NonNull
  public final ConstraintLayout highestQualityGroup;

  @NonNull
  public final AppCompatTextView internalLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by a subclass's setViewModel. It stays null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected DownloadStorageSettingViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so the subclass must pass them in
   * this exact order. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentDownloadStorageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView externalLabel,
      ConstraintLayout highQualityGroup, ConstraintLayout highestQualityGroup,
      AppCompatTextView internalLabel, ScrollView scrollView, View separator1, View separator2,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.externalLabel = externalLabel;
    this.highQualityGroup = highQualityGroup;
    this.highestQualityGroup = highestQualityGroup;
    this.internalLabel = internalLabel;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model and are expected to schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable DownloadStorageSettingViewModel viewModel);

  @Nullable
  public DownloadStorageSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentDownloadStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_download_storage_setting through ViewDataBinding, which creates the
    // binding for the inflated root.
    return ViewDataBinding.<FragmentDownloadStorageSettingBinding>inflateInternal(inflater, R.layout.fragment_download_storage_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadStorageSettingBinding>inflateInternal(inflater, R.layout.fragment_download_storage_setting, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_download_storage_setting.
   */
  public static FragmentDownloadStorageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadStorageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout. The result is not annotated as non-null.
    return (FragmentDownloadStorageSettingBinding)bind(component, view, R.layout.fragment_download_storage_setting);
  }
}
