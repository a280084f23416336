/*
 * Binds an audio detail screen's views to an AudioDetailViewModel and sends the screen's clicks,
 * seek-bar moves and pull-to-refresh back to that model. setViewModel, invalidateAll and the
 * LiveData change handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, then re-reads each LiveData whose own bit, the view-model bit
 * or the full-refresh bit is set. It registers that LiveData under its slot number and pushes the
 * values into the views. Listeners are attached only on a full refresh and look up mViewModel when
 * they fire, so a null or replaced model needs no rewiring; mDirtyFlags is read and written under
 * this object's lock in every method.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements all three callback listener interfaces so one object receives all six view callbacks;
 * each callback wrapper carries a source id, and the click handler switches on it.
 */
public class FragmentAudioDetailBindingImpl extends FragmentAudioDetailBinding implements com.oblara.ttfc.generated.callback.OnProgressChanged.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings only resolves views that belong to this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that have no binding expression, found by resource id rather than by binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to a fixed slot, 20, 21 or 22, in the bindings array; these three
        // slots are read only in the constructor's super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 20);
        sViewsWithIds.put(R.id.audio_detail_list, 21);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 22);
    }
    // views
    @NonNull
    private final com.oblara.ttfc.ui.view.NestedCoordinatorLayout rootLayout;
    @NonNull
    private final android.view.View indicatorBackground;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView indicatorImage;
    @NonNull
    private final android.view.View onboardingMask;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView playPauseImage;

    // Callbacks
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged seekBarCallback;
    /**
     * Created once in the constructor with source id 4 and attached to swipeRefresh on the first
     * full refresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshCallback;
    @Nullable
    private final android.view.View.OnClickListener playButtonCallback;
    /**
     * Source id 5; the click handler sends it to onCommentButtonClicked, not to a method named
     * after the button.
     */
    @Nullable
    private final android.view.View.OnClickListener sendPostCallback;
    @Nullable
    private final android.view.View.OnClickListener playFromStartCallback;
    @Nullable
    private final android.view.View.OnClickListener onboardingMaskCallback;

    /**
     * mapBindings walks the root view and fills a 23-entry array, indexes 0 to 22, using the
     * layout's binding tags plus sViewsWithIds for indexes 20 to 22.
     */
    public FragmentAudioDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type placed at that index by the layout, or construction fails
     * here with a ClassCastException.
     */
    private FragmentAudioDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData slots, 0 to 12, that executeBindings registers and
        // onFieldChange dispatches on; the casts that follow fill the base class's view fields in
        // its declared order.
        super(bindingComponent, root, 13
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.Space) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the binding tags that mapBindings read, for every view at indexes 0 to 19; views
        // 20 to 22 were found by id and carry no such tag.
        this.episodeNumber.setTag(null);
        this.exoDuration.setTag(null);
        this.exoPosition.setTag(null);
        this.exoProgress.setTag(null);
        this.rootLayout = (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorBackground = (android.view.View) bindings[12];
        this.indicatorBackground.setTag(null);
        this.indicatorImage = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.indicatorImage.setTag(null);
        this.onboardingMask = (android.view.View) bindings[14];
        this.onboardingMask.setTag(null);
        this.playPauseImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.playPauseImage.setTag(null);
        this.onboardingCircle.setTag(null);
        this.onboardingDescription.setTag(null);
        this.onboardingGuide.setTag(null);
        this.onboardingPlayFromStart.setTag(null);
        this.onboardingTitle.setTag(null);
        this.playButton.setTag(null);
        this.playFromStartButton.setTag(null);
        this.sendPostButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.thumbnail.setTag(null);
        this.toolbar.setTag(null);
        // Marks the root view so this binding object can be looked up from it.
        setRootTag(root);
        // listeners
        seekBarCallback = new com.oblara.ttfc.generated.callback.OnProgressChanged(this, 3);
        // Source ids: 1 play button, 2 play-from-start button, 3 seek bar, 4 refresh, 5 send-post
        // button, 6 onboarding mask. The ids must stay unique among the click wrappers, because
        // _internalCallbackOnClick tells them apart only by id.
        refreshCallback = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 4);
        playButtonCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        sendPostCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        playFromStartCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        onboardingMaskCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        // Called last, so every view field and callback wrapper is set before the first bind is
        // scheduled.
        invalidateAll();
    }

    /**
     * 0x4000 is the full-refresh bit. Every section mask in executeBindings includes it, so every
     * view is rebound and the listeners are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the all-ones starting value of mDirtyFlags is
                // replaced by 0x4000. No work is lost, because 0x4000 alone already selects every
                // section.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // made before the pass runs are handled in one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; no included bindings exist that would
     * need checking too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 14 is the same id that setViewModel passes to notifyPropertyChanged. Any other
     * id changes nothing and returns false, which tells the caller this binding has no such
     * variable; null is accepted and passed to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel ViewModel) {
        // The field is assigned before the bit is set, so the scheduled executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is the view-model bit and appears in every section mask except the listener
            // block. All LiveData are therefore re-read from the new model and re-registered,
            // while the listeners are left as they are.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Receives change events from the LiveData registered in executeBindings. localFieldId is the
     * slot given to updateLiveDataRegistration, and slot n sets bit 1 << n. For example, a
     * currentTime change arrives as slot 9 and sets 0x200, which selects only the 0x6200 section,
     * so only the seek-bar progress is updated. Slots outside 0 to 12 return false and mark
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayFromStartFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalTimeLabel((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTimeLabel((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowPlayerUI((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEpisodeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTotalTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCurrentTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelOnboardingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData reports its changes with fieldId 0; returning true lets the base class request a
     * rebind. Every handler below has this shape and differs only in the bit it sets.
     */
    private boolean onChangeViewModelPlayFromStartFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayFromStartFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the 0x6002 section, which sets the duration text.
     */
    private boolean onChangeViewModelTotalTimeLabel(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTotalTimeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTimeLabel(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelCurrentTimeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the 0x6008 section, which shows or hides the duration, position and seek bar
     * together.
     */
    private boolean onChangeViewModelIsShowPlayerUI(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowPlayerUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisodeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEpisodeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns only the seek-bar maximum section, 0x6100.
     */
    private boolean onChangeViewModelTotalTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns the 0x6400 section, which sets the visibility of all six onboarding views.
     */
    private boolean onChangeViewModelOnboardingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOnboardingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns the 0x7000 section, which swaps the play/pause icon.
     */
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied to a local and applied in two phases: first every selected value is
        // read, then every selected view is updated.
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile. The locals below start as null, false or 0, and those defaults are what the
        // views receive when the model or a value is null.
        com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayFromStartFlag = null;
        java.lang.Boolean viewModelPlayFromStartFlagGet = null;
        boolean viewModelPlayFromStartFlagGetBoolean = false;
        android.graphics.drawable.Drawable viewModelPlayFromStartFlagBackground = null;
        android.graphics.drawable.Drawable viewModelPlayFromStartFlagIcon = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTotalTimeLabel = null;
        java.lang.String viewModelTotalTimeLabelGet = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelCurrentTimeLabel = null;
        java.lang.String viewModelCurrentTimeLabelGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowPlayerUI = null;
        java.lang.Boolean viewModelIsShowPlayerUIGet = null;
        boolean viewModelIsShowPlayerUIGetBoolean = false;
        int viewModelIsShowPlayerUIVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        java.lang.String viewModelThumbnailUrlGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Boolean viewModelIsRefreshUpdateGet = null;
        boolean viewModelIsRefreshUpdateGetBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEpisodeNumber = null;
        java.lang.String viewModelEpisodeNumberGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalTime = null;
        java.lang.Integer viewModelTotalTimeGet = null;
        int viewModelTotalTimeGetSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentTime = null;
        java.lang.Integer viewModelCurrentTimeGet = null;
        int viewModelCurrentTimeGetSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOnboardingVisibility = null;
        java.lang.Integer viewModelOnboardingVisibilityGet = null;
        int viewModelOnboardingVisibilityGetSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGet = null;
        int viewModelIndicatorVisibilityGetSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlaying = null;
        java.lang.Boolean viewModelIsPlayingGet = null;
        boolean viewModelIsPlayingGetBoolean = false;
        android.graphics.drawable.Drawable viewModelIsPlayingIcon = null;

        // 0x7fff covers bits 0x1 to 0x4000: the 13 LiveData bits, the view-model bit 0x2000 and
        // the full-refresh bit 0x4000.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each section mask is 0x6000 plus one LiveData bit, so a section runs when its own
            // LiveData changed, when the model was replaced, or when everything was invalidated.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playFromStartFlag
                        viewModelPlayFromStartFlag = viewModel.getPlayFromStartFlag();
                    }
                    // Points slot 0 at the current LiveData, replacing any earlier one; with a
                    // null model, null is passed and slot 0 observes nothing.
                    updateLiveDataRegistration(0, viewModelPlayFromStartFlag);


                    if (viewModelPlayFromStartFlag != null) {
                        // read viewModel.playFromStartFlag.get()
                        viewModelPlayFromStartFlagGet = viewModelPlayFromStartFlag.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so with no model or no value the
                    // button gets the off background and icon.
                    viewModelPlayFromStartFlagGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayFromStartFlagGet);
                // The bits set here only record the chosen branch in this pass's local copy;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelPlayFromStartFlagGetBoolean) {
                            dirtyFlags |= 0x410000L;
                    }
                    else {
                            dirtyFlags |= 0x208000L;
                    }
                }


                    // Background and icon come from the same flag. True gives the ellipse
                    // background and icon_restart_on; false gives the round-frame background and
                    // icon_restart_off.
                    viewModelPlayFromStartFlagBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(playFromStartButton.getContext(),
                            viewModelPlayFromStartFlagGetBoolean ?
                            com.oblara.ttfc.R.drawable.background_common_ellipse_white_radius_15 :
                            com.oblara.ttfc.R.drawable.background_common_round_frame_white_radius_15);
                    viewModelPlayFromStartFlagIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(playFromStartButton.getContext(),
                            viewModelPlayFromStartFlagGetBoolean ?
                            com.oblara.ttfc.R.drawable.icon_restart_on :
                            com.oblara.ttfc.R.drawable.icon_restart_off);
            }
            if ((dirtyFlags & 0x6002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.totalTimeLabel
                        viewModelTotalTimeLabel = viewModel.getTotalTimeLabel();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets 0x2 so that this
                    // section runs again.
                    updateLiveDataRegistration(1, viewModelTotalTimeLabel);


                    if (viewModelTotalTimeLabel != null) {
                        // read viewModel.totalTimeLabel.get()
                        viewModelTotalTimeLabelGet = viewModelTotalTimeLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentTimeLabel
                        viewModelCurrentTimeLabel = viewModel.getCurrentTimeLabel();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentTimeLabel);


                    if (viewModelCurrentTimeLabel != null) {
                        // read viewModel.currentTimeLabel.get()
                        viewModelCurrentTimeLabelGet = viewModelCurrentTimeLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowPlayerUI
                        viewModelIsShowPlayerUI = viewModel.isShowPlayerUI();
                    }
                    // Slot 3 must match case 3 in onFieldChange, which sets 0x8.
                    updateLiveDataRegistration(3, viewModelIsShowPlayerUI);


                    if (viewModelIsShowPlayerUI != null) {
                        // read viewModel.isShowPlayerUI.get()
                        viewModelIsShowPlayerUIGet = viewModelIsShowPlayerUI.getValue();
                    }


                    viewModelIsShowPlayerUIGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowPlayerUIGet);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelIsShowPlayerUIGetBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // True gives VISIBLE; false or null gives GONE, so the player controls are
                    // hidden until the model says to show them.
                    viewModelIsShowPlayerUIVisibility = viewModelIsShowPlayerUIGetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x6010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    updateLiveDataRegistration(4, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read viewModel.thumbnailUrl.get()
                        viewModelThumbnailUrlGet = viewModelThumbnailUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(6, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.get()
                        viewModelIsRefreshUpdateGet = viewModelIsRefreshUpdate.getValue();
                    }


                    // A null value becomes false, so the refresh spinner is turned off when no
                    // value is set.
                    viewModelIsRefreshUpdateGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGet);
            }
            if ((dirtyFlags & 0x6080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.episodeNumber
                        viewModelEpisodeNumber = viewModel.getEpisodeNumber();
                    }
                    updateLiveDataRegistration(7, viewModelEpisodeNumber);


                    if (viewModelEpisodeNumber != null) {
                        // read viewModel.episodeNumber.get()
                        viewModelEpisodeNumberGet = viewModelEpisodeNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.totalTime
                        viewModelTotalTime = viewModel.getTotalTime();
                    }
                    updateLiveDataRegistration(8, viewModelTotalTime);


                    if (viewModelTotalTime != null) {
                        // read viewModel.totalTime.get()
                        viewModelTotalTimeGet = viewModelTotalTime.getValue();
                    }


                    // A null total time becomes 0 and is used as the seek-bar maximum.
                    viewModelTotalTimeGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalTimeGet);
            }
            if ((dirtyFlags & 0x6200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.getCurrentTime();
                    }
                    updateLiveDataRegistration(9, viewModelCurrentTime);


                    if (viewModelCurrentTime != null) {
                        // read viewModel.currentTime.get()
                        viewModelCurrentTimeGet = viewModelCurrentTime.getValue();
                    }


                    // A null current time becomes progress 0.
                    viewModelCurrentTimeGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTimeGet);
            }
            if ((dirtyFlags & 0x6400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.onboardingVisibility
                        viewModelOnboardingVisibility = viewModel.getOnboardingVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelOnboardingVisibility);


                    if (viewModelOnboardingVisibility != null) {
                        // read viewModel.onboardingVisibility.get()
                        viewModelOnboardingVisibilityGet = viewModelOnboardingVisibility.getValue();
                    }


                    // The Integer is used directly as a visibility constant. safeUnbox gives 0 for
                    // null, and 0 is View.VISIBLE, so with no model or no value the onboarding
                    // views are shown, not hidden.
                    viewModelOnboardingVisibilityGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnboardingVisibilityGet);
            }
            if ((dirtyFlags & 0x6800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(11, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.get()
                        viewModelIndicatorVisibilityGet = viewModelIndicatorVisibility.getValue();
                    }


                    // Same rule for the loading indicator: a null value unboxes to 0, which is
                    // View.VISIBLE.
                    viewModelIndicatorVisibilityGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGet);
            }
            if ((dirtyFlags & 0x7000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
                    updateLiveDataRegistration(12, viewModelIsPlaying);


                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying.get()
                        viewModelIsPlayingGet = viewModelIsPlaying.getValue();
                    }


                    // True selects the pause icon; false or null selects the play icon.
                    viewModelIsPlayingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingGet);
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelIsPlayingGetBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // The drawable is resolved through the image view's own context, just as the
                    // restart drawables use the button's context.
                    if(viewModelIsPlayingGetBoolean) {
                            viewModelIsPlayingIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseImage.getContext(), com.oblara.ttfc.R.drawable.icon_pause_l);
                    }
                    else {
                            viewModelIsPlayingIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(playPauseImage.getContext(), com.oblara.ttfc.R.drawable.icon_play_l);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6080L) != 0) {

            // From here each view is touched only when its section mask is set, so one LiveData
            // change updates only the views that read that value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeNumber, viewModelEpisodeNumberGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exoDuration, viewModelTotalTimeLabelGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // One visibility value drives all three player controls, so they always appear and
            // disappear together.
            this.exoDuration.setVisibility(viewModelIsShowPlayerUIVisibility);
            this.exoPosition.setVisibility(viewModelIsShowPlayerUIVisibility);
            this.exoProgress.setVisibility(viewModelIsShowPlayerUIVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exoPosition, viewModelCurrentTimeLabelGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // Progress and maximum come straight from the model's two integers and are not scaled
            // here; they must use the same unit.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.exoProgress, viewModelCurrentTimeGetSafeUnbox);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // A maximum of 0 is applied when the total time is null or there is no model.
            this.exoProgress.setMax(viewModelTotalTimeGetSafeUnbox);
        }
        // This block runs only on a full refresh, because its mask has no view-model bit.
        // Replacing the model does not re-attach listeners, and none is needed, since every
        // callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the progress-changed callback is attached; the start-tracking, stop-tracking
            // and inverse-binding listeners are passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.exoProgress, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, this.seekBarCallback, (androidx.databinding.InverseBindingListener)null);
            // The loading image is a fixed drawable resource, not a model value, so it is loaded
            // only on a full refresh.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.indicatorImage, com.oblara.ttfc.R.drawable.icon_loading_transparent);
            this.onboardingMask.setOnClickListener(this.onboardingMaskCallback);
            this.playButton.setOnClickListener(this.playButtonCallback);
            this.playFromStartButton.setOnClickListener(this.playFromStartCallback);
            this.sendPostButton.setOnClickListener(this.sendPostCallback);
            this.swipeRefresh.setOnRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // The indicator background and image share one visibility value.
            this.indicatorBackground.setVisibility(viewModelIndicatorVisibilityGetSafeUnbox);
            this.indicatorImage.setVisibility(viewModelIndicatorVisibilityGetSafeUnbox);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The mask and the five onboarding views share one visibility value, so the whole
            // overlay shows and hides at once.
            this.onboardingMask.setVisibility(viewModelOnboardingVisibilityGetSafeUnbox);
            this.onboardingCircle.setVisibility(viewModelOnboardingVisibilityGetSafeUnbox);
            this.onboardingDescription.setVisibility(viewModelOnboardingVisibilityGetSafeUnbox);
            this.onboardingGuide.setVisibility(viewModelOnboardingVisibilityGetSafeUnbox);
            this.onboardingPlayFromStart.setVisibility(viewModelOnboardingVisibilityGetSafeUnbox);
            this.onboardingTitle.setVisibility(viewModelOnboardingVisibilityGetSafeUnbox);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // With no model, the play icon is shown, because a null isPlaying unboxes to false.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseImage, viewModelIsPlayingIcon);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Background and icon are applied together from the same flag read, so they never show
            // different states.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playFromStartButton, viewModelPlayFromStartFlagBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playFromStartButton, viewModelPlayFromStartFlagIcon);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // A spinner started by a user's pull is stopped here only when isRefreshUpdate changes
            // or is re-read and the value is false.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetBoolean);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // The URL is passed as it is, including null when the model or its value is missing.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrlGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The title may be null here, for the same reasons as the URL.
            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The null check is made on the local copy, so setViewModel running at the same moment
        // cannot null the model between the check and the call; with no model, the seek event is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Forwards the SeekBar, the new progress and whether the user caused the change.
            // sourceId is not read, because only one progress callback exists, id 3.
            viewModel.onSeekBarMove(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model, the pull is ignored, and the spinner then depends only on the next rebind
        // of isRefreshUpdate.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is not read, because only one refresh callback exists, id 4.
            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the source id given to each OnClickListener wrapper in the constructor. Ids
        // 3 and 4 never arrive here, and an unknown id does nothing.
        switch(sourceId) {
            // Id 1, the play button.
            case 1: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayButtonClicked();
                }
                break;
            }
            // Id 5, the send-post button, which is routed to onCommentButtonClicked.
            case 5: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCommentButtonClicked();
                }
                break;
            }
            // Id 2, the play-from-start button.
            case 2: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayFromStartButtonClicked();
                }
                break;
            }
            // Id 6, the onboarding mask; tapping it goes to the model, which can hide the overlay
            // through onboardingVisibility.
            case 6: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOnboardingMaskClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
