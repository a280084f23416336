/*
 * Declares the binding for the fragment_recommendation_tag_user layout. It holds public final
 * fields for the app bar, the toolbar, two tab containers with their labels, and the bindings of
 * two included layouts. It also holds a bindable view-model slot whose setter a subclass supplies.
 * Static inflate and bind methods create an instance or attach one to an existing view. The short
 * overloads fill in DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.RecommendationTagUserViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentRecommendationTagUserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * These are bindings of included layouts, not plain views. Their root visibility is set from the
   * view model's tab index, so they are switched as whole pages.
   */
  @NonNull
  public final RecommendationTagUserTagBinding recommendationTag;

  @NonNull
  public final RecommendationTagUserUserBinding recommendationUser;

  @NonNull
  public final AppCompatTextView selectBackgroundOriginalLabel;

  /**
   * Clickable tab container. Each tab container pairs with the label field just before it, whose
   * text colour marks the selected tab.
   */
  @NonNull
  public final LinearLayout selectBackgroundOriginalTab;

  @NonNull
  public final AppCompatTextView selectBackgroundSceneLabel;

  @NonNull
  public final LinearLayout selectBackgroundSceneTab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read back by getViewModel and written only through the subclass's setViewModel, which also
   * marks the binding for a rebind.
   */
  @Bindable
  protected RecommendationTagUserViewModel mViewModel;

  protected FragmentRecommendationTagUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      RecommendationTagUserTagBinding recommendationTag,
      RecommendationTagUserUserBinding recommendationUser,
      AppCompatTextView selectBackgroundOriginalLabel, LinearLayout selectBackgroundOriginalTab,
      AppCompatTextView selectBackgroundSceneLabel, LinearLayout selectBackgroundSceneTab,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recommendationTag = recommendationTag;
    this.recommendationUser = recommendationUser;
    this.selectBackgroundOriginalLabel = selectBackgroundOriginalLabel;
    this.selectBackgroundOriginalTab = selectBackgroundOriginalTab;
    this.selectBackgroundSceneLabel = selectBackgroundSceneLabel;
    this.selectBackgroundSceneTab = selectBackgroundSceneTab;
    this.toolbar = toolbar;
  }

  /**
   * A null model is allowed. The implementation stores it, flags it dirty and requests a rebind
   * rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable RecommendationTagUserViewModel viewModel);

  @Nullable
  public RecommendationTagUserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentRecommendationTagUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendationTagUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendationTagUserBinding>inflateInternal(inflater, R.layout.fragment_recommendation_tag_user, null, false, component);
  }

  /**
   * Pass the fragment's container with attachToRoot false to get parent-aware layout parameters
   * while leaving the attaching to the fragment.
   */
  @NonNull
  public static FragmentRecommendationTagUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The other overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentRecommendationTagUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendationTagUserBinding>inflateInternal(inflater, R.layout.fragment_recommendation_tag_user, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated root view of this layout instead of inflating a new tree.
   */
  @NonNull
  public static FragmentRecommendationTagUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendationTagUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecommendationTagUserBinding)bind(component, view, R.layout.fragment_recommendation_tag_user);
  }
}
