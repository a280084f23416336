/*
 * Holds typed references to the views of the fragment_download_setting layout and to the
 * DownloadSettingViewModel variable bound to them. The static inflate methods build an instance by
 * inflating that layout, and the bind methods attach to a view that is already inflated; both
 * paths go through ViewDataBinding with the layout id. The protected constructor takes every view
 * in a fixed order and stores each one once in a final field. A concrete subclass supplies those
 * views and implements setViewModel, which is where view-model data reaches the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Callers depend only on these fields and factories. FragmentDownloadSettingBindingImpl, below,
 * fills in the views and the binding logic.
 */
public abstract class FragmentDownloadSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout communicationSettingGroup;

  @NonNull
  public final AppCompatTextView communicationSettingLabel;

  @NonNull
  public final AppCompatTextView destinationLabel;

  @NonNull
  public final View downloadBar;

  /**
   * Click target that forwards to the view model's onDownloadDeviceGroupClicked. A click while no
   * view model is set does nothing.
   */
  @NonNull
  public final ConstraintLayout downloadDeviceGroup;

  @NonNull
  public final AppCompatTextView downloadDeviceLabel;

  @NonNull
  public final View freeSpaceBar;

  /**
   * Tab items inside tablayout. Neither receives a bound value or a listener in the binding logic
   * shown here.
   */
  @NonNull
  public final TabItem off;

  @NonNull
  public final TabItem on;

  @NonNull
  public final View othersBar;

  /**
   * Its text follows the view model's qualityLabel LiveData on each rebind. It becomes null when
   * no view model or no value is present.
   */
  @NonNull
  public final AppCompatTextView quality;

  /**
   * Click target that forwards to the view model's onQualityGroupClicked. It is wired once, on the
   * first full rebind.
   */
  @NonNull
  public final ConstraintLayout qualityGroup;

  @NonNull
  public final AppCompatTextView qualityLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Its text follows the view model's selectedStorageLabel LiveData, with the same null handling
   * as quality.
   */
  @NonNull
  public final AppCompatTextView selectedStorageLabel;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  /**
   * One of four views whose visibility follows isStorageBarVisible; the others are
   * storageDownloadGroup, storageOthersGroup and storageFreeSpaceGroup. All four are shown for
   * true and gone for false or a missing value.
   */
  @NonNull
  public final MaterialCardView storageBarGroup;

  @NonNull
  public final CardView storageColorDownload;

  @NonNull
  public final CardView storageColorFreeSpace;

  @NonNull
  public final CardView storageColorOthers;

  @NonNull
  public final LinearLayout storageDownloadGroup;

  @NonNull
  public final AppCompatTextView storageDownloadLabel;

  @NonNull
  public final LinearLayout storageFreeSpaceGroup;

  @NonNull
  public final AppCompatTextView storageFreeSpaceLabel;

  /**
   * Click target that forwards to the view model's onStorageGroupClicked.
   */
  @NonNull
  public final ConstraintLayout storageGroup;

  @NonNull
  public final LinearLayout storageOthersGroup;

  @NonNull
  public final AppCompatTextView storageOthersLabel;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final MaterialCardView tablayoutGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by a subclass's setViewModel and null until then. Every read of it in the shown
   * bindings tolerates null.
   */
  @Bindable
  protected DownloadSettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 3. Each view argument is stored in the field of the same name, so callers must pass the
   * views in exactly this order.
   */
  protected FragmentDownloadSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout communicationSettingGroup,
      AppCompatTextView communicationSettingLabel, AppCompatTextView destinationLabel,
      View downloadBar, ConstraintLayout downloadDeviceGroup,
      AppCompatTextView downloadDeviceLabel, View freeSpaceBar, TabItem off, TabItem on,
      View othersBar, AppCompatTextView quality, ConstraintLayout qualityGroup,
      AppCompatTextView qualityLabel, ScrollView scrollView,
      AppCompatTextView selectedStorageLabel, View separator1, View separator2, View separator3,
      View separator4, MaterialCardView storageBarGroup, CardView storageColorDownload,
      CardView storageColorFreeSpace, CardView storageColorOthers, LinearLayout storageDownloadGroup,
      AppCompatTextView storageDownloadLabel, LinearLayout storageFreeSpaceGroup,
      AppCompatTextView storageFreeSpaceLabel, ConstraintLayout storageGroup,
      LinearLayout storageOthersGroup, AppCompatTextView storageOthersLabel, TabLayout tablayout,
      MaterialCardView tablayoutGroup, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.communicationSettingGroup = communicationSettingGroup;
    this.communicationSettingLabel = communicationSettingLabel;
    this.destinationLabel = destinationLabel;
    this.downloadBar = downloadBar;
    this.downloadDeviceGroup = downloadDeviceGroup;
    this.downloadDeviceLabel = downloadDeviceLabel;
    this.freeSpaceBar = freeSpaceBar;
    this.off = off;
    this.on = on;
    this.othersBar = othersBar;
    this.quality = quality;
    this.qualityGroup = qualityGroup;
    this.qualityLabel = qualityLabel;
    this.scrollView = scrollView;
    this.selectedStorageLabel = selectedStorageLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.storageBarGroup = storageBarGroup;
    this.storageColorDownload = storageColorDownload;
    this.storageColorFreeSpace = storageColorFreeSpace;
    this.storageColorOthers = storageColorOthers;
    this.storageDownloadGroup = storageDownloadGroup;
    this.storageDownloadLabel = storageDownloadLabel;
    this.storageFreeSpaceGroup = storageFreeSpaceGroup;
    this.storageFreeSpaceLabel = storageFreeSpaceLabel;
    this.storageGroup = storageGroup;
    this.storageOthersGroup = storageOthersGroup;
    this.storageOthersLabel = storageOthersLabel;
    this.tablayout = tablayout;
    this.tablayoutGroup = tablayoutGroup;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the view model and schedule a rebind. Passing null clears both bound
   * texts and hides the storage views on the next pass.
   */
  public abstract void setViewModel(@Nullable DownloadSettingViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none was set.
   */
  @Nullable
  public DownloadSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadSettingBinding>inflateInternal(inflater, R.layout.fragment_download_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a hierarchy.
   */
  @NonNull
  public static FragmentDownloadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadSettingBinding>inflateInternal(inflater, R.layout.fragment_download_setting, null, false, component);
  }

  /**
   * Meant for a view inflated from fragment_download_setting. The cast in the two-argument
   * overload assumes that layout.
   */
  public static FragmentDownloadSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDownloadSettingBinding)bind(component, view, R.layout.fragment_download_setting);
  }
}
