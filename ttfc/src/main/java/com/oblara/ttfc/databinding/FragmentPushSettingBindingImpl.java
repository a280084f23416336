/*
 * Binds the push settings screen. The view model's indicatorVisibility LiveData sets the
 * visibility of both the cover view and the loading image. A click on the image button at slot 1
 * calls helpRequestFunc on the view model. The mDirtyFlags bitmask works like this: 0x1 means the
 * LiveData changed, 0x2 means the model was replaced, and 0x4 means a full invalidate.
 * setViewModel and onFieldChange set bits and request a rebind, and executeBindings consumes them
 * under a lock. The click listener and the GIF load are applied only on the 0x4 pass.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class FragmentPushSettingBindingImpl extends FragmentPushSettingBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to bindings-array slots 4 to 8. Slots 0 to 3 (root, button, cover view, image)
   * are absent because they are located by binding tags, which the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.bar_title, 6);
    sViewsWithIds.put(R.id.separator_top, 7);
    sViewsWithIds.put(R.id.push_list, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Button at slot 1 that receives helpCallback.
   */
  @NonNull
  private final AppCompatImageButton mboundView1;
  /**
   * Image at slot 3 whose visibility follows indicatorVisibility and which gets the loading
   * drawable on the first pass.
   */
  @NonNull
  private final AppCompatImageView mboundView3;
  /**
   * Created once with source id 1 and set on mboundView1 only when bit 0x4 is set.
   */
  @NonNull
  private final android.view.View.OnClickListener helpCallback;

  // state
  private long mDirtyFlags = -1L;
  public FragmentPushSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: root 0, button 1, cover view 2, image 3, plus the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPushSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observable slot 0 for indicatorVisibility.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.view.View) bindings[2]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    // Clears the tags that mapBindings used to find these views, so the views' own tags are free
    // again.
    this.coverView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    // Links this binding to the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    helpCallback = new OnClickListener(this, 1);
    // Schedules the first pass with bit 0x4 so the click listener and drawable are applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment, not an OR, replaces the initial -1. The value 0x4 still falls in the
        // 0x7 mask, so visibility is re-read too.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the id used for the viewModel variable, matching notifyPropertyChanged below. Any
    // other id returns false.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.PushSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PushSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch indicatorVisibility from the new model and move the
      // observer to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
    // Only fieldId 0 marks the value dirty, and returning true makes the base class schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and zeroed inside the lock, so changes made during this pass set new
      // bits rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
    int viewModelIndicatorVisibilityInt = 0;
    com.oblara.ttfc.ui.viewmodel.PushSettingViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;

    // Any dirty bit triggers a re-read; a LiveData change alone (0x1) updates visibility without
    // touching the listener or the drawable.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.indicatorVisibility
        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
      }
      // This is called with null too, so a replaced or cleared model stops being observed.
      updateLiveDataRegistration(0, viewModelIndicatorVisibility);


      if (viewModelIndicatorVisibility != null) {
        // read viewModel.indicatorVisibility.getValue()
        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
      }


      // read safeUnbox(viewModel.indicatorVisibility.getValue())
      viewModelIndicatorVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Cover and loading image always get the same visibility value.
      this.coverView.setVisibility(viewModelIndicatorVisibilityInt);
      this.mboundView3.setVisibility(viewModelIndicatorVisibilityInt);
    }
    // Runs only on a full invalidate, so the listener and the loadGif call happen once per
    // invalidate, not on each value change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(helpCallback);
      com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView3, R.drawable.icon_loading_transparent);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.oblara.ttfc.ui.viewmodel.PushSettingViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // mViewModel is read once into a local; a click with no view model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.helpRequestFunc();
    }
  }
}
