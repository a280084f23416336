/*
 * Connects the post list screen's views to a PostListViewModel. The constructor resolves views
 * from the inflated layout. setViewModel and LiveData change notifications then set bits in
 * mDirtyFlags, and executeBindings reads those bits to refresh only the affected views. Five
 * observed slots feed onFieldChange: four LiveData values (no result, no-favorite screen, refresh
 * state, loading indicator) and the included header binding. Button and swipe events return
 * through _internalCallbackOnClick and _internalCallbackOnRefresh, which forward them to whatever
 * view model is set when the event fires.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing both Listener interfaces lets the OnRefreshListener and OnClickListener wrappers
 * built in the constructor call back into this object, passing their source id.
 */
public class FragmentPostListBindingImpl extends FragmentPostListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Records that the view at index 1 holds an include of the post_list_header layout, whose
     * binding is stored at index 9; the size 17 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array
     * (indices 10 to 16); the constructor casts those slots to their view types.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"post_list_header"},
            new int[] {9},
            new int[] {com.oblara.ttfc.R.layout.post_list_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblara.ttfc.R.id.app_bar_layout, 10);
        sViewsWithIds.put(com.oblara.ttfc.R.id.toolbar, 11);
        sViewsWithIds.put(com.oblara.ttfc.R.id.post_list, 12);
        sViewsWithIds.put(com.oblara.ttfc.R.id.description_no_favorite, 13);
        sViewsWithIds.put(com.oblara.ttfc.R.id.send_post_icon, 14);
        sViewsWithIds.put(com.oblara.ttfc.R.id.send_post_label, 15);
        sViewsWithIds.put(com.oblara.ttfc.R.id.bottom_navigation_bar_guideline, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback574;
    /**
     * Click wrappers: mCallback576 carries source id 3 and is set on sendPostButton; mCallback575
     * carries id 2 and is set on mboundView5. _internalCallbackOnClick tells them apart by that
     * id.
     */
    private final android.view.View.OnClickListener mCallback576;
    private final android.view.View.OnClickListener mCallback575;

    /**
     * mapBindings walks the inflated root and fills a 17-slot array using the binding tags,
     * sIncludes and sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentPostListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPostListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot per case handled in onFieldChange (0 to 4),
        // followed by the views the superclass exposes as public fields.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (com.oblara.ttfc.databinding.PostListHeaderBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Tagged views without a public field are kept privately; the digit in each name is its
        // bindings index, so mboundView5 is bindings[5].
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located this view, so its layout tag is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.noFavoriteScreen.setTag(null);
        // Links the included header binding to this one as its container; the header's bindings
        // are run from here through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.postListHeader);
        this.sendPostButton.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding as the root view's tag so later lookups on that root return it.
        setRootTag(root);
        // listeners
        mCallback574 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        mCallback576 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback575 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x40 so the first executeBindings pass attaches listeners and computes every
        // view value; this also replaces the all-ones initial value of mDirtyFlags, because field
        // initializers have already run by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings
                // (0x7d, 0x61, 0x64, 0x68, 0x70, 0x60), so this single bit already forces a full
                // recompute.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included header too, so its bindings are recomputed when
        // executeBindingsOn runs it.
        postListHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding as well.
        if (postListHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14 is recognised; any other id stores nothing and returns false,
        // telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.PostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PostListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is tested by every LiveData block in executeBindings and by the header
            // update. A new view model therefore re-reads all four LiveData values, re-registers
            // their slots and is handed to the header.
            mDirtyFlags |= 0x20L;
        }
        // Reports the change of bindable property 14 to observers of this binding.
        notifyPropertyChanged(14);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included header so its LiveData bindings follow
        // the same lifecycle.
        postListHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0, 2,
        // 3, 4), or slot 1 for the header binding. Each handler maps its slot to one dirty bit
        // from 0x1 to 0x10 and returns true to signal that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePostListHeader((com.oblara.ttfc.databinding.PostListHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsNoFavoriteScreenVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other fieldId returns false and leaves
        // mDirtyFlags untouched. The other four handlers follow the same pattern with their own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostListHeader(com.oblara.ttfc.databinding.PostListHeaderBinding PostListHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoFavoriteScreenVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoFavoriteScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change arriving while this pass runs
        // sets fresh bits in mDirtyFlags and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsNoResultLiveDataViewcomBnfUitfBmainAndroidGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultLiveDataViewcomBnfUitfBmainAndroidGetValue10 = false;
        int postListVisibility = 0;
        java.lang.Boolean viewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue3 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue30 = false;
        boolean viewModelIsRefreshUpdateLiveDataViewcomBnfUitfBmainAndroidGetValue0 = false;
        // Reads mViewModel once; the whole pass uses this local copy even if setViewModel runs
        // meanwhile.
        com.oblara.ttfc.ui.viewmodel.PostListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResultInt1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleInt41 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityInt4 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoFavoriteScreenVisibleInt4 = null;
        java.lang.Integer viewModelIndicatorVisibilityLiveDataGetValue4 = null;
        int viewModelIsNoFavoriteScreenVisibleAndroidxDatabindingViewDataBindingSafeUnboxInt01 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdateInt3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibilityInt4 = null;
        java.lang.Boolean viewModelIsRefreshUpdateLiveDataGetValue3 = null;

        // The outer mask 0x7d covers every source bit except header bit 0x2. If only the header
        // changed, no view-model value is read and no view update below runs; only
        // executeBindingsOn still does.
        if ((dirtyFlags & 0x7dL) != 0) {


                // 0x61 means the no-result LiveData changed (0x1), the view model changed (0x20)
                // or everything was invalidated (0x40).
                if ((dirtyFlags & 0x61L) != 0) {
                        // With a null view model, null is passed as slot 0's LiveData and the read
                        // value stays null.
                        if (viewModel != null) {
                            // read viewModel.isNoResult
                            viewModelIsNoResultInt1 = viewModel.isNoResult();
                        }
                        // Ties slot 0 to the current LiveData so its later changes arrive as
                        // onFieldChange(0, ...) and set bit 0x1.
                        updateLiveDataRegistration(0, viewModelIsNoResultInt1);


                        if (viewModelIsNoResultInt1 != null) {
                            // read viewModel.isNoResult.getValue()
                            viewModelIsNoResultLiveDataViewcomBnfUitfBmainAndroidGetValue1 = viewModelIsNoResultInt1.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultLiveDataViewcomBnfUitfBmainAndroidGetValue10 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultLiveDataViewcomBnfUitfBmainAndroidGetValue1);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultLiveDataViewcomBnfUitfBmainAndroidGetValue10) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                postListVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultLiveDataViewcomBnfUitfBmainAndroidGetValue10 ? android.view.View.VISIBLE : android.view.View.GONE));

                // 0x64 covers the no-favorite LiveData (0x4) plus a view model change or full
                // invalidation; safeUnbox turns a null value into false.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isNoFavoriteScreenVisible
                            viewModelIsNoFavoriteScreenVisibleInt4 = viewModel.isNoFavoriteScreenVisible();
                        }
                        updateLiveDataRegistration(2, viewModelIsNoFavoriteScreenVisibleInt4);


                        if (viewModelIsNoFavoriteScreenVisibleInt4 != null) {
                            // read viewModel.isNoFavoriteScreenVisible.getValue()
                            viewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue3 = viewModelIsNoFavoriteScreenVisibleInt4.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoFavoriteScreenVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue30 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue3);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue30) {
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xa00L;
                        }
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoFavoriteScreenVisible.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleInt41 = (((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue30) ? android.view.View.VISIBLE : android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoFavoriteScreenVisible.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsNoFavoriteScreenVisibleAndroidxDatabindingViewDataBindingSafeUnboxInt01 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleLiveDataViewcomBnfUitfBmainAndroidGetValue30) ? android.view.View.GONE : android.view.View.VISIBLE);

                // 0x68 covers the refresh-state LiveData (0x8); the unboxed value goes to
                // swipeRefresh.setRefreshing under the same mask.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isRefreshUpdate
                            viewModelIsRefreshUpdateInt3 = viewModel.isRefreshUpdate();
                        }
                        updateLiveDataRegistration(3, viewModelIsRefreshUpdateInt3);


                        if (viewModelIsRefreshUpdateInt3 != null) {
                            // read viewModel.isRefreshUpdate.getValue()
                            viewModelIsRefreshUpdateLiveDataGetValue3 = viewModelIsRefreshUpdateInt3.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                        viewModelIsRefreshUpdateLiveDataViewcomBnfUitfBmainAndroidGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateLiveDataGetValue3);
                }

                // 0x70 covers the indicator LiveData (0x10); its Integer value is used directly as
                // a View visibility constant.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.indicatorVisibility
                            viewModelIndicatorVisibilityInt4 = viewModel.getIndicatorVisibility();
                        }
                        updateLiveDataRegistration(4, viewModelIndicatorVisibilityInt4);


                        if (viewModelIndicatorVisibilityInt4 != null) {
                            // read viewModel.indicatorVisibility.getValue()
                            viewModelIndicatorVisibilityLiveDataGetValue4 = viewModelIndicatorVisibilityInt4.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityInt4 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityLiveDataGetValue4);
                }
        }
        // postListVisibility is computed on every pass through the outer block but applied only
        // under 0x61, so a default from an unread LiveData never reaches the view. A null or false
        // value hides mboundView3 with View.GONE; true shows it.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setVisibility(postListVisibility);
        }
        // Bit 0x40 is set only by invalidateAll, so listeners and the loading GIF are installed on
        // a full invalidation and not on a plain view model change. The listeners need no refresh
        // because the callbacks read mViewModel when the event fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback575);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView8, com.oblara.ttfc.R.drawable.icon_loading_transparent);
            this.sendPostButton.setOnClickListener(mCallback576);
            this.swipeRefresh.setOnRefreshListener(mCallback574);
        }
        // A null Integer unboxes to 0, which equals View.VISIBLE, so an unset indicator value
        // leaves both mboundView7 and mboundView8 visible; both views always receive the same
        // value.
        if ((dirtyFlags & 0x70L) != 0) {

                this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityInt4);
                this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityInt4);
        }
        // One boolean drives opposite visibilities: true shows noFavoriteScreen and sets
        // sendPostButton and swipeRefresh to GONE, while false or null does the reverse.
        if ((dirtyFlags & 0x64L) != 0) {

                this.noFavoriteScreen.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoFavoriteScreenVisibleInt41);
                this.sendPostButton.setVisibility(viewModelIsNoFavoriteScreenVisibleAndroidxDatabindingViewDataBindingSafeUnboxInt01);
                this.swipeRefresh.setVisibility(viewModelIsNoFavoriteScreenVisibleAndroidxDatabindingViewDataBindingSafeUnboxInt01);
        }
        // The header receives the view model when it changes or on full invalidation, but not on
        // LiveData-only changes.
        if ((dirtyFlags & 0x60L) != 0) {

                this.postListHeader.setViewModel(viewModel);
        }
        // A null refresh value unboxes to false, which turns the refresh indicator off.
        if ((dirtyFlags & 0x68L) != 0) {

                this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateLiveDataViewcomBnfUitfBmainAndroidGetValue0);
        }
        // Runs the header's own pending bindings at the end of every pass, including passes where
        // no bit of this binding matched.
        executeBindingsOn(postListHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.PostListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only the wrapper with source id 1 reports refreshes, so sourceId is not checked. With no
        // view model set, the swipe is dropped and the refreshing state is left as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view0) {
        // Dispatches by the id given to each wrapper in the constructor: 3 comes from
        // sendPostButton and 2 from mboundView5, and any other id does nothing. In both cases a
        // null view model drops the click.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.PostListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPostFloatButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.PostListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRecommendationTagUserButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
