/*
 * Binds the see-more recommendation row, whose only view is the root ConstraintLayout. A click on
 * that view calls onRecommendationSeeMoreButtonClicked on the current IRecommendation listener.
 * The constructor maps the view, builds the click callback with source id 1 and calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings takes and clears
 * the dirty flags under the lock and, when 0x2 is set, attaches the callback. setListener sets
 * only bit 0x1, because the click handler reads mListener fresh on each click.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation;

public class ItemTopRecommendationSeeMoreBindingImpl extends ItemTopRecommendationSeeMoreBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidate. Starting at -1 sets every bit,
     * so hasPendingBindings reports true from the first moment.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ItemTopRecommendationSeeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 1 slot, where index 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTopRecommendationSeeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, which frees the view's
        // tag for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings acts only on 0x2.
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
        // Id 8 is the id that setListener reports to notifyPropertyChanged. Any other id returns
        // false to signal that the variable is not part of this layout.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // With only bit 0x1 set, the scheduled executeBindings pass finds nothing to apply.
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
            // Copying and zeroing inside one lock means a setter that runs during this pass
            // re-marks its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        IRecommendation listener = mListener;

        // The callback object is fixed at construction, so it only needs attaching on a full
        // invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener turns clicks into no-ops, and the listener used is the one present at
        // click time.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onRecommendationSeeMoreButtonClicked();
        }
    }
}
