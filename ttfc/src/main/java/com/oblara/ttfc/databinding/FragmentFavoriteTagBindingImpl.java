/*
 * Binds a FavoriteTagViewModel to the favorite-tag screen. The screen has a title text, a
 * no-result label that is shown or removed, and a SwipeRefreshLayout whose spinner follows a
 * LiveData flag and whose swipe calls the view model. Setters and LiveData observers only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads only the LiveData they name, re-registers observers in slots 0 to 2 and writes the
 * views. Swipes go from mCallback371 to _internalCallbackOnRefresh and on to the current view
 * model.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Implements the callback interface so the listener built in the constructor can forward each
 * swipe here, together with its source id.
 */
public class FragmentFavoriteTagBindingImpl extends FragmentFavoriteTagBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings slots: app bar 4, toolbar 5, list 6. Slots 0 to 3 hold the
        // root, the title text, the swipe layout and the no-result label, which have no entry
        // here, so the array needs 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.favorite_tag_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback371;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFavoriteTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData slots: 0 isNoResult, 1 title, 2 isRefreshUpdate.
        // These are the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback371 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // pass. It must follow the creation of mCallback371, because that pass hands the listener
        // to swipeRefresh.
        invalidateAll();
    }

    /**
     * mDirtyFlags bits are 0x1 isNoResult, 0x2 title, 0x4 isRefreshUpdate, 0x8 viewModel and 0x10
     * everything. Setting only 0x10 is enough because every mask in executeBindings includes it,
     * so the next pass recomputes all three views. It also reattaches the refresh listener, which
     * no other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x8 is set, yet the masks 0x19, 0x1a and 0x1c all contain it. A new or null
            // view model therefore re-reads all three LiveData and moves every observer onto the
            // new objects. The refresh listener is not reattached, because it reads mViewModel at
            // swipe time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result, given only
        // for a whole-value change (fieldId 0), tells the base class a rebind is needed; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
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
        // Copies and zeroes the flags under the lock. A change arriving while this pass runs then
        // sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.Boolean viewModelIsRefreshUpdateValue = null;
        boolean viewModelIsRefreshUpdateValueBoolean = false;
        boolean viewModelIsNoResultValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.Boolean viewModelIsNoResultValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.FavoriteTagViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers isNoResult, viewModel or everything. Example: when only the title
            // changed, dirtyFlags is 0x2. Then 0x2 & 0x19 is 0 and this branch is skipped, 0x2 &
            // 0x1a is 0x2 so the title branch runs, and 0x2 & 0x1c is 0. Only mboundView1's text
            // is written.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoResult
                    viewModelIsNoResult = viewModel.isNoResult();
                }
                // Runs even when the value is null, so dropping or swapping the view model stops
                // observing the old LiveData in slot 0 and starts on the new one.
                updateLiveDataRegistration(0, viewModelIsNoResult);

                if (viewModelIsNoResult != null) {
                    // read viewModel.isNoResult.getValue()
                    viewModelIsNoResultValue = viewModelIsNoResult.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                viewModelIsNoResultValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultValue);
                // safeUnbox gives false for a null LiveData or a null value, so the label stays
                // GONE, taking no space, until isNoResult holds true.
                if(viewModelIsNoResultValueBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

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
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshUpdate
                    viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(2, viewModelIsRefreshUpdate);

                if (viewModelIsRefreshUpdate != null) {
                    // read viewModel.isRefreshUpdate.getValue()
                    viewModelIsRefreshUpdateValue = viewModelIsRefreshUpdate.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                viewModelIsRefreshUpdateValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        // Only the full-invalidate bit attaches mCallback371, so the listener is set once per
        // invalidateAll and stays across view-model swaps.
        if ((dirtyFlags & 0x10L) != 0) {

            this.swipeRefresh.setOnRefreshListener(mCallback371);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateValueBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // sourceId is not read, because mCallback371, built with id 1, is the only callback. The
        // view model is fetched at swipe time, so a swipe before setViewModel, or after it was set
        // to null, calls nothing.
        com.oblara.ttfc.ui.viewmodel.FavoriteTagViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }

}
