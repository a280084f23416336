/*
 * Declares the typed binding for the book-player fragment layout. It holds final references to
 * twenty-one views and a bindable BookPlayerViewModel, and leaves setViewModel to a subclass. The
 * static inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to those that do. Those overloads inflate or bind the fragment_book_player layout
 * through ViewDataBinding and return the result typed as this class.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.BookPlayerViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentBookPlayerBinding extends ViewDataBinding {

  /**
   * Several parameters share a type: three ConstraintLayouts, four AppCompatImageButtons, three
   * AppCompatImageViews, three AppCompatTextViews and two Views. Swapping two of the same type
   * still compiles but wires the wrong view to a field, so callers must keep this argument order.
   */
  protected FragmentBookPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout appBarLayoutConstraintLayout,
      AppCompatImageButton backButton, ViewPager2 bookPager,
      ConstraintLayout bookPlayerConstraintLayout, ConstraintLayout bottomController,
      AppCompatTextView currentPageLabel, LinearLayout favoriteGroup,
      AppCompatImageView iconPlaybackPosition, View indicatorView,
      AppCompatImageButton nextEpisodeArrowButtonLeftToRight,
      AppCompatImageButton nextEpisodeArrowButtonRightToLeft,
      AppCompatImageButton nextEpisodeCloseButton, Group nextEpisodeInformationGroup,
      View nextEpisodeMask, AppCompatButton nextEpisodeReadButton,
      AppCompatImageView nextEpisodeThumbnail, AppCompatTextView nextEpisodeTitle,
      AppCompatImageView progress, AppCompatSeekBar seekbar, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appBarLayoutConstraintLayout = appBarLayoutConstraintLayout;
    this.backButton = backButton;
    this.bookPager = bookPager;
    this.bookPlayerConstraintLayout = bookPlayerConstraintLayout;
    this.bottomController = bottomController;
    this.currentPageLabel = currentPageLabel;
    this.favoriteGroup = favoriteGroup;
    this.iconPlaybackPosition = iconPlaybackPosition;
    this.indicatorView = indicatorView;
    this.nextEpisodeArrowButtonLeftToRight = nextEpisodeArrowButtonLeftToRight;
    this.nextEpisodeArrowButtonRightToLeft = nextEpisodeArrowButtonRightToLeft;
    this.nextEpisodeCloseButton = nextEpisodeCloseButton;
    this.nextEpisodeInformationGroup = nextEpisodeInformationGroup;
    this.nextEpisodeMask = nextEpisodeMask;
    this.nextEpisodeReadButton = nextEpisodeReadButton;
    this.nextEpisodeThumbnail = nextEpisodeThumbnail;
    this.nextEpisodeTitle = nextEpisodeTitle;
    this.progress = progress;
    this.seekbar = seekbar;
    this.title = title;
  }

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout appBarLayoutConstraintLayout;

  public final AppCompatImageButton backButton;

  public final ViewPager2 bookPager;

  public final ConstraintLayout bookPlayerConstraintLayout;

  public final ConstraintLayout bottomController;

  public final AppCompatTextView currentPageLabel;

  public final LinearLayout favoriteGroup;

  public final AppCompatImageView iconPlaybackPosition;

  public final View indicatorView;

  public final AppCompatImageButton nextEpisodeArrowButtonLeftToRight;

  public final AppCompatImageButton nextEpisodeArrowButtonRightToLeft;

  public final AppCompatImageButton nextEpisodeCloseButton;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together.
   */
  public final Group nextEpisodeInformationGroup;

  public final View nextEpisodeMask;

  public final AppCompatButton nextEpisodeReadButton;

  public final AppCompatImageView nextEpisodeThumbnail;

  public final AppCompatTextView nextEpisodeTitle;

  public final AppCompatImageView progress;

  public final AppCompatSeekBar seekbar;

  public final AppCompatTextView title;

  @Bindable
  protected BookPlayerViewModel mViewModel;

  /**
   * The subclass decides how setting the model schedules view updates.
   */
  public abstract void setViewModel(@Nullable BookPlayerViewModel viewModel);

  @Nullable
  public BookPlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static FragmentBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared inflate path: inflateInternal inflates fragment_book_player and returns it typed as
   * this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookPlayerBinding>inflateInternal(inflater, R.layout.fragment_book_player, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookPlayerBinding>inflateInternal(inflater, R.layout.fragment_book_player, null, false, component);
  }

  /**
   * The view must be the root of a fragment_book_player layout, since the component overload casts
   * the result of the base bind to this type.
   */
  public static FragmentBookPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookPlayerBinding)bind(component, view, R.layout.fragment_book_player);
  }
}
