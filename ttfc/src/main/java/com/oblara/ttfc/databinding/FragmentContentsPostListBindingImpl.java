/*
 * Binds the contents post list fragment to a ContentsPostListViewModel. The model's isNoResult
 * shows or hides a text view, its indicatorVisibility sets the visibility of a view and an image
 * view, and its isRefreshUpdate drives the swipe-refresh spinner. Setters and LiveData listeners
 * mark bits in mDirtyFlags: 0x1 isNoResult, 0x2 isRefreshUpdate, 0x4 indicatorVisibility, 0x8 a
 * new model, 0x10 a full invalidate. executeBindings then applies only the affected views. Swipe
 * gestures call back into the model's onEventListSwiped.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblara.ttfc.R;

public class FragmentContentsPostListBindingImpl extends FragmentContentsPostListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-based slots 5 to 7 hold the app bar, toolbar and list; slots 0 to 4 come from views
        // with binding tags.
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.contents_post_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener mCallback169;

    public FragmentContentsPostListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7, the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentContentsPostListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves LiveData observation slots 0, 1 and 2, one per model field watched.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback169 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Called after all fields are assigned so the first bind sees every view and the callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every branch of executeBindings, since each mask there
                // includes it.
                mDirtyFlags = 0x10L;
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
        // Id 14 is the only variable accepted; other ids return false without touching the object.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 forces all three LiveData fields to be re-read and re-registered against the
            // new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the ids given to updateLiveDataRegistration; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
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
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Field id 0 is how a LiveData reports a value change; true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets changes made during this bind mark
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsRefreshUpdate = false;
        int viewModelIndicatorVisibility = 0;
        boolean viewModelIsNoResult = false;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is 0x1, 0x8 and 0x10. An indicatorVisibility change sets only 0x4, which
            // misses 0x19 and 0x1a but hits 0x1c, so only the indicator views update.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.isNoResult() : null
                    viewModelIsNoResult1 = ((viewModel) != null) ? viewModel.isNoResult() : null;
                    updateLiveDataRegistration(0, viewModelIsNoResult1);
                    // read ViewModel.isNoResult().getValue()
                    viewModelIsNoResult = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult1 != null ? viewModelIsNoResult1.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsNoResult) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.isNoResult() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel != null ? viewModel.isRefreshUpdate() : null
                    viewModelIsRefreshUpdate1 = ((viewModel) != null) ? viewModel.isRefreshUpdate() : null;
                    updateLiveDataRegistration(1, viewModelIsRefreshUpdate1);
                    // read ViewModel.isRefreshUpdate().getValue()
                    viewModelIsRefreshUpdate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate1 != null ? viewModelIsRefreshUpdate1.getValue() : null);
            }
            // Mask 0x1c is 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel != null ? viewModel.getIndicatorVisibility() : null
                    viewModelIndicatorVisibility1 = ((viewModel) != null) ? viewModel.getIndicatorVisibility() : null;
                    updateLiveDataRegistration(2, viewModelIndicatorVisibility1);
                    // read ViewModel.getIndicatorVisibility().getValue()
                    viewModelIndicatorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility1 != null ? viewModelIndicatorVisibility1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setVisibility(viewModelIndicatorVisibility);
            // Both indicator views always get the same visibility value.
            this.mboundView4.setVisibility(viewModelIndicatorVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidate, so the drawable is handed to
            // DataBindingAdapter.loadGif once rather than on every LiveData change.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback169);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Mask 0x1a is 0x2, 0x8 and 0x10; a false value stops the spinner.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ContentsPostListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is copied into a local once so it cannot become null between the check and the
        // call; without a model the swipe is ignored. sourceId is not examined.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
