/*
 * Declares the binding for the sticky episode-list header. It holds three views, the episode count
 * and the shuffle and sort buttons, and two bindable variables, a sticky-header item and an
 * IEpisode listener, whose setters a concrete subclass supplies. The static inflate and bind
 * methods create or attach a binding for the item_episode_list_sticky_header layout, and the
 * shorter overloads pass DataBindingUtil's default component.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel;

public abstract class ItemEpisodeListStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView episodeCount;

  @NonNull
  public final AppCompatImageButton shuffleButton;

  @NonNull
  public final AppCompatImageButton sortButton;

  /**
   * The subclass reads these fields when it binds, and the getters return them as they stand.
   */
  @Bindable
  protected EpisodeItemViewModel.EpisodeListStickyHeaderItem mViewModel;

  @Bindable
  protected IEpisode mListener;

  protected ItemEpisodeListStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView episodeCount, AppCompatImageButton shuffleButton,
      AppCompatImageButton sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeCount = episodeCount;
    this.shuffleButton = shuffleButton;
    this.sortButton = sortButton;
  }

  public abstract void setViewModel(
      @Nullable EpisodeItemViewModel.EpisodeListStickyHeaderItem viewModel);

  @Nullable
  public EpisodeItemViewModel.EpisodeListStickyHeaderItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IEpisode listener);

  @Nullable
  public IEpisode getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static ItemEpisodeListStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEpisodeListStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeListStickyHeaderBinding>inflateInternal(inflater, R.layout.item_episode_list_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeListStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEpisodeListStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEpisodeListStickyHeaderBinding>inflateInternal(inflater, R.layout.item_episode_list_sticky_header, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout, and casts the base bind result to this
   * type.
   */
  public static ItemEpisodeListStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpisodeListStickyHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemEpisodeListStickyHeaderBinding)bind(component, view, R.layout.item_episode_list_sticky_header);
  }
}
