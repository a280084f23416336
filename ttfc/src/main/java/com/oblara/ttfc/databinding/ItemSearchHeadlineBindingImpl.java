/*
 * Pushes a headline view model into its row: the label text, plus whether the item is a search
 * history heading, which controls a bottom spacer and a separator. setViewModel sets dirty bit 0x1
 * and invalidateAll sets 0x2; executeBindings acts on either one and clears both under the lock.
 * The row has no listener and observes no fields, so its views change only through these setters.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemSearchHeadlineBindingImpl extends ItemSearchHeadlineBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is looked up by id; every slot that mapBindings fills comes from binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  // dirty flags: 0x1 viewModel, 0x2 all bindings
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSearchHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the label, 2 the space and 3 the separator, as the casts
    // below show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSearchHeadlineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.legacy.widget.Space) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.historyItemBottomSpace.setTag(null);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.searchHistoryLabel.setTag(null);
    this.separator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 sits inside the 0x3 mask, so the next pass rewrites the label and both
      // visibilities.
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
    // Only variable id 14 is accepted; every other id returns false and leaves the binding
    // unchanged.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HeadlineItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HeadlineItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, matching the zero local fields passed in the constructor.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HeadlineItem viewModel = mViewModel;
    java.lang.String viewModelLabel = null;
    boolean viewModelSearchHistoryItem = false;
    int viewModelSearchHistoryItemViewVISIBLE4 = 0;
    int viewModelSearchHistoryItemViewGONE8 = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.label
          viewModelLabel = viewModel.getLabel();
          // read viewModel.searchHistoryItem
          viewModelSearchHistoryItem = viewModel.isSearchHistoryItem();
        }
        if(viewModelSearchHistoryItem) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
        }

        // read viewModel.searchHistoryItem ? View.VISIBLE : View.GONE
        viewModelSearchHistoryItemViewGONE8 = ((viewModelSearchHistoryItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.searchHistoryItem ? View.VISIBLE : View.INVISIBLE
        viewModelSearchHistoryItemViewVISIBLE4 = ((viewModelSearchHistoryItem) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }

    // The read block and this write block share the 0x3 mask, so they always run together.
    // Example: a history heading yields VISIBLE for both spacer and separator; any other heading,
    // or a null view model, yields GONE for the spacer, collapsing its height, and INVISIBLE for
    // the separator, which still keeps its space in the layout.
    if ((dirtyFlags & 0x3L) != 0) {
      this.historyItemBottomSpace.setVisibility(viewModelSearchHistoryItemViewGONE8);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHistoryLabel, viewModelLabel);
      this.separator.setVisibility(viewModelSearchHistoryItemViewVISIBLE4);
    }
  }
}
