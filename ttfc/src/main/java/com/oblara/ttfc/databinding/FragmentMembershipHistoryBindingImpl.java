/*
 * Keeps the no-result label's visibility and the swipe spinner in step with the view model's
 * isNoResult and isRefreshUpdate LiveData, and forwards a swipe gesture to onEventListSwiped. Four
 * dirty bits record what changed: 0x1 for isNoResult, 0x2 for isRefreshUpdate, 0x4 for the view
 * model and 0x8 for full invalidation. setViewModel, the LiveData handlers under onFieldChange and
 * invalidateAll set these bits and ask for a rebind; executeBindings later copies and clears them
 * and updates only the views whose inputs changed. Every read and write of mDirtyFlags happens
 * while holding the lock on this.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class FragmentMembershipHistoryBindingImpl extends FragmentMembershipHistoryBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have ids to slots 3 to 5 of the bindings array. The constructor
        // takes the root, the SwipeRefreshLayout and the no-result label from slots 0, 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.membership_history_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView noResultLabel;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshCallback;

    public FragmentMembershipHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a six-element array, one slot for each
        // view this binding uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots: 0 for isNoResult and 1 for isRefreshUpdate,
        // matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noResultLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.noResultLabel.setTag(null);
        this.swipeRefresh.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        refreshCallback = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first pass with every input marked dirty, so the listener gets attached
        // and both LiveData values are read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because 0x8 alone matches every mask in
                // executeBindings (0xf, 0xd, 0xe and 0x8), so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the one routed to setViewModel. Any other id returns false, which tells the
        // caller that the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MembershipHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MembershipHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields from the new view model and
            // move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change with the same id that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only field id 0 marks the bit. Returning true lets the base class schedule a rebind; any
        // other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        int viewModelIsNoResultGone = 0;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        com.oblara.ttfc.ui.viewmodel.MembershipHistoryViewModel viewModel = mViewModel;
        boolean viewModelIsRefreshUpdateGetValueViewModelIsRefreshUpdateGone = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValueViewModelIsNoResultGone = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers isNoResult, the view model and full invalidation. For example, after
            // setViewModel the flags are 0x4, and 0x4 & 0xd is 4, so the label is recomputed; a
            // change to isRefreshUpdate alone (0x2 & 0xd is 0) leaves the label untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoResult
                    viewModelIsNoResult = viewModel.isNoResult();
                }
                // Points slot 0 at the current LiveData, or clears it when that LiveData is null,
                // so a replaced view model no longer drives the label.
                updateLiveDataRegistration(0, viewModelIsNoResult);


                if (viewModelIsNoResult != null) {
                    // read viewModel.isNoResult.getValue()
                    viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValueViewModelIsNoResultGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValueViewModelIsNoResultGone) {
                        // Bits 0x20 and 0x10 only record, in this local copy, which branch of the
                        // visibility choice was taken; they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsNoResultGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValueViewModelIsNoResultGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshUpdate
                    viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                // Registers slot 1 on isRefreshUpdate in the same way. A null value later unboxes
                // to false, which stops the spinner.
                updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                if (viewModelIsRefreshUpdate != null) {
                    // read viewModel.isRefreshUpdate.getValue()
                    viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                viewModelIsRefreshUpdateGetValueViewModelIsRefreshUpdateGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.noResultLabel.setVisibility(viewModelIsNoResultGone);
        }
        // Only a full invalidation attaches the listener, and the constructor triggers one.
        // Swapping view models does not need a reattach, because the callback reads mViewModel at
        // the moment it fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeRefresh.setOnRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the spinner from isRefreshUpdate whenever that value, the view model or the
            // whole binding is invalidated.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValueViewModelIsRefreshUpdateGone);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.MembershipHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted because this binding has only one callback. With no view model
        // set, a swipe calls nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
