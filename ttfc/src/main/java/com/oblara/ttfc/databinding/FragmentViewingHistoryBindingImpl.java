/*
 * Connects the viewing-history layout to a ViewingHistoryViewModel. Five MutableLiveData values
 * from the view model drive the screen title, the no-result text, the edit, delete and cancel
 * buttons, the swipe-refresh spinner and a loading indicator. Button taps and swipes call back
 * into the view model. Pending work is tracked as bits in mDirtyFlags: onFieldChange sets one bit
 * per LiveData, setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings then takes and
 * clears those bits under the lock, re-reads only the LiveData the bits select, and writes only
 * the views whose masks they overlap.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

/**
 * Implements both callback Listener interfaces, so each wrapper built in the constructor calls
 * back into this object with the numeric source id it was given.
 */
public class FragmentViewingHistoryBindingImpl extends FragmentViewingHistoryBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only app_bar_layout, toolbar and viewing_history_list are looked up by id, into slots 9, 10
     * and 11 of the bindings array. mapBindings fills slots 0 to 8 with the views this class
     * writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.viewing_history_list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the screenTitle text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Visible only while isNoResult unboxes to true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Follows indicatorVisibility together with mboundView8, which also receives the loading GIF.
     */
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback641;
    /**
     * Each click wrapper carries a source id: mCallback639 has 2 and goes to editButton,
     * mCallback640 has 3 and goes to deleteButton, and mCallback638 has 1 and goes to
     * editCancelButton. The refresh wrapper mCallback641 has 4. _internalCallbackOnClick switches
     * on these same numbers, so any change to them must be made in both places.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback639;
    @Nullable
    private final android.view.View.OnClickListener mCallback640;
    @Nullable
    private final android.view.View.OnClickListener mCallback638;

    /**
     * mapBindings fills a 12-slot array (indexes 0 to 11) from the inflated root, and the private
     * constructor casts each slot to its view type.
     */
    public FragmentViewingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentViewingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observed fields and matches LiveData slots 0 to 4 in
        // executeBindings. The seven views passed here are the ones the base class exposes.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            );
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.editCancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback641 = new OnRefreshListener(this, 4);
        mCallback639 = new OnClickListener(this, 2);
        mCallback640 = new OnClickListener(this, 3);
        mCallback638 = new OnClickListener(this, 1);
        // Runs only after all four listeners exist, because the first pass under bit 0x40 attaches
        // them to their views.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x40 alone rather than adding to them. Every mask tested in
     * executeBindings contains 0x40, so the next pass re-reads all five LiveData values and
     * attaches the listeners and the GIF again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings, which resets the bits to zero when
     * it takes them.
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
     * Accepts only variable id 14, the id setViewModel reports through notifyPropertyChanged. Any
     * other id changes nothing and returns false. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears in all five read masks (0x61, 0x62, 0x64, 0x68, 0x70), so the next pass
     * fetches every LiveData from the new view model and re-registers each slot. With null,
     * nothing is read and the views take their defaults: the no-result text GONE, the edit button
     * VISIBLE, and delete and cancel GONE.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId reports a change. The slot numbers
     * match the first argument of updateLiveDataRegistration, and slot n sets bit 1 << n; for
     * example, slot 3 (isRefreshUpdate) sets 0x8. Returning true asks for a rebind; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScreenTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets the bit; any other id
     * returns false. The four handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScreenTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock before any reads. A change that arrives during
     * this pass therefore sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScreenTitleGetValue = null;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        java.lang.Boolean viewModelIsEditingGetValue = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        boolean viewModelIsRefreshUpdateGetValue = false;
        boolean safeUnboxViewModelIsNoResultGetValue = false;
        boolean safeUnboxViewModelIsEditingGetValue = false;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        int viewModelIsEditingViewVISIBLEViewGONE = 0;
        int viewModelIsEditingViewGONEViewVISIBLE = 0;
        int safeUnboxViewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScreenTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel viewModel = mViewModel;

        // 0x7f is the OR of bits 0x1 to 0x40, the bits set from outside this method, so any
        // pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the isNoResult bit 0x1 combined with 0x20 (new view model) and 0x40
            // (full invalidate). For example, if isNoResult holds true, the text becomes VISIBLE.
            // A null LiveData or a null value unboxes to false, which gives GONE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always ends up
                    // observing the LiveData of the current view model.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }


                    // read safeUnbox(viewModel.isNoResult.getValue())
                    safeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(safeUnboxViewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((safeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x62 combines the screenTitle bit 0x2 with 0x20 and 0x40. With no view model or
            // no value, the title text is set to null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenTitle
                        viewModelScreenTitle = viewModel.getScreenTitle();
                    }
                    updateLiveDataRegistration(1, viewModelScreenTitle);


                    if (viewModelScreenTitle != null) {
                        // read viewModel.screenTitle.getValue()
                        viewModelScreenTitleGetValue = viewModelScreenTitle.getValue();
                    }
            }
            // Example for mask 0x64: when isEditing becomes true, slot 2 sets 0x4. Since 0x4 &
            // 0x64 is non-zero while 0x4 & 0x61 is zero, only this block reads. deleteButton and
            // editCancelButton then become VISIBLE and editButton GONE; false gives the reverse.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditing
                        viewModelIsEditing = viewModel.isEditing();
                    }
                    updateLiveDataRegistration(2, viewModelIsEditing);


                    if (viewModelIsEditing != null) {
                        // read viewModel.isEditing.getValue()
                        viewModelIsEditingGetValue = viewModelIsEditing.getValue();
                    }


                    // read safeUnbox(viewModel.isEditing.getValue())
                    safeUnboxViewModelIsEditingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditingGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(safeUnboxViewModelIsEditingGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(!safeUnboxViewModelIsEditingGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read safeUnbox(viewModel.isEditing.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEditingViewVISIBLEViewGONE = ((safeUnboxViewModelIsEditingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.isEditing.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsEditingViewGONEViewVISIBLE = ((safeUnboxViewModelIsEditingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // isRefreshUpdate is passed straight to setRefreshing. A null LiveData or a null value
            // leaves it false, which turns the spinner off.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(3, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                        viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate.getValue());
                    }
            }
            // indicatorVisibility holds a visibility constant that is used as is. A null LiveData
            // or a null value unboxes to 0, which equals View.VISIBLE, so the indicator shows when
            // no value is present.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.indicatorVisibility.getValue())
                    safeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // Runs only when bit 0x40 is set. Listeners read mViewModel at the moment they fire, so
        // swapping the view model through setViewModel does not require attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.deleteButton.setOnClickListener(mCallback640);
            this.editButton.setOnClickListener(mCallback639);
            this.editCancelButton.setOnClickListener(mCallback638);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView8, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback641);
        }
        // Each write uses the same mask as its read block, so a view is touched only when the
        // value it shows was re-read in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            this.deleteButton.setVisibility(viewModelIsEditingViewVISIBLEViewGONE);
            this.editButton.setVisibility(viewModelIsEditingViewGONEViewVISIBLE);
            this.editCancelButton.setVisibility(viewModelIsEditingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelScreenTitleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView6.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The same visibility goes to the plain view and to the GIF image view, so both appear
            // and disappear together.
            this.mboundView7.setVisibility(safeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView8.setVisibility(safeUnboxViewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reached from the wrapper with source id 4 when the user swipes; the id is not checked
        // here. If no view model is set, the swipe does nothing. The spinner is turned off only
        // through the isRefreshUpdate LiveData.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the ids set in the constructor: 1 is cancel, 2 is edit and 3 is delete.
        // The view model is read at click time, and a click with none set is ignored. Any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewingHistoryCancelClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewingHistoryEditClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ViewingHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewingHistoryDeleteClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
