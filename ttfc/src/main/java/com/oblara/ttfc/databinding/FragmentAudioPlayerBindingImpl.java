/*
 * Binds an audio player screen to an AudioPlayerViewModel. It holds the layout's views, observes
 * fourteen LiveData properties of the view model, and sends twelve clicks and two seek bar changes
 * back to view model methods. Changes come in through setViewModel or onFieldChange, which set
 * bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits,
 * re-reads only the affected properties and pushes them into views. Bit 0x8000 means a full
 * refresh, bit 0x4000 a new view model, and each lower bit one LiveData slot. Listener wrappers
 * are built once in the constructor and attached only on a full refresh.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

/**
 * Implements both callback listener interfaces so that this one object receives every click and
 * progress event. The wrappers built in the constructor carry only this binding and a numeric
 * source id, and the two _internalCallback methods switch on that id.
 */
public class FragmentAudioPlayerBindingImpl extends FragmentAudioPlayerBinding implements com.oblara.ttfc.generated.callback.OnProgressChanged.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * A null value means no included layouts are mapped into the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that are located by their resource id rather than through a binding expression,
     * keyed to their slot in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The prev icon has no binding expression, so it is found by id and stored at slot 25, the
        // highest slot, which is why mapBindings is asked for 26 entries.
        sViewsWithIds.put(R.id.audio_player_prev_icon, 25);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views 0, 15, 18, 20, 23 and 24 have no named field in the superclass and are kept here: 15
     * shows the favorite icon, 18 the repeat icon, 20 the shuffle icon, and 23 and 24 share the
     * indicator visibility, with 24 also showing a loading gif.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    private final androidx.appcompat.widget.AppCompatImageView mboundView18;
    private final androidx.appcompat.widget.AppCompatImageView mboundView20;
    private final android.view.View mboundView23;
    private final androidx.appcompat.widget.AppCompatImageView mboundView24;
    // callbacks
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback459;
    /**
     * The numbers in these field names do not match the source ids they carry; for example
     * mCallback446 carries id 1 and is attached to closeButton, so follow the constructor, not the
     * name, when tracing a click.
     */
    private final android.view.View.OnClickListener mCallback447;
    private final android.view.View.OnClickListener mCallback451;
    private final android.view.View.OnClickListener mCallback448;
    private final android.view.View.OnClickListener mCallback452;
    private final android.view.View.OnClickListener mCallback457;
    private final android.view.View.OnClickListener mCallback446;
    private final android.view.View.OnClickListener mCallback458;
    private final android.view.View.OnClickListener mCallback450;
    private final android.view.View.OnClickListener mCallback455;
    private final android.view.View.OnClickListener mCallback456;
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback453;
    private final android.view.View.OnClickListener mCallback449;
    private final android.view.View.OnClickListener mCallback454;

    /**
     * mapBindings walks the root view and fills a 26-element array (slots 0 to 25); the private
     * constructor then takes each view out of that array by slot.
     */
    public FragmentAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed to the superclass is the number of LiveData observation slots, matching
        // localFieldId 0 to 13 in onFieldChange and the slots given to updateLiveDataRegistration.
        // The casts follow the superclass constructor's parameter order, so a slot and its view
        // type must agree or the cast fails at runtime.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.SeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing each bound view's tag once it has been mapped leaves the tag free for use at
        // runtime.
        this.audioPlayerNextIcon.setTag(null);
        this.audioPlayerPlayIcon.setTag(null);
        this.audioTitle.setTag(null);
        this.audioVolume.setTag(null);
        this.closeButton.setTag(null);
        this.commentButton.setTag(null);
        this.exoDuration.setTag(null);
        this.exoPosition.setTag(null);
        this.exoProgress.setTag(null);
        this.favoriteButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.nextButton.setTag(null);
        this.playButton.setTag(null);
        this.playFromStartButton.setTag(null);
        this.prevButton.setTag(null);
        this.repeatButton.setTag(null);
        this.savePlaylistButton.setTag(null);
        this.shrinkButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.thumbnail.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback459 = new com.oblara.ttfc.generated.callback.OnProgressChanged(this, 14);
        mCallback447 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback451 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback448 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback452 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback457 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 12);
        mCallback446 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback458 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 13);
        mCallback450 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback455 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 10);
        mCallback456 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 11);
        mCallback453 = new com.oblara.ttfc.generated.callback.OnProgressChanged(this, 8);
        mCallback449 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback454 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 9);
        // Queues the first full refresh, so the views are filled even before setViewModel is
        // called, using null, false and 0 as values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8000 alone selects every block in executeBindings,
                // because every mask used there (0xc001 through 0xe000, and 0x8000 for listeners)
                // contains it, so any earlier bits are already covered.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock the writers use; any set bit, including 0x8000
        // from invalidateAll, counts as pending until executeBindings clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value that is
        // not an AudioPlayerViewModel throws ClassCastException at the cast, while null is
        // accepted and clears the view model.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel ViewModel) {
        // The field is written before the dirty bit is set so the next executeBindings sees the
        // new instance. Bit 0x4000 is in every LiveData block's mask, so all fourteen properties
        // are re-read and their observers move to the new model's LiveData objects. Listeners are
        // not re-attached, because they read mViewModel when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        // Schedules the rebind that will consume bit 0x4000 set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example slot 9, totalTime, sets 0x200. Any id outside 0 to 13 returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalTimeLabel((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInActiveNextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTimeLabel((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShuffleFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPlayFromStartFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEpisodeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFavoriteFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelCurrentTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelAudioVolume((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelRepeatIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalTimeLabel(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTotalTimeLabel, int fieldId) {
        // Only a BR._all notice marks the property dirty; returning true tells the base class to
        // rebind, and returning false ignores the notice. The thirteen handlers below follow the
        // same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the alpha of audioPlayerNextIcon.
     */
    private boolean onChangeViewModelIsInActiveNextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInActiveNextButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTimeLabel(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelCurrentTimeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShuffleFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShuffleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayFromStartFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayFromStartFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisodeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEpisodeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavoriteFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFavoriteFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the max of exoProgress, while the current time (0x400) drives its progress,
     * so the two update independently.
     */
    private boolean onChangeViewModelTotalTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioVolume(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAudioVolume, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the only LiveData bit in mask 0xd000, which guards both reading repeatIconRes
     * and applying it to mboundView18.
     */
    private boolean onChangeViewModelRepeatIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRepeatIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is the only LiveData bit in mask 0xe000, which updates two views, mboundView23
     * and mboundView24, together.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a LiveData change that arrives while views are being
        // updated sets a fresh bit in mDirtyFlags and leads to another pass instead of being lost
        // in this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
        // Every local starts as null, false or 0; these are the values views receive when the view
        // model or one of its LiveData objects is null.
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTotalTimeLabel = null;
        java.lang.String viewModelTotalTimeLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInActiveNextButton = null;
        boolean viewModelIsInActiveNextButtonGetValue = false;
        float audioPlayerNextIconAlpha = 0f;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelCurrentTimeLabel = null;
        java.lang.String viewModelCurrentTimeLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShuffleFlag = null;
        boolean viewModelShuffleFlagGetValue = false;
        android.graphics.drawable.Drawable shuffleIconDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        java.lang.String viewModelThumbnailUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlaying = null;
        boolean viewModelIsPlayingGetValue = false;
        android.graphics.drawable.Drawable playIconDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayFromStartFlag = null;
        boolean viewModelPlayFromStartFlagGetValue = false;
        android.graphics.drawable.Drawable playFromStartBackgroundDrawable = null;
        int playFromStartTextColor = 0;
        android.graphics.drawable.Drawable playFromStartIconDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEpisodeTitle = null;
        java.lang.String viewModelEpisodeTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFavoriteFlag = null;
        boolean viewModelFavoriteFlagGetValue = false;
        android.graphics.drawable.Drawable favoriteIconDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalTime = null;
        int viewModelTotalTimeGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentTime = null;
        int viewModelCurrentTimeGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAudioVolume = null;
        int viewModelAudioVolumeGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRepeatIconRes = null;
        int viewModelRepeatIconResGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        int viewModelIndicatorVisibilityGetValue = 0;

        // Mask 0xc001 is 0x8000 (full refresh) plus 0x4000 (new view model) plus 0x1
        // (totalTimeLabel); each block below has the same shape with its own bit.
        if ((dirtyFlags & 0xc001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalTimeLabel
                    viewModelTotalTimeLabel = viewModel.getTotalTimeLabel();
                }
                // Registration runs even when the LiveData is null: it drops the observer in slot
                // 0 when there is no view model, or moves it to the new LiveData object after
                // setViewModel, so later changes reach onFieldChange through the right slot.
                updateLiveDataRegistration(0, viewModelTotalTimeLabel);


                // With no LiveData the label stays null and exoDuration is given null text.
                if (viewModelTotalTimeLabel != null) {
                    // read viewModel.totalTimeLabel.getValue()
                    viewModelTotalTimeLabelGetValue = viewModelTotalTimeLabel.getValue();
                }
        }
        if ((dirtyFlags & 0xc002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isInActiveNextButton
                    viewModelIsInActiveNextButton = viewModel.isInActiveNextButton();
                }
                updateLiveDataRegistration(1, viewModelIsInActiveNextButton);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInActiveNextButton.getValue())
                viewModelIsInActiveNextButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInActiveNextButton != null ? viewModelIsInActiveNextButton.getValue() : null);

            if((dirtyFlags & 0xc002L) != 0) {
                if(viewModelIsInActiveNextButtonGetValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInActiveNextButton.getValue()) ? 1.0f : 0.4f
                audioPlayerNextIconAlpha = ((viewModelIsInActiveNextButtonGetValue) ? (1.0f) : (0.4f));
        }
        if ((dirtyFlags & 0xc004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentTimeLabel
                    viewModelCurrentTimeLabel = viewModel.getCurrentTimeLabel();
                }
                updateLiveDataRegistration(2, viewModelCurrentTimeLabel);


                if (viewModelCurrentTimeLabel != null) {
                    // read viewModel.currentTimeLabel.getValue()
                    viewModelCurrentTimeLabelGetValue = viewModelCurrentTimeLabel.getValue();
                }
        }
        if ((dirtyFlags & 0xc008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shuffleFlag
                    viewModelShuffleFlag = viewModel.getShuffleFlag();
                }
                updateLiveDataRegistration(3, viewModelShuffleFlag);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shuffleFlag.getValue())
                viewModelShuffleFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShuffleFlag != null ? viewModelShuffleFlag.getValue() : null);

            if((dirtyFlags & 0xc008L) != 0) {
                if(viewModelShuffleFlagGetValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read AppCompatResources.getDrawable(mboundView20.getContext(), shuffleFlag ? @drawable/icon_shuffle_on : @drawable/icon_shuffle_off)
                shuffleIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), ((viewModelShuffleFlagGetValue) ? (R.drawable.icon_shuffle_on) : (R.drawable.icon_shuffle_off)));
        }
        if ((dirtyFlags & 0xc010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
                updateLiveDataRegistration(4, viewModelThumbnailUrl);


                if (viewModelThumbnailUrl != null) {
                    // read viewModel.thumbnailUrl.getValue()
                    viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                }
        }
        if ((dirtyFlags & 0xc020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying();
                }
                updateLiveDataRegistration(5, viewModelIsPlaying);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPlaying.getValue())
                viewModelIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? viewModelIsPlaying.getValue() : null);

            if((dirtyFlags & 0xc020L) != 0) {
                if(viewModelIsPlayingGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read AppCompatResources.getDrawable(audioPlayerPlayIcon.getContext(), isPlaying ? @drawable/icon_pause_l : @drawable/icon_play_l)
                playIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(audioPlayerPlayIcon.getContext(), ((viewModelIsPlayingGetValue) ? (R.drawable.icon_pause_l) : (R.drawable.icon_play_l)));
        }
        if ((dirtyFlags & 0xc040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.playFromStartFlag
                    viewModelPlayFromStartFlag = viewModel.getPlayFromStartFlag();
                }
                updateLiveDataRegistration(6, viewModelPlayFromStartFlag);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playFromStartFlag.getValue())
                viewModelPlayFromStartFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayFromStartFlag != null ? viewModelPlayFromStartFlag.getValue() : null);

            if((dirtyFlags & 0xc040L) != 0) {
                if(viewModelPlayFromStartFlagGetValue) {
                        dirtyFlags |= 0x200a0000L;
                }
                else {
                        dirtyFlags |= 0x10050000L;
                }
            }


                // read playFromStartFlag ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
                playFromStartBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(playFromStartButton.getContext(), ((viewModelPlayFromStartFlagGetValue) ? (R.drawable.background_common_ellipse_white_radius_15) : (R.drawable.background_common_round_frame_white_radius_15)));


                // read playFromStartFlag ? @color/background_color : @color/white
                playFromStartTextColor = getColorFromResource(playFromStartButton, ((viewModelPlayFromStartFlagGetValue) ? (R.color.background_color) : (R.color.white)));


                // read playFromStartFlag ? @drawable/icon_restart_on : @drawable/icon_restart_off
                playFromStartIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(playFromStartButton.getContext(), ((viewModelPlayFromStartFlagGetValue) ? (R.drawable.icon_restart_on) : (R.drawable.icon_restart_off)));
        }
        if ((dirtyFlags & 0xc080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.episodeTitle
                    viewModelEpisodeTitle = viewModel.getEpisodeTitle();
                }
                updateLiveDataRegistration(7, viewModelEpisodeTitle);


                if (viewModelEpisodeTitle != null) {
                    // read viewModel.episodeTitle.getValue()
                    viewModelEpisodeTitleGetValue = viewModelEpisodeTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xc100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                }
                updateLiveDataRegistration(8, viewModelFavoriteFlag);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.favoriteFlag.getValue())
                viewModelFavoriteFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavoriteFlag != null ? viewModelFavoriteFlag.getValue() : null);

            if((dirtyFlags & 0xc100L) != 0) {
                if(viewModelFavoriteFlagGetValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read AppCompatResources.getDrawable(mboundView15.getContext(), favoriteFlag ? @drawable/icon_favorite_filter_on : @drawable/icon_favorite_filter_off)
                favoriteIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), ((viewModelFavoriteFlagGetValue) ? (R.drawable.icon_favorite_filter_on) : (R.drawable.icon_favorite_filter_off)));
        }
        if ((dirtyFlags & 0xc200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.totalTime
                    viewModelTotalTime = viewModel.getTotalTime();
                }
                updateLiveDataRegistration(9, viewModelTotalTime);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalTime.getValue())
                viewModelTotalTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalTime != null ? viewModelTotalTime.getValue() : null);
        }
        if ((dirtyFlags & 0xc400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentTime
                    viewModelCurrentTime = viewModel.getCurrentTime();
                }
                updateLiveDataRegistration(10, viewModelCurrentTime);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentTime.getValue())
                viewModelCurrentTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTime != null ? viewModelCurrentTime.getValue() : null);
        }
        if ((dirtyFlags & 0xc800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.audioVolume
                    viewModelAudioVolume = viewModel.getAudioVolume();
                }
                updateLiveDataRegistration(11, viewModelAudioVolume);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.audioVolume.getValue())
                viewModelAudioVolumeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAudioVolume != null ? viewModelAudioVolume.getValue() : null);
        }
        if ((dirtyFlags & 0xd000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.repeatIconRes
                    viewModelRepeatIconRes = viewModel.getRepeatIconRes();
                }
                // Slot 12 follows the same registration rule as slot 0, dropping or moving the
                // observer to match the current view model.
                updateLiveDataRegistration(12, viewModelRepeatIconRes);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.repeatIconRes.getValue())
                viewModelRepeatIconResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRepeatIconRes != null ? viewModelRepeatIconRes.getValue() : null);
        }
        if ((dirtyFlags & 0xe000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                updateLiveDataRegistration(13, viewModelIndicatorVisibility);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
        }
        // View.setAlpha exists only from API 11, so the SDK check keeps the call away from older
        // platforms.
        if ((dirtyFlags & 0xc002L) != 0 && getBuildSdkInt() >= 11) {
            this.audioPlayerNextIcon.setAlpha(audioPlayerNextIconAlpha);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // Runs on a full refresh, a new view model or an isPlaying change, and applies the
            // drawable resolved above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.audioPlayerPlayIcon, playIconDrawable);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioTitle, viewModelEpisodeTitleGetValue);
        }
        // Only the full-refresh bit attaches listeners and starts the loading gif; a new view
        // model (0x4000) does not need to, since each callback reads mViewModel when it fires.
        // Each seek bar gets only a progress callback, and the null arguments leave the
        // start-tracking, stop-tracking and attribute-change slots empty.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.audioTitle.setOnClickListener(mCallback448);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.audioVolume, null, null, mCallback459, null);
            this.closeButton.setOnClickListener(mCallback446);
            this.commentButton.setOnClickListener(mCallback455);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.exoProgress, null, null, mCallback453, null);
            this.favoriteButton.setOnClickListener(mCallback454);
            // loadGif receives a fixed drawable resource, not a view model value, so it runs only
            // under the full-refresh bit.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView24, R.drawable.icon_loading_transparent);
            this.nextButton.setOnClickListener(mCallback452);
            this.playButton.setOnClickListener(mCallback451);
            this.playFromStartButton.setOnClickListener(mCallback449);
            this.prevButton.setOnClickListener(mCallback450);
            this.repeatButton.setOnClickListener(mCallback456);
            this.savePlaylistButton.setOnClickListener(mCallback458);
            this.shrinkButton.setOnClickListener(mCallback447);
            this.shuffleButton.setOnClickListener(mCallback457);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.audioVolume, viewModelAudioVolumeGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The total time label text goes to exoDuration and the current time label to
            // exoPosition below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exoDuration, viewModelTotalTimeLabelGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exoPosition, viewModelCurrentTimeLabelGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.exoProgress, viewModelCurrentTimeGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.exoProgress.setMax(viewModelTotalTimeGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, favoriteIconDrawable);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Applies the repeat icon resource; the indicator block below uses the same mask style
            // with 0xe000.
            com.oblara.ttfc.ui.view.DataBindingAdapter.setImageResource(this.mboundView18, viewModelRepeatIconResGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView20, shuffleIconDrawable);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Both views get the same value, so the indicator and its loading gif are always shown
            // or hidden together.
            this.mboundView23.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView24.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // Applies the three values computed from playFromStartFlag in one block, so they never
            // show a mix of old and new states.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playFromStartButton, playFromStartBackgroundDrawable);
            this.playFromStartButton.setTextColor(playFromStartTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.playFromStartButton, playFromStartIconDrawable);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // The thumbnail URL is passed as is, null when unset, to DataBindingAdapter.loadImage.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    // callback stubs
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // sourceId comes from the wrapper built in the constructor: 8 is exoProgress and 14 is
        // audioVolume. Any other id falls through and does nothing.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                // With no view model the event is dropped, so seek moves before setViewModel have
                // no effect.
                if (viewModel != null) {
                    // The arguments are the SeekBar, its new progress and whether the user moved
                    // it, as given by onProgressChanged, passed on unchanged.
                    viewModel.onSeekBarMove(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The volume bar uses the same three arguments but a separate view model
                    // method.
                    viewModel.onVolumeSeekBarMove(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids by view: 1 closeButton, 2 shrinkButton, 3 audioTitle, 4 playFromStartButton,
        // 5 prevButton, 6 playButton, 7 nextButton, 9 favoriteButton, 10 commentButton, 11
        // repeatButton, 12 shuffleButton, 13 savePlaylistButton. Ids 8 and 14 belong to the seek
        // bars and have no case here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                // The same null check guards every case below, so clicks before setViewModel, or
                // after it is set to null, are ignored.
                if (viewModel != null) {
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShrinkButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The title text view, audioTitle, not a button, triggers this callback.
                    viewModel.onEpisodeTitleClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayFromStartButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPrevButtonClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayButtonClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNextButtonClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The click only forwards to the view model; the favorite icon changes later,
                    // when favoriteFlag changes and bit 0x100 rebinds mboundView15.
                    viewModel.onFavoriteButtonClicked();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCommentButtonClicked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRepeatButtonClicked();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShuffleButtonClicked();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 13 is the highest click id in use. A new click needs a free id, a wrapper
                    // in the constructor, a setOnClickListener under bit 0x8000 in
                    // executeBindings, and a case in this switch.
                    viewModel.onSavePlaylistButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalTimeLabel
        flag 1 (0x2L): viewModel.isInActiveNextButton
        flag 2 (0x4L): viewModel.currentTimeLabel
        flag 3 (0x8L): viewModel.shuffleFlag
        flag 4 (0x10L): viewModel.thumbnailUrl
        flag 5 (0x20L): viewModel.isPlaying
        flag 6 (0x40L): viewModel.playFromStartFlag
        flag 7 (0x80L): viewModel.episodeTitle
        flag 8 (0x100L): viewModel.favoriteFlag
        flag 9 (0x200L): viewModel.totalTime
        flag 10 (0x400L): viewModel.currentTime
        flag 11 (0x800L): viewModel.audioVolume
        flag 12 (0x1000L): viewModel.repeatIconRes
        flag 13 (0x2000L): viewModel.indicatorVisibility
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
