/*
 * Binds one inquiry link row. The setters store the listener or InquiryLinkItem, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes that mask, clears it, writes the item's
 * title into the link text and, on a full invalidation, attaches one click listener. A tap reads
 * the current listener and item and hands the item's URL to clickedInquiryLink. All access to
 * mDirtyFlags is synchronized on the binding.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInquiryLinkBindingImpl extends ItemInquiryLinkBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views with an id but no binding expression, so the map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback166;

    /**
     * mapBindings fills a 2-slot array: slot 0 is the root layout and slot 1 is the link text
     * view.
     */
    public ItemInquiryLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInquiryLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.inquiryLinkText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks in executeBindings, so a full invalidation
                // rewrites the text and reattaches the click listener.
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
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 changes no view, because the click callback reads mListener when it runs.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 with 0x4 forms mask 0x6, which rewrites the link text.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem viewModel) {
        this.mViewModel = viewModel;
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
        // Copies and zeroes the mask under the lock so that a change made during this pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {
		    // read viewModel == null ? null : viewModel.title
		    viewModelTitle = ((viewModel == null) ? (null) : (viewModel.getTitle()));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inquiryLinkText, viewModelTitle);
        }
        // The click listener is attached only on a full invalidation and reads the fields at click
        // time, so changes to the listener or item need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.inquiryLinkText.setOnClickListener(mCallback166);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // load variables
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IInquiry listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.InquiryTypeItemViewModel.InquiryLinkItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Nothing happens on a tap unless both a listener and an item are set; only the item's URL
        // is passed on.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                listener.clickedInquiryLink(viewModel.getUrl());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
