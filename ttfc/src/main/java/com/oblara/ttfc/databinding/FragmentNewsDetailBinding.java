/*
 * Holds typed references to the views of the news detail layout and the NewsDetailViewModel that
 * layout binds to. Every static inflate and bind method ends in ViewDataBinding, which inflates or
 * wraps R.layout.fragment_news_detail and returns a concrete subclass. That subclass resolves the
 * views and passes them to the constructor here, which stores them. Callers get an instance from
 * one of the factories and then call setViewModel, which a subclass implements. The base class
 * only keeps the model so getViewModel can return it.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.NewsDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline bottomNavigationBarGuideline;

  @NonNull
  public final ConstraintLayout editArea;

  @NonNull
  public final ClearFocusEditText editText;

  @NonNull
  public final AppCompatTextView guideline;

  @NonNull
  public final EpoxyRecyclerView newsDetailList;

  @NonNull
  public final AppCompatTextView replyUserName;

  @NonNull
  public final AppCompatTextView replyUserNameLabel;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final ConstraintLayout sendPostButton;

  @NonNull
  public final AppCompatImageView sendPostIcon;

  @NonNull
  public final AppCompatTextView sendPostLabel;

  @NonNull
  public final RecyclerView tabListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected NewsDetailViewModel mViewModel;

  protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline, ConstraintLayout editArea,
      ClearFocusEditText editText, AppCompatTextView guideline, EpoxyRecyclerView newsDetailList,
      AppCompatTextView replyUserName, AppCompatTextView replyUserNameLabel,
      AppCompatImageButton sendButton, ConstraintLayout sendPostButton,
      AppCompatImageView sendPostIcon, AppCompatTextView sendPostLabel, RecyclerView tabListView,
      Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.editArea = editArea;
    this.editText = editText;
    this.guideline = guideline;
    this.newsDetailList = newsDetailList;
    this.replyUserName = replyUserName;
    this.replyUserNameLabel = replyUserNameLabel;
    this.sendButton = sendButton;
    this.sendPostButton = sendPostButton;
    this.sendPostIcon = sendPostIcon;
    this.sendPostLabel = sendPostLabel;
    this.tabListView = tabListView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * A subclass implements this; passing null leaves the binding without a model.
   */
  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  @Nullable
  public NewsDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. If root is the future parent and attachToRoot is false,
   * layout params are taken from that parent without adding the view to it.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads with a parent argument end here. inflateInternal inflates the
   * fixed layout id and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes have nothing to resolve against, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_news_detail instead of inflating a new one.
   */
  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (FragmentNewsDetailBinding)bind(component, view, R.layout.fragment_news_detail);
  }
}
