/*
 * Declares the typed binding for the book-detail fragment layout. It holds final references to
 * nine views and a bindable BookDetailViewModel, and offers static factories that inflate the
 * layout resource or bind a view that is already inflated. FragmentBookDetailBindingImpl supplies
 * the concrete constructor call and setViewModel. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the overloads that do. Those overloads
 * then hand the fragment_book_detail layout id to inflateInternal or to the base bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.BookDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentBookDetailBinding extends ViewDataBinding {

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the Impl
   * passes 4, one per LiveData it watches. Each view is stored once in a final field, so these
   * references never change for the binding's lifetime.
   */
  protected FragmentBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView bookImage,
      Guideline bottomNavigationBarGuideline, EpoxyRecyclerView episodeDetailList,
      ConstraintLayout sendPostButton, AppCompatImageView sendPostIcon,
      AppCompatTextView sendPostLabel, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bookImage = bookImage;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.episodeDetailList = episodeDetailList;
    this.sendPostButton = sendPostButton;
    this.sendPostIcon = sendPostIcon;
    this.sendPostLabel = sendPostLabel;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public final AppBarLayout appBarLayout;

  public final AppCompatImageView bookImage;

  public final Guideline bottomNavigationBarGuideline;

  public final EpoxyRecyclerView episodeDetailList;

  public final ConstraintLayout sendPostButton;

  public final AppCompatImageView sendPostIcon;

  public final AppCompatTextView sendPostLabel;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  @Bindable
  protected BookDetailViewModel mViewModel;

  /**
   * Concrete versions store the model and schedule a rebind, so views refresh on the next binding
   * pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable BookDetailViewModel viewModel);

  @Nullable
  public BookDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters for the new view.
   */
  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared inflate path: inflateInternal inflates fragment_book_detail and returns it typed as
   * this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, R.layout.fragment_book_detail, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, R.layout.fragment_book_detail, null, false, component);
  }

  /**
   * The view must be the root of a fragment_book_detail layout; the cast in the component overload
   * assumes the returned binding belongs to that layout.
   */
  public static FragmentBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookDetailBinding)bind(component, view, R.layout.fragment_book_detail);
  }
}
