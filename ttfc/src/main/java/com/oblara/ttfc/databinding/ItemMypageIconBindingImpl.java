/*
 * Binds one icon row: the circular icon is loaded from the item's thumbnail URL, newLabel is
 * visible only while the item's new-arrivals flag is true, and a click on the root
 * ConstraintLayout calls the listener with no arguments. Setters mark dirty bits and request a
 * rebind. executeBindings takes and clears the bits under the lock and updates views for the item
 * bit or the full-rebind bit only. Unlike the other item rows, the click passes no item to the
 * listener, so mViewModel matters only for display.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMypageIconBindingImpl extends ItemMypageIconBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback359;

    public ItemMypageIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 3 holds the root at index 0, then the icon and newLabel at 1 and 2 for the
        // superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMypageIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tag each view carried in the layout, now that the views are held in
        // fields.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback359 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass, so the icon,
        // the label and the click wrapper are set before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and the 0x4 test below, so it refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A listener-only 0x1, which updates no view, still reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 8 and 14 return false so the caller knows the variable was not taken; a
        // value of the wrong type fails at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IMyIconList) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IMyIconList Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 misses both masks in executeBindings, so no view changes; the new listener is
            // used from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 & 0x6 = 0x2 rebinds the icon and label, while 0x2 & 0x4 = 0 leaves the
            // click wrapper alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observed field change exists to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass marks
            // its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IMyIconList listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.IconItemViewModel.IconItem viewModel = mViewModel;
        int viewModelNewLabelVisibility = 0;
        boolean viewModelNewArrivalsFlag = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item keeps the URL null and the flag false, so the icon load gets null
                // and the label is hidden.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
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
                viewModelNewLabelVisibility = ((viewModelNewArrivalsFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE rather than GONE keeps the label's space, so the row layout stays put when the
        // flag flips.
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModelThumbnailUrl);
            this.newLabel.setVisibility(viewModelNewLabelVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; the listener itself is resolved per click.
            this.mboundView0.setOnClickListener(mCallback359);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IIconList.IMyIconList listener = mListener;
        // listener != null
        boolean listenerOnClickUserIconJavaLangObjectNull = false;



        // With no listener the click is ignored. The listener is read once, at click time, so a
        // listener set after binding is still called.
        listenerOnClickUserIconJavaLangObjectNull = (listener) != (null);
        if (listenerOnClickUserIconJavaLangObjectNull) {


            listener.onClickUserIcon();
        }
    }
    // dirty flag
    // 0x1 listener, 0x2 viewModel, 0x4 full rebind, 0x8/0x10 viewModel.newArrivalsFlag false/true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
