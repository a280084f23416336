/*
 * Holds typed references to the views of the fragment_live_detail layout and the
 * LiveDetailViewModel bound to them. An instance comes from one of the static inflate methods,
 * which inflate R.layout.fragment_live_detail, or from bind, which attaches to a hierarchy already
 * inflated from that layout. Either way the concrete subclass supplies the resolved views to the
 * constructor and implements setViewModel, while getViewModel only reads back what that subclass
 * stored.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.amazonaws.ivs.player.PlayerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.ClearFocusEditText;
import com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The class is abstract so the concrete subclass holds the binding logic. Every view field is
 * final and assigned once in the constructor, so it stays the same object for the life of the
 * binding; only mViewModel changes.
 */
public abstract class FragmentLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View chatArea;

  @NonNull
  public final MediaRouteButton chromeCastButton;

  @NonNull
  public final AppCompatTextView chromeCastLabel;

  @NonNull
  public final View controllerShadow;

  @NonNull
  public final View coverView;

  @NonNull
  public final AppCompatTextView deliveryDateLabel;

  @NonNull
  public final ConstraintLayout editArea;

  @NonNull
  public final View editAreaBackground;

  @NonNull
  public final ClearFocusEditText editText;

  @NonNull
  public final AppCompatTextView emergencyMessageLabel;

  @NonNull
  public final AppCompatTextView guideline;

  /**
   * This is the player view from the Amazon IVS SDK. The layout also holds an ExoPlayer PlayerView
   * in playerView, so the two types share a simple name.
   */
  @NonNull
  public final PlayerView ivsPlayerView;

  @NonNull
  public final LinearLayout landscapeChat;

  @NonNull
  public final AppCompatButton landscapeChatSwitchingButton;

  @NonNull
  public final ConstraintLayout liveDetailConstraintLayout;

  @NonNull
  public final EpoxyRecyclerView liveDetailList;

  @NonNull
  public final AppCompatTextView liveTitle;

  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatImageButton maximizeButton;

  @NonNull
  public final AppCompatTextView membersOnlyLabel;

  @NonNull
  public final AppCompatImageButton minimizeButton;

  /**
   * This type is written with its full package because the imported name PlayerView already refers
   * to the IVS player class.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @NonNull
  public final View playerViewBackground;

  @NonNull
  public final AppCompatTextView postDate;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final AppCompatTextView userName;

  @Bindable
  protected LiveDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view argument arrives already found in the inflated hierarchy, in the order of the fields
   * below.
   */
  protected FragmentLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View chatArea, MediaRouteButton chromeCastButton,
      AppCompatTextView chromeCastLabel, View controllerShadow, View coverView,
      AppCompatTextView deliveryDateLabel, ConstraintLayout editArea, View editAreaBackground,
      ClearFocusEditText editText, AppCompatTextView emergencyMessageLabel,
      AppCompatTextView guideline, PlayerView ivsPlayerView, LinearLayout landscapeChat,
      AppCompatButton landscapeChatSwitchingButton,
      ConstraintLayout liveDetailConstraintLayout, EpoxyRecyclerView liveDetailList,
      AppCompatTextView liveTitle, View maskView, AppCompatImageButton maximizeButton,
      AppCompatTextView membersOnlyLabel, AppCompatImageButton minimizeButton,
      com.google.android.exoplayer2.ui.PlayerView playerView, View playerViewBackground,
      AppCompatTextView postDate, AppCompatImageView progress, AppCompatImageButton sendButton,
      AppCompatTextView text, AppCompatImageView thumbnail, Toolbar toolbar,
      AppCompatImageView userIcon, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chatArea = chatArea;
    this.chromeCastButton = chromeCastButton;
    this.chromeCastLabel = chromeCastLabel;
    this.controllerShadow = controllerShadow;
    this.coverView = coverView;
    this.deliveryDateLabel = deliveryDateLabel;
    this.editArea = editArea;
    this.editAreaBackground = editAreaBackground;
    this.editText = editText;
    this.emergencyMessageLabel = emergencyMessageLabel;
    this.guideline = guideline;
    this.ivsPlayerView = ivsPlayerView;
    this.landscapeChat = landscapeChat;
    this.landscapeChatSwitchingButton = landscapeChatSwitchingButton;
    this.liveDetailConstraintLayout = liveDetailConstraintLayout;
    this.liveDetailList = liveDetailList;
    this.liveTitle = liveTitle;
    this.maskView = maskView;
    this.maximizeButton = maximizeButton;
    this.membersOnlyLabel = membersOnlyLabel;
    this.minimizeButton = minimizeButton;
    this.playerView = playerView;
    this.playerViewBackground = playerViewBackground;
    this.postDate = postDate;
    this.progress = progress;
    this.sendButton = sendButton;
    this.text = text;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * The concrete subclass implements this, and getViewModel returns whatever that implementation
   * put in mViewModel.
   */
  public abstract void setViewModel(@Nullable LiveDetailViewModel viewModel);

  @Nullable
  public LiveDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root; when it is false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always inflates the fixed fragment_live_detail resource and returns the
    // binding created for it, typed through the explicit type argument.
    return ViewDataBinding.<FragmentLiveDetailBinding>inflateInternal(inflater, R.layout.fragment_live_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveDetailBinding>inflateInternal(inflater, R.layout.fragment_live_detail, null, false, component);
  }

  /**
   * Does not inflate anything. The view must come from the fragment_live_detail layout, because
   * the binding is looked up by that layout id.
   */
  public static FragmentLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the general binding type, hence the cast to this class.
    return (FragmentLiveDetailBinding)bind(component, view, R.layout.fragment_live_detail);
  }
}
