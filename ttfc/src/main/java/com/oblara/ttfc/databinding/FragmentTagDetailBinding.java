/*
 * Abstract binding for the tag detail layout, exposing seven views as public final fields plus a
 * TagDetailViewModel variable. A subclass passes the views to the protected constructor in the
 * order it declares and implements setViewModel. Every static inflate and bind overload goes
 * through ViewDataBinding with R.layout.fragment_tag_detail, and falls back to DataBindingUtil's
 * default component when none is given.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.TagDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentTagDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline bottomNavigationBarGuideline;

  /**
   * The subclass attaches its click listener to this button and routes clicks to the view model's
   * onCommentButtonClicked.
   */
  @NonNull
  public final LinearLayout sendPostButton;

  /**
   * The subclass drives setRefreshing from isRefreshUpdate and forwards swipes to the view model.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final EpoxyRecyclerView tagDetailList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set.
   */
  @Bindable
  protected TagDetailViewModel mViewModel;

  /**
   * The views arrive in this fixed order from the subclass's bindings array. Reordering these
   * parameters means changing the subclass call to match; swapping two parameters of the same type
   * would still compile but bind the wrong views.
   */
  protected FragmentTagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline,
      LinearLayout sendPostButton, SwipeRefreshLayout swipeRefresh,
      EpoxyRecyclerView tagDetailList, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.sendPostButton = sendPostButton;
    this.swipeRefresh = swipeRefresh;
    this.tagDetailList = tagDetailList;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TagDetailViewModel viewModel);

  @Nullable
  public TagDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Prefer {DataBindingUtil#inflate(LayoutInflater,int,ViewGroup,boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and handed to inflateInternal along with the tag detail
    // layout id.
    return ViewDataBinding.<FragmentTagDetailBinding>inflateInternal(inflater, R.layout.fragment_tag_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Prefer {DataBindingUtil#inflate(LayoutInflater,int)}.
   */
  @Deprecated
  @NonNull
  public static FragmentTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view unattached and without a parent's layout
    // params.
    return ViewDataBinding.<FragmentTagDetailBinding>inflateInternal(inflater, R.layout.fragment_tag_detail, null, false, component);
  }

  @NonNull
  public static FragmentTagDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Prefer {DataBindingUtil#bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentTagDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_tag_detail; the runtime picks the binding for that
    // layout id before the cast.
    return (FragmentTagDetailBinding)bind(component, view, R.layout.fragment_tag_detail);
  }
}
