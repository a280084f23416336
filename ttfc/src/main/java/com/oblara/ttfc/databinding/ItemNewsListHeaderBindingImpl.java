/*
 * Implements the header binding. The constructor takes four tagged views (root, search text,
 * thumbnail-change button and favorite button) and creates three click callbacks, and setting the
 * item or listener raises bits in mDirtyFlags and requests a rebind. executeBindings reads the
 * thumbnail mode, favorite flag and search text from the item, picks an icon resource for each
 * button and turns it into a Drawable using that button's own context. Taps on the three views
 * reach _internalCallbackOnClick with source ids 1 to 3, and each id forwards to a different
 * listener method when a listener is set, without consulting the item.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNewsListHeaderBindingImpl extends ItemNewsListHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {

    // Null because every view this binding needs carries a binding tag, so none has to be located
    // by id alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback361;
  @NonNull
  private final android.view.View.OnClickListener mCallback360;
  @NonNull
  private final android.view.View.OnClickListener mCallback362;
  // dirty flags: 0x1L listener, 0x2L viewModel, 0x4L click listeners
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemNewsListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 the search text view, 2 the thumbnail-change
    // button and 3 the favorite button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNewsListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        );
    this.favoriteButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.thumbnailChangeButton.setTag(null);
    // Registers this binding on the root so that a later bind() on it reuses this instance.
    setRootTag(root);
    // listeners
    mCallback361 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
    mCallback360 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    mCallback362 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is set, yet the item branch masks with 0x6, so this re-reads every item
        // value as well as attaching the three click listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 and 14 are the ids notified by setListener and setViewModel; a value of the wrong type
    // throws ClassCastException at the cast.
    if (8 == variableId) {
      setListener((com.oblara.ttfc.ui.viewmodel.interfaces.INews) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INews Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // The listener bit alone changes no view, because the click handlers read mListener at tap
      // time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListHeaderItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is inside mask 0x6, so both icons and the search text are recomputed from the new
      // item on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock lets a setter that runs during this pass schedule
      // another pass instead of losing its change.
      mDirtyFlags = 0;
    }
    boolean viewModelFavoriteFlag = false;
    int viewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = 0;
    android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = null;
    int viewModelThumbnailModeInt0IconThumbnailSmallIconThumbnailBig = 0;
    android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableViewModelThumbnailModeInt0IconThumbnailSmallIconThumbnailBig = null;
    java.lang.String viewModelSearchButtonText = null;
    com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;
    int viewModelThumbnailMode = 0;
    com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListHeaderItem viewModel = mViewModel;
    boolean viewModelThumbnailModeBoolean0 = false;

    if ((dirtyFlags & 0x6L) != 0) {



        // A null item leaves the mode at 0, the favorite flag false and the text null, so the
        // buttons show the small-thumbnail and favorite-off icons and the text view is cleared.
        if (viewModel != null) {
            // read viewModel.thumbnailMode
            viewModelThumbnailMode = viewModel.getThumbnailMode();
            // read viewModel.favoriteFlag
            viewModelFavoriteFlag = viewModel.getFavoriteFlag();
            // read viewModel.searchButtonText
            viewModelSearchButtonText = viewModel.getSearchButtonText();
        }
        if((dirtyFlags & 0x6L) != 0) {
            // favoriteFlag true selects icon_favorite_filter_on and false selects
            // icon_favorite_off.
            if(viewModelFavoriteFlag) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // read viewModel.thumbnailMode == 0
        viewModelThumbnailModeBoolean0 = (viewModelThumbnailMode == 0);
        // read viewModel.favoriteFlag ? @drawable/icon_favorite_filter_on : @drawable/icon_favorite_off
        viewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = ((viewModelFavoriteFlag) ? (com.oblara.ttfc.R.drawable.icon_favorite_filter_on) : (com.oblara.ttfc.R.drawable.icon_favorite_off));

        if((dirtyFlags & 0x6L) != 0) {
            // Only mode 0 gives icon_thumbnail_small; any other value, for example 1 or -1, gives
            // icon_thumbnail_big.
            if(viewModelThumbnailModeBoolean0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read viewModel.thumbnailMode == 0 ? @drawable/icon_thumbnail_small : @drawable/icon_thumbnail_big
        viewModelThumbnailModeInt0IconThumbnailSmallIconThumbnailBig = ((viewModelThumbnailModeBoolean0) ? (com.oblara.ttfc.R.drawable.icon_thumbnail_small) : (com.oblara.ttfc.R.drawable.icon_thumbnail_big));
    }
    // Resource ids are turned into Drawables through AppCompatResources using each button's own
    // context, so they resolve against that view's theme.
    if ((dirtyFlags & 0x6L) != 0) {
        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModel.favoriteFlag ? @drawable/icon_favorite_filter_on : @drawable/icon_favorite_off)
        androidxAppcompatContentResResourcesGetDrawableViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff);


        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, androidxAppcompatContentResResourcesGetDrawableViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff);
            // The search text is shown in mboundView1, which also serves as the search button
            // through callback id 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchButtonText);

        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), viewModel.thumbnailMode == 0 ? @drawable/icon_thumbnail_small : @drawable/icon_thumbnail_big)
        androidxAppcompatContentResResourcesGetDrawableViewModelThumbnailModeInt0IconThumbnailSmallIconThumbnailBig = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailChangeButton.getContext(), viewModelThumbnailModeInt0IconThumbnailSmallIconThumbnailBig);


        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailChangeButton, androidxAppcompatContentResResourcesGetDrawableViewModelThumbnailModeInt0IconThumbnailSmallIconThumbnailBig);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // These listeners are attached only on the 0x4 pass that invalidateAll triggers, not each
        // time the item changes.
        this.favoriteButton.setOnClickListener(mCallback362);
        this.mboundView1.setOnClickListener(mCallback360);
        this.thumbnailChangeButton.setOnClickListener(mCallback361);
    }
  }
  /**
   * With no listener set, every tap is ignored, and a source id outside 1 to 3 matches no case and
   * does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      switch(sourceId) {
        // Id 2 comes from mCallback361 on thumbnailChangeButton.
        case 2: {
          // localize variables for thread safety
          // listener
          com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;
          // listener != null
          boolean listenerJavaLangObjectNull = false;



          listenerJavaLangObjectNull = (listener) != (null);
          if (listenerJavaLangObjectNull) {


              listener.onThumbnailChangeButtonClicked();
          }
          break;
        }
        // Id 1 comes from mCallback360 on the search text view mboundView1.
        case 1: {
          // localize variables for thread safety
          // listener != null
          boolean listenerJavaLangObjectNull = false;
          // listener
          com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;



          listenerJavaLangObjectNull = (listener) != (null);
          if (listenerJavaLangObjectNull) {


              listener.onNewsSearchButtonClicked();
          }
          break;
        }
        // Id 3 comes from mCallback362 on favoriteButton.
        case 3: {
          // localize variables for thread safety
          // listener != null
          boolean listenerJavaLangObjectNull = false;
          // listener
          com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;



          listenerJavaLangObjectNull = (listener) != (null);
          if (listenerJavaLangObjectNull) {


              listener.onFavoriteButtonClicked();
          }
          break;
        }
      }
  }
}
