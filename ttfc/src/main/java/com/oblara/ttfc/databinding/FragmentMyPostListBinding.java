/*
 * Gives typed access to the views of the fragment_my_post_list layout: app bar, toolbar,
 * swipe-refresh container, Epoxy list, a guideline and four buttons (post, edit, delete, cancel
 * edit). It also holds a bindable MyPostListViewModel. The static inflate overloads build the view
 * tree from the layout resource, and the bind overloads attach to a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil's default component. The view fields
 * are fixed at construction, while the model changes only through the abstract setViewModel.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.MyPostListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMyPostListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout guideline only positions other views and draws nothing; it is exposed like
   * the other views that have ids.
   */
  @NonNull
  public final Guideline bottomNavigationBarGuideline;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatButton editCancelButton;

  @NonNull
  public final EpoxyRecyclerView myPostList;

  @NonNull
  public final AppCompatButton postButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewModel returns null until a subclass's setViewModel stores a model here.
   */
  @Bindable
  protected MyPostListViewModel mViewModel;

  /**
   * Arguments are stored in the order given, so a subclass must pass views in exactly this
   * parameter order.
   */
  protected FragmentMyPostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Guideline bottomNavigationBarGuideline,
      AppCompatButton deleteButton, AppCompatButton editButton, AppCompatButton editCancelButton,
      EpoxyRecyclerView myPostList, AppCompatButton postButton, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigationBarGuideline = bottomNavigationBarGuideline;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.editCancelButton = editCancelButton;
    this.myPostList = myPostList;
    this.postButton = postButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * A subclass must store the model in mViewModel and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable MyPostListViewModel viewModel);

  @Nullable
  public MyPostListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_my_post_list and returns the binding for it.
    return ViewDataBinding.<FragmentMyPostListBinding>inflateInternal(inflater, R.layout.fragment_my_post_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached root that the caller must add to a hierarchy.
    return ViewDataBinding.<FragmentMyPostListBinding>inflateInternal(inflater, R.layout.fragment_my_post_list, null, false, component);
  }

  public static FragmentMyPostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPostListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding produce this layout's binding; the cast assumes the view
    // came from fragment_my_post_list.
    return (FragmentMyPostListBinding)bind(component, view, R.layout.fragment_my_post_list);
  }
}
