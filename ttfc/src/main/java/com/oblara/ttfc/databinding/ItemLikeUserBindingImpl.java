/*
 * Concrete binding for the like-user row: it finds the views inside the inflated layout, keeps a
 * bit mask of which inputs changed, and on rebind copies the row item's name, self-introduction,
 * icon URL and favorite state into those views. Setting the listener or the item only records a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the mask under the
 * object lock and applies only the affected updates. Clicks on the icon and the favorite button
 * arrive through two numbered callbacks, which forward to whatever listener and item are current
 * at click time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemLikeUserBindingImpl extends ItemLikeUserBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The separator has an id but no bound expression, so it is mapped explicitly to slot 5 of the
    // bindings array. The other slots come from the layout's own binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator1, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Click handler for the favorite button, routed to _internalCallbackOnClick with source id 2.
   * mCallback81 is the icon's handler, with id 1.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback82;

  @Nullable
  private final android.view.View.OnClickListener mCallback81;

  public ItemLikeUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-slot array: slot 0 is the root layout, 1 the icon, 2 the name, 3 the
    // self-introduction, 4 the favorite button and 5 the separator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemLikeUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (View) bindings[5]
        );
    // Clears the tags that mapBindings used to find each bound view.
    this.favoriteButton.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.selfIntroduction.setTag(null);
    setRootTag(root);
    // listeners
    mCallback82 = new OnClickListener(this, 2);
    mCallback81 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 means a full refresh. It replaces the all-ones starting value, and it is the only
      // bit that makes executeBindings attach the click listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 8 selects the listener and id 14 the row item. Any other id returns false, telling the
    // caller that this binding has no such variable. A value of the wrong type makes the cast
    // throw ClassCastException.
    if (8 == variableId) {
      setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel.LikeUserItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. executeBindings updates no view for it, because the
      // click callbacks read mListener directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel.LikeUserItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the item as changed. Together with 0x4 it forms the 0x6 mask that refreshes
      // every item-driven view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so a field change never
    // triggers a rebind here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String viewModelIconUrl = null;
    android.graphics.drawable.Drawable favoriteButtonBackground = null;
    java.lang.String viewModelName = null;
    boolean viewModelFavoriteFlag = false;
    java.lang.String viewModelSelfIntroduction = null;
    android.graphics.drawable.Drawable favoriteButtonAndroidDrawableFavoriteOnFavoriteButtonContextGetDrawableFavoriteButtonContextR_drawableIcon_favorite_offFavoriteButtonContextGetDrawableFavoriteButtonContextR_drawableIcon_favorite_on = null;

    synchronized(this) {
      // Taking and zeroing the mask under the lock means that a setter running during this method
      // sets fresh bits, which cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser listener = mListener;
    com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel.LikeUserItem viewModel = mViewModel;
    if ((dirtyFlags & 0x6L) != 0) {



          // With a null item, the favorite flag stays false and the texts and URL stay null. The
          // row then shows empty text and the not-favorite look.
          if (viewModel != null) {
            // read viewModel.favoriteFlag
            viewModelFavoriteFlag = viewModel.getFavoriteFlag();
            // read viewModel.iconUrl
            viewModelIconUrl = viewModel.getIconUrl();
            // read viewModel.selfIntroduction
            viewModelSelfIntroduction = viewModel.getSelfIntroduction();
            // read viewModel.name
            viewModelName = viewModel.getName();
          }
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelFavoriteFlag) {
            dirtyFlags |= 0x50L;
        }
        else {
            dirtyFlags |= 0x28L;
        }
      }


          // read AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelFavoriteFlag ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_ellipse_light_black_radius_15)
          favoriteButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelFavoriteFlag ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_ellipse_light_black_radius_15);
          // read viewModelFavoriteFlag ? AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_on) : AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_off)
          favoriteButtonAndroidDrawableFavoriteOnFavoriteButtonContextGetDrawableFavoriteButtonContextR_drawableIcon_favorite_offFavoriteButtonContextGetDrawableFavoriteButtonContextR_drawableIcon_favorite_on = viewModelFavoriteFlag ? androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_off);
    }
    // Example: a favorite flag of true gives the white ellipse background and the icon_favorite_on
    // image, while false gives the light-black ellipse and icon_favorite_off. Both drawables were
    // resolved above from the button's own context.
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, favoriteButtonBackground);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteButtonAndroidDrawableFavoriteOnFavoriteButtonContextGetDrawableFavoriteButtonContextR_drawableIcon_favorite_offFavoriteButtonContextGetDrawableFavoriteButtonContextR_drawableIcon_favorite_on);
      // Loading the image by URL is left to DataBindingAdapter.loadImage, which receives null when
      // the item is null.
      com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModelIconUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfIntroduction, viewModelSelfIntroduction);
    }
    // Listeners are attached only on a full refresh, which the constructor triggers. Later changes
    // to the item or listener do not re-register them.
    if ((dirtyFlags & 0x4L) != 0) {

      this.favoriteButton.setOnClickListener(mCallback82);
      this.icon.setOnClickListener(mCallback81);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source id 2 is the favorite button and 1 is the icon, matching the ids given when
    // mCallback82 and mCallback81 were built.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel.LikeUserItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // A click with no listener set is ignored. The item is passed as it is and may be null.
        if (listenerJavaLangObjectNull) {




          listener.onUserFavoriteIconClicked(viewModel);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ILikeUser listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.LikeUserItemViewModel.LikeUserItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




          listener.onUserIconClicked(viewModel);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
