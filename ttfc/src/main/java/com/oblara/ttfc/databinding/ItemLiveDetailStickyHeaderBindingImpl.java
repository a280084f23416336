/*
 * Binds the two-tab header of a live detail screen. The constructor maps the inflated views,
 * creates two click forwarders and asks for a full rebind; executeBindings later applies the
 * selection state from the view model and attaches the forwarders. setListener and setViewModel
 * each set a dirty bit and request a rebind, and executeBindings takes and clears all bits under
 * the lock, so a batch of changes is applied in one pass. Clicks go through
 * _internalCallbackOnClick, which reads the current listener and view model when the click
 * happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Tabs of the live detail: description and chat; the selected tab is marked.
 */
public class ItemLiveDetailStickyHeaderBindingImpl extends ItemLiveDetailStickyHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array: chat_tab goes to bindings[1] and
        // description_tab to bindings[2], which matches the casts in the private constructor.
        sViewsWithIds.put(R.id.chat_tab, 1);
        sViewsWithIds.put(R.id.description_tab, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;
    @NonNull
    private final android.view.View.OnClickListener mClickCallback2;

    public ItemLiveDetailStickyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root at index 0 plus the two tab views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveDetailStickyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root's layout tag was only needed by mapBindings, so it is cleared here and
        // setRootTag then stores this binding on the root view.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mClickCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // This must run after both forwarders exist, because the first executeBindings pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x4 is the full-rebind bit and the only one that
            // reattaches the click forwarders; setListener sets 0x1 and setViewModel sets 0x2.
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
        // Id 8 goes to setListener and id 14 to setViewModel. Any other id returns false, which
        // tells the caller this layout does not use the variable, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 marks a listener change. The listener is read only at click time, so
            // executeBindings never tests this bit on its own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so no
        // field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem viewModel = mViewModel;
        // A null view model counts as not selecting the description tab, so the chat tab is shown
        // selected. For example, isDescriptionTabSelecting() true gives descriptionTab selected
        // and chatTab unselected. Any nonzero flags rerun this step, so a view model change alone
        // updates both tabs.
        boolean descriptionSelected = viewModel != null && viewModel.isDescriptionTabSelecting();
        this.descriptionTab.setSelected(descriptionSelected);
        this.chatTab.setSelected(!descriptionSelected);
        // The forwarders are attached only on a full rebind. A later setListener needs no
        // reattach, because each forwarder reads mListener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.descriptionTab.setOnClickListener(mClickCallback1);
            this.chatTab.setOnClickListener(mClickCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The fields are read at click time. With no listener the click is dropped, and the view
        // model passed on may be null.
        com.oblara.ttfc.ui.viewmodel.interfaces.ILiveDetail listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.LiveDetailStickyHeaderItem viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onDescriptionTabClicked(viewModel);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onChatTabClicked(viewModel);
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
