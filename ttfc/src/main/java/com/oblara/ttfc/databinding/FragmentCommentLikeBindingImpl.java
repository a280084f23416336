/*
 * Binds a comment-like fragment layout to a CommentLikeViewModel: it shows or hides a text view
 * from the model's isNoResult LiveData, drives the SwipeRefreshLayout spinner from
 * isRefreshUpdate, and forwards swipe gestures to the model. Setters and LiveData listeners only
 * set bits in mDirtyFlags and request a rebind. executeBindings later clears those bits and
 * updates only the views whose inputs changed. Bit 0x1 marks isNoResult, 0x2 marks
 * isRefreshUpdate, 0x4 marks a new view model and 0x8 marks a full invalidate. Every mask used
 * when binding includes 0x4 and 0x8, so a new model or an invalidate refreshes every view.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblara.ttfc.R;

public class FragmentCommentLikeBindingImpl extends FragmentCommentLikeBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the comment_like_list view id to slot 3 of the bindings array; slots 0 to 2 are
        // filled from views that carry binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comment_like_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener mCallback211;

    public FragmentCommentLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to slots 0 to 3, matching the highest index used in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommentLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observation slots 0 and 1, the ids passed to updateLiveDataRegistration
        // and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping frees the views' tags for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback211 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Runs last so the first bind happens only after every view field and the callback are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone is enough because each mask in
                // executeBindings contains it, so all views rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and leaves the object
        // untouched. A value of the wrong type for id 14 fails the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next bind re-read both LiveData fields from the new model, or drop
            // their observation when the model is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isNoResult and slot 1 is isRefreshUpdate, matching the registration ids in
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
        // A LiveData reports its own value change as field id 0; returning true lets the base
        // class schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during this
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        boolean viewModelIsNoResult = false;
        boolean viewModelIsRefreshUpdate = false;
        com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8. For example, an isRefreshUpdate change sets only 0x2;
            // 0x2 and 0xd share no bits, so this branch is skipped, while the 0xe branch below
            // runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.isNoResult() : null
                    viewModelIsNoResult1 = ((viewModel) != null) ? viewModel.isNoResult() : null;
                    // Moves observation slot 0 to the current LiveData, or stops observing when
                    // the model or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelIsNoResult1);
                    // read ViewModel.isNoResult().getValue()
                    viewModelIsNoResult = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult1 != null ? viewModelIsNoResult1.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsNoResult) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isNoResult() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null ? viewModel.isRefreshUpdate() : null
                    viewModelIsRefreshUpdate1 = ((viewModel) != null) ? viewModel.isRefreshUpdate() : null;
                    updateLiveDataRegistration(1, viewModelIsRefreshUpdate1);
                    // read ViewModel.isRefreshUpdate().getValue()
                    viewModelIsRefreshUpdate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate1 != null ? viewModelIsRefreshUpdate1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Registered only on a full invalidate, since the listener object never changes.
            this.swipeRefresh.setOnRefreshListener(mCallback211);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Setting refreshing to the LiveData value stops the spinner as soon as the model
            // reports false.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.CommentLikeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local so a concurrent setViewModel cannot turn it null
        // between the check and the call; with no model the swipe does nothing. sourceId is not
        // checked, and the only callback created uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
