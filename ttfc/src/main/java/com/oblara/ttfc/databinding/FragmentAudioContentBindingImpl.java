/*
 * Binds an AudioContentViewModel to the audio content screen: a close button, a swipe-to-refresh
 * container and a no-result text view. Setting the view model, or a change in either of its two
 * observed LiveData booleans, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. Clicks
 * and swipes come back through two listener objects that call this instance with a source id and
 * reach the view model only when one is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implementing both Listener interfaces lets the two callback objects built in the constructor
 * route events back into this instance.
 */
public class FragmentAudioContentBindingImpl extends FragmentAudioContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indices in the bindings array that mapBindings fills; these three views
        // are found by id and given to the superclass at indices 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.audio_content_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback577;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback578;

    public FragmentAudioContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, and the index used for each cast below must
        // match the slot that view occupies in it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAudioContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldIds 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback577 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback578 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 2);
        // Without this first invalidation the listeners would not be attached until something else
        // marked flag 3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits, but 0x8 alone passes the 0xd and 0xe
                // checks in executeBindings, so every view is refreshed and both listeners are
                // reattached.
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
        // Only variable id 14 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.AudioContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.AudioContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read
            // both LiveData values and move both observers to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isNoResult, 1 for
        // isRefreshUpdate; true reports that the binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0 marks the binding dirty; flag 0x1 lies in 0xd but not 0xe, so just the
        // no-result visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Flag 0x2 lies in 0xe but not 0xd, so just the refreshing state of swipeRefresh is
        // recomputed.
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
        synchronized(this) {
            // Copying then clearing under the lock means changes that arrive during this pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        boolean viewModelIsRefreshUpdateGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        com.oblara.ttfc.ui.viewmodel.AudioContentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        boolean viewModelIsNoResultGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines flags 0, 2 and 3: isNoResult changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoResult
                    viewModelIsNoResult = viewModel.isNoResult();
                }
                // Registering slot 0 on each pass keeps the observer on the current model's
                // LiveData, whose changes return through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelIsNoResult);


                if (viewModelIsNoResult != null) {
                    // read viewModel.isNoResult.getValue()
                    viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                viewModelIsNoResultGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
            // Records in the local copy which branch the visibility choice takes, 0x20 for true
            // and 0x10 for false.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsNoResultGetValue1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe combines flags 1, 2 and 3, the refresh counterpart of the 0xd check above.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
        }
        // Listeners are attached only on a full invalidation; a later setViewModel needs no
        // reattach because both callbacks read mViewModel when the event fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback577);
            this.swipeRefresh.setOnRefreshListener(mCallback578);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isNoResult holding true shows the text; false, null or no view model gives
            // GONE, because safeUnbox turns null into false.
            this.mboundView3.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null or unset isRefreshUpdate unboxes to false, which turns the refreshing
            // indicator off.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.AudioContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCloseButtonClicked();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.AudioContentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.isRefreshUpdate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.isNoResult.getValue()) is false
        flag 5 (0x20L): safeUnbox(viewModel.isNoResult.getValue()) is true
    flag mapping end*/
}
