/*
 * Connects the item_book views to an IBookPagerListener. Two views, an unnamed inner view and the
 * PhotoView page, each get a click callback, and both callbacks toggle controller visibility on
 * whichever listener is current at tap time. A dirty-flag long, guarded by synchronizing on this,
 * records changes: setListener and invalidateAll set bits and request a rebind, and
 * executeBindings takes the bits and clears them. Only the full-invalidate bit leads to view work,
 * so the click listeners are attached after construction or after invalidateAll.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBookBindingImpl extends ItemBookBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    private final android.view.View mboundView1;

    public ItemBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: 0 is the root ConstraintLayout, 1 the unnamed view, 2 the PhotoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            );
        // Clears the tag that each view carried so mapBindings could find it.
        this.bookGroup.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.page.setTag(null);
        setRootTag(root);
        // listeners
        mCallback338 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback339 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings attaches
        // both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; no view work depends on
                // that bit.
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
        // Id 8 is the only variable this binding accepts; any other id returns false, which tells
        // the caller it was not handled.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 causes no view update, because the click handler reads mListener when the
            // tap happens.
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
            // Copies the flags and zeroes them under the lock, so a change made during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback338);
            this.page.setOnClickListener(mCallback339);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback338;
    private final android.view.View.OnClickListener mCallback339;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IBookPagerListener listener = mListener;

        switch(sourceId) {
            case 1: {
                // A null listener turns the tap into a no-op.
                if (listener != null) {
                    listener.switchControllerVisibility();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.switchControllerVisibility();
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
