/*
 * Declares the binding type for the top_browsing_content layout. It holds public final references
 * to its title, episode title, play label, two separators and thumbnail views, plus the
 * TopViewModel variable and static factories. Each factory either inflates the layout or binds an
 * existing view through ViewDataBinding, using DataBindingUtil's default component when none is
 * passed. The concrete subclass supplies setViewModel and the actual view updates.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TopViewModel;

public abstract class TopBrowsingContentBinding extends ViewDataBinding {

  public final AppCompatTextView contentTitle;

  public final AppCompatTextView episodeTitle;

  public final View playLabel;

  public final View separator1;

  public final View separator2;

  public final AppCompatImageView thumbnail;

  /**
   * Written by the subclass's setViewModel and read both by getViewModel and by the subclass's
   * binding and click code.
   */
  @Bindable
  protected TopViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * arguments come from its mapped bindings array.
   */
  protected TopBrowsingContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentTitle, AppCompatTextView episodeTitle,
      View playLabel, View separator1, View separator2, AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.episodeTitle = episodeTitle;
    this.playLabel = playLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable TopViewModel viewModel);

  @Nullable
  public TopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopBrowsingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBrowsingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.top_browsing_content into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<TopBrowsingContentBinding>inflateInternal(inflater, R.layout.top_browsing_content, root, attachToRoot, component);
  }

  @NonNull
  public static TopBrowsingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBrowsingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<TopBrowsingContentBinding>inflateInternal(inflater, R.layout.top_browsing_content, null, false, component);
  }

  public static TopBrowsingContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBrowsingContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from top_browsing_content.
    return (TopBrowsingContentBinding)bind(component, view, R.layout.top_browsing_content);
  }
}
