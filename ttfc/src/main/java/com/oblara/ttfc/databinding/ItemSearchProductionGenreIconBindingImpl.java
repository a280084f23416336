/*
 * Implements the genre icon binding for a layout with two bound views: a root container and one
 * image. setGenreIconUrl stores the URL, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes both bits and, if either one is set, passes the URL to the
 * shared image-loading adapter.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchProductionGenreIconBindingImpl extends ItemSearchProductionGenreIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone, so mapBindings finds both views by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemSearchProductionGenreIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchProductionGenreIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This sets the full-refresh bit, so the first rebind loads the image even if no URL was
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and is included in the 0x3 mask used in
                // executeBindings.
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
        // Id 2 is the only variable this binding knows. Any other id returns false and stores
        // nothing.
        if (2 == variableId) {
            setGenreIconUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGenreIconUrl(@Nullable java.lang.String GenreIconUrl) {
        this.mGenreIconUrl = GenreIconUrl;
        synchronized(this) {
            // Bit 0x1 marks a changed URL.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The flags are taken and zeroed under the lock, so a URL set during this pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String genreIconUrl = mGenreIconUrl;

        // Mask 0x3 covers both a URL change and a full refresh. After invalidateAll only 0x2 is
        // set, and 0x2 & 0x3 is nonzero, so the image still loads.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null URL is passed on to the adapter unchanged.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, genreIconUrl);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
