/*
 * Binds one photo frame item: it loads the view model's button image URL into the image view,
 * shows or hides the new-arrivals label from its flag, and sends clicks on the whole frame to the
 * listener's onFrameClicked with the current view model. Setters mark dirty bits and request a
 * rebind. executeBindings snapshots and clears the bits, updates the image and label only when the
 * view model or the initial bit changed, and attaches the click listener only on the initial pass.
 * The constructor maps three views and ends with invalidateAll, so the first pass does all of
 * this.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemArPhotoFrameBindingImpl extends ItemArPhotoFrameBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    public ItemArPhotoFrameBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 the frame container, 1 the image, 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemArPhotoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared once the views are held in fields; setRootTag links this binding to its
        // root.
        this.frameParent.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.newLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // The initial bit 0x4 makes the first pass attach the listener and bind the image and the
        // label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since it falls in both masks (0x4 and 0x6) that
                // executeBindings tests.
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
        // 8 is the listener and 14 the view model; other ids return false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrame) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel.ArPhotoFrameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrame Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 is in neither mask, so a new listener causes no view work; the click handler
            // reads mListener when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel.ArPhotoFrameItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0x6: a new view model reloads the image and the label visibility but
            // leaves the click listener as it is.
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
        // Copy then zero under the lock so bits set by a concurrent setter survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrame listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel.ArPhotoFrameItem viewModel = mViewModel;
        int viewModelNewArrivalsFlagViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelNewArrivalsFlag = false;
        java.lang.String viewModelButtonUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the URL stays null and the flag false, so loadImage gets
                // null and the label ends up INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.buttonUrl
                    viewModelButtonUrl = viewModel.getButtonUrl();
                    // read viewModel.newArrivalsFlag
                    viewModelNewArrivalsFlag = viewModel.getNewArrivalsFlag();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewArrivalsFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.newArrivalsFlag ? View.VISIBLE : View.INVISIBLE
                viewModelNewArrivalsFlagViewVISIBLEViewINVISIBLE = ((viewModelNewArrivalsFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The click listener is attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frameParent.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The URL, possibly null, goes to the app's DataBindingAdapter.loadImage as is.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelButtonUrl);
            // INVISIBLE rather than GONE keeps the label's space in the layout: a true flag gives
            // VISIBLE, a false one INVISIBLE.
            this.newLabel.setVisibility(viewModelNewArrivalsFlagViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * There is only one callback, so sourceId is not checked. The listener and view model are read
     * into locals once; with no listener the click is dropped, and a null view model is passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IArPhotoFrame listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.ArPhotoFrameItemViewModel.ArPhotoFrameItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onFrameClicked(viewModel);
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.newArrivalsFlag is false
        flag 4 (0x10L): viewModel.newArrivalsFlag is true
    flag mapping end*/
}
