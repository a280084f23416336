/*
 * Declares the typed view holder for the icon list screen layout: it exposes the layout's named
 * child views as final fields and holds the bindable view model, while a concrete subclass
 * supplies setViewModel and all binding logic. Every inflate and bind method ends in
 * ViewDataBinding with the same fragment_icon_list resource, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.IconListViewModel;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentIconListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final RelativeLayout confirmButtonArea;

  @NonNull
  public final CircleImageView editProfileBadge;

  @NonNull
  public final CircleImageView editProfileIcon;

  @NonNull
  public final EpoxyRecyclerView iconList;

  @NonNull
  public final ConstraintLayout newProfileUserIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as stored, so it is
   * null until a model has been set.
   */
  @Bindable
  protected IconListViewModel mViewModel;

  /**
   * Receives views the subclass has already located and stores them; _localFieldCount tells the
   * base class how many observed value slots to allocate.
   */
  protected FragmentIconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bottomSpacer, RelativeLayout confirmButtonArea,
      CircleImageView editProfileBadge, CircleImageView editProfileIcon,
      EpoxyRecyclerView iconList, ConstraintLayout newProfileUserIcon,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSpacer = bottomSpacer;
    this.confirmButtonArea = confirmButtonArea;
    this.editProfileBadge = editProfileBadge;
    this.editProfileIcon = editProfileIcon;
    this.iconList = iconList;
    this.newProfileUserIcon = newProfileUserIcon;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable IconListViewModel viewModel);

  @Nullable
  public IconListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null, and then
   * there is no parent to take layout parameters from.
   */
  @NonNull
  public static FragmentIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIconListBinding>inflateInternal(inflater, R.layout.fragment_icon_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIconListBinding>inflateInternal(inflater, R.layout.fragment_icon_list, null, false, component);
  }

  /**
   * The view must be the root of a layout already inflated from fragment_icon_list, because the
   * result is looked up for that resource and cast to this type.
   */
  @NonNull
  public static FragmentIconListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIconListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIconListBinding)bind(component, view, R.layout.fragment_icon_list);
  }
}
