/*
 * Binds the genre content layout to a GenreContentViewModel. Four LiveData fields drive the
 * toolbar title, the top thumbnail, the swipe-refresh spinner and a loading indicator, while swipe
 * and click events are passed to the view model. setViewModel and the LiveData callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings then clears the bits and updates only the
 * views those bits affect, and bit 0x20 stands for a full rebind. The two listener objects are
 * built once in the constructor and attached on a full rebind. They read mViewModel at event time,
 * so a later model swap takes effect without attaching them again.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.view.DataBindingAdapter;
import com.oblara.ttfc.ui.viewmodel.GenreContentViewModel;

public class FragmentGenreContentBindingImpl extends FragmentGenreContentBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout includes no other layouts, so mapping needs no include table.
    sIncludes = null;
    // Views with ids but no expressions get fixed slots 7 to 9, which the constructor casts back
    // out by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 7);
    sViewsWithIds.put(R.id.content_list, 8);
    sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 9);
  }

  // views
  @NonNull
  private final com.oblara.ttfc.ui.view.NestedCoordinatorLayout mboundView0;

  @NonNull
  private final android.widget.FrameLayout mboundView5;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView6;
  // listeners
  @Nullable
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback21;

  @Nullable
  private final android.view.View.OnClickListener mCallback22;

  public FragmentGenreContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 slots cover the bound views 0 to 6 plus the three id-only views 7 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentGenreContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 local slots are the four LiveData fields that are registered in executeBindings as
    // slots 0 to 3.
    super(bindingComponent, root, 4
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.mboundView0 = (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    this.mboundView6.setTag(null);
    // The superclass fields are bound views too, so their mapping tags are cleared along with the
    // private ones.
    this.sendPostButton.setTag(null);
    this.swipeRefresh.setTag(null);
    this.toolbar.setTag(null);
    this.topThumbnail.setTag(null);
    setRootTag(root);
    // listeners
    mCallback21 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
    // The ids 1 and 2 come back as sourceId in the callbacks. Neither callback reads sourceId,
    // because each listener type has a single source here.
    mCallback22 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask used in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38 and
        // 0x20), so setting it alone runs every branch.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no included bindings, so only this binding's own flags decide the result.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is this layout's id for the view model; any other id is rejected with false.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.GenreContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GenreContentViewModel ViewModel) {
    // Flag 0x10 is in the masks for all four LiveData reads, so a new model re-registers and
    // re-reads every one of them.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case matches the slot number passed to updateLiveDataRegistration for that LiveData in
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGenreTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGenreTitle(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGenreTitle, int fieldId) {
    // As in the other handlers, only fieldId 0 marks the value dirty and returns true to schedule
    // a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelThumbnailUrl(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshUpdate(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIndicatorVisibility(
      androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are snapshotted and cleared under the lock, so updates that arrive mid-pass set
    // new bits for a later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelGenreTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
    boolean viewModelIsRefreshUpdateGetValue = false;
    java.lang.Boolean viewModelIsRefreshUpdateValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
    int viewModelIndicatorVisibilityGetValue = 0;
    java.lang.Integer viewModelIndicatorVisibilityValue = null;
    java.lang.String viewModelThumbnailUrlGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGenreTitle = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
    com.oblara.ttfc.ui.viewmodel.GenreContentViewModel viewModel = mViewModel;

    // 0x3f covers all six flags, so the reads are skipped entirely when no input changed.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Each LiveData has its own mask of its flag plus 0x10 and 0x20. A title change sets 0x1,
      // and 0x1 & 0x32 = 0, so the thumbnail is not re-read.
      if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
              // read viewModel.genreTitle
              viewModelGenreTitle = viewModel.getGenreTitle();
            }
            // Re-registering at slot 0 moves the observation to whichever genreTitle LiveData the
            // current model returns.
            updateLiveDataRegistration(0, viewModelGenreTitle);


            if (viewModelGenreTitle != null) {
              // read viewModel.genreTitle.getValue()
              viewModelGenreTitleGetValue = viewModelGenreTitle.getValue();
            }
      }
      if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
              // read viewModel.thumbnailUrl
              viewModelThumbnailUrl = viewModel.getThumbnailUrl();
            }
            updateLiveDataRegistration(1, viewModelThumbnailUrl);


            if (viewModelThumbnailUrl != null) {
              // read viewModel.thumbnailUrl.getValue()
              viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
            }
      }
      if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
              // read viewModel.isRefreshUpdate
              viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
            }
            updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


            if (viewModelIsRefreshUpdate != null) {
              // read viewModel.isRefreshUpdate.getValue()
              viewModelIsRefreshUpdateValue = viewModelIsRefreshUpdate.getValue();
            }
            // A null Boolean unboxes to false, so with no model or no value the spinner is
            // switched off.
            viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateValue);
      }
      if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
              // read viewModel.indicatorVisibility
              viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
            }
            updateLiveDataRegistration(3, viewModelIndicatorVisibility);


            if (viewModelIndicatorVisibility != null) {
              // read viewModel.indicatorVisibility.getValue()
              viewModelIndicatorVisibilityValue = viewModelIndicatorVisibility.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
            viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityValue);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x38L) != 0) {

      // The value is 0 when there is no model or no value, and 0 is View.VISIBLE, so both
      // indicator views show in that case.
      this.mboundView5.setVisibility(viewModelIndicatorVisibilityGetValue);
      this.mboundView6.setVisibility(viewModelIndicatorVisibilityGetValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // The GIF and both listeners are set only on a full rebind. The listeners fetch the current
      // model per event, so they need no re-attaching when it changes.
      DataBindingAdapter.loadGif(this.mboundView6, com.oblara.ttfc.R.drawable.icon_loading_transparent);
      this.sendPostButton.setOnClickListener(mCallback22);
      this.swipeRefresh.setOnRefreshListener(mCallback21);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // This branch uses the same 0x34 mask as the isRefreshUpdate read, so the spinner state
      // changes only when that value was re-read.
      this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // The title is a String read from the LiveData. It stays null when there is no model or the
      // LiveData holds no value.
      this.toolbar.setTitle(viewModelGenreTitleGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // The URL is passed on as read, including null when the model or the value is missing.
      DataBindingAdapter.loadImage(this.topThumbnail, viewModelThumbnailUrlGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnRefresh(int sourceId ) {
    // localize variables for thread safety
    // viewModel
    com.oblara.ttfc.ui.viewmodel.GenreContentViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // With no model set, a swipe is ignored and the view model is not notified.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // The view model decides what a swipe triggers; any spinner change comes back through
      // isRefreshUpdate and flag 0x4.
      viewModel.onEventListSwiped();
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.oblara.ttfc.ui.viewmodel.GenreContentViewModel viewModel = mViewModel;



    // The click handler uses the same null check, so a tap on sendPostButton before a model is set
    // does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // The send-post button click is passed to onCommentButtonClicked on the current model.
      viewModel.onCommentButtonClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.genreTitle
      flag 1 (0x2L): viewModel.thumbnailUrl
      flag 2 (0x4L): viewModel.isRefreshUpdate
      flag 3 (0x8L): viewModel.indicatorVisibility
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
