/*
 * Binds a contents user list screen to a ContentsUserListViewModel. Three LiveData values drive a
 * no-result text, a loading indicator and the swipe-to-refresh spinner, and refresh swipes are
 * passed back to the view model. A new view model, a LiveData update or a full invalidation each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose mask they hit. The constructor ends with invalidateAll so
 * that the first pass also installs the refresh listener and the loading GIF.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

public class FragmentContentsUserListBindingImpl extends com.oblara.ttfc.databinding.FragmentContentsUserListBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource id go into fixed slots of the bindings array: 5, 6 and 7 here.
        // The constructor hands these to the superclass as the app bar, the toolbar and the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.contents_user_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * No-result text, set to VISIBLE or GONE from viewModel.isNoResult.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Slots 3 and 4 always share one visibility, taken from viewModel.indicatorVisibility; slot 4
     * also shows the loading GIF.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // callbacks
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback4;

    /**
     * mapBindings walks root and fills an 8-slot array of views, placing the ids in sViewsWithIds
     * at slots 5 to 7. The private constructor then unpacks that array.
     */
    public FragmentContentsUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentContentsUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching ids 0, 1 and 2 in
        // onFieldChange. Slot 1 becomes the inherited swipeRefresh field.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once mapBindings has already placed the view in its slot.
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
        mCallback4 = new OnRefreshListener(this, 1);
        // Replaces the all-ones initial flags with 0x10, so the first executeBindings runs every
        // block, including the one that installs this listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed. 0x10 lies inside every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10), so this bit alone forces a full rebind and any
                // narrower bits are redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means the views are out of date, including a bit added after the
            // last pass cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is known here, the same id that setViewModel announces. Any other id
        // returns false and the value is ignored.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so the next pass rereads all three
            // LiveData from the new view model and moves the observers onto them. The bit is not
            // part of 0x10, so the listener and GIF setup are not repeated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for isNoResult, 1 for
        // isRefreshUpdate, 2 for indicatorVisibility. Ids outside 0 to 2 return false.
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
        // Only fieldId 0 marks the bit and returns true; any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated therefore sets fresh bits for another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        boolean viewModelIsRefreshUpdateGetValueBoolean = false;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int viewModelIndicatorVisibilityGetValueInt = 0;
        com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        boolean viewModelIsNoResultGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;

        // 0x1f covers bits 0 to 4. With none of them set, no value is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is isNoResult (0x1), the view model (0x8) and full invalidation (0x10).
            // Example: a change to indicatorVisibility alone sets 0x4, and 0x4 & 0x19 is 0, so
            // this block and the no-result text are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Registering under id 0 on each pass keeps the observer on whichever LiveData
                    // the current view model supplies; null is passed when there is no view model.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    // With no LiveData the value stays null. safeUnbox below then yields false,
                    // and the text becomes GONE.
                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }


                    // read safeUnbox(viewModel.isNoResult.getValue())
                    viewModelIsNoResultGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsNoResultGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1a covers isRefreshUpdate (0x2), the view model and full invalidation. A
            // missing value unboxes to false, which stops the spinner.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            // Mask 0x1c covers indicatorVisibility (0x4), the view model and full invalidation.
            // The Integer is applied directly as a View visibility constant.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // safeUnbox turns null into 0, which equals View.VISIBLE. So with no view
                    // model or no value, both indicator views are shown.
                    viewModelIndicatorVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView3.setVisibility(viewModelIndicatorVisibilityGetValueInt);
            this.mboundView4.setVisibility(viewModelIndicatorVisibilityGetValueInt);
        }
        // Only full invalidation sets 0x10. The GIF and the refresh listener are therefore applied
        // on the first pass and after invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, com.oblara.ttfc.R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValueBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ContentsUserListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once, so the null check and the call see the same
        // instance. With no view model the swipe is ignored, and the spinner is not reset here.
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
        flag 2 (0x4L): viewModel.indicatorVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
