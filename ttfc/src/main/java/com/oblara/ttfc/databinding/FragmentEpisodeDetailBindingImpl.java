/*
 * Connects the episode detail layout to an EpisodeDetailViewModel, turning its LiveData values
 * into view visibility, refresh state and a thumbnail image, and turning refresh and clicks into
 * view model calls. The constructor maps the views from the inflated root, creates three listener
 * objects that call back into this class, and calls invalidateAll so the first bind runs.
 * Observers on six MutableLiveData fields set bits in mDirtyFlags through onFieldChange, and
 * setViewModel sets another bit. executeBindings then takes and clears those bits under the lock,
 * reads only the LiveData whose bits are set, and writes the results to the views.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

/**
 * Implements both listener interfaces so that each callback object, built with a source id (1 for
 * refresh, 2 and 3 for clicks), calls back into _internalCallbackOnRefresh or
 * _internalCallbackOnClick on this instance.
 */
public class FragmentEpisodeDetailBindingImpl extends FragmentEpisodeDetailBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expressions to slots 10 to 28 of the bindings
     * array; slots 0 to 9 hold the ten views whose tags the constructor clears.
     */
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.movie_spacer, 10);
        sViewsWithIds.put(R.id.episode_detail_list, 11);
        sViewsWithIds.put(R.id.player_view_background, 12);
        sViewsWithIds.put(R.id.double_playback_speed_view, 13);
        sViewsWithIds.put(R.id.infoIcon, 14);
        sViewsWithIds.put(R.id.infoText, 15);
        sViewsWithIds.put(R.id.skip_button_group, 16);
        sViewsWithIds.put(R.id.opening_skip_button, 17);
        sViewsWithIds.put(R.id.ending_skip_button, 18);
        sViewsWithIds.put(R.id.age_limit_shadow, 19);
        sViewsWithIds.put(R.id.age_limit_label, 20);
        sViewsWithIds.put(R.id.original_age_limit_label, 21);
        sViewsWithIds.put(R.id.barrier, 22);
        sViewsWithIds.put(R.id.age_limit_text, 23);
        sViewsWithIds.put(R.id.app_bar_layout, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.toolbar_ui_setting, 26);
        sViewsWithIds.put(R.id.fullscreen_chrome_cast_button, 27);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 28);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback445;
    /**
     * Click listener for sendPostButton; it is built with source id 3, which
     * _internalCallbackOnClick routes to onCommentButtonClicked.
     */
    private final android.view.View.OnClickListener mCallback444;
    /**
     * Refresh listener for swipeRefresh, source id 1; mCallback444 is the play button click with
     * source id 2.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback443;
    // dirty flags, all set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 29-slot array: the ten bound views in slots 0 to 9
     * plus the nineteen id-only views at 10 to 28.
     */
    public FragmentEpisodeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The count 6 passed to the superclass is the number of observer slots, 0 to 5, that
     * updateLiveDataRegistration and onFieldChange use, one per LiveData field.
     */
    private FragmentEpisodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[27]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            );
        // Clears the tags on the bound views once mapping is done; setRootTag then attaches this
        // binding to the root view.
        this.chromeCastButton.setTag(null);
        this.chromeCastLabel.setTag(null);
        this.episodeDetailConstraintLayout.setTag(null);
        this.indicator.setTag(null);
        this.playButton.setTag(null);
        this.playerView.setTag(null);
        this.progress.setTag(null);
        this.sendPostButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback443 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        mCallback444 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback445 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x80 and requests the first bind,
        // so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings checks, and it alone triggers the
                // block that sets the listeners and the loading GIF, so one pass with only this
                // bit rebinds every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because observer callbacks and setViewModel can write the flags while this reads
        // them.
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
        // 14 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false, telling the caller this layout has no such variable.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every data mask (0xc1, 0xc2, 0xc4, 0xe8, 0xd0, 0xe0), so the next bind
            // reads all six LiveData fields from the new view model and moves each observer slot
            // to them. It is not in 0x80, so the listeners are not set again; they read mViewModel
            // at event time and follow the new model anyway.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, 0 to 5. Returning
        // true asks for a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChromeCastButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowChromeCastLabel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowPlayerView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers below sets only its own bit, 0x1 through 0x20 in slot order, and
     * only when fieldId is BR._all. Any other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeViewModelChromeCastButtonVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelChromeCastButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowChromeCastLabel(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsShowChromeCastLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlayerView(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsShowPlayerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means that a change arriving while the
        // views are being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel viewModel = mViewModel;
        java.lang.Integer viewModelChromeCastButtonVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChromeCastButtonVisibility = null;
        java.lang.String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsShowChromeCastLabelGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowChromeCastLabel = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Boolean viewModelIsShowPlayerViewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowPlayerView = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValueViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValueViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue = false;
        // true while either the cast label or the player is shown
        boolean viewModelIsShowChromeCastLabelOrIsShowPlayerView = false;
        int viewModelIsShowChromeCastLabelOrIsShowPlayerViewViewGONEViewVISIBLE = 0;

        // 0xff covers bits 0 to 7. When none of them is set, every LiveData read is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 (full rebind), 0x40 (new view model) and 0x1 (this LiveData changed);
            // for example, a chromeCastButtonVisibility change sets 0x1 and enters here, while a
            // thumbnailUrl change alone (0x2) does not.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chromeCastButtonVisibility
                        viewModelChromeCastButtonVisibility = viewModel.getChromeCastButtonVisibility();
                    }
                    // Points observer slot 0 at the LiveData just read, so later changes to it
                    // come back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelChromeCastButtonVisibility);


                    // If the view model or its LiveData is null, the value stays null and
                    // safeUnbox later turns it into 0.
                    if (viewModelChromeCastButtonVisibility != null) {
                        // read viewModel.chromeCastButtonVisibility.getValue()
                        viewModelChromeCastButtonVisibilityGetValue = viewModelChromeCastButtonVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    updateLiveDataRegistration(1, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.thumbnailUrl.getValue()
                        viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                    }
            }
            // 0xc4 pairs the refresh bit with the full-rebind and view model bits; safeUnbox turns
            // a null value into false, so the refresh spinner stops when no value is set.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
            // 0xe8 also contains 0x20 (isShowPlayerView) because the play button depends on both
            // the label and the player, so a player change makes the label value be read again
            // too.
            if ((dirtyFlags & 0xe8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowChromeCastLabel
                        viewModelIsShowChromeCastLabel = viewModel.isShowChromeCastLabel();
                    }
                    updateLiveDataRegistration(3, viewModelIsShowChromeCastLabel);


                    if (viewModelIsShowChromeCastLabel != null) {
                        // read viewModel.isShowChromeCastLabel.getValue()
                        viewModelIsShowChromeCastLabelGetValue = viewModelIsShowChromeCastLabel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowChromeCastLabel.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowChromeCastLabelGetValue);
                // 0x800 marks the label as shown and 0x400 marks it hidden. The 0x400 branch below
                // re-reads the player state, which the play button then needs.
                if((dirtyFlags & 0xe8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowChromeCastLabel.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 covers indicatorVisibility; the same unboxed value later sets both indicator
            // and progress.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }
            }
            // 0xe0 covers isShowPlayerView. True gives player VISIBLE and thumbnail GONE; false
            // gives player INVISIBLE, so it keeps its layout space, and thumbnail VISIBLE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPlayerView
                        viewModelIsShowPlayerView = viewModel.isShowPlayerView();
                    }
                    updateLiveDataRegistration(5, viewModelIsShowPlayerView);


                    if (viewModelIsShowPlayerView != null) {
                        // read viewModel.isShowPlayerView.getValue()
                        viewModelIsShowPlayerViewGetValue = viewModelIsShowPlayerView.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPlayerView.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowPlayerViewGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue) {
                            dirtyFlags |= 0x20200L;
                    }
                    else {
                            dirtyFlags |= 0x10100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPlayerView.getValue()) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPlayerView.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

            // the cast label is hidden, so the player state decides the play button
            if ((dirtyFlags & 0x400L) != 0) {

                    // Needed when only the label bit 0x8 changed: the 0xe0 block above was then
                    // skipped, so the player value would still be its false default without this
                    // read. Example: only 0x8 is dirty and the label is false, so 0x400 is set and
                    // the player LiveData is read here.
                    if (viewModel != null) {
                        // read viewModel.isShowPlayerView
                        viewModelIsShowPlayerView = viewModel.isShowPlayerView();
                    }
                    // Registers the same slot 5 as the 0xe0 block, so reading the player LiveData
                    // here or there leaves one observer on it.
                    updateLiveDataRegistration(5, viewModelIsShowPlayerView);


                    if (viewModelIsShowPlayerView != null) {
                        // read viewModel.isShowPlayerView.getValue()
                        viewModelIsShowPlayerViewGetValue = viewModelIsShowPlayerView.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPlayerView.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowPlayerViewGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue) {
                            dirtyFlags |= 0x20200L;
                    }
                    else {
                            dirtyFlags |= 0x10100L;
                    }
                }
            }
            // The play button is GONE while either the label or the player is shown, and VISIBLE
            // only when both are false. Example: label false and player true gives GONE; label
            // false and player false gives VISIBLE; when the label is true the player value is not
            // consulted.
            if ((dirtyFlags & 0xe8L) != 0) {

                    // read viewModel.isShowChromeCastLabel ? true : viewModel.isShowPlayerView
                    viewModelIsShowChromeCastLabelOrIsShowPlayerView = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValue) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValue));
                if((dirtyFlags & 0xe8L) != 0) {
                    if(viewModelIsShowChromeCastLabelOrIsShowPlayerView) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read (viewModel.isShowChromeCastLabel ? true : viewModel.isShowPlayerView) ? View.GONE : View.VISIBLE
                    viewModelIsShowChromeCastLabelOrIsShowPlayerViewViewGONEViewVISIBLE = ((viewModelIsShowChromeCastLabelOrIsShowPlayerView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

        if ((dirtyFlags & 0xc1L) != 0) {

            // A null visibility unboxes to 0, which is View.VISIBLE, so a missing value shows the
            // cast button.
            this.chromeCastButton.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelChromeCastButtonVisibilityGetValue));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.chromeCastLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowChromeCastLabelGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.indicator.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue));
            this.progress.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue));
        }
        // Runs only on a full rebind (0x80). Listeners are attached and the loading GIF is set
        // once, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.playButton.setOnClickListener(mCallback444);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.progress, R.drawable.icon_loading_transparent);
            this.sendPostButton.setOnClickListener(mCallback445);
            this.swipeRefresh.setOnRefreshListener(mCallback443);
        }
        // Uses the combined label-or-player result, so a change in either LiveData updates the
        // play button.
        if ((dirtyFlags & 0xe8L) != 0) {

            this.playButton.setVisibility(viewModelIsShowChromeCastLabelOrIsShowPlayerViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.playerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValueViewVISIBLEViewINVISIBLE);
            this.thumbnail.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayerViewGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Shows the swipe spinner while isRefreshUpdate is true and stops it on false or null.
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The URL may be null when the view model or its value is absent, and it is passed to
            // loadImage as it is.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so the null check and the call use the same object.
        // With no view model the swipe is dropped, and sourceId is not checked because only the
        // refresh listener, id 1, calls this method.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 is the play button and id 3 is sendPostButton, which calls onCommentButtonClicked.
        // Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound the play click is dropped; the local copy keeps the
                // check and the call on the same object.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPlayButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.EpisodeDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard as the play click, applied to the comment action.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCommentButtonClicked();
                }
                break;
            }
        }
    }
}
// flag mapping
//   bit 0 = (dirtyFlags & 0x1L) != 0 (viewModel.chromeCastButtonVisibility)
//   bit 1 = (dirtyFlags & 0x2L) != 0 (viewModel.thumbnailUrl)
//   bit 2 = (dirtyFlags & 0x4L) != 0 (viewModel.isRefreshUpdate)
//   bit 3 = (dirtyFlags & 0x8L) != 0 (viewModel.isShowChromeCastLabel)
//   bit 4 = (dirtyFlags & 0x10L) != 0 (viewModel.indicatorVisibility)
//   bit 5 = (dirtyFlags & 0x20L) != 0 (viewModel.isShowPlayerView)
//   bit 6 = (dirtyFlags & 0x40L) != 0 (viewModel)
//   bit 7 = (dirtyFlags & 0x80L) != 0 (null)
//  flag mapping end
