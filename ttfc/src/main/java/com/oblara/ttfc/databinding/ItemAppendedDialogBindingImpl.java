/*
 * Binds the item_appended_dialog layout so that a tap on either the PhotoView or the PlayerView
 * reaches the IAppendedDialog listener's onScreenClicked. The constructor builds two click
 * wrappers with source ids 1 and 2, and the first binding pass attaches them.
 * _internalCallbackOnClick switches on that id, but both branches make the same call. mDirtyFlags
 * is read and cleared under synchronized(this), setListener only marks bit 0x1, and the listener
 * is looked up at click time, so changing it updates no views.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IAppendedDialog;

public class ItemAppendedDialogBindingImpl extends ItemAppendedDialogBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 3 holds the inner ConstraintLayout, found by id; slots 0 to 2 come from binding tags.
    sViewsWithIds.put(R.id.item_appended_dialog_constraint_layout, 3);
  }
  // listeners
  private final android.view.View.OnClickListener mCallback523;
  private final android.view.View.OnClickListener mCallback524;

  public ItemAppendedDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root, the photo view and the player view by tag, plus the id-mapped layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemAppendedDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.chuross.flinglayout.FlingLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
        );
    // Only the tag-mapped views are cleared; the id-mapped ConstraintLayout keeps its state.
    this.flingLayout.setTag(null);
    this.photoView.setTag(null);
    this.playerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback523 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    // Id 2 marks clicks from the player view, attached in executeBindings alongside id 1.
    mCallback524 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests, so it alone attaches both click wrappers.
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
    // Id 8 is the only variable; any other id returns false.
    if (8 == variableId) {
      setListener((IAppendedDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable IAppendedDialog Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Not tested in executeBindings, but keeps hasPendingBindings true until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
      // Snapshot and clear under one lock so a concurrent setter's bit is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.interfaces.IAppendedDialog Listener = mListener;

    // Runs on the first pass and after any invalidateAll; a new listener alone does not reattach.
    if ((dirtyFlags & 0x2L) != 0) {


          photoView.setOnClickListener(mCallback523);
          playerView.setOnClickListener(mCallback524);
    }
    // batch finished
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    IAppendedDialog Listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;


    // Source 1 is the photo view and 2 the player view; any other id does nothing.
    switch(sourceId) {
      case 1: {

        // With no listener set, the click is dropped.
        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {


          Listener.onScreenClicked();
        }
        break;
      }
      case 2: {

        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {


          // This is the same call as case 1, so taps on the player and on the photo are handled
          // the same way.
          Listener.onScreenClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
