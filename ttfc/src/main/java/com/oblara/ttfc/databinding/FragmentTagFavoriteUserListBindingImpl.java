/*
 * Keeps the views of fragment_tag_favorite_user_list in step with a TagFavoriteUserListViewModel
 * by recording what changed as bits in mDirtyFlags. setViewModel and changes in three observed
 * LiveData values (isNoResult, isRefreshUpdate, getIndicatorVisibility) each set a bit and request
 * a rebind. executeBindings later takes and clears the bits under the object lock and updates only
 * the views whose inputs are marked. A pull-to-refresh on swipeRefresh comes back through
 * _internalCallbackOnRefresh, which forwards it to the view model's onEventListSwiped.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

public class FragmentTagFavoriteUserListBindingImpl extends FragmentTagFavoriteUserListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 8 of the nine-slot bindings array. Slots 0 to 4 are found
        // through their tags during mapping, and the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tag_favorite_user_list, 8);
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
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback87;

    public FragmentTagFavoriteUserListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTagFavoriteUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved, matching the three LiveData registrations in
        // executeBindings and the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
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
        mCallback87 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, including the all-ones
                // start value when called from the constructor. Every mask tested in
                // executeBindings includes 0x10, so the next pass re-reads all three LiveData
                // values and also sets up the refresh listener and loading image, which depend on
                // 0x10 alone.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is recognised, the same id that setViewModel passes to
        // notifyPropertyChanged. The value is cast, so an object of another type throws
        // ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.TagFavoriteUserListViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TagFavoriteUserListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x19, 0x1a and 0x1c masks, so a new view model makes all
            // three LiveData sources be fetched and registered again on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so 0, 1 and 2 lead
        // to the isNoResult, isRefreshUpdate and getIndicatorVisibility handlers. Returning true
        // marks the binding for a rebind.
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
        // Each of the three handlers sets its own bit (0x1, 0x2 or 0x4) only for a change reported
        // as BR._all; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are copied and reset inside the lock, so a change that arrives while the views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.TagFavoriteUserListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        int viewModelIsNoResultGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelIsNoResultGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        boolean viewModelIsRefreshUpdateGetValue = false;
        int viewModelIndicatorVisibilityGetValue = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked example: isNoResult changes, so onFieldChange sets 0x1. Because 0x1 & 0x19 is
            // non-zero, this block runs; 0x1 & 0x1a and 0x1 & 0x1c are zero, so swipeRefresh and
            // the indicator views are left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.isNoResult()
                    viewModelIsNoResult = null;
                if (viewModel != null) {
                    // read viewModel.isNoResult()
                    viewModelIsNoResult = viewModel.isNoResult();
                }
                // Registering slot 0 moves the observer onto the current LiveData, so after a view
                // model swap the old one's LiveData no longer drives this binding.
                updateLiveDataRegistration(0, viewModelIsNoResult);


                    // read viewModel.isNoResult().getValue()
                    viewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult != null ? viewModelIsNoResult.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // safeUnbox turns a null view model, a null LiveData or a null value into false,
                // so in each of those cases mboundView2 is set to GONE.
                viewModelIsNoResultGetValueViewVISIBLEViewGONE = (viewModelIsNoResultGetValue) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.isRefreshUpdate()
                    viewModelIsRefreshUpdate = null;
                if (viewModel != null) {
                    // read viewModel.isRefreshUpdate()
                    viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                    // read viewModel.isRefreshUpdate().getValue()
                    viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate != null ? viewModelIsRefreshUpdate.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.getIndicatorVisibility()
                    viewModelIndicatorVisibility = null;
                if (viewModel != null) {
                    // read viewModel.getIndicatorVisibility()
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                // Slot 2 holds an Integer used directly as a visibility value; a missing value
                // unboxes to 0, which equals View.VISIBLE.
                updateLiveDataRegistration(2, viewModelIndicatorVisibility);


                    // read viewModel.getIndicatorVisibility().getValue()
                    viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelIsNoResultGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views take the same value, so they show and hide together. The view model must
            // supply one of the View visibility constants.
            this.mboundView3.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView4.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        // Bit 0x10 is set only by invalidateAll, so the loading GIF on mboundView4 and the refresh
        // listener are set on a full invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback87);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The spinner that a swipe starts stays until isRefreshUpdate delivers false.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.TagFavoriteUserListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a setViewModel on another thread cannot make it
        // null between the check and the call. With no view model, the swipe is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult()
        flag 1 (0x2L): viewModel.isRefreshUpdate()
        flag 2 (0x4L): viewModel.getIndicatorVisibility()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isNoResult().getValue()
        flag 6 (0x40L): viewModel.isNoResult().getValue()
    flag mapping end*/
}
