/*
 * Declares the typed holder for the image-quality-setting layout. It has public final fields for
 * the layout's views, a bindable view-model slot, and static inflate and bind factories that all
 * resolve to R.layout.fragment_download_image_quality_setting. A subclass fills the view fields
 * through the protected constructor and implements setViewModel. Callers obtain instances through
 * inflate or bind.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public abstract class FragmentDownloadImageQualitySettingBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor from the subclass's mapped views,
     * so each keeps pointing at the same view for the binding's life.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout highQualityGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView highQualityLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout highestQualityGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView highestQualityLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout middleQualityGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView middleQualityLabel;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.view.View separator1;
    @NonNull
    public final android.view.View separator2;
    @NonNull
    public final android.view.View separator3;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel mViewModel;

  protected FragmentDownloadImageQualitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.constraintlayout.widget.ConstraintLayout highQualityGroup,
      androidx.appcompat.widget.AppCompatTextView highQualityLabel,
      androidx.constraintlayout.widget.ConstraintLayout highestQualityGroup,
      androidx.appcompat.widget.AppCompatTextView highestQualityLabel,
      androidx.constraintlayout.widget.ConstraintLayout middleQualityGroup,
      androidx.appcompat.widget.AppCompatTextView middleQualityLabel,
      android.widget.ScrollView scrollView, android.view.View separator1,
      android.view.View separator2, android.view.View separator3,
      androidx.appcompat.widget.Toolbar toolbar) {
    // _localFieldCount is handed to ViewDataBinding and sizes the LiveData registration slots the
    // subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.highQualityGroup = highQualityGroup;
    this.highQualityLabel = highQualityLabel;
    this.highestQualityGroup = highestQualityGroup;
    this.highestQualityLabel = highestQualityLabel;
    this.middleQualityGroup = middleQualityGroup;
    this.middleQualityLabel = middleQualityLabel;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted. The subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDownloadImageQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadImageQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and root may be null.
    return ViewDataBinding.<FragmentDownloadImageQualitySettingBinding>inflateInternal(inflater, R.layout.fragment_download_image_quality_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadImageQualitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadImageQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to the hierarchy itself.
    return ViewDataBinding.<FragmentDownloadImageQualitySettingBinding>inflateInternal(inflater, R.layout.fragment_download_image_quality_setting, null, false, component);
  }

  @NonNull
  public static FragmentDownloadImageQualitySettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadImageQualitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this same layout, because bind returns the
    // binding made for the given layout id.
    return (FragmentDownloadImageQualitySettingBinding)bind(component, view, R.layout.fragment_download_image_quality_setting);
  }
}
