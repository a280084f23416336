/*
 * Implements the big-thumbnail binding. The constructor pulls the eight views of the inflated row
 * out of the hierarchy, and later writes to the item or listener set bits in mDirtyFlags and
 * request a rebind. When executeBindings runs, it copies and clears those bits, reads the title,
 * date, label, free flag and thumbnail URL from the item, and pushes them into the views, turning
 * the label and the free flag into visibility values. The inner container gets one click callback,
 * which passes the item's news id and free flag to the listener, both read at tap time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemNewsListBigThumbnailBindingImpl extends ItemNewsListBigThumbnailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The card view has an id but no binding tag, so this entry tells mapBindings to store it in
    // slot 7 of the bindings array.
    sViewsWithIds.put(R.id.card_view, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback693;
  // dirty flags: 0x1L listener, 0x2L viewModel, 0x4L click listener
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemNewsListBigThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 and 1 hold the outer and inner ConstraintLayouts, 2 to 6 hold the thumbnail,
    // title, date, label and free label, and 7 holds the card found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemNewsListBigThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clearing each tag removes the marker mapBindings used to find that view, leaving the tag
    // free for other use.
    this.deliveryDate.setTag(null);
    this.freeLabel.setTag(null);
    this.label.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view so that a later bind() on the same view returns this
    // instance instead of mapping the hierarchy again.
    setRootTag(root);
    // listeners
    mCallback693 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    // Schedules the first binding pass, so the views reflect the current item and get their click
    // listener even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 0x4 is enough. The item branch in executeBindings tests the mask 0x6,
        // so 0x4 also refreshes every item-driven view, and the listener bit 0x1 is not tested
        // there.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, even a lone listener bit whose pass would change no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the id that setListener notifies and 14 the id that setViewModel notifies; a value of
    // the wrong type makes the cast throw ClassCastException.
    if (8 == variableId) {
      setListener((com.oblara.ttfc.ui.viewmodel.interfaces.INews) variable);
    }
    else if (14 == variableId) {
      setViewModel((com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListBigThumbnailItem) variable);
    }
    else {
      // Any other id is not a variable of this layout, and returning false tells the caller that
      // nothing was set.
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INews Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 falls outside both masks that executeBindings tests, so no view changes; clicks
      // still see the new listener because the handler reads mListener at tap time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListBigThumbnailItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0x6, so the next pass rewrites all text, visibility and image
      // values from the new item, or clears them if it is null.
      mDirtyFlags |= 0x2L;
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
    synchronized(this) {
      // Copying and clearing under one lock means a setter called during this pass raises fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsShowFreeLabel = false;
    java.lang.String viewModelLabel = null;
    int viewModelIsShowFreeLabelViewVISIBLEViewGONE = 0;
    java.lang.String viewModelDeliveryDate = null;
    java.lang.String viewModelTitle = null;
    int viewModelLabelIsEmptyViewVISIBLEViewGONE = 0;
    boolean viewModelLabelIsEmpty = false;
    com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;
    com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListBigThumbnailItem viewModel = mViewModel;
    java.lang.String viewModelThumbnailUrl = null;

    if ((dirtyFlags & 0x6L) != 0) {



        // With a null item every local keeps its default: all texts are null and the free flag is
        // false, so both the free label and the label end up GONE.
        if (viewModel != null) {
            // read viewModel.label
            viewModelLabel = viewModel.getLabel();
            // read viewModel.deliveryDate
            viewModelDeliveryDate = viewModel.getDeliveryDate();
            // read viewModel.thumbnailUrl
            viewModelThumbnailUrl = viewModel.getThumbnailUrl();
            // read viewModel.showFreeLabel
            viewModelIsShowFreeLabel = viewModel.isShowFreeLabel();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(viewModelIsShowFreeLabel) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // read viewModel.label.isEmpty()
        viewModelLabelIsEmpty = android.text.TextUtils.isEmpty(viewModelLabel);

        // read viewModel.isShowFreeLabel() ? View.VISIBLE : View.GONE
        viewModelIsShowFreeLabelViewVISIBLEViewGONE = ((viewModelIsShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if((dirtyFlags & 0x6L) != 0) {
            if(viewModelLabelIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read viewModel.label.isEmpty() ? View.GONE : View.VISIBLE
        viewModelLabelIsEmptyViewVISIBLEViewGONE = ((viewModelLabelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
        // The free label is VISIBLE only when isShowFreeLabel returns true, and GONE otherwise.
        this.freeLabel.setVisibility(viewModelIsShowFreeLabelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
        // TextUtils.isEmpty treats null and "" alike: a label of "" or null gives GONE, while a
        // label of "New" gives VISIBLE.
        this.label.setVisibility(viewModelLabelIsEmptyViewVISIBLEViewGONE);
        // Passes the URL, which is null when no item is set, to the app's loadImage adapter.
        com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The listener is attached only when bit 0x4 is set, which happens in invalidateAll, not
        // when the item or listener changes.
        this.mboundView1.setOnClickListener(mCallback693);
    }
  }
  /**
   * Both fields are copied to locals and the tap is dropped unless the item and the listener are
   * both non-null; sourceId is not checked because this row has a single callback.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListBigThumbnailItem viewModel = mViewModel;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener
    com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onNewsClicked(viewModel.getNewsId(), viewModel.getFreeFlag());
        }
    }
  }
}
