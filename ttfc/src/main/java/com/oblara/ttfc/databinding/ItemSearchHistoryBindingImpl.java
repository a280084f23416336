/*
 * Binds one search history suggestion row: the label text comes from a HistorySuggestItem, and a
 * click anywhere on the row sends that label to an ISearch listener. Setters mark dirty bit 0x1
 * for the listener and 0x2 for the view model, and invalidateAll sets 0x4; executeBindings takes
 * and clears them under the lock. The click handler is attached only on 0x4 and reads the current
 * listener and view model when the click happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator is found by its id and lands in slot 2 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback;
    // dirty flags: 0x1 listener, 0x2 viewModel, 0x4 all bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the label and 2 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.searchHistoryLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which both masks in executeBindings include,
                // so the text and the click handler are both set on the next pass.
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
        // Id 8 sets the listener and 14 the view model; other ids report false, and an object of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HistorySuggestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISearch Listener) {
        // No view depends on the listener, so bit 0x1 triggers no view writes; the click path
        // reads mListener directly.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HistorySuggestItem ViewModel) {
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
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HistorySuggestItem viewModel = mViewModel;
        java.lang.String viewModelLabel = null;

        // Bit 0x2 or 0x4 rereads the label; a null view model leaves it null, which clears the
        // text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
        }
        // Only a full invalidation, such as the constructor's, reattaches the row's click handler;
        // a later view model change (0x2) does not.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHistoryLabel, viewModelLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.HistorySuggestItem viewModel = mViewModel;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNull = false;

        // The click is ignored while either the listener or the view model is null.
        listenerJavaLangObjectNull = (listener) != (null) && (viewModel) != (null);
        if (listenerJavaLangObjectNull) {


            // The label is read at click time, so it matches the view model set then, even if
            // executeBindings has not yet run for it.
            listener.onHistoryItemClick(viewModel.getLabel());
        }
    }
}
