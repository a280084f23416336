/*
 * Exposes the top_news layout's Epoxy list and label, along with a bindable TopViewModel that a
 * concrete subclass sets. Every static factory resolves through ViewDataBinding with
 * R.layout.top_news and returns the matching subclass.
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

public abstract class TopNewsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView newsListParent;

  @NonNull
  public final AppCompatTextView topNewsLabel;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns null until then.
   */
  @Bindable
  protected TopViewModel mViewModel;

  /**
   * The views are supplied from the subclass's bindings array, and _localFieldCount gives its
   * number of observable slots.
   */
  protected TopNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView newsListParent, AppCompatTextView topNewsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsListParent = newsListParent;
    this.topNewsLabel = topNewsLabel;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<TopNewsBinding>inflateInternal(inflater, R.layout.top_news, root, attachToRoot, component);
  }

  @NonNull
  public static TopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the returned root unattached, so the caller adds it.
    return ViewDataBinding.<TopNewsBinding>inflateInternal(inflater, R.layout.top_news, null, false, component);
  }

  @NonNull
  public static TopNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated top_news layout for this cast to hold.
    return (TopNewsBinding)bind(component, view, R.layout.top_news);
  }
}
