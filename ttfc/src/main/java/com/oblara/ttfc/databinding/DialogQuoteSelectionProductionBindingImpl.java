/*
 * Binds the production quote-selection dialog layout to a QuoteSelectionProductionViewModel. Two
 * LiveData values from the model, a refresh flag and a selected count, feed the swipe-refresh
 * spinner and the count label; cancel, quote and swipe events go back to the model. Model changes,
 * LiveData changes and invalidateAll only mark bits in mDirtyFlags and request a rebind.
 * executeBindings then updates just the views those bits select. The listener objects are made
 * once and dispatch through the callback methods by source id.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * A single object serves as both click and refresh receiver: ids 1 and 2 are the cancel and quote
 * buttons, and 3 is the swipe refresh.
 */
public class DialogQuoteSelectionProductionBindingImpl extends DialogQuoteSelectionProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The app bar, title and list have ids but no expressions, so they take fixed slots 5, 6 and 7
     * after the root and bound views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.favorite_production_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listeners are created once in the constructor and are attached only on a pass where flag
     * 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback600;
    @Nullable
    private final android.view.View.OnClickListener mCallback601;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback602;

    /**
     * The bindings array has 8 slots: tagged views in 0 to 4 and the id-table views in 5 to 7.
     */
    public DialogQuoteSelectionProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogQuoteSelectionProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData registration slots. The slot order follows the base
        // constructor: 5 app bar, 1 cancel, 7 list, 3 quote, 2 count label, 4 swipe refresh, 6
        // title.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The views are already found through their tags, so the tags are set to null after the
        // references are stored.
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quoteButton.setTag(null);
        this.selectedItemNumber.setTag(null);
        this.swipeRefresh.setTag(null);
        // Ties this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback600 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback601 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback602 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        // Called last so the first pass wires the listeners and reads both values.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 alone. Because 0x8 lies inside both masks 0xd and 0xe, a
     * rebind after this reruns every binding as well as the listener wiring.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Pending means at least one dirty bit remains, as there are no nested bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 14 is the only one handled and is sent to setViewModel; other ids give false. An
     * object of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 matches both 0xd and 0xe but not 0x8, so a new model causes both LiveData values to
     * be re-read and re-registered without reattaching the listeners.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Slot 0 is the refresh flag and slot 1 the selected count; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedItemNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 for fieldId 0 and reports a change; any other fieldId reports none.
     */
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x2 under the same fieldId 0 rule.
     */
    private boolean onChangeViewModelSelectedItemNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedItemNumber, int fieldId) {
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
        // Taking and zeroing the flags inside one lock means bits set by another thread during
        // this pass wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedItemNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Integer viewModelSelectedItemNumberGetValue = null;
        // May be null, in which case no LiveData is read and the defaults below are used.
        com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedItemNumberGetResourcesGetStringQuoteSelectionProductionSelectedItemNumberLabelViewModelSelectedItemNumber = null;
        boolean viewModelIsRefreshUpdateGetValue = false;

        // All four flags sit in 0xf, so an empty flag set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {


                // Flag 0x1, 0x4 or 0x8 (mask 0xd) means the refresh value must be read again.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshUpdate
                            viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                        }
                        // With no view model this registers null for slot 0, so the binding stops
                        // following any earlier LiveData.
                        updateLiveDataRegistration(0, viewModelIsRefreshUpdate);

                        // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                        viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate != null ? viewModelIsRefreshUpdate.getValue() : null);
                }
                // Flag 0x2, 0x4 or 0x8 (mask 0xe) means the count and its label text must be
                // recomputed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedItemNumber
                            viewModelSelectedItemNumber = viewModel.getSelectedItemNumber();
                        }
                        // Slot 1 is updated the same way for the count LiveData.
                        updateLiveDataRegistration(1, viewModelSelectedItemNumber);

                        // read viewModel.selectedItemNumber.getValue()
                        viewModelSelectedItemNumberGetValue = (viewModelSelectedItemNumber != null) ? viewModelSelectedItemNumber.getValue() : null;
                        // read selectedItemNumber.getResources().getString(R.string.quote_selection_production_selected_item_number_label, viewModel.selectedItemNumber.getValue())
                        viewModelSelectedItemNumberGetResourcesGetStringQuoteSelectionProductionSelectedItemNumberLabelViewModelSelectedItemNumber = ((this.selectedItemNumber.getResources()).getString(R.string.quote_selection_production_selected_item_number_label, (viewModelSelectedItemNumberGetValue)));
                }
        }
        // Listener wiring happens only on the first pass and after each invalidateAll, the only
        // place 0x8 is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback600);
            this.quoteButton.setOnClickListener(mCallback601);
            this.swipeRefresh.setOnRefreshListener(mCallback602);
        }
        // For example, a refresh-flag change sets only 0x1; 0x1 & 0xe is 0, so the label is left
        // as it is.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItemNumber, viewModelSelectedItemNumberGetResourcesGetStringQuoteSelectionProductionSelectedItemNumberLabelViewModelSelectedItemNumber);
        }
        // safeUnbox turns a null value into false, so a missing model or value stops the spinner.
        if ((dirtyFlags & 0xdL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The quote and cancel ids come from the constructor; an unknown id is ignored, and the
        // clicked view goes unused.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuoteButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * One refresh listener exists, so the id is never checked. The model is copied to a local once
     * so the null check and the call see the same object; without a model the swipe is ignored.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.QuoteSelectionProductionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshUpdate
        flag 1 (0x2L): viewModel.selectedItemNumber
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
