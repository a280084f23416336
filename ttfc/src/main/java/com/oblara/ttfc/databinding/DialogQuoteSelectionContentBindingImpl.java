/*
 * Binds the quote-selection dialog's views to a QuoteSelectionContentViewModel. Two LiveData
 * values are watched: isRefreshUpdate drives the SwipeRefreshLayout's spinner, and
 * selectedItemNumber fills the count label through a format string. Changes reach executeBindings
 * through four bits in mDirtyFlags, and each view is updated only when a bit it depends on is set.
 * Cancel and quote clicks and the swipe gesture are forwarded to view model methods by numeric id.
 * The view model is read at event time, so these events do nothing while none is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogQuoteSelectionContentBindingImpl extends DialogQuoteSelectionContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–8 are views found only by id; slots 0–4 are the root and the views the binding
        // writes to or listens on.
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.separator1, 7);
        sViewsWithIds.put(R.id.favorite_content_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback372;
    /**
     * Constructor ids: mCallback372 is 1 (cancel), mCallback373 is 2 (quote), mCallback374 is 3
     * (refresh).
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback374;
    private final android.view.View.OnClickListener mCallback373;

    public DialogQuoteSelectionContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array covering slots 0–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogQuoteSelectionContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches isRefreshUpdate and slot 1 watches
        // selectedItemNumber.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quoteButton.setTag(null);
        this.selectedItemNumber.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback372 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback374 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        mCallback373 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8 and requests a rebind, so the first pass attaches listeners and reads both
        // LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so this single bit refreshes every view.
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
        // Variable id 14 is the only one accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to both 0xd and 0xe, so a new view model makes the next pass re-read
            // both LiveData values and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for
        // isRefreshUpdate, 1 for selectedItemNumber.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedItemNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Only fieldId 0 sets bit 0x1; a true return tells the base class to rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItemNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedItemNumber, int fieldId) {
        // Only fieldId 0 sets bit 0x2; other ids change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under one lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedItemNumber = null;
        com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue1 = false;
        java.lang.Integer viewModelSelectedItemNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        // 0xf means any bit is set. Inside, 0xd (0x1|0x4|0x8) gates the refresh state and 0xe
        // (0x2|0x4|0x8) gates the label. Example: selectedItemNumber posts 3, which sets bit 0x2;
        // only the 0xe branch runs, the label is formatted with 3, and the spinner is left as it
        // is.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    // Points slot 0 at the current LiveData; a null view model leaves it
                    // unregistered, and the spinner state becomes false through safeUnbox.
                    updateLiveDataRegistration(0, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedItemNumber
                        viewModelSelectedItemNumber = viewModel.getSelectedItemNumber();
                    }
                    // Same re-registration for slot 1, so the label follows whichever LiveData the
                    // current view model returns.
                    updateLiveDataRegistration(1, viewModelSelectedItemNumber);


                    if (viewModelSelectedItemNumber != null) {
                        // read viewModel.selectedItemNumber.getValue()
                        viewModelSelectedItemNumberGetValue = viewModelSelectedItemNumber.getValue();
                    }

                // The Integer is passed to getString as is, so a null count reaches the format
                // rather than being replaced by 0.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = this.selectedItemNumber.getResources().getString(R.string.quote_selection_content_selected_item_number_label, viewModelSelectedItemNumberGetValue);
            }
        }
        // 0x8 comes only from invalidateAll, so listeners are set on the first pass and after full
        // invalidations.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(mCallback372);
            this.quoteButton.setOnClickListener(mCallback373);
            this.swipeRefresh.setOnRefreshListener(mCallback374);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItemNumber, androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
        // setRefreshing gets false when the view model, the LiveData or its value is null.
        if ((dirtyFlags & 0xdL) != 0) {
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 come from the two OnClickListener instances; any other id falls through
        // without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onQuoteButtonClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.QuoteSelectionContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    /**
     * Begins with all bits set; invalidateAll in the constructor narrows it to 0x8 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
