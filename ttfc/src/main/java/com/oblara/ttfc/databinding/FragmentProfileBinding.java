/*
 * Abstract binding for R.layout.fragment_profile that holds the layout's direct views (the
 * toolbar, scroll and refresh views, two header buttons and the title), one binding object per
 * included section, and a ProfileViewModel reference. Each included section appears as its own
 * binding type, so its inner views are reached through that field, for example profileBadges,
 * rather than directly from here. Instances come from the inflate and bind helpers. These fill in
 * DataBindingUtil's default component when none is given and hand the layout id to
 * ViewDataBinding.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Base binding for fragment_profile and its seven included sections.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * A binding of its own; views inside the badges section are reached through it.
   */
  @NonNull
  public final com.oblara.ttfc.databinding.ProfileBadgesBinding profileBadges;

  /**
   * A plain view, not a child binding; this class attaches no click handling to it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton profileBlockButton;

  /**
   * Also a plain view with no listener set in this class.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileEditButton;

  /**
   * Included section binding, like the other Profile*Binding fields.
   */
  @NonNull
  public final com.oblara.ttfc.databinding.ProfileFavoriteProductionsBinding profileFavoriteProductions;

  @NonNull
  public final com.oblara.ttfc.databinding.ProfileFavoriteTagsBinding profileFavoriteTags;

  @NonNull
  public final com.oblara.ttfc.databinding.ProfileIconsBinding profileIcons;

  @NonNull
  public final com.oblara.ttfc.databinding.ProfileMessagecardBinding profileMessagecard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileTitle;

  @NonNull
  public final com.oblara.ttfc.databinding.ProfileTopContentBinding profileTopContent;

  @NonNull
  public final com.oblara.ttfc.databinding.ProfileUserPostBinding profileUserPost;

  /**
   * The scroll container for the profile content; nothing in this class reads or sets its scroll
   * position.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * The refresh view; this class sets neither a listener nor a refreshing state on it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.oblara.ttfc.ui.viewmodel.ProfileViewModel mViewModel;

  /**
   * Takes the fourteen views and child bindings in alphabetical order of field name and stores
   * each unchanged.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.oblara.ttfc.databinding.ProfileBadgesBinding profileBadges,
      androidx.appcompat.widget.AppCompatImageButton profileBlockButton,
      androidx.appcompat.widget.AppCompatTextView profileEditButton,
      com.oblara.ttfc.databinding.ProfileFavoriteProductionsBinding profileFavoriteProductions,
      com.oblara.ttfc.databinding.ProfileFavoriteTagsBinding profileFavoriteTags,
      com.oblara.ttfc.databinding.ProfileIconsBinding profileIcons,
      com.oblara.ttfc.databinding.ProfileMessagecardBinding profileMessagecard,
      androidx.appcompat.widget.AppCompatTextView profileTitle,
      com.oblara.ttfc.databinding.ProfileTopContentBinding profileTopContent,
      com.oblara.ttfc.databinding.ProfileUserPostBinding profileUserPost,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.appcompat.widget.Toolbar toolbar) {
    // _localFieldCount is the number of observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.profileBadges = profileBadges;
    this.profileBlockButton = profileBlockButton;
    this.profileEditButton = profileEditButton;
    this.profileFavoriteProductions = profileFavoriteProductions;
    this.profileFavoriteTags = profileFavoriteTags;
    this.profileIcons = profileIcons;
    this.profileMessagecard = profileMessagecard;
    this.profileTitle = profileTitle;
    this.profileTopContent = profileTopContent;
    this.profileUserPost = profileUserPost;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel);

  @Nullable
  public com.oblara.ttfc.ui.viewmodel.ProfileViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile, adding it to root only when attachToRoot is true, and returns the
    // binding ViewDataBinding creates.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
