/*
 * Declares the typed binding for the download-device list layout: seven public view references
 * fixed at construction, plus a protected view model that a subclass sets through setViewModel.
 * The static inflate and bind methods hand the layout id to ViewDataBinding helpers and return the
 * result cast to this type. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentDownloadDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final EpoxyRecyclerView downloadDeviceList;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final AppCompatImageView iconDownloadQuestion;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DownloadDeviceListViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observed fields the subclass tracks; the views
   * are assigned once and never replaced.
   */
  protected FragmentDownloadDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView cancelButton,
      EpoxyRecyclerView downloadDeviceList, AppCompatTextView editButton,
      AppCompatImageView iconDownloadQuestion, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.downloadDeviceList = downloadDeviceList;
    this.editButton = editButton;
    this.iconDownloadQuestion = iconDownloadQuestion;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DownloadDeviceListViewModel viewModel);

  @Nullable
  public DownloadDeviceListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may be null.
   */
  @NonNull
  public static FragmentDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadDeviceListBinding>inflateInternal(inflater, R.layout.fragment_download_device_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadDeviceListBinding>inflateInternal(inflater, R.layout.fragment_download_device_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_download_device_list, using the default component.
   */
  @NonNull
  public static FragmentDownloadDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadDeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDownloadDeviceListBinding)bind(component, view, R.layout.fragment_download_device_list);
  }
}
