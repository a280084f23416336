/*
 * Binds the like user list layout to a LikeUserListViewModel. Three LiveData values drive an
 * empty-result text, the swipe refresh spinner and a loading indicator, and a pull to refresh is
 * forwarded to onEventListSwiped. mDirtyFlags holds one bit per source: 0x1 isNoResult, 0x2
 * isRefreshUpdate, 0x4 indicatorVisibility, 0x8 the view model and 0x10 the one-time setup.
 * LiveData notifications and setViewModel set bits under the object's lock and request a rebind.
 * executeBindings takes and clears the bits, then recomputes and applies only the affected values.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentLikeUserListBindingImpl extends FragmentLikeUserListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 0 to 4 hold the tagged views, so the id-only views get 5 to 7 and mapBindings
        // needs 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.like_user_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A text view that is shown only when isNoResult is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * A view that takes indicatorVisibility together with mboundView4.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Loads the loading drawable through loadGif and shares visibility with mboundView3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback340;

    public FragmentLikeUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the highest slot, 7 (like_user_list), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLikeUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 registration slots: 0 isNoResult, 1 isRefreshUpdate, 2 indicatorVisibility.
        // swipeRefresh arrives from slot 1 because it carries expressions.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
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
        // swipeRefresh has bindings, so its layout tag is cleared like the other bound views.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback340 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests (0x1f, 0x1c, 0x1a, 0x19, 0x10), so
                // it alone produces a full pass including listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any source bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 14; for any other id it returns false, and a wrong type fails
        // at the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.LikeUserListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.LikeUserListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in 0x1c, 0x1a and 0x19, so all three LiveData are fetched again and
            // re-registered. It is not in 0x10, so the listener and gif setup is skipped.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's bindable property 14 before the views rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used in updateLiveDataRegistration. Unknown ids return false
        // and request no rebind.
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
        // Field id 0 is a LiveData value change; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Marks bit 0x2, which only the spinner masks 0x1a include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Marks bit 0x4, which only the indicator masks 0x1c include.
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
            dirtyFlags = mDirtyFlags;
            // The bits are claimed under the lock, so changes arriving mid-pass set new bits and
            // cause another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        boolean viewModelIsRefreshUpdateGetValueAndroidDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        int viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        int androidxDatabindingViewDataBindingSafeBooleanTrueViewModelIsNoResultGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        com.oblara.ttfc.ui.viewmodel.LikeUserListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = false;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        java.lang.Boolean viewModelIsNoResultGetValue = null;

        // Skips all model reads when only bits above 0x1f are set, which this object never stores
        // in mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c combines indicatorVisibility, a new view model and the first pass.
            if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                // Passing null unregisters the previous LiveData in slot 2, so an old view model
                // no longer triggers rebinds.
                updateLiveDataRegistration(2, viewModelIndicatorVisibility);


                // A null LiveData or null value unboxes to 0, View.VISIBLE, so the indicator shows
                // until a value arrives.
                if (viewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            // 0x1a combines isRefreshUpdate, a new view model and the first pass.
            if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isRefreshUpdate
                            viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                        }
                        updateLiveDataRegistration(1, viewModelIsRefreshUpdate);


                        // A missing value unboxes to false, which stops the refresh spinner.
                        if (viewModelIsRefreshUpdate != null) {
                            // read viewModel.isRefreshUpdate.getValue()
                            viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                        }
                        // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                        viewModelIsRefreshUpdateGetValueAndroidDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            // 0x19 combines isNoResult, a new view model and the first pass.
            if ((dirtyFlags & 0x19L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.isNoResult
                            viewModelIsNoResult = viewModel.isNoResult();
                        }
                        updateLiveDataRegistration(0, viewModelIsNoResult);


                        // Null unboxes to false, which maps to View.GONE. For example, isNoResult
                        // posting true sets 0x1, and 0x1 & 0x19 is nonzero, so mboundView2 becomes
                        // VISIBLE. Since 0x1 & 0x1a is 0, the spinner is not touched.
                        if (viewModelIsNoResult != null) {
                            // read viewModel.isNoResult.getValue()
                            viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                        }
                        // read safeUnbox(viewModel.isNoResult.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                        // read viewModel.isNoResult ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeBooleanTrueViewModelIsNoResultGetValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeBooleanTrueViewModelIsNoResultGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views take the same value and appear together.
            this.mboundView3.setVisibility(viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView4.setVisibility(viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        // Runs only on the first pass or after invalidateAll, so the listener and drawable are not
        // reapplied on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback340);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Reflects isRefreshUpdate, so the model decides when the spinner stops after a swipe.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValueAndroidDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.LikeUserListViewModel viewModel = mViewModel;



        // mViewModel is read once into a local so the check and call use one reference. A refresh
        // with no view model does nothing and leaves the spinner to the next isRefreshUpdate bind.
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
        flag 5 (0x20L): viewModel.isNoResult ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isNoResult ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
