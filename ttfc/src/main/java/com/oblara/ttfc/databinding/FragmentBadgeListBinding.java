/*
 * Holds final references to the badge list screen's views from fragment_badge_list, plus the
 * BadgeListViewModel variable. These include the EpoxyRecyclerView badgeList, the pull-to-refresh
 * container, a confirm button area, a bottom spacer and the profile icon and badge images. A
 * concrete subclass passes the located views into the protected constructor and implements
 * setViewModel. Instances come from the static inflate and bind methods, which all finish in
 * ViewDataBinding's inflation or binding with this layout's id.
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
import com.oblara.ttfc.ui.viewmodel.BadgeListViewModel;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentBadgeListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EpoxyRecyclerView badgeList;

  /**
   * This is typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final RelativeLayout confirmButtonArea;

  @NonNull
  public final CircleImageView editProfileBadge;

  @NonNull
  public final CircleImageView editProfileIcon;

  @NonNull
  public final ConstraintLayout newProfileUserIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the subclass's setViewModel writes this, so getViewModel returns null until that setter
   * runs.
   */
  @Bindable
  protected BadgeListViewModel mViewModel;

  protected FragmentBadgeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EpoxyRecyclerView badgeList, View bottomSpacer,
      RelativeLayout confirmButtonArea, CircleImageView editProfileBadge,
      CircleImageView editProfileIcon, ConstraintLayout newProfileUserIcon,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    // The views are assigned after the base constructor has recorded the root and the observable
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.badgeList = badgeList;
    this.bottomSpacer = bottomSpacer;
    this.confirmButtonArea = confirmButtonArea;
    this.editProfileBadge = editProfileBadge;
    this.editProfileIcon = editProfileIcon;
    this.newProfileUserIcon = newProfileUserIcon;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the concrete binding decides how a new model marks its expressions for
   * update.
   */
  public abstract void setViewModel(@Nullable BadgeListViewModel viewModel);

  @Nullable
  public BadgeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_badge_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<FragmentBadgeListBinding>inflateInternal(inflater, R.layout.fragment_badge_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_badge_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<FragmentBadgeListBinding>inflateInternal(inflater, R.layout.fragment_badge_list, null, false, component);
  }

  public static FragmentBadgeListBinding bind(@NonNull View view) {
    // Uses the default component to bind a view tree that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBadgeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against fragment_badge_list and casts the result to this class.
    return (FragmentBadgeListBinding)bind(component, view, R.layout.fragment_badge_list);
  }
}
