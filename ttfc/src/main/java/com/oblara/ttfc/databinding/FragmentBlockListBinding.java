/*
 * Declares the public face of the block-list screen's binding: four view fields set once by the
 * constructor, the bindable mViewModel slot, and static factories that either inflate
 * R.layout.fragment_block_list or bind an already-inflated view. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * ViewDataBinding's inflateInternal or bind. FragmentBlockListBindingImpl supplies setViewModel,
 * storing the model and scheduling a rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.BlockListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentBlockListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView blockList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the implementing subclass's setViewModel; getViewModel returns it and stays null
   * until a model is set.
   */
  @Bindable
  protected BlockListViewModel mViewModel;

  /**
   * _localFieldCount sizes the set of observed LiveData slots; the implementation passes 2.
   */
  protected FragmentBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView blockList, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.blockList = blockList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BlockListViewModel viewModel);

  @Nullable
  public BlockListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to root.
   */
  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockListBinding>inflateInternal(inflater, R.layout.fragment_block_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockListBinding>inflateInternal(inflater, R.layout.fragment_block_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_block_list, using the default component.
   */
  public static FragmentBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBlockListBinding)bind(component, view, R.layout.fragment_block_list);
  }
}
