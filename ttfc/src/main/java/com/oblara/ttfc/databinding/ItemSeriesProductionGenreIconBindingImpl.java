/*
 * Binds one genre icon: an image view loads the icon from a URL, and a click on it notifies an
 * ISeriesProduction listener. setListener and setGenreIconUrl store their value, set dirty bits
 * 0x1 and 0x2, and request a rebind. executeBindings takes and clears the bits under the lock,
 * attaches the click callback on full invalidation (0x4) and reloads the image when the URL
 * changed or on full invalidation. Clicks pass through one callback with id 1 to
 * _internalCallbackOnClick.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSeriesProductionGenreIconBindingImpl extends ItemSeriesProductionGenreIconBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-mapped views, so mapBindings fills both slots (root and icon) from view
        // tags only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback597;

    public ItemSeriesProductionGenreIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSeriesProductionGenreIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback597 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers both branches of executeBindings: 0x4 & 0x4 attaches the
                // listener and 0x4 & 0x6 loads the image.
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
        // 8 is the listener variable id and 2 is genreIconUrl; any other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction) variable);
        }
        else if (2 == variableId) {
            setGenreIconUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 drives no view work, because the listener is read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setGenreIconUrl(@Nullable java.lang.String GenreIconUrl) {
        this.mGenreIconUrl = GenreIconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-then-zero under the lock keeps setter calls made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction mListener = this.mListener;
        java.lang.String mGenreIconUrl = this.mGenreIconUrl;

        // Runs once after invalidation; the callback stays attached through later setter calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback597);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the URL as it stands, null included, to the app's loadImage adapter.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, mGenreIconUrl);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction mListener = this.mListener;



        listenerJavaLangObjectNull = (mListener) != (null);
        // With no listener set the click is dropped; onGenreIconClicked receives nothing about
        // which icon was tapped.
        if (listenerJavaLangObjectNull) {


            mListener.onGenreIconClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
