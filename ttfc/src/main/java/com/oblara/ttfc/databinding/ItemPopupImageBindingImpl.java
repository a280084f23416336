/*
 * Implements the popup image binding. Setters store the URL or the listener, set a dirty bit,
 * notify the property id and request a rebind. executeBindings takes and clears the bits under the
 * instance lock and attaches the shared click listener on a full invalidation. When the URL bit or
 * the full-invalidation bit is set, it passes the URL to DataBindingAdapter.loadImage. Thumbnail
 * clicks return through _internalCallbackOnClick and reach whichever listener is current then.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.interfaces.IPopupList;

public class ItemPopupImageBindingImpl extends ItemPopupImageBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once with this binding and source id 1, and reused across rebinds rather than
     * recreated.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback376;

    /**
     * mapBindings returns 2 views: index 0 is the root ConstraintLayout and 1 is the thumbnail.
     */
    public ItemPopupImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPopupImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback376 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass both attaches the click listener and calls
        // loadImage. If no URL has been set yet, loadImage gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 goes to setListener and 3 to setImageUrl, the same ids the setters notify. Unknown
        // ids return false.
        if (8 == variableId) {
            setListener((IPopupList) variable);
        }
        else if (3 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable IPopupList Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 matches neither mask, so changing the listener rebinds nothing. The click
            // callback reads mListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Example: setImageUrl leaves 0x2. Since 0x2 & 0x6 is nonzero loadImage runs, and
            // since 0x2 & 0x4 is zero the click listener is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by a concurrent setter survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPopupList listener = mListener;
        java.lang.String imageUrl = mImageUrl;

        if ((dirtyFlags & 0x4L) != 0) {

            this.thumbnail.setOnClickListener(mCallback376);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, imageUrl);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPopupList listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked, since only one callback exists. A null listener turns the click
        // into a no-op.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onPopupClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
