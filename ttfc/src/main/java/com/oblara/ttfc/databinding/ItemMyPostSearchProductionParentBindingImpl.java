/*
 * Implements the parent row binding. It maps the root, the series label and the production list
 * from the layout, and on each binding pass writes the view model's series name into the label.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock before reading the model. The list view is only held here,
 * and no binding pass touches it.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemMyPostSearchProductionParentBindingImpl extends ItemMyPostSearchProductionParentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The list is found by id at slot 2. Slots 0 and 1 are the root and seriesLabel, which gives
    // the count of 3 passed to mapBindings.
    sViewsWithIds.put(R.id.my_post_search_production_list, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemMyPostSearchProductionParentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMyPostSearchProductionParentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seriesLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x2 replaces any pending bits. It falls inside the 0x3 mask, so the
        // next pass rereads the series name.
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
    // Only id 14 is accepted. Any other id, including the 8 that the sibling row bindings use for
    // a listener, returns false and changes nothing.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      // Taking and clearing the bits under the lock means a setViewModel that runs during the pass
      // queues another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSeriesName = null;
    com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchProductionParentItem viewModel = mViewModel;

    // The 0x3 mask covers both a new view model (0x1) and a full rebind (0x2). With a null model
    // the series name stays null and the label is cleared.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.seriesName
        viewModelSeriesName = viewModel.getSeriesName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesLabel, viewModelSeriesName);
    }
  }
  // dirty flag bits: 0x1 viewModel, 0x2 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
