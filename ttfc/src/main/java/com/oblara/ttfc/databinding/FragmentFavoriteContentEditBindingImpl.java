/*
 * Concrete binding for the favorite content edit screen: it pushes FavoriteContentEditViewModel
 * state into the views and routes clicks and swipe-to-refresh back to the view model. Changes
 * arrive through setViewModel or through four LiveData observed under local ids 0 to 3, and each
 * one ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits under the object lock. It then re-reads and re-registers only the LiveData whose bit, or
 * the view-model or full-invalidate bit, is set, and updates just the views that depend on them.
 * The three listeners are built once in the constructor and are attached only on a full-invalidate
 * pass.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.generated.callback.OnRefreshListener;
import com.oblara.ttfc.ui.view.DataBindingAdapter;
import com.oblara.ttfc.ui.viewmodel.FavoriteContentEditViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentFavoriteContentEditBindingImpl extends FragmentFavoriteContentEditBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id instead: app_bar_layout, title and
        // favorite_content_edit_list land in slots 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.favorite_content_edit_list, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView4 is shown only when there is no result, and mboundView5 and mboundView6 both
     * follow indicatorVisibility; mboundView6 also gets the loading gif.
     */
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final AppCompatImageView mboundView6;
    // listeners
    private final View.OnClickListener mCallback679;
    /**
     * mCallback679 is built with id 1 (cancel) and mCallback680 with id 2 (delete); these are the
     * ids _internalCallbackOnClick switches on, while mCallback681 uses id 3 for refresh.
     */
    private final View.OnClickListener mCallback680;
    private final SwipeRefreshLayout.OnRefreshListener mCallback681;

    /**
     * Bits: 0x1 isNoResult, 0x2 isDeleteButtonEnabled, 0x4 isRefreshUpdate, 0x8
     * indicatorVisibility, 0x10 view model replaced, 0x20 full invalidate. It starts all set until
     * the constructor's invalidateAll leaves only 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteContentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: indexes 0 to 6 hold the views found by tag, with the
        // ConstraintLayout at 0, and 7 to 9 hold those mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteContentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, one for each LiveData registered in executeBindings under local ids
        // 0 to 3.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (EpoxyRecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[3]
            , (AppCompatTextView) bindings[8]
            );
        // Tags are cleared only after every view has been pulled from the mapped array.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback679 = new OnClickListener(this, 1);
        mCallback681 = new OnRefreshListener(this, 3);
        mCallback680 = new OnClickListener(this, 2);
        // Schedules the first pass; the listener fields are already assigned, so that pass can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is needed, because every mask in executeBindings includes it. A full
                // invalidate therefore refreshes every view and also attaches listeners and the
                // gif.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including one set while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the viewModel variable
        if (14 == variableId) {
            setViewModel((FavoriteContentEditViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, so callers can tell that the variable is
            // unknown here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavoriteContentEditViewModel ViewModel) {
        // The field is written before the bit is set, so the pass requested below sees the new
        // model. Bit 0x10 then makes every LiveData be fetched again from it and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so 0 to 3 map to isNoResult,
        // isDeleteButtonEnabled, isRefreshUpdate and indicatorVisibility. A true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeleteButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(MutableLiveData<Boolean> ViewModelIsNoResult, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
        // false. The three handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleteButtonEnabled(MutableLiveData<Boolean> ViewModelIsDeleteButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(MutableLiveData<Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(MutableLiveData<Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a change that arrives during
        // this pass sets a fresh bit and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: the LiveData stay null, so safeUnbox yields
        // false and 0.
        MutableLiveData<Integer> viewModelIndicatorVisibility = null;
        MutableLiveData<Boolean> viewModelIsNoResult = null;
        boolean viewModelIsNoResultGetValue = false;
        FavoriteContentEditViewModel viewModel = mViewModel;
        boolean viewModelIsDeleteButtonEnabledGetValue = false;
        MutableLiveData<Boolean> viewModelIsDeleteButtonEnabled = null;
        int viewModelIsNoResultGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelIsRefreshUpdateGetValue = false;
        MutableLiveData<Boolean> viewModelIsRefreshUpdate = null;
        float viewModelIsDeleteButtonEnabledGetValueDeleteButtonAndroidAlphaEnabledAlpha = 0f;
        int viewModelIndicatorVisibilityGetValue = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is full invalidate 0x20, view model 0x10 or isNoResult 0x1. For example, a new
            // model gives dirtyFlags 0x10, and 0x10 & 0x31 is nonzero, so isNoResult is fetched
            // again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Points observer slot 0 at the current LiveData and drops the old one; with
                    // null it only unregisters, so a removed model stops triggering passes.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    // read Boolean.valueOf(viewModel.isNoResult.getValue())
                    viewModelIsNoResultGetValue = ViewDataBinding.safeUnbox(viewModelIsNoResult != null ? viewModelIsNoResult.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Boolean.valueOf(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultGetValueViewVISIBLEViewGONE = ((viewModelIsNoResultGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x32 means isDeleteButtonEnabled changed, or the model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleteButtonEnabled
                        viewModelIsDeleteButtonEnabled = viewModel.isDeleteButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelIsDeleteButtonEnabled);


                    // read Boolean.valueOf(viewModel.isDeleteButtonEnabled.getValue())
                    viewModelIsDeleteButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsDeleteButtonEnabled != null ? viewModelIsDeleteButtonEnabled.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsDeleteButtonEnabledGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !Boolean.valueOf(viewModel.isDeleteButtonEnabled.getValue()) ? 0.5f : 1.0f
                    viewModelIsDeleteButtonEnabledGetValueDeleteButtonAndroidAlphaEnabledAlpha = ((viewModelIsDeleteButtonEnabledGetValue) ? (1.0f) : (0.5f));
            }
            // 0x34 gates isRefreshUpdate in the same way; the value feeds setRefreshing directly
            // with no derived value.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    // read Boolean.valueOf(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateGetValue = ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate != null ? viewModelIsRefreshUpdate.getValue() : null);
            }
            // 0x38 gates indicatorVisibility, whose Integer is used as a raw View visibility
            // constant. A null value unboxes to 0, which equals View.VISIBLE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelIndicatorVisibility);


                    // read Integer.valueOf(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
        }
        // Only the full-invalidate pass attaches listeners and starts the gif, since none of them
        // depend on view model values.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelButton.setOnClickListener(mCallback679);
            this.deleteButton.setOnClickListener(mCallback680);
            DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback681);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // View.setAlpha exists only from API 11, hence the runtime check. A disabled delete
            // button is drawn at 0.5 alpha and an enabled one at 1.0.
            if (getBuildSdkInt() >= 11) {
                this.deleteButton.setAlpha(viewModelIsDeleteButtonEnabledGetValueDeleteButtonAndroidAlphaEnabledAlpha);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // VISIBLE when isNoResult is true, otherwise GONE, so the view then takes no space.
            this.mboundView4.setVisibility(viewModelIsNoResultGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both views take the same value, so the indicator and its gif show and hide together.
            this.mboundView5.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Keeps the spinner in step with isRefreshUpdate; false stops it even after the user
            // has started a swipe.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id the listener was built with: 1 means cancel and 2 means delete. With
        // no view model set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FavoriteContentEditViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FavoriteContentEditViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeleteButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Only one refresh listener exists, so sourceId is not checked; a swipe with no view model
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FavoriteContentEditViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
}
