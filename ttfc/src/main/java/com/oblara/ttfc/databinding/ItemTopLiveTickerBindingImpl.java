/*
 * Binds one live-ticker row: a root ConstraintLayout, a title text view, a close button and the
 * live_icon image, with a listener and a LiveTickerItem as its two variables. Each setter stores
 * its variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views they touch. Clicks on the close
 * button and on the whole row arrive through two callback objects that share
 * _internalCallbackOnClick, which reads the current listener and item at click time rather than at
 * bind time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemTopLiveTickerBindingImpl extends ItemTopLiveTickerBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // live_icon has an id but no binding expression, so it is mapped explicitly to slot 3 of
        // the array that mapBindings fills.
        sViewsWithIds.put(R.id.live_icon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback331;
    @Nullable
    private final android.view.View.OnClickListener mCallback330;

    public ItemTopLiveTickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into a four-slot array: slot 0 is the root, 1 the title, 2
        // the close button and 3 the live_icon view, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopLiveTickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.closeButton.setTag(null);
        this.liveTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback331 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback330 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the invalidate-all bit, so the first
        // executeBindings attaches the click listeners and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending listener or viewModel bits, which
                // costs nothing because 0x4 alone already selects every update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 8 and 14 are the listener and viewModel ids; any other id leaves state unchanged and
        // returns false. A value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ILive) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveTickerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ILive Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 changes no view in executeBindings, since the listener is only read when a
            // click happens; a rebind is still requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveTickerItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings re-reads the title.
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
            // Flags are copied and cleared in one locked step, so a setter running during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ILive listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveTickerItem viewModel = mViewModel;
        java.lang.String viewModelLiveTitle = null;

        // Mask 0x6 covers viewModel and invalidate-all. Example: after setViewModel only, flags
        // are 0x2; 0x2 & 0x6 = 0x2, so the title is read, while 0x2 & 0x4 = 0 skips the listener
        // step. A null viewModel leaves the title null, clearing the text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveTitle
                    viewModelLiveTitle = viewModel.getLiveTitle();
                }
        }
        // Click listeners are attached only on a full invalidation, since the callback objects
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback331);
            this.mboundView0.setOnClickListener(mCallback330);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitle, viewModelLiveTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Close button: forwarded whenever a listener is set, even with a null viewModel,
            // which is passed on as is.
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ILive listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveTickerItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onCloseButtonClicked(viewModel);
                }
                break;
            }
            // Row click: needs both listener and viewModel, then reports true, the live id and the
            // current title.
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveTickerItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ILive listener = mListener;
                // listener != null && viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getLiveTitle()
                java.lang.String viewModelLiveTitle = null;


                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener != null && viewModel != null
                viewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {






                    // viewModel.getLiveTitle()
                    viewModelLiveTitle = viewModel.getLiveTitle();

                    listener.onLiveClicked(true, viewModel.getLiveId(), viewModelLiveTitle);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null (invalidate all)
    flag mapping end*/
}
