/*
 * Binds a SelectBackgroundViewModel into the select_background_scene layout. Three LiveData values
 * drive the refresh spinner, the sort button icon and the search text. Taps on the search text and
 * the sort button, and a pull to refresh, are forwarded to the view model. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and schedule a rebind; executeBindings later snapshots
 * and clears the bits and touches only the views they cover. Bits 0x1, 0x2 and 0x4 are the three
 * LiveData values, 0x8 is the view model and 0x10 is a full invalidation, which alone attaches the
 * listeners.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.generated.callback.OnRefreshListener;

public class SelectBackgroundSceneBindingImpl extends SelectBackgroundSceneBinding implements OnRefreshListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views are found by id, into slots 4 and 5. The root and the three views with
        // bindings take slots 0 to 3, which makes the six slots requested from mapBindings.
        sViewsWithIds.put(R.id.search_scene, 4);
        sViewsWithIds.put(R.id.scene_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The search text view in slot 1. It shows searchText and forwards taps through mCallback616.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback618;
    /**
     * Source id 1, attached to the search text; its taps reach onSearchBackgroundSceneListClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback616;
    /**
     * Source id 2, attached to the sort button; its taps reach onSortClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback617;

    public SelectBackgroundSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectBackgroundSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots watched below: 0 is the refresh state, 1 the sort
        // order and 2 the search text.
        super(bindingComponent, root, 3
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sortButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback618 = new OnRefreshListener(this, 3);
        // The ids given here, 1 and 2 for the clicks and 3 for the refresh, are the sourceId
        // values the _internalCallback methods receive.
        mCallback616 = new OnClickListener(this, 1);
        mCallback617 = new OnClickListener(this, 2);
        // Sets 0x10, so the first pass attaches all three listeners and evaluates every expression
        // against the still-null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings, so assigning it forces a
                // complete rebind.
                mDirtyFlags = 0b10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings, and again after any
            // setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the BR id of viewModel
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel) variable);
        }
        else
        {
            // An id other than viewModel names no variable of this layout, so false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three group masks. A new view model therefore re-reads all three
            // LiveData values and moves their observers.
            mDirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration. Each handler marks
        // only its own bit, so views unrelated to the change are left alone on the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavoriteSceneListRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSorted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeViewModelIsFavoriteSceneListRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFavoriteSceneListRefreshUpdate, int fieldId) {
        // Reports a change only for fieldId 0. A true result makes the base class schedule a
        // rebind; 0x1 re-applies the spinner only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSorted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSorted, int fieldId) {
        // Sets 0x2, which re-evaluates only the sort icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // Sets 0x4, which re-applies only the search text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so updates that arrive during binding
            // set fresh bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsFavoriteSceneListRefreshUpdateGetValue = null;
        java.lang.Boolean viewModelIsSortedGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue = false;
        int androidxAppcompatResourcesGetDrawableSortButtonGetContextViewModelIsSortedGetValueIconAscendingIconDescending = 0;
        java.lang.String viewModelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFavoriteSceneListRefreshUpdate = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesCompatGetDrawableSortButtonGetContextAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValueIconAscendingIconDescending = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSorted = null;
        com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;

        // Entered when anything is dirty. Each inner block then tests its own LiveData bit
        // together with 0x8 and 0x10.
        if ((dirtyFlags & 0b11111L) != 0) {


            // 0b11001 covers the refresh state, the view model and full invalidation.
            if ((dirtyFlags & 0b11001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFavoriteSceneListRefreshUpdate
                    viewModelIsFavoriteSceneListRefreshUpdate = viewModel.isFavoriteSceneListRefreshUpdate();
                }
                // Registering null when there is no view model removes the observer from any
                // earlier LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelIsFavoriteSceneListRefreshUpdate);


                if (viewModelIsFavoriteSceneListRefreshUpdate != null) {
                    // read viewModel.isFavoriteSceneListRefreshUpdate.getValue()
                    viewModelIsFavoriteSceneListRefreshUpdateGetValue = viewModelIsFavoriteSceneListRefreshUpdate.getValue();
                }
            }
            // Example: isSorted changes to true and onChangeViewModelIsSorted sets 0x2. Only this
            // block and the icon update pass their 0b11010 test, so the refresh and search blocks
            // are skipped.
            if ((dirtyFlags & 0b11010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSorted
                    viewModelIsSorted = viewModel.isSorted();
                }
                updateLiveDataRegistration(1, viewModelIsSorted);


                if (viewModelIsSorted != null) {
                    // read viewModel.isSorted.getValue()
                    viewModelIsSortedGetValue = viewModelIsSorted.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortedGetValue);
            // Records in the local copy which branch of the ternary below applies: 0x40 when
            // sorted and 0x20 otherwise, matching flags 6 and 5.
            if((dirtyFlags & 0b11010L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue) {
                        dirtyFlags |= 0b1000000L;
                }
                else {
                        dirtyFlags |= 0b100000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue()) ? @drawable/icon_ascending : @drawable/icon_descending
                androidxAppcompatResourcesGetDrawableSortButtonGetContextViewModelIsSortedGetValueIconAscendingIconDescending = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValue) ? (R.drawable.icon_ascending) : (R.drawable.icon_descending));

                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue()) ? @drawable/icon_ascending : @drawable/icon_descending)
                androidxAppcompatContentResResourcesCompatGetDrawableSortButtonGetContextAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValueIconAscendingIconDescending = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), androidxAppcompatResourcesGetDrawableSortButtonGetContextViewModelIsSortedGetValueIconAscendingIconDescending);
            }
            // 0b11100 covers the search text, the view model and full invalidation.
            if ((dirtyFlags & 0b11100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
                // As with slot 0, a null here detaches the observer from any earlier search text
                // LiveData.
                updateLiveDataRegistration(2, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
            }
        }
        // Listeners are attached only on full invalidation. They read mViewModel when they fire,
        // so a new view model needs no re-wiring.
        if ((dirtyFlags & 0b10000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback616);
            this.sortButton.setOnClickListener(mCallback617);
            this.swipeRefresh.setOnRefreshListener(mCallback618);
        }
        if ((dirtyFlags & 0b11100L) != 0) {

            // Receives null when there is no view model or the LiveData holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0b11010L) != 0) {

            // safeUnbox maps a null isSorted to false, so without a value the button shows
            // icon_descending, and true shows icon_ascending. The drawable is resolved through the
            // button's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, androidxAppcompatContentResResourcesCompatGetDrawableSortButtonGetContextAndroidDatabindingViewDataBindingSafeUnboxViewModelIsSortedGetValueIconAscendingIconDescending);
        }
        if ((dirtyFlags & 0b11001L) != 0) {

            // A null refresh state unboxes to false, which hides the spinner.
            this.swipeRefresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavoriteSceneListRefreshUpdateGetValue));
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEventFavoriteSceneListSwiped
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // The same local reference is checked and then called, so a view model cleared between the
        // two steps cannot throw. With none set, the swipe does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onEventFavoriteSceneListSwiped();
        }
    }
    /**
     * Dispatches on the id given to each OnClickListener: 1 for the search text and 2 for the sort
     * button. Any other id does nothing, and callbackArg_0, the clicked view, is not read.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Event Listener Id
                com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSearchBackgroundSceneListClicked
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel is read once, so the check and the call see the same object; with no
                // view model the tap is dropped.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchBackgroundSceneListClicked();
                }
                break;
            }
            case 2: {
                // Event Listener Id
                com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSortClicked
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // As with the search tap, a missing view model makes the sort tap a no-op.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSortClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFavoriteSceneListRefreshUpdate
        flag 1 (0x2L): viewModel.isSorted
        flag 2 (0x4L): viewModel.searchText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue()) is false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSorted.getValue()) is true
    flag mapping end*/
}
