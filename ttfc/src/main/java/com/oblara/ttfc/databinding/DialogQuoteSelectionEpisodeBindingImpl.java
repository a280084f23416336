/*
 * Binds the episode quote-selection dialog layout to a QuoteSelectionEpisodeViewModel. The view
 * model's refresh flag drives the swipe-refresh spinner, and its selected-count value drives the
 * count label; the cancel button, the quote button and the swipe gesture are passed back to the
 * view model. Setting the view model, a LiveData change or invalidateAll only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later clears those bits and updates only the
 * views whose bits were set. The three listener objects are built once in the constructor and
 * reach the view model through the two callback methods, chosen by source id.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * A single instance receives all three view events through both listener interfaces: source id 1
 * is the cancel button, 2 the quote button and 3 the swipe refresh.
 */
public class DialogQuoteSelectionEpisodeBindingImpl extends DialogQuoteSelectionEpisodeBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions get fixed slots 5 to 8 in the bindings array, after
     * slots 0 to 4 for the root and the four bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.separator1, 7);
        sViewsWithIds.put(R.id.favorite_episode_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listener objects are kept for the life of the binding, and executeBindings attaches them
     * only when flag 0x8 is set.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback464;
    @Nullable
    private final android.view.View.OnClickListener mCallback463;
    @Nullable
    private final android.view.View.OnClickListener mCallback462;

    /**
     * mapBindings walks the root view and fills a 9-element array, with slots 0 to 4 found by view
     * tags and slots 5 to 8 by the id table above.
     */
    public DialogQuoteSelectionEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogQuoteSelectionEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData slots 0 and 1 used
        // by updateLiveDataRegistration. The slot order must match the base constructor: 5 app
        // bar, 1 cancel, 8 list, 3 quote, 2 count label, 7 separator, 4 swipe refresh, 6 title.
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
        // mapBindings has already found these views by their tags, so the tags are cleared once
        // the references are held.
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quoteButton.setTag(null);
        this.selectedItemNumber.setTag(null);
        this.swipeRefresh.setTag(null);
        // Links this binding to the root view so that binding lookups on the root find it.
        setRootTag(root);
        // listeners
        mCallback464 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        mCallback463 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback462 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings attaches the listeners and reads both
        // LiveData values.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x8 instead of OR-ing. Both masks 0xd and 0xe contain 0x8 (0x8 & 0xd = 0x8),
     * so the next pass recomputes every binding and also reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting, since this binding has no child bindings to
     * check.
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
     * Accepts only variable id 14, which goes to setViewModel, and returns false for any other id.
     * The cast throws ClassCastException if the object is of another type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls inside both 0xd and 0xe, so both LiveData values are read again from the new
     * model and registered again. 0x4 & 0x8 is 0, so the listeners are not reattached; they read
     * mViewModel at event time anyway.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot, 0 for the refresh flag and 1 for the selected count.
     * An unknown slot returns false, so no rebind follows.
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
     * Only fieldId 0 marks flag 0x1 dirty; any other field id is ignored and returns false.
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
     * Uses the same rule as the refresh handler, but sets flag 0x2.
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
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedItemNumberGetResourcesGetStringQuoteSelectionEpisodeSelectedItemNumberLabelViewModelSelectedItemNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        boolean viewModelIsRefreshUpdateGetValue = false;
        java.lang.Integer viewModelSelectedItemNumberGetValue = null;
        // mViewModel is read once; it may be null, and then every value below keeps its default.
        com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedItemNumber = null;

        // 0xf covers all four flags, so this is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is flags 0x1, 0x4 and 0x8: the refresh LiveData changed, the view model was
                // replaced, or everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshUpdate
                            viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                        }
                        // Registers slot 0 on the current LiveData, or on null when there is no
                        // view model, so a replaced LiveData no longer drives this binding.
                        updateLiveDataRegistration(0, viewModelIsRefreshUpdate);

                        // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                        viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate != null ? viewModelIsRefreshUpdate.getValue() : null);
                }
                // 0xe is flags 0x2, 0x4 and 0x8: the count changed, the view model was replaced,
                // or everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedItemNumber
                            viewModelSelectedItemNumber = viewModel.getSelectedItemNumber();
                        }
                        // Slot 1 follows the same registration rule as slot 0, here for the
                        // selected-count LiveData.
                        updateLiveDataRegistration(1, viewModelSelectedItemNumber);

                        // read viewModel.selectedItemNumber.getValue()
                        viewModelSelectedItemNumberGetValue = (viewModelSelectedItemNumber != null) ? viewModelSelectedItemNumber.getValue() : null;
                        // read selectedItemNumber.getResources().getString(R.string.quote_selection_episode_selected_item_number_label, viewModel.selectedItemNumber.getValue())
                        viewModelSelectedItemNumberGetResourcesGetStringQuoteSelectionEpisodeSelectedItemNumberLabelViewModelSelectedItemNumber = ((this.selectedItemNumber.getResources()).getString(R.string.quote_selection_episode_selected_item_number_label, (viewModelSelectedItemNumberGetValue)));
                }
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass and again after
        // each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(mCallback462);
            this.quoteButton.setOnClickListener(mCallback463);
            this.swipeRefresh.setOnRefreshListener(mCallback464);
        }
        // For example, a count change sets only 0x2; 0x2 & 0xd is 0, so the spinner is left alone,
        // and 0x2 & 0xe is 0x2, so the label is formatted again.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItemNumber, viewModelSelectedItemNumberGetResourcesGetStringQuoteSelectionEpisodeSelectedItemNumberLabelViewModelSelectedItemNumber);
        }
        // A missing view model, missing LiveData or null value unboxes to false, which stops the
        // spinner.
        if ((dirtyFlags & 0xdL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // There is only one refresh listener, so sourceId is not checked. The local copy keeps the
        // null test and the call on the same reference; with no view model the swipe does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    /**
     * Id 1 comes from the cancel listener and id 2 from the quote listener; any other id does
     * nothing, and the clicked view is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel viewModel = mViewModel;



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
                com.oblara.ttfc.ui.viewmodel.QuoteSelectionEpisodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuoteButtonClicked();
                }
                break;
            }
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
