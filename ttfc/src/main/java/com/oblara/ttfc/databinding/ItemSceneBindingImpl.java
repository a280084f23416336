/*
 * Binds one favorite-scene row. The view model's titles, label, thumbnail URL, favorite state,
 * selection state, play-button and favorite-button switches and start time become text, images,
 * drawables and visibilities, and three click callbacks forward taps to the listener. setListener
 * and setViewModel each record a bit in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits and refreshes only what they cover. invalidateAll sets bit 0x4,
 * which both attaches the click listeners and applies every view-model value.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.oblara.ttfc.R;

public class ItemSceneBindingImpl extends ItemSceneBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both are null, so no included layout is expected and no slot of the bindings array is filled
    // by view id.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Favorite icon: its image, its background circle and its visibility all follow the view model,
   * and it carries callback id 1.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  /**
   * Card that carries callback id 2, the whole-scene tap.
   */
  @NonNull
  private final androidx.cardview.widget.CardView mboundView2;

  /**
   * Shown only when showPlayButton is true.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView4;

  /**
   * Displays the view model's label text.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;

  /**
   * Shown only while selectingFlag is true.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

  /**
   * Source id 1, attached to the favorite icon; it leads to onFavoriteIconClicked.
   */
  private final android.view.View.OnClickListener mCallback592;

  /**
   * Source id 3, attached to the play-from-here button; it leads to onPlayFromHereClicked.
   */
  private final android.view.View.OnClickListener mCallback594;

  /**
   * Source id 2, attached to the card; it leads to onFavoriteSceneClicked.
   */
  private final android.view.View.OnClickListener mCallback593;

  public ItemSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has 10 slots (0 to 9); the superclass takes slots 6, 7, 8 and 3, and the
    // rest go to private fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.contentTitle.setTag(null);
    this.episodeTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.playFromHereButton.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    // The second argument is the case label in _internalCallbackOnClick; the field names do not
    // follow id order (592 is 1, 594 is 3, 593 is 2), so match callbacks by that argument, not by
    // name.
    mCallback592 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    mCallback594 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
    mCallback593 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
    // Last step, because the pass it schedules attaches the three callbacks created just above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 & 0x6 is 0x4, which is nonzero, so the pass runs every block: listener wiring and
        // all view-model values.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, even one such as 0x1 that executeBindings does not act on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 8 selects the listener and 14 the view model; any other id is rejected with false.
    if (8 == variableId) {
      setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(
      @Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener) {
    // Bit 0x1 is not checked in executeBindings; click callbacks read mListener at tap time, so a
    // new listener works without a view refresh.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  public void setViewModel(
      @Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem ViewModel) {
    // Bit 0x2 lies within mask 0x6, so a new view model, null included, refreshes every
    // view-model-driven value.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter racing with this pass leaves
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener = mListener;
    com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem ViewModel = mViewModel;
    java.lang.String viewModelContentTitle = null;
    java.lang.Object viewModelStartTime = null;
    int viewModelPlayFromHereButtonVisibility = 0;
    java.lang.String viewModelEpisodeTitle = null;
    boolean viewModelShowFavoriteButton = false;
    boolean viewModelSelectingFlag = false;
    java.lang.String viewModelLabel = null;
    int viewModelShowPlayButtonVisibility = 0;
    android.graphics.drawable.Drawable viewModelFavoriteFlagIsTrueCommonDrawableIconFavoriteOnCommonDrawableIconFavoriteOff = null;
    android.graphics.drawable.Drawable viewModelFavoriteFlagIsTrueCommonDrawableBackgroundCommonCircleWhiteCommonDrawableBackgroundCommonCircleBlackTwo = null;
    boolean viewModelFavoriteFlag = false;
    int viewModelShowFavoriteButtonVisibility = 0;
    java.lang.String viewModelThumbnailUrl = null;
    int viewModelSelectingFlagVisibility = 0;
    boolean viewModelShowPlayButton = false;

    // Example with a null view model: startTime is null, so play-from-here is GONE;
    // showFavoriteButton, selectingFlag and showPlayButton are false, so the favorite icon,
    // selection overlay and play icon are GONE; favoriteFlag is false, so icon_favorite_off on
    // background_common_circle_black_two; titles, label and URL are null.
    if ((dirtyFlags & 0x6L) != 0) {

      if (ViewModel != null) {
        // read viewModel.startTime
        viewModelStartTime =
            ViewModel.getStartTime();
        // read viewModel.showFavoriteButton
        viewModelShowFavoriteButton =
            ViewModel.isShowFavoriteButton();
        // read viewModel.episodeTitle
        viewModelEpisodeTitle =
            ViewModel.getEpisodeTitle();
        // read viewModel.label
        viewModelLabel =
            ViewModel.getLabel();
        // read viewModel.favoriteFlag
        viewModelFavoriteFlag =
            ViewModel.getFavoriteFlag();
        // read viewModel.thumbnailUrl
        viewModelThumbnailUrl =
            ViewModel.getThumbnailUrl();
        // read viewModel.contentTitle
        viewModelContentTitle =
            ViewModel.getContentTitle();
        // read viewModel.selectingFlag
        viewModelSelectingFlag =
            ViewModel.getSelectingFlag();
        // read viewModel.showPlayButton
        viewModelShowPlayButton =
            ViewModel.isShowPlayButton();
      }
      // Each of these blocks records in the local copy which branch a boolean took, for example
      // 0x100 when showFavoriteButton is true and 0x80 when it is false, following the flag
      // mapping at the end of the class.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModelShowFavoriteButton) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        // favoriteFlag drives two choices at once, the icon (0x400 or 0x200) and the background
        // circle (0x4000 or 0x2000), so both drawables always switch together.
        if (viewModelFavoriteFlag) {
          dirtyFlags |= 0x4000L;
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x2000L;
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModelSelectingFlag) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModelShowPlayButton) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        // startTime is only compared against null: any non-null start time, whatever its value,
        // makes the play-from-here button visible.
        if ((viewModelStartTime) == (null)) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }

      // read viewModel.startTime == null ? View.GONE : View.VISIBLE
      viewModelPlayFromHereButtonVisibility = ((viewModelStartTime) == (null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // read viewModel.showFavoriteButton ? View.VISIBLE : View.GONE
      viewModelShowFavoriteButtonVisibility = ((viewModelShowFavoriteButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read viewModel.favoriteFlag ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
      viewModelFavoriteFlagIsTrueCommonDrawableIconFavoriteOnCommonDrawableIconFavoriteOff = AppCompatResources.getDrawable(this.mboundView1.getContext(), ((viewModelFavoriteFlag) ? (R.drawable.icon_favorite_on) : (R.drawable.icon_favorite_off)));
      // read viewModel.favoriteFlag ? @drawable/background_common_circle_white : @drawable/background_common_circle_black_two
      viewModelFavoriteFlagIsTrueCommonDrawableBackgroundCommonCircleWhiteCommonDrawableBackgroundCommonCircleBlackTwo = AppCompatResources.getDrawable(this.mboundView1.getContext(), ((viewModelFavoriteFlag) ? (R.drawable.background_common_circle_white) : (R.drawable.background_common_circle_black_two)));
      // read viewModel.selectingFlag ? View.VISIBLE : View.GONE
      viewModelSelectingFlagVisibility = ((viewModelSelectingFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read viewModel.showPlayButton ? View.VISIBLE : View.GONE
      viewModelShowPlayButtonVisibility = ((viewModelShowPlayButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Only a full invalidation sets 0x4, so the three listeners are reattached after invalidateAll
    // and not when setViewModel alone runs.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback592);
      this.mboundView2.setOnClickListener(mCallback593);
      this.playFromHereButton.setOnClickListener(mCallback594);
    }
    // The favorite icon receives its background, image and visibility in the same pass. Both
    // drawables were resolved through AppCompatResources with that view's context.
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelContentTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelEpisodeTitle);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelFavoriteFlagIsTrueCommonDrawableBackgroundCommonCircleWhiteCommonDrawableBackgroundCommonCircleBlackTwo);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelFavoriteFlagIsTrueCommonDrawableIconFavoriteOnCommonDrawableIconFavoriteOff);
      this.mboundView1.setVisibility(viewModelShowFavoriteButtonVisibility);
      this.mboundView4.setVisibility(viewModelShowPlayButtonVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLabel);
      this.mboundView9.setVisibility(viewModelSelectingFlagVisibility);
      this.playFromHereButton.setVisibility(viewModelPlayFromHereButtonVisibility);
      com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // Favorite-icon tap: only the listener is checked, and the view model may be passed on as
      // null.
      case 1: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem ViewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {





          Listener.onFavoriteIconClicked(ViewModel);
        }
        break;
      }
      // Card tap: only the listener is checked, and the view model may be passed on as null.
      case 2: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem ViewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {





          Listener.onFavoriteSceneClicked(ViewModel);
        }
        break;
      }
      // Play-from-here tap: only the listener is checked. The button itself is hidden whenever the
      // bound scene's startTime is null.
      case 3: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem ViewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {





          Listener.onPlayFromHereClicked(ViewModel);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.showPlayButton ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.showPlayButton ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.selectingFlag ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.selectingFlag ? View.VISIBLE : View.GONE
      flag 7 (0x80L): viewModel.showFavoriteButton ? View.VISIBLE : View.GONE
      flag 8 (0x100L): viewModel.showFavoriteButton ? View.VISIBLE : View.GONE
      flag 9 (0x200L): viewModel.favoriteFlag ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
      flag 10 (0x400L): viewModel.favoriteFlag ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
      flag 11 (0x800L): viewModel.startTime == null ? View.GONE : View.VISIBLE
      flag 12 (0x1000L): viewModel.startTime == null ? View.GONE : View.VISIBLE
      flag 13 (0x2000L): viewModel.favoriteFlag ? @drawable/background_common_circle_white : @drawable/background_common_circle_black_two
      flag 14 (0x4000L): viewModel.favoriteFlag ? @drawable/background_common_circle_white : @drawable/background_common_circle_black_two
  flag mapping end*/
}
