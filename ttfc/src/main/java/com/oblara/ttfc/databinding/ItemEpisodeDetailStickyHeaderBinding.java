/*
 * Declares the binding contract for the episode-detail sticky header layout. It exposes four named
 * views, stores a bindable view model and listener, and offers static inflate and bind helpers.
 * The helpers are all tied to R.layout.item_episode_detail_sticky_header. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Concrete
 * subclasses supply the setters, and the getters here only return the stored fields.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel;

public abstract class ItemEpisodeDetailStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout favoriteSceneTab;

  @NonNull
  public final LinearLayout postTab;

  @NonNull
  public final AppCompatTextView selectBackgroundOriginalLabel;

  @NonNull
  public final AppCompatTextView selectBackgroundSceneLabel;

  /**
   * Written by the subclass setter and returned as it is by getViewModel.
   */
  @Bindable
  protected EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem mViewModel;

  @Bindable
  protected IEpisodeDetail mListener;

  /**
   * Stores the views located by the subclass and passes the local field count to ViewDataBinding.
   */
  protected ItemEpisodeDetailStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout favoriteSceneTab, LinearLayout postTab,
      AppCompatTextView selectBackgroundOriginalLabel,
      AppCompatTextView selectBackgroundSceneLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteSceneTab = favoriteSceneTab;
    this.postTab = postTab;
    this.selectBackgroundOriginalLabel = selectBackgroundOriginalLabel;
    this.selectBackgroundSceneLabel = selectBackgroundSceneLabel;
  }

  /**
   * Abstract so the subclass can store the value and schedule a rebind. The getter below does no
   * work of its own.
   */
  public abstract void setViewModel(
      @Nullable EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem viewModel);

  @Nullable
  public EpisodeDetailItemViewModel.EpisodeDetailStickyHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IEpisodeDetail listener);

  @Nullable
  public IEpisodeDetail getListener() {
    return mListener;
  }

  @NonNull
  public static ItemEpisodeDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and with false root is used
    // only for layout parameters.
    return ViewDataBinding.<ItemEpisodeDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_episode_detail_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemEpisodeDetailStickyHeaderBinding>inflateInternal(inflater, R.layout.item_episode_detail_sticky_header, null, false, component);
  }

  public static ItemEpisodeDetailStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeDetailStickyHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from the sticky header layout, cast to this type.
    return (ItemEpisodeDetailStickyHeaderBinding)bind(component, view, R.layout.item_episode_detail_sticky_header);
  }
}
