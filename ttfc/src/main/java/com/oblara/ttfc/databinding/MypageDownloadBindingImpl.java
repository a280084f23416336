/*
 * Concrete binding for the download section. It reads two LiveData values from MyPageViewModel,
 * the total download count and the formatted total size, and writes both into one text view
 * through a format string. Each rebind registers the current LiveData objects in observed slots 0
 * and 1. A new value then sets that slot's dirty bit through onFieldChange and leads to another
 * pass. Setting the view model marks 0x4, and the init bit 0x8 attaches the click callback to the
 * label, which calls onDownloadLabelClicked on the current view model.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Download section of my page: the number and size of the downloads; the label opens the download list.
 */
public class MypageDownloadBindingImpl extends MypageDownloadBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_detail, 1);
        sViewsWithIds.put(R.id.mypage_download_label, 2);
        // Slots 1 to 3; slot 0 is the root, so the array holds 4.
        sViewsWithIds.put(R.id.separator1, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;

    public MypageDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MypageDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observed fields: the two LiveData slots used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Starts the mask at the init bit, so the first pass registers both LiveData objects and
        // attaches the label's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 count LiveData, 0x2 size LiveData, 0x4 view model and 0x8 init.
            mDirtyFlags = 0x8L;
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
        // Only id 14 is known here; any other id returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData marks its own bit; executeBindings reads them all again
        if (fieldId == com.oblara.ttfc.BR._all && localFieldId >= 0 && localFieldId < 2) {
            // Example: a change in the size LiveData arrives with localFieldId 1, sets bit 0x2 and
            // returns true. A fieldId other than _all, or a slot outside 0 to 1, returns false.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping under the lock keeps bits set by a concurrent LiveData change or setter for
            // the next pass.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> live0 = viewModel != null ? viewModel.getDownloadTotalNumber() : null;
        // Keeps slot 0 observing whatever LiveData the current view model returns, so after a view
        // model change its count drives later rebinds.
        updateLiveDataRegistration(0, live0);
        java.lang.Integer live0Value = live0 != null ? live0.getValue() : null;
        androidx.lifecycle.LiveData<java.lang.String> live1 = viewModel != null ? viewModel.getDownloadTotalFormattedSize() : null;
        updateLiveDataRegistration(1, live1);
        java.lang.String live1Value = live1 != null ? live1.getValue() : null;
        // safeUnbox turns a null count into 0, and a null size becomes the empty string, so both
        // format arguments are always supplied.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadDetail, this.downloadDetail.getResources().getString(R.string.download_content_list_label, androidx.databinding.ViewDataBinding.safeUnbox(live0Value), live1Value != null ? live1Value : ""));
        // Only the init pass attaches the callback, and to the label rather than the root.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mypageDownloadLabel.setOnClickListener(mClickCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // With no view model set, a tap on the label does nothing.
                if (viewModel != null) {
                    viewModel.onDownloadLabelClicked();
                }
                break;
            }
        }
    }
    /**
     * Overwritten with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
