/*
 * Abstract binding for the download-list fragment layout. It holds seven view references and the
 * bindable DownloadListViewModel, and its static inflate and bind factories all resolve to
 * R.layout.fragment_download_content_list. A subclass supplies the views through the constructor
 * and implements setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.DownloadListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentDownloadContentListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView downloadContentList;

  @NonNull
  public final AppCompatTextView editTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView topLabel;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected DownloadListViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
   * registers. Views must arrive in this parameter order, since each is stored to the field of the
   * same position.
   */
  protected FragmentDownloadContentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EpoxyRecyclerView downloadContentList,
      AppCompatTextView editTitle, SwipeRefreshLayout swipeRefresh, AppCompatTextView title,
      Toolbar toolbar, AppCompatTextView topLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.downloadContentList = downloadContentList;
    this.editTitle = editTitle;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.topLabel = topLabel;
  }

  public abstract void setViewModel(@Nullable DownloadListViewModel viewModel);

  @Nullable
  public DownloadListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentDownloadContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDownloadContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadContentListBinding>inflateInternal(inflater, R.layout.fragment_download_content_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentDownloadContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDownloadContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadContentListBinding>inflateInternal(inflater, R.layout.fragment_download_content_list, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component, rather than
   * inflating a new one.
   */
  @NonNull
  public static FragmentDownloadContentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDownloadContentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build for the view; the result is cast to this
    // type.
    return (FragmentDownloadContentListBinding)bind(component, view, R.layout.fragment_download_content_list);
  }
}
