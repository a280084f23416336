/*
 * Holds typed references to the views of the item_download_episode layout, plus three bindable
 * inputs: a download listener, an episode item model and an editing flag. Callers get an instance
 * from inflate, which inflates the layout, or from bind, which attaches to a view already
 * inflated. Both go through the default data binding component and return a binding cast to this
 * type. The setters are abstract, so the concrete binding decides how a new value is stored and
 * pushed to the views. The getters return whatever value was last stored.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public abstract class ItemDownloadEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView downloadContentDetailLabel;

  @NonNull
  public final AppCompatImageButton downloadIcon;

  @NonNull
  public final ConstraintLayout episodeGroup;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final CardView thumbnail;

  /**
   * Stored by the concrete setListener and read back by getListener; null until a listener is set.
   */
  @Bindable
  protected IDownload mListener;

  @Bindable
  protected DownloadItemViewModel.EpisodeItem mViewModel;

  /**
   * Boxed so it can be null; the concrete binding unboxes null as false, which hides the edit and
   * checked views.
   */
  @Bindable
  protected Boolean mIsEditing;

  /**
   * Receives the views the concrete binding has already located, in this fixed order. The two
   * AppCompatTextView arguments share a type, so swapping the label and title would compile but
   * bind the wrong view.
   */
  protected ItemDownloadEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView downloadContentDetailLabel, AppCompatImageButton downloadIcon,
      ConstraintLayout episodeGroup, AppCompatTextView episodeTitle, View separator,
      SwipeRevealLayout swipeRevealLayout, CardView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadContentDetailLabel = downloadContentDetailLabel;
    this.downloadIcon = downloadIcon;
    this.episodeGroup = episodeGroup;
    this.episodeTitle = episodeTitle;
    this.separator = separator;
    this.swipeRevealLayout = swipeRevealLayout;
    this.thumbnail = thumbnail;
  }

  public abstract void setListener(@Nullable IDownload listener);

  @Nullable
  public IDownload getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable DownloadItemViewModel.EpisodeItem viewModel);

  @Nullable
  public DownloadItemViewModel.EpisodeItem getViewModel() {
    return mViewModel;
  }

  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @Nullable
  public Boolean getIsEditing() {
    return mIsEditing;
  }

  /**
   * Inflates under root with the default component, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadEpisodeBinding>inflateInternal(inflater, R.layout.item_download_episode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadEpisodeBinding>inflateInternal(inflater, R.layout.item_download_episode, null, false, component);
  }

  /**
   * The view must come from item_download_episode, since that layout id is fixed in the call.
   */
  public static ItemDownloadEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDownloadEpisodeBinding)bind(component, view, R.layout.item_download_episode);
  }
}
