/*
 * Binds one favorite-production row: a bit mask records what changed, and executeBindings copies
 * the view model's favorite flag, thumbnail URL, title and new-arrivals count into the views.
 * setListener and setViewModel store the value, set a dirty bit and request a rebind, and
 * invalidateAll marks the one-time work of attaching click listeners. Clicks on the root and on
 * the first image go through two numbered OnClickListener wrappers into _internalCallbackOnClick,
 * which hands the current view model to the matching listener method. The mask is read and reset
 * under synchronized(this) so a change made during a rebind is not lost.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import com.oblara.ttfc.R;

public class ItemFavoriteProductionBindingImpl extends ItemFavoriteProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the thumbnail is found by id; mapBindings stores it at slot 5 of the six-entry bindings
    // array, and slots 0 to 4 hold the other bound views.
    sViewsWithIds.put(R.id.thumbnail, 5);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  private final androidx.appcompat.widget.AppCompatImageView mboundView3;
  // listeners
  private final android.view.View.OnClickListener mCallback595;
  private final android.view.View.OnClickListener mCallback596;

  public ItemFavoriteProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemFavoriteProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is the title text view and slot 5 the thumbnail card, in the order the base
    // constructor takes them.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback595 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    mCallback596 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
    // Sets bit 0x4, which replaces the all-ones initial mask so the first executeBindings both
    // attaches the click listeners and fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because 0x4 alone already selects every branch in
        // executeBindings, each of which tests 0x4 or 0x6.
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
    boolean variableSet = true;
    if (8 == variableId) {
      setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction Listener) {
    // Bit 0x1 drives no view update in executeBindings: the click callbacks read mListener at
    // click time, so a new listener takes effect without reattaching anything.
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setViewModel(com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionItem ViewModel) {
    // Bit 0x2 makes the next executeBindings reread every view model property;
    // notifyPropertyChanged(14) tells observers of this binding that the variable changed.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable fields are registered, so no field change ever
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during the rebind sets its
      // bit on the fresh mask and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
    com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionItem viewModel = mViewModel;
    boolean viewModelFavoriteFlag = false;
    java.lang.String viewModelThumbnailUrl = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelNewArrivalsCountEquals0 = false;
    int viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = 0;
    java.lang.String viewModelNewArrivalsCount = null;
    int viewModelNewArrivalsCountEquals0ViewINVISIBLEViewVISIBLE = 0;

    // Example: after only setViewModel the mask is 0x2, so this block runs while the 0x4 block
    // that attaches click listeners is skipped.
    if ((dirtyFlags & 0x6L) != 0) {


      if ((dirtyFlags & 0x6L) != 0) {
        // With a null view model every value keeps its default: favorite image INVISIBLE, count
        // text null but VISIBLE, title and thumbnail URL null.
        if(viewModel != null) {
          // read viewModel.favoriteFlag
          viewModelFavoriteFlag = viewModel.getFavoriteFlag();
          // read viewModel.thumbnailUrl
          viewModelThumbnailUrl = viewModel.getThumbnailUrl();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.newArrivalsCount
          viewModelNewArrivalsCount = viewModel.getNewArrivalsCount();
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(viewModelFavoriteFlag) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }


        // read viewModel.favoriteFlag ? View.VISIBLE : View.INVISIBLE
        viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = ((viewModelFavoriteFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


        // read viewModel.newArrivalsCount.equals("0")
        viewModelNewArrivalsCountEquals0 = (viewModelNewArrivalsCount) != null ? (viewModelNewArrivalsCount).equals("0") : false;
        if((dirtyFlags & 0x6L) != 0) {
          if(viewModelNewArrivalsCountEquals0) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }


        // read viewModel.newArrivalsCount.equals("0") ? View.INVISIBLE : View.VISIBLE
        viewModelNewArrivalsCountEquals0ViewINVISIBLEViewVISIBLE = ((viewModelNewArrivalsCountEquals0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
      }
    }
    // Runs only after invalidateAll, so click listeners are attached once per full invalidation
    // and not again on each view model change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback595);
      this.mboundView1.setOnClickListener(mCallback596);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // A false favoriteFlag uses INVISIBLE rather than GONE, so the image keeps its space and the
      // row layout does not shift.
      this.mboundView1.setVisibility(viewModelFavoriteFlagViewVISIBLEViewINVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNewArrivalsCount);
      // A count of exactly "0" hides the label with INVISIBLE; any other string, such as "3", or
      // even "00", leaves it VISIBLE.
      this.mboundView2.setVisibility(viewModelNewArrivalsCountEquals0ViewINVISIBLEViewVISIBLE);
      // The thumbnail URL is loaded by the app's loadImage adapter into mboundView3, not into the
      // thumbnail card field.
      com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView3, viewModelThumbnailUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The id comes from the wrapper built in the constructor: 1 for the root row, 2 for the
    // favorite-flag image.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionItem viewModel = mViewModel;


        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        // Listener and view model are copied to locals before the check so a setter cannot swap
        // them between the test and the call; a null listener drops the click, a null view model
        // is passed on as is.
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
        com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProductionItem viewModel = mViewModel;


        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




          // A click on the favorite-flag image goes to onFavoriteIconClicked instead of
          // onFavoriteProductionClicked.
          listener.onFavoriteIconClicked(viewModel);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
