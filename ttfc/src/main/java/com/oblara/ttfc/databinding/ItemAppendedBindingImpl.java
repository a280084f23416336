/*
 * Fills one item_appended row from an AppendedItem: titles, type text, scene label, thumbnail
 * image and which of two visibility states shows, plus a delete icon whose clicks go to the
 * IAppended listener along with the current item. Setters record a dirty bit under
 * synchronized(this) and request a rebind. executeBindings takes and clears the bits, reads the
 * view model's getters once, derives visibilities and a max-lines count, then writes views only
 * for the groups whose bits are set. The view model bit 0x2 and the invalidate bit 0x4 both drive
 * the content writes, while only 0x4 attaches the click wrapper.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppended;
import com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel;

public class ItemAppendedBindingImpl extends ItemAppendedBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the thumbnail is found by its id, into slot 8; slots 0 to 7 come from binding tags in
    // the layout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;
  @NonNull
  private final android.view.View mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;
  // listeners
  private final android.view.View.OnClickListener mCallback45;

  public ItemAppendedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: 0 to 7 for the tagged views and 8 for the thumbnail.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemAppendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[8]
        );
    // The two title views come from tags too, so their tags are cleared with the rest; the
    // thumbnail, found by id, is not.
    this.contentTitle.setTag(null);
    this.episodeTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback45 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because executeBindings tests the masks 0x6 and 0x4, this one bit rewrites every view
        // and attaches the click listener.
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
    // Id 8 is the listener and id 14 the view model; any other id returns false.
    if (8 == variableId) {
      setListener((IAppended) variable);
    }
    else if (14 == variableId) {
      setViewModel((AppendedItemViewModel.AppendedItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable IAppended Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // executeBindings never tests 0x1; the click handler picks up the new listener directly from
      // mListener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable AppendedItemViewModel.AppendedItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside the 0x6 mask, so a new item rewrites all text, image and visibility
      // values but does not reattach the click listener.
      mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSceneLabel = null;
    com.oblara.ttfc.ui.viewmodel.interfaces.IAppended Listener = mListener;
    java.lang.String viewModelTypeText = null;
    java.lang.String viewModelLinkSubTitle = null;
    java.lang.String viewModelLinkTitle = null;
    int viewModelSceneVisibility = 0;
    java.lang.String viewModelThumbnailUrl = null;
    com.oblara.ttfc.ui.viewmodel.items.AppendedItemViewModel.AppendedItem viewModel = mViewModel;
    boolean viewModelLinkSubTitleEmpty = false;
    int viewModelLinkSubTitleTag = 0;
    boolean viewModelIsScene = false;
    int viewModelIsScene0 = 0;

    // Mask 0x6 is view model (0x2) or invalidate (0x4); when neither is set, no getter is read.
    if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every string stays null and viewModelIsScene stays false,
                // so the row takes the non-scene state with empty texts.
                if (viewModel != null) {
                    // read viewModel.sceneLabel
                    viewModelSceneLabel = viewModel.getSceneLabel();
                    // read viewModel.typeText
                    viewModelTypeText = viewModel.getTypeText();
                    // read viewModel.linkSubTitle
                    viewModelLinkSubTitle = viewModel.getLinkSubTitle();
                    // read viewModel.linkTitle
                    viewModelLinkTitle = viewModel.getLinkTitle();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.isScene
                    viewModelIsScene = viewModel.getIsScene();
                }
        if((dirtyFlags & 0x6L) != 0) {
            // Bits 0x8 to 0x40 record which branch of the isScene conditionals was taken; they are
            // set only on the local copy and nothing below tests them.
            if(viewModelIsScene) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


                // read TextUtils.isEmpty(viewModel.linkSubTitle)
                viewModelLinkSubTitleEmpty = android.text.TextUtils.isEmpty(viewModelLinkSubTitle);
                // read viewModel.isScene ? View.VISIBLE : View.GONE
                viewModelSceneVisibility = ((viewModelIsScene) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isScene ? View.GONE : View.VISIBLE
                viewModelIsScene0 = ((viewModelIsScene) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Same pattern for the subtitle test: 0x100 marks empty, 0x80 non-empty, and neither
            // is read afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLinkSubTitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // An empty or null subtitle lets the content title use 2 lines; otherwise it gets 1.
            // For example, linkSubTitle "" makes isEmpty true, so the value is 0x2 and
            // setMaxLines(2) runs below.
            viewModelLinkSubTitleTag = ((viewModelLinkSubTitleEmpty) ? (0x2) : (0x1));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.contentTitle.setMaxLines(viewModelLinkSubTitleTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelLinkTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelLinkSubTitle);
            // The app's own loadImage adapter receives a null URL whenever no view model is set.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            // isScene true gives mboundView2 and the scene label VISIBLE and the type text GONE;
            // false gives the reverse.
            this.mboundView2.setVisibility(viewModelSceneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTypeText);
            this.mboundView4.setVisibility(viewModelIsScene0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSceneLabel);
            this.mboundView5.setVisibility(viewModelSceneVisibility);
    }
    // Only the invalidate bit attaches the click wrapper, so this happens on the first pass and
    // after any later invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback45);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    IAppended Listener = mListener;
    // viewModel
    AppendedItemViewModel.AppendedItem viewModel = mViewModel;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // Both fields are read at click time, so the callback gets the item that is current then,
    // which may be null; with no listener the click is dropped.
    listenerJavaLangObjectNull = (Listener) != (null);
    if (listenerJavaLangObjectNull) {



      Listener.onDeleteIconClicked(viewModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
