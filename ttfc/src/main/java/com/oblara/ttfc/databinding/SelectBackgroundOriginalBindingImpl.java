/*
 * Binds a SelectBackgroundViewModel into the select_background_original layout. The view model's
 * isBackgroundListRefreshUpdate LiveData drives the SwipeRefreshLayout spinner, and a pull to
 * refresh is forwarded to onEventBackgroundListSwiped. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and schedule a rebind. executeBindings later reads and clears those bits and
 * updates just the views they cover. Bit 0x1 is the LiveData, 0x2 is the view model and 0x4 is a
 * full invalidation, and only a full invalidation wires the refresh listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

public class SelectBackgroundOriginalBindingImpl extends SelectBackgroundOriginalBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only background_list is found by id, into slot 1. The SwipeRefreshLayout is the root in
        // slot 0, which is why mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.background_list, 1);
    }
    /**
     * Created once with source id 1. Because it calls back into this binding, it acts on whichever
     * view model is current when a refresh fires.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback265;

    public SelectBackgroundOriginalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectBackgroundOriginalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new OnRefreshListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listener and evaluates
        // the still-null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, because 0x4 alone passes both masks in
                // executeBindings and every overwritten bit is recomputed anyway.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings clears the flags, and
            // again after any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the BR id of viewModel
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel) variable);
        }
        else
        {
            // Any other id is not a variable of this layout, so false tells the caller the value
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        // Observers of the @Bindable viewModel property are told at once; the views catch up on
        // the scheduled rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateLiveDataRegistration(0, ...) in
                // executeBindings. A true result makes the base class schedule a rebind.
                return onChangeViewModelIsBackgroundListRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBackgroundListRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackgroundListRefreshUpdate, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives while the views
            // are being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsBackgroundListRefreshUpdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBackgroundListRefreshUpdate = null;
        com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0b111L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isBackgroundListRefreshUpdate
                    viewModelIsBackgroundListRefreshUpdate = viewModel.isBackgroundListRefreshUpdate();
                }
                // Re-points slot 0 at the current LiveData. Without a view model it registers
                // null, which drops the observer on any earlier LiveData.
                updateLiveDataRegistration(0, viewModelIsBackgroundListRefreshUpdate);


                if (viewModelIsBackgroundListRefreshUpdate != null) {
                    // read viewModel.isBackgroundListRefreshUpdate.getValue()
                    viewModelIsBackgroundListRefreshUpdateGetValue = viewModelIsBackgroundListRefreshUpdate.getValue();
                }
        }
        if ((dirtyFlags & 0b100L) != 0) {

            // The listener is attached only on full invalidation. Swapping the view model needs no
            // re-wiring, since the callback reads mViewModel at call time.
            this.swipeRefresh.setOnRefreshListener(mCallback265);
        }
        if ((dirtyFlags & 0b111L) != 0) {

            // safeUnbox turns a null Boolean into false, so with no view model or no value the
            // spinner is hidden. A posted true shows it.
            this.swipeRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBackgroundListRefreshUpdateGetValue));
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEventBackgroundListSwiped
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // The null check and the call use the same local reference, so clearing the view model in
        // between cannot throw. With no view model set, the swipe does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onEventBackgroundListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBackgroundListRefreshUpdate
    flag mapping end*/
}
