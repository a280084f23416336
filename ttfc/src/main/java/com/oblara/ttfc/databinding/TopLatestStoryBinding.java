/*
 * Declares the binding type for the top_latest_story layout, holding the latest story label, the
 * latest story Epoxy list and the TopViewModel variable. Static inflate and bind factories go
 * through ViewDataBinding with the given or default data binding component. A subclass supplies
 * setViewModel and any view updates.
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
import com.oblara.ttfc.ui.viewmodel.TopViewModel;

public abstract class TopLatestStoryBinding extends ViewDataBinding {

  public final AppCompatTextView latestStoryLabel;

  public final EpoxyRecyclerView latestStoryList;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it, possibly null.
   */
  @Bindable
  protected TopViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots a subclass registers; the two views come from
   * its mapped bindings array.
   */
  protected TopLatestStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView latestStoryLabel, EpoxyRecyclerView latestStoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestStoryLabel = latestStoryLabel;
    this.latestStoryList = latestStoryList;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopLatestStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopLatestStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<TopLatestStoryBinding>inflateInternal(inflater, R.layout.top_latest_story, root, attachToRoot, component);
  }

  @NonNull
  public static TopLatestStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopLatestStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view.
    return ViewDataBinding.<TopLatestStoryBinding>inflateInternal(inflater, R.layout.top_latest_story, null, false, component);
  }

  public static TopLatestStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopLatestStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from top_latest_story.
    return (TopLatestStoryBinding)bind(component, view, R.layout.top_latest_story);
  }
}
