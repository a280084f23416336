/*
 * Keeps the add-tag dialog's views in step with an AddTagViewModel and forwards its clicks to that
 * model. The constructor locates the views, creates three click callbacks and requests a full
 * first pass. setViewModel and the five LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-reads just
 * the values whose bits are set, and writes only the matching views. Clicks arrive through
 * _internalCallbackOnClick with a source id and are passed to the model when one is attached.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Implementing the callback Listener lets each click callback created in the constructor report
 * back here with its own source id.
 */
public class DialogAddTagBindingImpl extends DialogAddTagBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 10 to 17 of the bindings array; slots 0 to 9 hold the views this
    // binding writes to or listens on.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.hint, 12);
    sViewsWithIds.put(R.id.new_tag_label, 13);
    sViewsWithIds.put(R.id.new_tag_list, 14);
    sViewsWithIds.put(R.id.separator2, 15);
    sViewsWithIds.put(R.id.existing_tag_list, 16);
    sViewsWithIds.put(R.id.search_tag_bar, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Slot 7: its visibility follows isMaskViewDisplaying and its clicks go to onMaskViewClicked.
   */
  @NonNull
  private final android.view.View mboundView7;
  /**
   * Slots 8 and 9 both take their visibility from indicatorVisibility; slot 9 also shows the
   * loading GIF set on the first full pass.
   */
  @NonNull
  private final android.view.View mboundView8;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView9;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback217;
  /**
   * Click callbacks with source ids 1 (cancel), 3 (slot 7) and 2 (complete); they are created once
   * and reused across passes.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback219;
  @Nullable
  private final android.view.View.OnClickListener mCallback218;

  // State
  private long mDirtyFlags = -1L;

  public DialogAddTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the size of the bindings array, slots 0 to 17, which must cover every index used in
    // sViewsWithIds and in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DialogAddTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observed LiveData slots, 0 to 4, which matches the cases handled in
    // onFieldChange.
    super(bindingComponent, root, 5
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14]
        , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    // Clears the view tags that were used to find these views, leaving the tags free for other
    // uses.
    this.addTagList.setTag(null);
    this.cancelButton.setTag(null);
    this.completeButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.view.View) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.newTagGroup.setTag(null);
    this.selectedItemNumber.setTag(null);
    this.tagListLabel.setTag(null);
    // Links the root view to this binding so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback217 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    // Each source id passed here must match a case in _internalCallbackOnClick, or the click is
    // silently dropped.
    mCallback219 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
    mCallback218 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
    // Must come after the callbacks are created, because the full pass it requests is what
    // attaches them to the buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Dirty bits: 0x1 selectedTagNumber, 0x2 indicatorVisibility, 0x4 isMaskViewDisplaying,
        // 0x8 newTagListVisibility, 0x10 addTagListVisibility, 0x20 view model replaced, 0x40 full
        // refresh. Setting 0x40 alone is enough, since every mask checked in executeBindings
        // includes it.
        mDirtyFlags = 0x40L;
    }
    // Schedules executeBindings for the next pass rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a binding pass is still owed; executeBindings clears them all to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the id of the viewModel variable
    if (14 == variableId) {
      // The cast throws ClassCastException if the value is not an AddTagViewModel.
      setViewModel((com.oblara.ttfc.ui.viewmodel.AddTagViewModel) variable);
    }
    else {
      // Other ids are not variables of this layout, so false tells the caller nothing was set.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.AddTagViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of each LiveData mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model makes
      // every observed value be read and registered again. Listeners and the GIF, guarded by 0x40
      // alone, are left as they are.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
    // numbers there and here must stay in step.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedTagNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelIsMaskViewDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelNewTagListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelAddTagListVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    // An unknown slot returns false, so no rebind is requested.
    return false;
  }
  private boolean onChangeViewModelSelectedTagNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedTagNumber, int fieldId) {
    // LiveData changes report fieldId 0; only then is the bit set and true returned, and that
    // return is what triggers a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsMaskViewDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskViewDisplaying, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNewTagListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNewTagListVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAddTagListVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAddTagListVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits and
    // gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so every step of this pass uses the same model even if setViewModel runs
    // meanwhile.
    com.oblara.ttfc.ui.viewmodel.AddTagViewModel viewModel = mViewModel;
    java.lang.String selectedItemNumberText = null;
    int viewModelIndicatorVisibilityValue = 0;
    int maskViewVisibility = 0;
    int viewModelNewTagListVisibilityValue = 0;
    java.lang.String tagListLabelText = null;
    int viewModelAddTagListVisibilityValue = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedTagNumber = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaskViewDisplaying = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNewTagListVisibility = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAddTagListVisibility = null;

    // 0x7f covers bits 0x1 through 0x40, so with no dirty bit every value computation is skipped.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x61 is selectedTagNumber, model replaced and full refresh.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTagNumber
                    viewModelSelectedTagNumber = viewModel.getSelectedTagNumber();
                }
                // Runs even when the model is null, so an observer left on an earlier LiveData is
                // dropped and slot 0 watches the current one.
                updateLiveDataRegistration(0, viewModelSelectedTagNumber);

                java.lang.Integer viewModelSelectedTagNumberGetValue = null;
                if (viewModelSelectedTagNumber != null) {
                    // read viewModel.selectedTagNumber.getValue()
                    viewModelSelectedTagNumberGetValue = viewModelSelectedTagNumber.getValue();
                }
                // The count is passed boxed, so a missing model or value reaches the format string
                // as null instead of a number.
                selectedItemNumberText = selectedItemNumber.getResources().getString(R.string.add_tag_number_label, viewModelSelectedTagNumberGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                updateLiveDataRegistration(1, viewModelIndicatorVisibility);

                java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
                if (viewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                }
                // safeUnbox turns null into 0, and 0 equals View.VISIBLE; with no model or no
                // value, views 8 and 9 end up visible.
                viewModelIndicatorVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMaskViewDisplaying
                    viewModelIsMaskViewDisplaying = viewModel.isMaskViewDisplaying();
                }
                updateLiveDataRegistration(2, viewModelIsMaskViewDisplaying);

                java.lang.Boolean viewModelIsMaskViewDisplayingGetValue = null;
                if (viewModelIsMaskViewDisplaying != null) {
                    // read viewModel.isMaskViewDisplaying.getValue()
                    viewModelIsMaskViewDisplayingGetValue = viewModelIsMaskViewDisplaying.getValue();
                }

                // A null value unboxes to false, so the mask view is GONE until the model reports
                // true.
                boolean maskViewDisplaying = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskViewDisplayingGetValue);
            if((dirtyFlags & 0x64L) != 0) {
                if(maskViewDisplaying) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                maskViewVisibility = ((maskViewDisplaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newTagListVisibility
                    viewModelNewTagListVisibility = viewModel.getNewTagListVisibility();
                }
                updateLiveDataRegistration(3, viewModelNewTagListVisibility);

                java.lang.Integer viewModelNewTagListVisibilityGetValue = null;
                if (viewModelNewTagListVisibility != null) {
                    // read viewModel.newTagListVisibility.getValue()
                    viewModelNewTagListVisibilityGetValue = viewModelNewTagListVisibility.getValue();
                }

                viewModelNewTagListVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagListVisibilityGetValue);
                // Compares against 0, which is View.VISIBLE; for example, a value of 8 (View.GONE)
                // picks add_tag_list_label, and 0 picks add_tag_existing_tag_list_label.
                boolean newTagListVisible = (viewModelNewTagListVisibilityValue) == (0);
            if((dirtyFlags & 0x68L) != 0) {
                if(newTagListVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                if(newTagListVisible) {
                    tagListLabelText = tagListLabel.getResources().getString(R.string.add_tag_existing_tag_list_label);
                } else {
                    tagListLabelText = tagListLabel.getResources().getString(R.string.add_tag_list_label);
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addTagListVisibility
                    viewModelAddTagListVisibility = viewModel.getAddTagListVisibility();
                }
                updateLiveDataRegistration(4, viewModelAddTagListVisibility);

                java.lang.Integer viewModelAddTagListVisibilityGetValue = null;
                if (viewModelAddTagListVisibility != null) {
                    // read viewModel.addTagListVisibility.getValue()
                    viewModelAddTagListVisibilityGetValue = viewModelAddTagListVisibility.getValue();
                }

                // Null unboxes to 0, so a missing value leaves addTagList visible.
                viewModelAddTagListVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddTagListVisibilityGetValue);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x70L) != 0) {
        this.addTagList.setVisibility(viewModelAddTagListVisibilityValue);
    }
    // Bit 0x40 is set only by invalidateAll, so listeners and the GIF are applied on the first
    // pass and on explicit full refreshes, never on single value changes.
    if ((dirtyFlags & 0x40L) != 0) {
        this.cancelButton.setOnClickListener(mCallback217);
        this.completeButton.setOnClickListener(mCallback218);
        this.mboundView7.setOnClickListener(mCallback219);
        // Loads R.drawable.icon_loading_transparent into slot 9 through the app's
        // DataBindingAdapter.loadGif.
        com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView9, R.drawable.icon_loading_transparent);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Uses the VISIBLE or GONE value worked out from isMaskViewDisplaying above.
        this.mboundView7.setVisibility(maskViewVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.mboundView8.setVisibility(viewModelIndicatorVisibilityValue);
        this.mboundView9.setVisibility(viewModelIndicatorVisibilityValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        this.newTagGroup.setVisibility(viewModelNewTagListVisibilityValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagListLabel, tagListLabelText);
    }
    // For example, a change to selectedTagNumber sets only 0x1, so of all the write blocks only
    // this one runs and only selectedItemNumber's text is updated.
    if ((dirtyFlags & 0x61L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItemNumber, selectedItemNumberText);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each callback in the constructor: 1 cancel, 2 complete, 3 the
    // slot 7 view.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.AddTagViewModel viewModel = mViewModel;

        // With no model attached the click is ignored; the model is read into a local first, so
        // the check and the call use the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCancelButtonClicked();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.AddTagViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onMaskViewClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.AddTagViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCompleteButtonClicked();
        }
        break;
      }
    }
  }
}
