/*
 * Binds the production search bar two ways to ProductionViewModel's searchKeyword LiveData and
 * forwards taps on the search button to the model. mDirtyFlags records what changed: 0x1 for the
 * keyword value, 0x2 for a new model and 0x4 for a full refresh. executeBindings takes those bits,
 * re-observes the keyword LiveData in slot 0 and pushes its value into the query bar. The first
 * full refresh also installs a text watcher, whose inverse listener writes each edit back into the
 * LiveData, and the button listener that calls onSearchButtonClicked.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ProductionSearchBindingImpl extends ProductionSearchBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The label and icon are found by their ids and stored at bindings indexes 3 and 4. They carry
    // no binding expressions, so their tags are not cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.production_series_label, 3);
    sViewsWithIds.put(R.id.search_icon, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // OnClickListener
  private final android.view.View.OnClickListener mCallback530;

  private long mDirtyFlags = -1L;

  public ProductionSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: root at 0, query bar at 1, search button at 2, label at 3 and icon at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("deprecation")
  private ProductionSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed LiveData slot, number 0, for the search keyword.
    super(bindingComponent, root, 1
        , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.productionQueryBar.setTag(null);
    this.searchButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback530 = new OnClickListener(this, 1);
    // The single click relay uses id 1, and invalidateAll forces the first pass that installs it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes both masks tested in executeBindings, 0x7 and 0x4.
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
    // Only variable id 14 is accepted, and other ids return false.
    if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.ProductionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProductionViewModel ViewModel) {
    // Bit 0x2 makes the next pass re-read the keyword LiveData from the new model and reset the
    // text, without re-adding listeners.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
    // fieldId 0 marks the text dirty with bit 0x1, and returning true makes the base class
    // schedule a rebind.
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
      // Snapshotting and clearing under the lock lets a change during this pass set new bits and
      // trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSearchKeywordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;
    com.oblara.ttfc.ui.viewmodel.ProductionViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        // With no model, null is registered, which drops any earlier observer, and the text is set
        // to null.
        if (viewModel != null) {
            // read viewModel.getSearchKeyword()
            viewModelSearchKeyword = viewModel.getSearchKeyword();
        }
        updateLiveDataRegistration(0, viewModelSearchKeyword);


        if (viewModelSearchKeyword != null) {
            // read viewModel.getSearchKeyword().getValue()
            viewModelSearchKeywordGetValue = viewModelSearchKeyword.getValue();
        }
    }
    // Any of the three bits rewrites the text. setText leaves the view alone when the text is
    // already equal, so an edit echoed back through the LiveData does not reset the field or loop.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productionQueryBar, viewModelSearchKeywordGetValue);
    }
    // The watcher and click listener are installed only on a full refresh, because both read
    // mViewModel when they fire, so swapping the model needs no re-install.
    if ((dirtyFlags & 0x4L) != 0) {

        // Only the text-attribute listener is non-null, so every text change runs the inverse
        // listener below.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productionQueryBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productionQueryBarandroidTextAttrChanged);
        this.searchButton.setOnClickListener(mCallback530);
    }
  }

  /**
   * There is one click source, so sourceId is ignored, and a tap with no model set is dropped.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.oblara.ttfc.ui.viewmodel.ProductionViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.onSearchButtonClicked();
    }
  }

  /**
   * Inverse half of the two-way binding: on each text change it copies the current text into
   * viewModel.searchKeyword, and it does nothing if the model or its LiveData is null. For
   * example, typing a letter sets the LiveData to that text, which marks 0x1 dirty, and the next
   * pass finds the field already matching.
   */
  private InverseBindingListener productionQueryBarandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.searchKeyword.getValue()
          //         is viewModel.searchKeyword.setValue((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(productionQueryBar);
          // viewModel.searchKeyword != null
          boolean viewModelSearchKeywordJavaLangObjectNull = false;
          com.oblara.ttfc.ui.viewmodel.ProductionViewModel viewModel = mViewModel;
          // viewModel.searchKeyword
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {




              viewModelSearchKeyword = viewModel.getSearchKeyword();

              viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
              if (viewModelSearchKeywordJavaLangObjectNull) {




                  viewModelSearchKeyword.setValue(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
}
