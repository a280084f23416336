/*
 * Binds one row of the favorites edit list: a bit mask records what changed, and executeBindings
 * copies the view model's favorite flag, thumbnail URL, title and checked state into the views.
 * setListener and setViewModel store the value, set a dirty bit and request a rebind, while
 * invalidateAll marks the one-time work of attaching click listeners to the root and to the view
 * shown when the item is checked. Both clicks go through numbered OnClickListener wrappers into
 * _internalCallbackOnClick. The mask is read and reset under synchronized(this) so a change made
 * during a rebind is not lost.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import com.oblara.ttfc.R;

public class ItemFavoriteProductionEditBindingImpl extends ItemFavoriteProductionEditBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the thumbnail is found by id, at slot 5 of the six-entry bindings array that
    // mapBindings fills.
    sViewsWithIds.put(R.id.thumbnail, 5);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
  // listeners
  private final android.view.View.OnClickListener mCallback245;
  private final android.view.View.OnClickListener mCallback244;

  public ItemFavoriteProductionEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemFavoriteProductionEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot 3 is the title, unlike the non-edit row, and slot 5 the thumbnail card.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback245 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
    mCallback244 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x4, replacing the all-ones initial mask so the first executeBindings attaches
    // listeners and fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning suffices because every branch in executeBindings tests 0x4 or 0x6.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for ids other than 8 and 14; a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (8 == variableId) {
      setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionEditItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction Listener) {
    // Bit 0x1 drives no view update, since the click callbacks read mListener at click time.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setViewModel(com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionEditItem ViewModel) {
    // Bit 0x2 makes the next executeBindings reread every view model property, including checked.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a setter that runs mid-rebind set bits on the
      // fresh mask and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
    com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionEditItem viewModel = mViewModel;
    boolean viewModelFavoriteFlag = false;
    java.lang.String viewModelThumbnailUrl = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelChecked = false;
    int viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = 0;
    int viewModelCheckedViewVISIBLEViewGONE = 0;

    // Example: after only setViewModel the mask is 0x2, so views are refreshed but click listeners
    // are not reattached.
    if ((dirtyFlags & 0x6L) != 0) {


      if ((dirtyFlags & 0x6L) != 0) {
        // With a null view model the favorite image is INVISIBLE, mboundView4 is GONE and title
        // and thumbnail URL are null.
        if(viewModel != null) {
          // read viewModel.favoriteFlag
          viewModelFavoriteFlag = viewModel.getFavoriteFlag();
          // read viewModel.thumbnailUrl
          viewModelThumbnailUrl = viewModel.getThumbnailUrl();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.checked
          viewModelChecked = viewModel.isChecked();
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(viewModelFavoriteFlag) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(viewModelChecked) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }


        // read viewModel.favoriteFlag ? View.VISIBLE : View.INVISIBLE
        viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = ((viewModelFavoriteFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read viewModel.checked ? View.VISIBLE : View.GONE
        viewModelCheckedViewVISIBLEViewGONE = ((viewModelChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Runs only after invalidateAll, so click listeners are attached once per full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback244);
      this.mboundView4.setOnClickListener(mCallback245);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView1.setVisibility(viewModelFavoriteFlagViewVISIBLEViewINVISIBLE);
      com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, viewModelThumbnailUrl);
      // checked true shows mboundView4; false uses GONE, so unlike the favorite image it takes no
      // space in the layout.
      this.mboundView4.setVisibility(viewModelCheckedViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The id comes from the wrapper built in the constructor: 1 for the root row, 2 for
    // mboundView4.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionEditItem viewModel = mViewModel;


        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        // Locals keep the listener and view model fixed between the null check and the call; a
        // null listener drops the click, a null view model is passed on as is.
        if (listenerJavaLangObjectNull) {




          listener.onFavoriteProductionClicked(viewModel);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionEditItem viewModel = mViewModel;


        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




          // A click on mboundView4, which is visible only when checked, calls
          // onFavoriteProductionClicked with the same view model as a root click.
          listener.onFavoriteProductionClicked(viewModel);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
