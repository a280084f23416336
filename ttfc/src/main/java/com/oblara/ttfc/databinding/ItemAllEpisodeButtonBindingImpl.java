/*
 * Binds the item_all_episode_button layout: it captures the root ConstraintLayout and a text view
 * once, attaches a click wrapper to the text view on the first binding pass, and forwards each
 * click to whatever IDownload listener is set at that moment. mDirtyFlags, guarded by
 * synchronized(this), is the shared state: setListener and invalidateAll set bits and request a
 * rebind, and executeBindings takes a snapshot and clears them before touching views. Because a
 * click reads mListener when it happens, replacing the listener needs no view update.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.ui.viewmodel.interfaces.IDownload;

public class ItemAllEpisodeButtonBindingImpl extends ItemAllEpisodeButtonBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback663;

  public ItemAllEpisodeButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root hierarchy and fills 2 slots with the tagged views; there are no
    // includes and no id-only views, hence both null tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemAllEpisodeButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags were only needed to locate the views during mapping, so they are cleared once the
    // references are held.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback663 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
    // Sets the invalidate bit so the first executeBindings attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests, so this single bit is enough to reattach the
        // click listener.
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
    // Id 8 is the listener; any other id returns false so the caller knows this layout has no such
    // variable.
    if (8 == variableId) {
      setListener((IDownload) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable IDownload Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // executeBindings never tests 0x1, but setting it makes hasPendingBindings report true until
      // the next pass.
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
      // Reading and clearing under one lock means a concurrent setter either lands in this
      // snapshot or leaves a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblara.ttfc.ui.viewmodel.interfaces.IDownload Listener = mListener;

    if ((dirtyFlags & 0x2L) != 0) {


          // This runs only when 0x2 is set, that is after invalidateAll; setListener alone never
          // reattaches it.
          mboundView1.setOnClickListener(mCallback663);
    }
    // batch finished
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    IDownload Listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // With no listener set, the click is dropped silently.
    listenerJavaLangObjectNull = (Listener) != (null);
    if (listenerJavaLangObjectNull) {



      Listener.onAllEpisodeButtonClicked();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
