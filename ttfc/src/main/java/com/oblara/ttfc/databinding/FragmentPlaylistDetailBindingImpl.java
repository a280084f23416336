/*
 * Binds the playlist detail screen's views to a PlaylistDetailViewModel. Four LiveData values
 * (thumbnail URL, title, refresh state and indicator visibility) drive the top thumbnail, the
 * toolbar title, the swipe-refresh spinner and two loading views. A click on the edit button and a
 * pull-to-refresh are sent back to the view model. All change tracking goes through one bit mask,
 * mDirtyFlags: setViewModel, the LiveData observers (via onFieldChange) and invalidateAll set
 * bits, and executeBindings takes and clears the mask under the lock, then writes only the views
 * whose bits are set. Until a view model is set, every bound value is null, false or zero.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements both callback listener interfaces so that the two listener objects built in the
 * constructor can route events back into _internalCallbackOnClick and _internalCallbackOnRefresh.
 */
public class FragmentPlaylistDetailBindingImpl extends FragmentPlaylistDetailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at slots 7, 8 and 9 are located by resource id rather than by binding tag, and
        // executeBindings never writes to any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.track_list, 9);
    }
    @NonNull
    private final com.oblara.ttfc.ui.view.NestedCoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback26;

    public FragmentPlaylistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 10-slot array, one entry per tracked
        // view. The private constructor then casts each slot by index, so these indices must stay
        // in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
            );
        this.mboundView0 = (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.profileEditButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        this.topThumbnail.setTag(null);
        // Links the root view back to this binding, so a later lookup or bind on the same view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback25 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before the first executeBindings, because the
        // full-invalidation pass attaches them. The ids 1 and 2 come back as sourceId, but neither
        // handler reads them.
        mCallback26 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 2);
        // Sets only bit 0x20, which every mask tested in executeBindings includes, so the first
        // pass reads all four values and also attaches the listeners and the loading image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every branch of
                // executeBindings. This also replaces the all-ones start value of mDirtyFlags,
                // whose initializer runs before the constructor body that calls this method.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so pending work means only a nonzero mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is recognised, and it routes to setViewModel; an object of another
        // type under that id fails the cast with a ClassCastException. Any other id returns false,
        // telling the caller that nothing was set.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.PlaylistDetailViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PlaylistDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of each value mask (0x31, 0x32, 0x34, 0x38). A new view model, null
            // included, therefore re-reads and re-registers all four LiveData values. The
            // listeners and the loading image are left alone, because 0x20 is not set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 to 3 are thumbnail
        // URL, title, refresh state and indicator visibility; any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting bit 0x1 and returning true
        // leads to a rebind that touches only the thumbnail.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Same pattern with bit 0x2, which selects only the toolbar title branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Same pattern with bit 0x4, which selects only the spinner branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Same pattern with bit 0x8, which selects only the two loading views.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A flag set by an observer while this
            // pass runs therefore stays in mDirtyFlags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrlGet = null;
        int viewModelIndicatorVisibilityViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.PlaylistDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.Integer viewModelIndicatorVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.Boolean viewModelIsRefreshUpdateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;

        // 0x3f covers all six bits. Each inner test then reads a LiveData only when its own bit,
        // the view-model bit 0x10 or the full bit 0x20 is set. Example: a title change leaves 0x2;
        // 0x2 & 0x32 passes while 0x31, 0x34 and 0x38 fail, so only toolbar.setTitle runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    // Registration runs even when the view model is null. Passing a null LiveData
                    // then drops the observer left on the previous view model's thumbnail
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.thumbnailUrl.getValue()
                        viewModelThumbnailUrlGet = viewModelThumbnailUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGet = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGet = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGet);
            }
        }
        // The writes reuse the same masks as the reads, so a view is updated only when its value
        // was re-read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            // Both loading views take the one visibility value, so they are shown or hidden
            // together.
            this.mboundView5.setVisibility(viewModelIndicatorVisibilityViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelIndicatorVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only under 0x20, so the loading animation and both listeners are set once per
            // full invalidation. Replacing the view model does not redo them, and the listeners
            // read mViewModel at event time anyway.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
            this.profileEditButton.setOnClickListener(mCallback25);
            this.swipeRefresh.setOnRefreshListener(mCallback26);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.toolbar.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives null when there is no view model or no value yet.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.topThumbnail, viewModelThumbnailUrlGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.PlaylistDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call use the same
        // object. With no view model, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEditButtonClicked();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.PlaylistDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Same pattern for pull-to-refresh. The spinner the swipe starts is cleared by this
        // binding only through the isRefreshUpdate value.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnailUrl
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isRefreshUpdate
        flag 3 (0x8L): viewModel.indicatorVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
