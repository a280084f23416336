/*
 * Declares the view references and bindable variables of the item_viewing_history row for use by
 * its concrete binding. The inflate and bind factories pass that layout id to inflateInternal or
 * the base bind and cast the result to this type, so callers get fields that already point at the
 * inflated views. The three setters are abstract: the subclass stores each value, marks it dirty
 * and schedules a rebind. The getters here only return the last value stored and never read
 * anything back from the views.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory;
import com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemViewingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView contentLabel;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView favoriteTag;

  @NonNull
  public final AppCompatImageView genreIcon;

  @NonNull
  public final LinearLayout genreLabel;

  /**
   * Progress comes from the item's playback status; the bar is hidden (GONE) when that status is
   * 0.
   */
  @NonNull
  public final SeekBar playbackStatus;

  /**
   * Overlay that is VISIBLE when the item is a delete target and INVISIBLE otherwise; a click on
   * it is reported as a cell click.
   */
  @NonNull
  public final RelativeLayout selectedScreen;

  /**
   * Found by id only and given no binding expression.
   */
  @NonNull
  public final View selectedScreenView;

  /**
   * Root view of the row, at slot 0 of the mapped views.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final AppCompatImageView thumbnailBack;

  @NonNull
  public final MaterialCardView thumbnailCard;

  /**
   * Like topSpacer, this is VISIBLE only when isFirst unboxes to true; a null isFirst counts as
   * false and gives GONE.
   */
  @NonNull
  public final View topSeparator;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final AppCompatTextView viewingDate;

  /**
   * Read by the subclass when bindings run; may be null, in which case every item-driven value
   * falls back to its default.
   */
  @Bindable
  protected ViewingHistoryItemViewModel.ViewingHistoryItem mViewModel;

  @Bindable
  protected IViewingHistory mListener;

  /**
   * Boxed so that it can hold null; the subclass unboxes null to false.
   */
  @Bindable
  protected Boolean mIsFirst;

  /**
   * The subclass passes the views already cast; each one is assigned by position, so the argument
   * order must match the parameter order here.
   */
  protected ItemViewingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView contentLabel, AppCompatTextView contentTitle,
      AppCompatTextView episodeTitle, AppCompatImageView favoriteTag, AppCompatImageView genreIcon,
      LinearLayout genreLabel, SeekBar playbackStatus, RelativeLayout selectedScreen,
      View selectedScreenView, SwipeRevealLayout swipeRevealLayout,
      AppCompatImageView thumbnailBack, MaterialCardView thumbnailCard, View topSeparator,
      Space topSpacer, AppCompatTextView viewingDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLabel = contentLabel;
    this.contentTitle = contentTitle;
    this.episodeTitle = episodeTitle;
    this.favoriteTag = favoriteTag;
    this.genreIcon = genreIcon;
    this.genreLabel = genreLabel;
    this.playbackStatus = playbackStatus;
    this.selectedScreen = selectedScreen;
    this.selectedScreenView = selectedScreenView;
    this.swipeRevealLayout = swipeRevealLayout;
    this.thumbnailBack = thumbnailBack;
    this.thumbnailCard = thumbnailCard;
    this.topSeparator = topSeparator;
    this.topSpacer = topSpacer;
    this.viewingDate = viewingDate;
  }

  public abstract void setViewModel(
      @Nullable ViewingHistoryItemViewModel.ViewingHistoryItem viewModel);

  /**
   * Returns the last item stored by setViewModel, not anything read from the views.
   */
  @Nullable
  public ViewingHistoryItemViewModel.ViewingHistoryItem getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable IViewingHistory listener);

  @Nullable
  public IViewingHistory getListener() {
    return mListener;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  /**
   * Uses the default binding component; when attachToParent is false the row takes layout params
   * from parent but is not added to it.
   */
  @NonNull
  public static ItemViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds because inflateInternal is asked for this class's own layout id.
    return (ItemViewingHistoryBinding)inflateInternal(inflater, R.layout.item_viewing_history, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static ItemViewingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned row is detached.
    return (ItemViewingHistoryBinding)inflateInternal(inflater, R.layout.item_viewing_history, null, false, component);
  }

  /**
   * Wraps a row view that is already inflated, using the default binding component.
   */
  @NonNull
  public static ItemViewingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind select the matching binding class for the view.
    return (ItemViewingHistoryBinding)bind(component, view, R.layout.item_viewing_history);
  }
}
