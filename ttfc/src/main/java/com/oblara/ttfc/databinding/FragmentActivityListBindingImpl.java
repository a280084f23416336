/*
 * Keeps a SwipeRefreshLayout in step with the view model's refresh LiveData and forwards swipe
 * gestures back to that view model. Setting the view model, or a change in the observed LiveData,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * flags under the lock, re-reads isRefreshUpdate, re-registers the observer and pushes the value
 * to the spinner. The refresh listener is attached only on a full invalidation, which the
 * constructor triggers once. Swipes arrive through _internalCallbackOnRefresh, which calls
 * onEventListSwiped on whichever view model is current at that moment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Activity list screen: the list refreshes on a swipe and shows the refresh state of the view model.
 */
public class FragmentActivityListBindingImpl extends FragmentActivityListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 of the bindings array are filled from these ids. Slot 0 is the root, which
        // is why the constructor asks mapBindings for 6 slots.
        sViewsWithIds.put(R.id.activity_list, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.separator_top, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshCallback;

    public FragmentActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the refresh LiveData, which matches
        // the localFieldId < 1 check in onFieldChange.
        super(bindingComponent, root, 1
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker after mapping; setRootTag then records
        // this binding on root so a later bind call can find it.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnRefresh. That callback does not check the
        // id, because this layout has a single refresh source.
        mRefreshCallback = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only bit 0x4, which is the bit executeBindings
            // tests before attaching the refresh listener.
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
        // 14 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false to report that the variable is not part of this layout. A value of the
        // wrong type fails the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ActivityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ActivityListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model. executeBindings does not test this bit, but a
            // nonzero flag is what makes it do any work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData marks its own bit; executeBindings reads them all again
        if (fieldId == com.oblara.ttfc.BR._all && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // Local field 0 maps to bit 0x1, so a LiveData change alone re-reads the value but
                // never re-attaches the listener.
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
            // Copying and zeroing the flags inside the lock means that changes arriving while
            // binding runs set fresh bits and cause another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.ActivityListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> live0 = viewModel != null ? viewModel.isRefreshUpdate() : null;
        // Re-registering on every pass keeps field 0 observing whichever LiveData the current view
        // model returns. If there is no view model, null is registered.
        updateLiveDataRegistration(0, live0);
        java.lang.Boolean live0Value = live0 != null ? live0.getValue() : null;
        // safeUnbox turns a null value, from a missing view model or an unset LiveData, into
        // false, which stops the spinner.
        this.swipeRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(live0Value));
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation attaches the listener; the constructor's invalidateAll
            // guarantees this happens on the first pass.
            this.swipeRefresh.setOnRefreshListener(mRefreshCallback);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        com.oblara.ttfc.ui.viewmodel.ActivityListViewModel viewModel = mViewModel;
        // A swipe made before any view model is set is dropped here.
        if (viewModel != null) {
            viewModel.onEventListSwiped();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
