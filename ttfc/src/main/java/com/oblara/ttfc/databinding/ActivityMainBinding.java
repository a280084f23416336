/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * id lookups, and supplies the static entry points that create an instance. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_main. The overloads without a component
 * argument first fetch DataBindingUtil's default component and pass it on. A concrete subclass
 * fills the final fields once through the protected constructor, so they cannot change afterwards.
 * No bindable variable is declared, so there is nothing to set on this binding after inflating.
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
 * Base binding for activity_main: the drawer with the page container, the bottom navigation, the mini audio player and the included top menu.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView audioTitle;

  @NonNull
  public final android.view.View border;

  @NonNull
  public final android.widget.LinearLayout bottomNavigationBar;

  @NonNull
  public final com.oblara.ttfc.ui.view.UnSwipeViewPager contents;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  /**
   * The included top menu is exposed as its own binding object rather than as a view; its views
   * are reached through that binding's fields.
   */
  @NonNull
  public final com.oblara.ttfc.databinding.DialogTopMenuBinding dialogTopMenu;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fullscreenFragmentContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton fullsizeButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout miniAudioPlayer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton miniAudioPlayerCloseButton;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView navigation;

  @NonNull
  public final android.widget.FrameLayout playButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView playButtonIcon;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout topDrawer;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored unchanged, so
   * a subclass must pass the views in exactly this parameter order or fields will point at the
   * wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView audioTitle,
      android.view.View border,
      android.widget.LinearLayout bottomNavigationBar,
      com.oblara.ttfc.ui.view.UnSwipeViewPager contents,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      com.oblara.ttfc.databinding.DialogTopMenuBinding dialogTopMenu,
      androidx.fragment.app.FragmentContainerView fullscreenFragmentContainer,
      androidx.appcompat.widget.AppCompatImageButton fullsizeButton,
      androidx.constraintlayout.widget.ConstraintLayout miniAudioPlayer,
      androidx.appcompat.widget.AppCompatImageButton miniAudioPlayerCloseButton,
      com.google.android.material.bottomnavigation.BottomNavigationView navigation,
      android.widget.FrameLayout playButton,
      androidx.appcompat.widget.AppCompatImageView playButtonIcon,
      androidx.drawerlayout.widget.DrawerLayout topDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTitle = audioTitle;
    this.border = border;
    this.bottomNavigationBar = bottomNavigationBar;
    this.contents = contents;
    this.coordinatorLayout = coordinatorLayout;
    this.dialogTopMenu = dialogTopMenu;
    this.fullscreenFragmentContainer = fullscreenFragmentContainer;
    this.fullsizeButton = fullsizeButton;
    this.miniAudioPlayer = miniAudioPlayer;
    this.miniAudioPlayerCloseButton = miniAudioPlayerCloseButton;
    this.navigation = navigation;
    this.playButton = playButton;
    this.playButtonIcon = playButtonIcon;
    this.topDrawer = topDrawer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component and delegates, so the deprecated four-argument overload does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main, attaching it to root only when attachToRoot
    // is true, and returns the result cast to this type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's XML layout params are not resolved against any container, and
    // the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_main layout, since bind looks up the
    // binding by that layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
