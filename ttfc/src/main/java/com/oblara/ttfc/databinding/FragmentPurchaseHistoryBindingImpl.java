/*
 * Keeps the swipe-refresh spinner in step with the view model's isRefreshUpdate LiveData and sends
 * pull-to-refresh gestures to the view model's onEventListSwiped. Changes are tracked in the
 * mDirtyFlags bitmask: 0x1 means the LiveData value changed, 0x2 means the view model was
 * replaced, and 0x4 means a full invalidate. setViewModel and onFieldChange set bits and ask for a
 * rebind. executeBindings then takes and clears the bits, re-registers the observer and applies
 * the value. The refresh callback reads mViewModel when the gesture happens.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

public class FragmentPurchaseHistoryBindingImpl extends FragmentPurchaseHistoryBinding implements OnRefreshListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array (app bar 2, toolbar 3, list 4). Slots 0 and 1 are
   * absent because those views are found by their binding tags, which the constructor then clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.purchase_history_list, 4);
  }

  /**
   * Root layout at slot 0, held only so its binding tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Created once in the constructor. It is attached only in a pass where bit 0x4 is set.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshCallback;

  // state
  private long mDirtyFlags = -1L;
  /**
   * The 5 slots are the root (0), the swipe container (1) and the three ids from sViewsWithIds (2
   * to 4).
   */
  public FragmentPurchaseHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPurchaseHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 1 reserves observable slot 0, which executeBindings uses for isRefreshUpdate.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags mapBindings used to find these views, so the views' own tags are free again.
    this.mboundView0.setTag(null);
    this.swipeRefresh.setTag(null);
    // Links this binding to the root view so it can be looked up later from that view.
    setRootTag(root);
    // listeners
    refreshCallback = new OnRefreshListener(this, 1);
    // Queues the first binding pass with bit 0x4, which attaches the refresh listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of OR-ing them, so the initial -1 becomes 0x4. Since 0x4 is
        // inside the 0x7 mask, the pass still re-reads the LiveData as well.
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
    // 14 is the id this binding uses for its viewModel variable, the same id passed to
    // notifyPropertyChanged. Any other id returns false so the caller knows this layout does not
    // have that variable.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.PurchaseHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PurchaseHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass read isRefreshUpdate from the new model and move the observer
      // to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
    // Only fieldId 0 marks the value dirty. Returning true tells the base class to schedule a
    // rebind; other ids are ignored.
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
      // The flags are read and reset under the lock, so a change that arrives during this pass
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
    com.oblara.ttfc.ui.viewmodel.PurchaseHistoryViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
    boolean viewModelIsRefreshUpdateGetValue1 = false;

    // Any of bits 0x1, 0x2 or 0x4 causes a re-read. For example, a LiveData change alone gives
    // flags 0x1, so the spinner is updated but the listener is not set again.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.isRefreshUpdate
        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
      }
      // This is called even with null, so replacing the model, or clearing it, drops the observer
      // on the old LiveData.
      updateLiveDataRegistration(0, viewModelIsRefreshUpdate);


      if (viewModelIsRefreshUpdate != null) {
        // read viewModel.isRefreshUpdate.getValue()
        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
      }


      // read safeUnbox(viewModel.isRefreshUpdate.getValue())
      viewModelIsRefreshUpdateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
    }
    // Only the invalidate bit sets the listener, so it is attached once and not on every value
    // change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.swipeRefresh.setOnRefreshListener(refreshCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue1);
    }
  }
  // callback impls
  public final void _internalCallbackOnRefresh(int sourceId ) {
    // localize variables for thread safety
    // viewModel
    com.oblara.ttfc.ui.viewmodel.PurchaseHistoryViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The field is read once into a local, and the gesture is ignored when no view model is set.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.onEventListSwiped();
    }
  }
}
