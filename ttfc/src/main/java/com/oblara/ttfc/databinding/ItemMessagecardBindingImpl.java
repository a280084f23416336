/*
 * Binds a message card list item: a root ConstraintLayout, a thumbnail image and a title text are
 * filled from a MessagecardItem, and a tap on the root goes to an IMessagecard listener. Setters
 * store the value, set a dirty bit and request a rebind. executeBindings later takes and clears
 * those bits under the instance lock and updates only the views they affect. The click path reads
 * the current listener and item when the tap happens, not at bind time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemMessagecardBindingImpl extends ItemMessagecardBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card is found by id; it lands in slot 3 of the four-slot bindings array, after
        // the root (0), thumbnail (1) and title (2).
        sViewsWithIds.put(R.id.card, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ItemMessagecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 4 views, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessagecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once the references are stored.
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets the initial-bind bit so the first executeBindings fills the image and text and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; bit 0x4 alone is enough because the branches in
                // executeBindings test either 0x4 or 0x6.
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
        // The ids match the ones each setter passes to notifyPropertyChanged; any other id returns
        // false to report it was not handled.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 drives no view update in executeBindings, because the click handler reads
            // mListener at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter running during the bind sets fresh
            // bits for another pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelTitle = null;

        // Example: after setViewModel alone, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the image
        // and title reload. 0x2 & 0x4 is zero, so the click listener is not set again. A null item
        // leaves both strings null, and they are still passed on.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IMessagecard listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.MessagecardItemViewModel.MessagecardItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // Both the listener and the item must be set; a tap before that does nothing.
        if (listenerJavaLangObjectNull) {

            if (viewModel != null) {
                listener.onMessagecardClicked(viewModel.getId(), viewModel.getThumbnailUrl(), viewModel.getTitle());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
