/*
 * Binds a SpecialFeatureContentViewModel to the special feature content screen: the toolbar title,
 * a top thumbnail image and a pull-to-refresh spinner. Each observed LiveData (thumbnail URL,
 * refresh state and title) has its own slot and dirty bit. Setting the view model, or a change in
 * any of those values, sets bits and requests a rebind, and executeBindings then re-reads only
 * what the bits select. Swipes reach the view model through _internalCallbackOnRefresh.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class FragmentSpecialFeatureContentBindingImpl extends FragmentSpecialFeatureContentBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the views at indices 1 to 3 are found by binding tag, and
        // the two mapped here by id take indices 4 and 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.content_list, 5);
    }
    // views
    @NonNull
    private final com.oblara.ttfc.ui.view.NestedCoordinatorLayout mboundView0;
    /**
     * Attached to swipeRefresh only on the full-rebind pass.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback25;
    /**
     * Bits are 0x1 thumbnailUrl, 0x2 isRefreshUpdate, 0x4 specialFeatureTitle, 0x8 view model and
     * 0x10 full rebind. The constructor's invalidateAll replaces the initial all-ones value with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentSpecialFeatureContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: the root coordinator, the thumbnail, the toolbar, the refresh
        // layout, the app bar and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpecialFeatureContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one observable slot per LiveData case in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        this.topThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, so the next pass sets all views and attaches the
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 14, the view model, and returns false for any other id.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SpecialFeatureContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SpecialFeatureContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8, which every LiveData mask includes, so all three values
            // are re-read and re-observed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls below; a true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSpecialFeatureTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        // Only field id 0 marks a value dirty, here and in the two handlers below; any other id is
        // ignored.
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
    private boolean onChangeViewModelSpecialFeatureTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpecialFeatureTitle, int fieldId) {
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
            // Taking and zeroing the flags under the lock means a change that lands during this
            // pass schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.SpecialFeatureContentViewModel ViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        boolean isRefreshUpdateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpecialFeatureTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isRefreshUpdate = null;
        java.lang.String viewModelSpecialFeatureTitleGetValue = null;
        java.lang.String viewModelThumbnailUrlGetValue = null;

        // 0x19 covers the thumbnail, the view model and a full rebind. For example, if only the
        // URL changed, dirtyFlags is 0x1, so just this block and the image load at the end run.
        if ((dirtyFlags & 0x19L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = ViewModel.getThumbnailUrl();
                }
                // Moves the slot 0 observer onto the current LiveData; with no view model the
                // value is null and nothing is observed.
                updateLiveDataRegistration(0, viewModelThumbnailUrl);


                if (viewModelThumbnailUrl != null) {
                    // read viewModel.thumbnailUrl.getValue()
                    viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                }
        }
        // 0x1a covers the refresh state, the view model and a full rebind; safeUnbox turns null
        // into false, so the spinner stops.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.isRefreshUpdate
                    isRefreshUpdate = ViewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(1, isRefreshUpdate);


                if (isRefreshUpdate != null) {
                    // read ViewModel.isRefreshUpdate.getValue()
                    isRefreshUpdateGetValue = ViewDataBinding.safeUnbox(isRefreshUpdate.getValue());
                }
        }
        // 0x1c covers the title, the view model and a full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.specialFeatureTitle
                    viewModelSpecialFeatureTitle = ViewModel.getSpecialFeatureTitle();
                }
                updateLiveDataRegistration(2, viewModelSpecialFeatureTitle);


                if (viewModelSpecialFeatureTitle != null) {
                    // read viewModel.specialFeatureTitle.getValue()
                    viewModelSpecialFeatureTitleGetValue = viewModelSpecialFeatureTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.swipeRefresh.setOnRefreshListener(mCallback25);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.swipeRefresh.setRefreshing(isRefreshUpdateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.toolbar.setTitle(viewModelSpecialFeatureTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The URL is passed even when null, which happens when there is no view model or the
            // LiveData has no value yet.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.topThumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    /**
     * Runs on a swipe-to-refresh and forwards it to the view model current at that moment, or does
     * nothing if there is none.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.SpecialFeatureContentViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.onEventListSwiped();
        }
    }
}
