/*
 * Concrete binding for the chat header row: it finds the root layout and the two count views, and
 * whenever the header item changes it formats the post count and participant count with their
 * string resources and writes the results into the views. The setter records a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * refreshes both texts in one pass. There are no click listeners and no observed fields, so only
 * setViewModel or invalidateAll cause an update.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemLiveChatHeaderBindingImpl extends ItemLiveChatHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view needs an explicit id mapping, because all three views are found through the layout's
    // binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemLiveChatHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the post count view and 2 the participants count view.
    // That is why bindings[2] is passed first to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLiveChatHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags used to locate the views.
    this.mboundView0.setTag(null);
    this.participantsCount.setTag(null);
    this.postCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-refresh bit, and it replaces the all-ones starting value.
      mDirtyFlags = 0x2L;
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
    // Id 14 is the only variable. Any other id returns false, and a value of the wrong type makes
    // the cast throw.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveChatHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveChatHeaderItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the item as changed.
      mDirtyFlags |= 0x1L;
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
    java.lang.String viewModelPostCount = null;
    java.lang.String javaLangStringFormatLiveDetailPostCountPostCount = null;
    java.lang.String viewModelParticipantsCount = null;
    java.lang.String javaLangStringFormatLiveDetailParticipantsCountParticipantsCount = null;

    synchronized(this) {
      // Takes and clears the bits under the lock, so a concurrent setter schedules another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveChatHeaderItem viewModel = mViewModel;
    // Either bit triggers a full recompute, and both texts are always rebuilt together. If the
    // item is null, the counts stay null and String.format receives null as its argument. Example:
    // a post count of "12" is substituted into the live_detail_post_count string.
    if ((dirtyFlags & 0x3L) != 0) {



          if (viewModel != null) {
            // read viewModel.postCount
            viewModelPostCount = viewModel.getPostCount();
            // read viewModel.participantsCount
            viewModelParticipantsCount = viewModel.getParticipantsCount();
          }


          // read String.format(postCount.getResources().getString(R.string.live_detail_post_count), viewModelPostCount)
          javaLangStringFormatLiveDetailPostCountPostCount = java.lang.String.format(postCount.getResources().getString(R.string.live_detail_post_count), viewModelPostCount);
          // read String.format(participantsCount.getResources().getString(R.string.live_detail_participants_count), viewModelParticipantsCount)
          javaLangStringFormatLiveDetailParticipantsCountParticipantsCount = java.lang.String.format(participantsCount.getResources().getString(R.string.live_detail_participants_count), viewModelParticipantsCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setText skips the update when the new text equals the current one,
      // so an unchanged count causes no layout work.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantsCount, javaLangStringFormatLiveDetailParticipantsCountParticipantsCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, javaLangStringFormatLiveDetailPostCountPostCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
