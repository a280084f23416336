/*
 * Binds the audio track screen to AudioTrackViewModel. A close button click and a swipe-to-refresh
 * gesture are forwarded to the model, an empty-result text is shown only while isNoResult is true,
 * and the refresh spinner follows isRefreshUpdate. setViewModel, the two LiveData observers and
 * invalidateAll each set their own bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the views whose inputs
 * changed.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

public class FragmentAudioTrackBindingImpl extends FragmentAudioTrackBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have ids, at slots 4 to 6 of the bindings array. Slots 0 to 3 (the
        // root and the views with expressions) are not listed here, and the array built from both
        // has 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.audio_track_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback428;
    /**
     * The click listener uses source id 1 and the refresh listener uses source id 2; both forward
     * to this object's _internalCallback methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback427;

    public FragmentAudioTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAudioTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here must match the two observable slot ids, 0 and 1, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears each mapped view's tag after lookup; setRootTag then marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback428 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 2);
        mCallback427 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside the 0xd, 0xe and 0x8 masks, so the next pass reads both
                // LiveData values and also attaches the listeners. This also replaces the all-ones
                // starting value.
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
        // The only id accepted is 14, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.AudioTrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.AudioTrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model makes the next pass
            // re-register and re-read both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the isNoResult LiveData and slot 1 holds isRefreshUpdate, as registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets bit 0x1, which lies only in the 0xd
        // mask, so only the empty-result text is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Bit 0x2 lies only in the 0xe mask, so only the refresh spinner state is re-read.
        if (fieldId == BR._all) {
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
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        com.oblara.ttfc.ui.viewmodel.AudioTrackViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = false;
        int viewModelIsNoResultViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs when bit 0x1, 0x4 or 0x8 is set, that is, on an isNoResult change, a new model
            // or a full bind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult()
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Registers slot 0 even when the value is null, which replaces the previous
                    // registration, so a replaced model's LiveData stops being watched.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    // A null model, a null LiveData or a null value each unboxes to false, which
                    // gives View.GONE; only true shows the text.
                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult().getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // viewModel.isNoResult().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs when bit 0x2, 0x4 or 0x8 is set; here too a missing value unboxes to false and
            // turns the spinner off.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate()
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate().getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
        }
        // Only the full-bind bit attaches the listeners, so a later model change does not reattach
        // them; the callbacks read mViewModel when the event fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback427);
            this.swipeRefresh.setOnRefreshListener(mCallback428);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelIsNoResultViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.AudioTrackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Because the model was copied to a local, the null check and the call use the same
        // reference; a swipe does nothing while no model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.AudioTrackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click on the close button does nothing while no model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCloseButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult()
        flag 1 (0x2L): viewModel.isRefreshUpdate()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isNoResult() is false
        flag 5 (0x20L): viewModel.isNoResult() is true
    flag mapping end*/
}
