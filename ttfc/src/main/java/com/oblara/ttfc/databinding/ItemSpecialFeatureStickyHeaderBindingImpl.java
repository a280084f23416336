/*
 * Binds the sticky header of a special feature list, which has a favourite filter button and a
 * sort order button. setListener and setViewModel each set a dirty bit and request a rebind.
 * executeBindings later takes and clears all bits, picks each button's icon from the view model's
 * flags and, on a full rebind, attaches the click forwarders. A click reaches
 * _internalCallbackOnClick with the forwarder's id and is passed to whatever listener is set at
 * that moment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Sticky header of a special feature list: favourite filter and sort order buttons.
 */
public class ItemSpecialFeatureStickyHeaderBindingImpl extends ItemSpecialFeatureStickyHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // favorite_button goes to bindings[1] and sort_button to bindings[2], matching the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.favorite_button, 1);
        sViewsWithIds.put(R.id.sort_button, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * Forwarder for source id 1, attached to the favourite button; mClickCallback2 carries id 2
     * for the sort button.
     */
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;
    @NonNull
    private final android.view.View.OnClickListener mClickCallback2;

    public ItemSpecialFeatureStickyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0 plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSpecialFeatureStickyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mClickCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // This must run after both forwarders exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only the full-rebind bit 0x4 is set. It is the one bit
            // that attaches the click forwarders; 0x1 marks the listener and 0x2 the view model.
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
        // Id 8 goes to setListener and id 14 to setViewModel. Other ids return false, and a value
        // of the wrong type fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IContent) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener) {
        this.mListener = listener;
        synchronized(this) {
            // The listener is read only at click time, so executeBindings never tests this bit on
            // its own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields whose changes need
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem viewModel = mViewModel;
        // Icons change only when a view model is present. For example, favorite flag true and
        // order flag false show icon_favorite_filter_on and icon_ascending.
        if (viewModel != null) {
            this.favoriteButton.setImageResource(viewModel.getFavoriteFlag() ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_filter_off);
            this.sortButton.setImageResource(viewModel.getOrderFlag() ? R.drawable.icon_descending : R.drawable.icon_ascending);
        }
        // The forwarders are attached only on a full rebind. A later setListener needs no
        // reattach, because each forwarder reads mListener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.favoriteButton.setOnClickListener(mClickCallback1);
            this.sortButton.setOnClickListener(mClickCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With no listener set, a click on either button is dropped.
        com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.SpecialFeatureContentListStickyHeaderItem viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onFavoriteButtonClicked();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onSortButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
