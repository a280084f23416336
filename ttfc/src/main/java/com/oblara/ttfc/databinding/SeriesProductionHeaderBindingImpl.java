/*
 * Binds a header layout made of a root ConstraintLayout, a search text view and a sort image
 * button to a SeriesProductionViewModel through the androidx data binding runtime. setViewModel
 * and the two LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. The search view shows searchButtonText, the sort button shows an
 * ascending or descending icon picked from isSorted, and both click listeners pass taps to the
 * current view model. mDirtyFlags is the one piece of state shared by the setter, the callbacks
 * and the binding pass.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two listener objects built in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class SeriesProductionHeaderBindingImpl extends SeriesProductionHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts and no id-only views to map for this
     * layout.
     */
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

    public SeriesProductionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-slot array: index 0 is the root ConstraintLayout, 1 the
        // search text view and 2 the sort button, as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeriesProductionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings
        // registers for searchButtonText and isSorted and which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags leaves these views without the layout's binding markers once
        // mapBindings has found them.
        this.mboundView0.setTag(null);
        this.searchProductionSortButton.setTag(null);
        this.seriesProductionSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback694 = new OnClickListener(this, 1);
        mCallback695 = new OnClickListener(this, 2);
        // Schedules the first binding pass, which attaches the listeners and reads both LiveData
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly bit 0x8 instead of OR-ing it. Because 0x8 lies inside both masks
                // 0xd and 0xe, one pass re-reads text and icon and re-attaches the listeners.
                // During construction this replaces the field's all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id leaves the binding unchanged and returns
        // false so the caller can tell it was not handled.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new or null model makes the next pass
            // re-read both fields and move both observer registrations. For example, from a clean
            // state 0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4, so text and icon are both reset.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's own bindable property 14 that the model reference
        // changed, before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for searchButtonText
        // and 1 for isSorted. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSorted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchButtonText, int fieldId) {
        // Only field id 0 marks bit 0x1. Returning true lets the base class schedule a rebind,
        // while false leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        // Same rule as above but for bit 0x2, which only the icon mask 0xe contains, so a sort
        // change does not touch the search text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being set lands
        // in the fresh mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchButtonTextGetValue = null;
        com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSorted = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchButtonText = null;
        android.graphics.drawable.Drawable mboundView2AndroidDrawableIconAscendingMboundView2AndroidDrawableIconDescending = null;
        java.lang.Boolean viewModelIsSortedGetValue = null;

        // 0xf covers the four input bits; bits 0x10 and 0x20 below are only ever set on the local
        // copy during this pass.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is searchButtonText (0x1) plus viewModel (0x4) plus invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchButtonText
                        viewModelSearchButtonText = viewModel.getSearchButtonText();
                    }
                    // Re-points observer slot 0 at the current LiveData, or releases it when the
                    // model or LiveData is null, so later value changes arrive through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelSearchButtonText);


                    // With no model or no LiveData the text stays null and is passed to setText
                    // that way.
                    if (viewModelSearchButtonText != null) {
                        // read viewModel.searchButtonText.getValue()
                        viewModelSearchButtonTextGetValue = viewModelSearchButtonText.getValue();
                    }
            }
            // 0xe is isSorted (0x2) plus viewModel (0x4) plus invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSorted
                        viewModelIsSorted = viewModel.isSorted();
                    }
                    updateLiveDataRegistration(1, viewModelIsSorted);


                    if (viewModelIsSorted != null) {
                        // read viewModel.isSorted.getValue()
                        viewModelIsSortedGetValue = viewModelIsSorted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue())
                    boolean viewModelIsSortedGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortedGetValue);
                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // selects icon_descending. The chosen branch is recorded in the local flags as
                // 0x20 for true and 0x10 for false.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsSortedGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }



                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue()) ? @drawable/icon_ascending : @drawable/icon_descending
                        mboundView2AndroidDrawableIconAscendingMboundView2AndroidDrawableIconDescending = viewModelIsSortedGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(searchProductionSortButton.getContext(), R.drawable.icon_ascending) : androidx.appcompat.content.res.AppCompatResources.getDrawable(searchProductionSortButton.getContext(), R.drawable.icon_descending);
            }
        }
        // Listeners are attached only on the invalidate bit, because they read mViewModel at click
        // time and a new model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.searchProductionSortButton.setOnClickListener(mCallback695);
            this.seriesProductionSearch.setOnClickListener(mCallback694);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only for bits in 0xe. For example, a searchButtonText change sets 0x1, and
            // since 0x1 & 0xe = 0 the icon is left as it was.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.searchProductionSortButton, mboundView2AndroidDrawableIconAscendingMboundView2AndroidDrawableIconDescending);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Likewise, 0x2 & 0xd = 0, so a sort change skips the text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesProductionSearch, viewModelSearchButtonTextGetValue);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback694;
    private final android.view.View.OnClickListener mCallback695;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local once and null-checked, so a click before any
                // model is set, or after it is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSeriesProductionSearchClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes only from the sort button.
                    viewModel.onSortClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchButtonText
        flag 1 (0x2L): viewModel.isSorted
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue()) ? @drawable/icon_ascending : @drawable/icon_descending
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue()) ? @drawable/icon_ascending : @drawable/icon_descending
    flag mapping end*/
}
