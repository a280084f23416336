/*
 * Implements the book-detail binding. It copies four LiveData values from BookDetailViewModel into
 * views and sends image clicks, send-post clicks and swipe-to-refresh back to the view model.
 * Pending work lives in the bitmask mDirtyFlags. setViewModel, invalidateAll and the LiveData
 * change handlers set bits under the object's lock, and requestRebind or the base class schedules
 * executeBindings. executeBindings takes and clears the mask, then updates only the views whose
 * bits are set. The three callback objects are built once in the constructor and attached to views
 * only on a full rebind.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

/**
 * Implementing both listener interfaces lets the callback objects call back into this binding with
 * the source id they were built with.
 */
public class FragmentBookDetailBindingImpl extends FragmentBookDetailBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  /**
   * Null because the layout has no included sub-layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to array slots 7–12 for views found by id alone; slots 0–6 are filled from views
   * carrying binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.episode_detail_list, 9);
    sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 10);
    sViewsWithIds.put(R.id.send_post_icon, 11);
    sViewsWithIds.put(R.id.send_post_label, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Views updated by binding expressions that are not exposed as public fields in the base class.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final android.view.View mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView6;
  // listeners
  private OnClickListener mCallback620;
  /**
   * Refresh callback with source id 2; the two click callbacks use ids 1 and 3.
   */
  private OnRefreshListener mCallback621;
  private OnClickListener mCallback622;

  /**
   * mapBindings walks the root's view tree into an array of 13 slots, indices 0–12, using
   * sViewsWithIds for the views found by id.
   */
  public FragmentBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields match the LiveData slots 0–3 used by updateLiveDataRegistration and
    // onFieldChange. Each cast depends on the slot index matching the layout; a mismatch throws
    // ClassCastException.
    super(bindingComponent, root, 4
      , (com.google.android.material.appbar.AppBarLayout) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[8]
      );
    // Clears the tag mapBindings used to locate this view, leaving the view's tag free.
    this.bookImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.sendPostButton.setTag(null);
    this.swipeRefresh.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback621 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 2);
    mCallback622 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
    // Source ids 1 and 3 are what _internalCallbackOnClick switches on to tell the book image from
    // the send-post button.
    mCallback620 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    // Sets the full-rebind bit, so the first binding pass attaches listeners and reads every
    // LiveData.
    invalidateAll();
  }

  /**
   * Setting only 0x20 is enough, because every update mask includes it: 0x20 & 0x31 = 0x20, which
   * is nonzero, so the thumbnail and each other view refresh too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * The lock makes the read consistent with the writers that OR bits into the mask.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * 14 is the id this binding uses for viewModel, the same id passed to notifyPropertyChanged. Any
   * other id returns false, so the caller knows this binding has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.BookDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x10 is in the masks 0x31, 0x32, 0x34 and 0x38, so a new or null model re-reads and
   * re-registers all four LiveData. It is not in 0x20, so listeners are not reattached; they read
   * mViewModel when they fire.
   */
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.BookDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  /**
   * The local field id equals the slot passed to updateLiveDataRegistration. Returning true asks
   * the base class to schedule a rebind; unknown ids return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelEpisodeNumberLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * The bit is set only for BR._all, the field id that LiveData changes are reported with; any
   * other id is ignored and false means no rebind. The three handlers below follow the same
   * pattern with bits 0x2, 0x4 and 0x8.
   */
  private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEpisodeNumberLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEpisodeNumberLabel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * The mask is copied and cleared under the lock, so a change that arrives while views are being
   * updated sets a fresh bit for another pass and is not lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelThumbnailUrlGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
    java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEpisodeNumberLabel = null;
    java.lang.String viewModelEpisodeNumberLabelGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
    boolean viewModelIsRefreshUpdateGetValue = false;
    int viewModelIndicatorVisibilityViewVISIBLEViewGONE = 0;
    com.oblara.ttfc.ui.viewmodel.BookDetailViewModel viewModel = mViewModel;

    // 0x3f covers all six flag bits; with none set, nothing is read or written.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 is the thumbnail bit, the view-model bit and the full-rebind bit.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.thumbnailUrl
          viewModelThumbnailUrl = viewModel.getThumbnailUrl();
        }
        // Moves the observer in slot 0 to the current LiveData, or drops it when null, so later
        // changes report as local field 0. LiveData is observed only once a lifecycle owner has
        // been set on the binding.
        updateLiveDataRegistration(0, viewModelThumbnailUrl);


        if (viewModelThumbnailUrl != null) {
          // read viewModel.thumbnailUrl.getValue()
          viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
        }
      }
      // 0x32 adds the episode-label bit to the view-model and full-rebind bits.
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.episodeNumberLabel
          viewModelEpisodeNumberLabel = viewModel.getEpisodeNumberLabel();
        }
        updateLiveDataRegistration(1, viewModelEpisodeNumberLabel);


        if (viewModelEpisodeNumberLabel != null) {
          // read viewModel.episodeNumberLabel.getValue()
          viewModelEpisodeNumberLabelGetValue = viewModelEpisodeNumberLabel.getValue();
        }
      }
      // 0x34 covers the refresh-state bit plus the view-model and full-rebind bits.
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.isRefreshUpdate
          viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
        }
        updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


        // safeUnbox turns a null Boolean into false, so a missing value stops the refresh spinner.
        if (viewModelIsRefreshUpdate != null) {
          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
          viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate.getValue());
        }
      }
      // 0x38 covers the indicator-visibility bit plus the view-model and full-rebind bits.
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.indicatorVisibility
          viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
        }
        updateLiveDataRegistration(3, viewModelIndicatorVisibility);


        // When the model or value is null, safeUnbox yields 0, which equals View.VISIBLE, so both
        // indicator views are shown.
        if (viewModelIndicatorVisibility != null) {
          // read viewModel.indicatorVisibility.getValue()
          viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
        viewModelIndicatorVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
      }
    }
    // The URL may be null when there is no model or no value; it is passed to loadImage unchanged.
    if ((dirtyFlags & 0x31L) != 0) {

      com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.bookImage, viewModelThumbnailUrlGetValue);
    }
    // Listeners and the loading image are set only on a full rebind; replacing the view model does
    // not reach this block.
    if ((dirtyFlags & 0x20L) != 0) {

      this.bookImage.setOnClickListener(mCallback620);
      com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
      this.sendPostButton.setOnClickListener(mCallback622);
      this.swipeRefresh.setOnRefreshListener(mCallback621);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEpisodeNumberLabelGetValue);
    }
    // Both the overlay view and the loading image take the same visibility value.
    if ((dirtyFlags & 0x38L) != 0) {

      this.mboundView5.setVisibility(viewModelIndicatorVisibilityViewVISIBLEViewGONE);
      this.mboundView6.setVisibility(viewModelIndicatorVisibilityViewVISIBLEViewGONE);
    }
    // The spinner follows the isRefreshUpdate LiveData only; the refresh callback below does not
    // change it.
    if ((dirtyFlags & 0x34L) != 0) {

      this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
    }
  }
  /**
   * sourceId is not checked because id 2 is the only refresh callback. mViewModel is read into a
   * local once, so the null check and the call use the same reference even if setViewModel runs
   * meanwhile. A swipe with no model does nothing.
   */
  public final void _internalCallbackOnRefresh(int sourceId  ) {
    // localize variables for thread safety
    com.oblara.ttfc.ui.viewmodel.BookDetailViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onEventListSwiped();
    }
  }
  /**
   * Id 1 is the book image and id 3 the send-post button; any other id falls through with no
   * effect. As with refresh, a click with no model is ignored.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.oblara.ttfc.ui.viewmodel.BookDetailViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onBookImageClicked();
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onCommentButtonClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.thumbnailUrl
      flag 1 (0x2L): viewModel.episodeNumberLabel
      flag 2 (0x4L): viewModel.isRefreshUpdate
      flag 3 (0x8L): viewModel.indicatorVisibility
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): full rebind (listeners and loading image)
    flag mapping end*/
}
