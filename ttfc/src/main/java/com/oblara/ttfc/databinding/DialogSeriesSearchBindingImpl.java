/*
 * Connects the series search dialog layout to a SeriesSearchViewModel through click listeners
 * only. The dialog observes no LiveData, so there are no local fields and onFieldChange reports no
 * change. Four click listeners, built in the constructor with ids 1 to 4, are installed on the
 * first executeBindings pass and forward clicks through _internalCallbackOnClick. setViewModel
 * only records the object and marks a rebind, because the listeners read mViewModel when a click
 * happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogSeriesSearchBindingImpl extends DialogSeriesSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 12 of the mapBindings array are found by these view ids; slots 0 to 4 hold
        // the root and the four buttons cast in the constructor.
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.title_area, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.series_label, 10);
        sViewsWithIds.put(R.id.series_list, 11);
        sViewsWithIds.put(R.id.separator2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback205;
    private final android.view.View.OnClickListener mCallback206;
    private final android.view.View.OnClickListener mCallback203;
    private final android.view.View.OnClickListener mCallback204;
    // dirty flag
    private  long mDirtyFlags = -1;

    public DialogSeriesSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots in the bindings array, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSeriesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no LiveData is observed; the casts must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Resets the tags of the root and of the buttons that get listeners, then setRootTag
        // stores this binding on the root view.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.topButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Id 1 belongs to the top button, 2 to the close button, and 3 and 4 to the buttons in
        // slots 3 and 4; each id selects a case in _internalCallbackOnClick.
        mCallback206 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback203 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback204 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback204);
            this.mboundView3.setOnClickListener(mCallback205);
            this.mboundView4.setOnClickListener(mCallback206);
            this.topButton.setOnClickListener(mCallback203);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both call onCloseButtonClicked, 3 calls onCancelButtonClicked and 4 calls
        // onConfirmButtonClicked; a click while no view model is set is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onCancelButtonClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onCloseButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onConfirmButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.SeriesSearchViewModel androidViewModel = mViewModel;
                if (androidViewModel != null) {
                    androidViewModel.onCloseButtonClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
