/*
 * Shows a block item's user icon and name, and reports clicks on the whole row to an IBlock
 * listener as the item's member id. Setters store a value, OR in a dirty bit and request a rebind:
 * 0x1 for the listener, 0x2 for the view model and 0x4 for a full refresh. executeBindings takes
 * and clears the bits under the lock, then sets the icon and name from the item. The separator is
 * held but never bound. The row's click listener is attached on a full-refresh pass and reads the
 * current listener and item when clicked.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemBlockListBindingImpl extends ItemBlockListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator is located by id at binding index 3. The root, icon and name are located
        // through binding tags.
        sViewsWithIds.put(R.id.separator1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback220;

    public ItemBlockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: 0 is the root, 1 the icon, 2 the name and 3 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBlockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tag-located views have their tags cleared. The separator, found by id, is left
        // alone. setRootTag then maps the root back to this binding.
        this.mboundView0.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback220 = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass attaches the row click listener and binds
        // the views even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending 0x1 and 0x2 bits. Both tested masks include 0x4,
                // so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until executeBindings resets the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 maps to the listener and 14 to the view model. Other ids return false. A
        // wrong value type throws ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IBlock) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel.BlockItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IBlock Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both tested masks, so a listener change rebinds no view. Clicks
            // read mListener at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel.BlockItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so the next pass rereads the name and the icon url
            // from this item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUserIconUrl = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IBlock listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel.BlockItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves both strings null, so the name is cleared and loadImage
                // receives a null url.
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set on the root layout, so a tap anywhere on the row counts as a click.
            this.mboundView0.setOnClickListener(mCallback220);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setViewModel on a new item gives bits 0x2, which match 0x6, so both the
            // icon and the name are refreshed.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IBlock listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.BlockItemViewModel.BlockItem viewModel = mViewModel;



        // The listener is called only when both the listener and the item are set. It receives
        // just the member id, not the item.
        if (listener != null) {
            if (viewModel != null) {
                // listener.onBlockUserClicked(viewModel.getMemberId())
                listener.onBlockUserClicked(viewModel.getMemberId());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an item show only after it is set
        // again or invalidateAll runs.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
