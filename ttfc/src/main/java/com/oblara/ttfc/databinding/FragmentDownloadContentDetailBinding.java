/*
 * Abstract data binding for the download content detail layout. It holds final references to that
 * layout's views and the bindable view model. Static inflate and bind factories produce an
 * instance for R.layout.fragment_download_content_detail. A subclass must implement setViewModel
 * to store the model and schedule the view updates.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.DownloadContentDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentDownloadContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final EpoxyRecyclerView downloadEpisodeList;

  @NonNull
  public final AppCompatTextView editTitle;

  @NonNull
  public final AppCompatTextView fileSizeLabel;

  @NonNull
  public final LinearLayout genreLabelParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel. getViewModel returns it unchanged, so it is null until a
   * model is assigned.
   */
  @Bindable
  protected DownloadContentDetailViewModel mViewModel;

  protected FragmentDownloadContentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Barrier barrier,
      AppCompatTextView contentLabel, AppCompatTextView contentTitle,
      EpoxyRecyclerView downloadEpisodeList, AppCompatTextView editTitle,
      AppCompatTextView fileSizeLabel, LinearLayout genreLabelParent,
      SwipeRefreshLayout swipeRefresh, AppCompatTextView title, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.downloadEpisodeList = downloadEpisodeList;
    this.editTitle = editTitle;
    this.fileSizeLabel = fileSizeLabel;
    this.genreLabelParent = genreLabelParent;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DownloadContentDetailViewModel viewModel);

  @Nullable
  public DownloadContentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDownloadContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument delegate to the deprecated ones, passing
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent, adding it to root only when attachToRoot is true,
    // and returns the binding created for the inflated views.
    return ViewDataBinding.<FragmentDownloadContentDetailBinding>inflateInternal(inflater, R.layout.fragment_download_content_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentDownloadContentDetailBinding>inflateInternal(inflater, R.layout.fragment_download_content_detail, null, false, component);
  }

  public static FragmentDownloadContentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadContentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over a view already inflated from this layout instead of inflating a new
    // one.
    return (FragmentDownloadContentDetailBinding)bind(component, view, R.layout.fragment_download_content_detail);
  }
}
