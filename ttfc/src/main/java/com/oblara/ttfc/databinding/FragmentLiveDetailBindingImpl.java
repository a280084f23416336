/*
 * Binds the live-detail screen's layout to a LiveDetailViewModel: it finds the layout's 33 views,
 * observes 25 MutableLiveData properties of the view model, and pushes their values into text,
 * visibility, colour, drawable and image calls on those views. A property change or a new view
 * model sets a bit in a dirty mask under a lock, and requestRebind leads to executeBindings. That
 * method snapshots and clears the mask, then re-reads and re-registers only the properties whose
 * bits are set, or all of them when the view-model or full-invalidate bit is set, and applies the
 * results. Several views depend on the portrait flag or the members-only flag, so during a pass
 * the mask also gains branch bits that decide which dependent properties are read. Eleven click
 * listeners are built in the constructor and attached on a full invalidation, and each carries a
 * source id that _internalCallbackOnClick maps to a view-model handler.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

/**
 * Concrete binding for the live-detail layout. The typed view fields and mViewModel it writes
 * belong to FragmentLiveDetailBinding and are filled by the super constructor call. It implements
 * the click-callback Listener interface so that every OnClickListener built below can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentLiveDetailBindingImpl extends FragmentLiveDetailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to binding-array slots 30 to 32, so mapBindings also finds these views
     * by id. None of them has a bound expression, but each is still handed to the superclass as a
     * typed field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 30 reaches the super constructor as a plain View.
        sViewsWithIds.put(R.id.player_view_background, 30);
        // Slot 31 is cast to a Toolbar in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 31);
        // Slot 32 is cast to an EpoxyRecyclerView; no value in executeBindings is written to it.
        sViewsWithIds.put(R.id.live_detail_list, 32);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The number in a callback field's name does not match its source id, so route by the id
     * passed in the constructor. This one uses id 10 and goes on guideline. mCallback11 above uses
     * id 9 and goes on maskView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 7, attached to minimizeButton, and it ends in onMinimizeButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 8, attached to maximizeButton, and it ends in onMaximizeButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 5, attached to controllerShadow. Despite the view, the switch sends id 5 to
     * onThumbnailClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 1, attached to playerView, and it ends in onThumbnailClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 6, attached to landscapeChatSwitchingButton, and it ends in
     * onLandscapeChatSwitchingButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 2, attached to ivsPlayerView, and it ends in onThumbnailClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 3, attached to thumbnail, and it ends in onThumbnailClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 11, attached to sendButton, and it ends in onSendButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 4, attached to chatArea, and it ends in onChatAreaClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /**
     * In mDirtyFlags above, bit n stands for observed property slot n (0 to 24, so slot 10 is
     * 0x400). Bit 0x2000000 means a new view model and 0x4000000 means a full invalidation. Both
     * words start as all ones, so the binding counts as pending until the constructor's
     * invalidateAll narrows them. This second word is zeroed by invalidateAll and executeBindings,
     * and hasPendingBindings reports true while it is non-zero.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffl;

    /**
     * mapBindings walks the root view and fills a 33-slot array of found views, with slots 30 to
     * 32 coming from sViewsWithIds. The private constructor then casts the slots into typed
     * fields.
     */
    public FragmentLiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the view array from mapBindings and passes each slot, cast to its widget type, to the
     * superclass in the order its constructor expects. Changing the layout means the slot indices
     * and casts here must change with it.
     */
    private FragmentLiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of LiveData observer slots. It must cover the ids 0 to 24 used by
        // updateLiveDataRegistration and the onFieldChange switch.
        super(bindingComponent, root, 25
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.view.View) bindings[8]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.amazonaws.ivs.player.PlayerView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Every bound view gets a null tag once it has been located. The three views found through
        // sViewsWithIds are not touched here.
        this.appBarLayout.setTag(null);
        this.chatArea.setTag(null);
        this.chromeCastButton.setTag(null);
        this.chromeCastLabel.setTag(null);
        this.controllerShadow.setTag(null);
        this.coverView.setTag(null);
        this.deliveryDateLabel.setTag(null);
        this.editArea.setTag(null);
        this.editAreaBackground.setTag(null);
        this.editText.setTag(null);
        this.emergencyMessageLabel.setTag(null);
        this.guideline.setTag(null);
        this.ivsPlayerView.setTag(null);
        this.landscapeChat.setTag(null);
        this.landscapeChatSwitchingButton.setTag(null);
        this.liveDetailConstraintLayout.setTag(null);
        this.liveTitle.setTag(null);
        this.maskView.setTag(null);
        this.maximizeButton.setTag(null);
        // mboundView26 is the only bound view without a superclass field, so it is taken from slot
        // 26 here. It later shows the formatted word count.
        this.mboundView26 = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.membersOnlyLabel.setTag(null);
        this.minimizeButton.setTag(null);
        this.playerView.setTag(null);
        this.postDate.setTag(null);
        this.progress.setTag(null);
        this.sendButton.setTag(null);
        this.text.setTag(null);
        this.thumbnail.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback11 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 9);
        // Each listener forwards a click to _internalCallbackOnClick with the id given here. The
        // ids 1 to 11 are used once each and must match the cases of that switch.
        mCallback15 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 10);
        mCallback8 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 11);
        mCallback4 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        // Runs last, after all listeners exist, because the first pass it schedules attaches them.
        // It sets only the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as the change handlers and executeBindings, so a flag write cannot interleave
        // with the snapshot-and-clear there.
        synchronized(this) {
                // Assigning instead of OR-ing is enough here. Every top-level block in
                // executeBindings tests 0x4000000, and the nested reads depend on branch bits that
                // those blocks set, so this one bit makes the next pass touch every view.
                mDirtyFlags = 0x4000000l;
                mDirtyFlags_1 = 0x0l;
        }
        // Only schedules executeBindings; it does not run the bindings in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both dirty words under the lock so a concurrent setter or executeBindings cannot
        // be observed halfway.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 14, the view model. Any other id is ignored and
        // returns false. An object for id 14 that is not a LiveDetailViewModel fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000000 is part of every property mask (the 0x6000000 portion), so a new view
            // model re-reads and re-registers all 25 properties. It also re-attaches the text
            // watcher to editText. Each updateLiveDataRegistration call moves its slot's observer
            // from the old model's LiveData to the new one's, or drops it when the new model is
            // null.
            mDirtyFlags |= 0x2000000l;
        }
        // Tells observers of this binding that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. Case n forwards to the handler that sets bit 1<<n. An id
        // outside 0 to 24 falls through to false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChromeCastButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlayerDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMembersOnlyDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPortraitControllerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsEditAreaDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelWordCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsMaskViewDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPortraitFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelUserIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelLandscapeControllerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelIsShowChromeCastLabel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelEmergencyMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelEditText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsDeliveryDateDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelOfficialFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelDeliveryDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelChatAreaVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelPostDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelIsSendButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelIsLandscapeChatDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1. Like every handler below, it marks the slot dirty and returns true
     * only when fieldId is BR._all, and true lets the base class request a rebind; any other
     * fieldId is ignored.
     */
    private boolean onChangeViewModelChromeCastButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChromeCastButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which re-runs the block that sets the visibility of both player
     * views and the thumbnail.
     */
    private boolean onChangeViewModelIsPlayerDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlayerDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which re-runs the members-only block. That block updates
     * membersOnlyLabel and, through the combined mask, deliveryDateLabel.
     */
    private boolean onChangeViewModelIsMembersOnlyDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMembersOnlyDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8. Because this bit is in the portrait block's mask, the portrait flag
     * is re-read. The value itself is read only when that flag is true.
     */
    private boolean onChangeViewModelPortraitControllerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPortraitControllerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which reloads the thumbnail image.
     */
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which updates the userName text and its visibility.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which updates the liveTitle text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which updates the visibility of editArea and editAreaBackground
     * together.
     */
    private boolean onChangeViewModelIsEditAreaDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditAreaDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, which re-formats the word-count text.
     */
    private boolean onChangeViewModelWordCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWordCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200, which updates maskView visibility.
     */
    private boolean onChangeViewModelIsMaskViewDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskViewDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 0x400. That bit appears in the masks for appBarLayout, liveTitle,
     * chatArea, controllerShadow, maximizeButton, minimizeButton, landscapeChat and
     * landscapeChatSwitchingButton, so a change to this flag touches all of them.
     */
    private boolean onChangeViewModelPortraitFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPortraitFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 0x800, which reloads userIcon and updates its visibility.
     */
    private boolean onChangeViewModelUserIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 maps to bit 0x1000, which sits in the portrait block's mask. The value itself is
     * read only when the portrait flag is false.
     */
    private boolean onChangeViewModelLandscapeControllerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLandscapeControllerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 maps to bit 0x2000, which updates chromeCastLabel visibility.
     */
    private boolean onChangeViewModelIsShowChromeCastLabel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowChromeCastLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 maps to bit 0x4000, which updates emergencyMessageLabel text and visibility.
     */
    private boolean onChangeViewModelEmergencyMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmergencyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 maps to bit 0x8000, which pushes the value into editText.
     */
    private boolean onChangeViewModelEditText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 maps to bit 0x10000. This bit is part of the members-only mask 0x6010004, so a
     * change here re-reads the members-only flag first. The value itself is read only when that
     * flag is false.
     */
    private boolean onChangeViewModelIsDeliveryDateDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeliveryDateDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 maps to bit 0x20000, which recomputes the landscapeChat background colour and the
     * postDate text colour.
     */
    private boolean onChangeViewModelOfficialFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOfficialFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 maps to bit 0x40000, which updates the deliveryDateLabel text whatever the
     * members-only state.
     */
    private boolean onChangeViewModelDeliveryDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeliveryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 maps to bit 0x80000. It sits in the portrait block's mask because landscapeChat uses
     * this value only when the portrait flag is false.
     */
    private boolean onChangeViewModelChatAreaVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChatAreaVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 maps to bit 0x100000, which updates the postDate text and visibility.
     */
    private boolean onChangeViewModelPostDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 maps to bit 0x200000, which updates the sendButton enabled state and its icon.
     */
    private boolean onChangeViewModelIsSendButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSendButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 maps to bit 0x400000, which swaps the landscapeChatSwitchingButton label.
     */
    private boolean onChangeViewModelIsLandscapeChatDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLandscapeChatDisplaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 maps to bit 0x800000, which updates the text view's content and visibility.
     */
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 maps to bit 0x1000000, which updates the visibility of both coverView and progress.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads only the dirty properties, re-registers their observers
     * and derives view values, adding branch bits to the local mask as it goes. The second writes
     * each value to its views under the same mask that computed it, so the defaults below reach a
     * view only when its computation actually ran.
     */
    @Override
    protected void executeBindings() {
        // A local copy, so branch bits added during this pass never leak into the shared fields.
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock. A change arriving while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once, so a concurrent setViewModel cannot switch models mid-pass.
        // With a null model every LiveData below is null, its slot is unregistered, and the
        // defaults false, 0 or null are used.
        com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;
        // These defaults are what a view receives when its LiveData or value is missing. safeUnbox
        // turns null into false or 0, and 0 is View.VISIBLE.
        boolean viewModelPortraitFlagGetValue = false;
        boolean viewModelIsMembersOnlyDisplayingGetValue = false;
        boolean viewModelIsSendButtonEnabledGetValue = false;
        int viewModelChromeCastButtonVisibilityGetValue = 0;
        int viewModelIsPlayerDisplayingViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsPlayerDisplayingViewGONEViewVISIBLE = 0;
        int viewModelIsMembersOnlyDisplayingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelThumbnailUrlGetValue = null;
        java.lang.String viewModelUserNameGetValue = null;
        int viewModelUserNameViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelIsEditAreaDisplayingViewVISIBLEViewGONE = 0;
        java.lang.String mboundView26WordCount = null;
        int viewModelIsMaskViewDisplayingViewVISIBLEViewGONE = 0;
        int viewModelPortraitFlagViewVISIBLEViewGONE = 0;
        int viewModelPortraitFlagViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUserIconUrlGetValue = null;
        int viewModelUserIconUrlViewGONEViewVISIBLE = 0;
        int viewModelIsShowChromeCastLabelViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEmergencyMessageGetValue = null;
        int viewModelEmergencyMessageViewGONEViewVISIBLE = 0;
        java.lang.String viewModelEditTextGetValue = null;
        int landscapeChatBackgroundColor = 0;
        int postDateTextColor = 0;
        java.lang.String viewModelDeliveryDateGetValue = null;
        java.lang.String viewModelPostDateGetValue = null;
        int viewModelPostDateViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable sendButtonDrawable = null;
        java.lang.String landscapeChatSwitchingButtonText = null;
        java.lang.String viewModelTextGetValue = null;
        int viewModelTextViewGONEViewVISIBLE = 0;
        int viewModelIndicatorVisibilityGetValue = 0;

        // the bits above 0x4000000 record which side of a conditional expression has to be read below
        if ((dirtyFlags & 0x7ffffffl) != 0) {

            // Mask 0x6000001 is slot 0 plus the view-model and full bits. Each top-level block
            // follows this pattern with its own slot bit.
            if ((dirtyFlags & 0x6000001l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChromeCastButtonVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.chromeCastButtonVisibility
                        viewModelChromeCastButtonVisibility = viewModel.getChromeCastButtonVisibility();
                    }
                    // Points observer slot 0 at this LiveData, or clears it when null, so later
                    // changes reach onFieldChange case 0. The slot numbers used here must match
                    // the switch there.
                    updateLiveDataRegistration(0, viewModelChromeCastButtonVisibility);

                    // read safeUnbox(ViewModel.chromeCastButtonVisibility.getValue())
                    viewModelChromeCastButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChromeCastButtonVisibility != null ? viewModelChromeCastButtonVisibility.getValue() : null);
            }
            // One boolean drives two values. For example, when true the players become VISIBLE and
            // the thumbnail GONE; when false the players become INVISIBLE and the thumbnail
            // VISIBLE.
            if ((dirtyFlags & 0x6000002l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlayerDisplaying = null;
                    if (viewModel != null) {
                        // read ViewModel.isPlayerDisplaying
                        viewModelIsPlayerDisplaying = viewModel.isPlayerDisplaying();
                    }
                    updateLiveDataRegistration(1, viewModelIsPlayerDisplaying);

                    // read safeUnbox(ViewModel.isPlayerDisplaying.getValue())
                    boolean viewModelIsPlayerDisplayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayerDisplaying != null ? viewModelIsPlayerDisplaying.getValue() : null);
                if((dirtyFlags & 0x6000002l) != 0) {
                    if(viewModelIsPlayerDisplayingGetValue) {
                            dirtyFlags |= 0x4000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000l;
                    }
                }

                // read ViewModel.isPlayerDisplaying.getValue() ? View.GONE : View.VISIBLE
                viewModelIsPlayerDisplayingViewGONEViewVISIBLE = ((viewModelIsPlayerDisplayingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewModel.isPlayerDisplaying.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsPlayerDisplayingViewVISIBLEViewINVISIBLE = ((viewModelIsPlayerDisplayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The mask includes slot 16 (0x10000) as well as slot 2, because deliveryDateLabel's
            // visibility combines both flags. A change to isDeliveryDateDisplaying therefore
            // re-reads this flag too.
            if ((dirtyFlags & 0x6010004l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMembersOnlyDisplaying = null;
                    if (viewModel != null) {
                        // read ViewModel.isMembersOnlyDisplaying
                        viewModelIsMembersOnlyDisplaying = viewModel.isMembersOnlyDisplaying();
                    }
                    updateLiveDataRegistration(2, viewModelIsMembersOnlyDisplaying);

                    // read safeUnbox(ViewModel.isMembersOnlyDisplaying.getValue())
                    viewModelIsMembersOnlyDisplayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMembersOnlyDisplaying != null ? viewModelIsMembersOnlyDisplaying.getValue() : null);
                // When the flag is false, bit 0x8000000000 is set, and that bit alone triggers the
                // isDeliveryDateDisplaying read further down. When it is true, that property is
                // not read or re-registered this pass.
                if((dirtyFlags & 0x6010004l) != 0) {
                    if(viewModelIsMembersOnlyDisplayingGetValue) {
                            dirtyFlags |= 0x10000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000000l;
                    }
                }

                // The narrower mask 0x6000004 drops slot 16, because membersOnlyLabel depends on
                // this flag alone. A delivery-date-only change skips this computation.
                if ((dirtyFlags & 0x6000004l) != 0) {
                    // read ViewModel.isMembersOnlyDisplaying.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsMembersOnlyDisplayingViewVISIBLEViewGONE = ((viewModelIsMembersOnlyDisplayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The URL stays null when the LiveData or its value is null, and null is what
            // loadImage then receives.
            if ((dirtyFlags & 0x6000010l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
                    if (viewModel != null) {
                        // read ViewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    updateLiveDataRegistration(4, viewModelThumbnailUrl);

                    if (viewModelThumbnailUrl != null) {
                        // read ViewModel.thumbnailUrl.getValue()
                        viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                    }
            }
            // TextUtils.isEmpty treats both null and "" as empty. An empty name hides userName
            // (GONE); any other name shows it.
            if ((dirtyFlags & 0x6000020l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
                    if (viewModel != null) {
                        // read ViewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(5, viewModelUserName);

                    if (viewModelUserName != null) {
                        // read ViewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }

                    // read TextUtils.isEmpty(ViewModel.userName.getValue())
                    boolean textUtilsIsEmptyViewModelUserNameGetValue = android.text.TextUtils.isEmpty(viewModelUserNameGetValue);
                if((dirtyFlags & 0x6000020l) != 0) {
                    if(textUtilsIsEmptyViewModelUserNameGetValue) {
                            dirtyFlags |= 0x40000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000l;
                    }
                }

                // read TextUtils.isEmpty(ViewModel.userName.getValue()) ? View.GONE : View.VISIBLE
                viewModelUserNameViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelUserNameGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Title text for liveTitle, left null if nothing is set.
            if ((dirtyFlags & 0x6000040l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(6, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read ViewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // A single visibility value is shared by editArea and editAreaBackground, so the two
            // always change together.
            if ((dirtyFlags & 0x6000080l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditAreaDisplaying = null;
                    if (viewModel != null) {
                        // read ViewModel.isEditAreaDisplaying
                        viewModelIsEditAreaDisplaying = viewModel.isEditAreaDisplaying();
                    }
                    updateLiveDataRegistration(7, viewModelIsEditAreaDisplaying);

                    // read safeUnbox(ViewModel.isEditAreaDisplaying.getValue())
                    boolean viewModelIsEditAreaDisplayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditAreaDisplaying != null ? viewModelIsEditAreaDisplaying.getValue() : null);
                if((dirtyFlags & 0x6000080l) != 0) {
                    if(viewModelIsEditAreaDisplayingGetValue) {
                            dirtyFlags |= 0x40000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000l;
                    }
                }

                // read ViewModel.isEditAreaDisplaying.getValue() ? View.VISIBLE : View.GONE
                viewModelIsEditAreaDisplayingViewVISIBLEViewGONE = ((viewModelIsEditAreaDisplayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The format string is looked up through mboundView26's resources and filled with the
            // current count. A null LiveData passes null as the argument.
            if ((dirtyFlags & 0x6000100l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWordCount = null;
                    if (viewModel != null) {
                        // read ViewModel.wordCount
                        viewModelWordCount = viewModel.getWordCount();
                    }
                    updateLiveDataRegistration(8, viewModelWordCount);

                    // read String.format(@string/live_detail_word_count, ViewModel.wordCount.getValue())
                    mboundView26WordCount = java.lang.String.format(mboundView26.getResources().getString(R.string.live_detail_word_count), (viewModelWordCount != null ? viewModelWordCount.getValue() : ((java.lang.String) null)));
            }
            // maskView becomes VISIBLE when the flag is true and GONE otherwise, with null
            // counting as false.
            if ((dirtyFlags & 0x6000200l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaskViewDisplaying = null;
                    if (viewModel != null) {
                        // read ViewModel.isMaskViewDisplaying
                        viewModelIsMaskViewDisplaying = viewModel.isMaskViewDisplaying();
                    }
                    updateLiveDataRegistration(9, viewModelIsMaskViewDisplaying);

                    // read safeUnbox(ViewModel.isMaskViewDisplaying.getValue())
                    boolean viewModelIsMaskViewDisplayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskViewDisplaying != null ? viewModelIsMaskViewDisplaying.getValue() : null);
                if((dirtyFlags & 0x6000200l) != 0) {
                    if(viewModelIsMaskViewDisplayingGetValue) {
                            dirtyFlags |= 0x100000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000l;
                    }
                }

                // read ViewModel.isMaskViewDisplaying.getValue() ? View.VISIBLE : View.GONE
                viewModelIsMaskViewDisplayingViewVISIBLEViewGONE = ((viewModelIsMaskViewDisplayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask 0x6081408 covers slots 3, 10, 12 and 19, because the portrait flag chooses
            // between those properties. Any of them changing re-reads the flag. The five checks
            // below then record which side each dependent expression needs.
            if ((dirtyFlags & 0x6081408l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPortraitFlag = null;
                    if (viewModel != null) {
                        // read ViewModel.portraitFlag
                        viewModelPortraitFlag = viewModel.getPortraitFlag();
                    }
                    updateLiveDataRegistration(10, viewModelPortraitFlag);

                    // read safeUnbox(ViewModel.portraitFlag.getValue())
                    viewModelPortraitFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPortraitFlag != null ? viewModelPortraitFlag.getValue() : null);
                // Mask 0x6001400 covers slots 10 and 12. When the flag is false, bit 0x8000000
                // requests both the landscape controller read and its unboxed int, which
                // minimizeButton and landscapeChatSwitchingButton use.
                if((dirtyFlags & 0x6001400l) != 0) {
                    if(viewModelPortraitFlagGetValue) {
                            dirtyFlags |= 0x10000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000l;
                    }
                }
                // Mask 0x6000408 covers slots 3 and 10. When the flag is true, bit 0x100000000
                // requests the portrait controller read for maximizeButton; when false, that
                // button is simply GONE.
                if((dirtyFlags & 0x6000408l) != 0) {
                    if(viewModelPortraitFlagGetValue) {
                            dirtyFlags |= 0x100000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000l;
                    }
                }
                // Mask 0x6001408 covers slots 3, 10 and 12, for controllerShadow. True sets
                // 0x400000000 (read the portrait value) and false sets 0x200000000 (read the
                // landscape value). For example, if the flag is false and only slot 3 changed,
                // this check still requests the landscape value, because the shadow needs it even
                // though it did not change.
                if((dirtyFlags & 0x6001408l) != 0) {
                    if(viewModelPortraitFlagGetValue) {
                            dirtyFlags |= 0x400000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000l;
                    }
                }
                if((dirtyFlags & 0x6000400l) != 0) {
                    if(viewModelPortraitFlagGetValue) {
                            dirtyFlags |= 0x400004000000000l;
                    }
                    else {
                            dirtyFlags |= 0x200002000000000l;
                    }
                }
                // Mask 0x6080400 covers slots 10 and 19. When the flag is false, bit
                // 0x800000000000 triggers the chatAreaVisibility read used for landscapeChat.
                if((dirtyFlags & 0x6080400l) != 0) {
                    if(viewModelPortraitFlagGetValue) {
                            dirtyFlags |= 0x1000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000000l;
                    }
                }

                // appBarLayout and liveTitle show only when the flag is true, and chatArea shows
                // only when it is false. A null flag counts as false.
                if ((dirtyFlags & 0x6000400l) != 0) {
                    // read ViewModel.portraitFlag.getValue() ? View.VISIBLE : View.GONE
                    viewModelPortraitFlagViewVISIBLEViewGONE = ((viewModelPortraitFlagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.portraitFlag.getValue() ? View.GONE : View.VISIBLE
                    viewModelPortraitFlagViewGONEViewVISIBLE = ((viewModelPortraitFlagGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // A null or empty icon URL hides userIcon; loadImage still receives the URL.
            if ((dirtyFlags & 0x6000800l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserIconUrl = null;
                    if (viewModel != null) {
                        // read ViewModel.userIconUrl
                        viewModelUserIconUrl = viewModel.getUserIconUrl();
                    }
                    updateLiveDataRegistration(11, viewModelUserIconUrl);

                    if (viewModelUserIconUrl != null) {
                        // read ViewModel.userIconUrl.getValue()
                        viewModelUserIconUrlGetValue = viewModelUserIconUrl.getValue();
                    }

                    // read TextUtils.isEmpty(ViewModel.userIconUrl.getValue())
                    boolean textUtilsIsEmptyViewModelUserIconUrlGetValue = android.text.TextUtils.isEmpty(viewModelUserIconUrlGetValue);
                if((dirtyFlags & 0x6000800l) != 0) {
                    if(textUtilsIsEmptyViewModelUserIconUrlGetValue) {
                            dirtyFlags |= 0x10000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000l;
                    }
                }

                // read TextUtils.isEmpty(ViewModel.userIconUrl.getValue()) ? View.GONE : View.VISIBLE
                viewModelUserIconUrlViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelUserIconUrlGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // chromeCastLabel becomes VISIBLE when the flag is true and GONE otherwise, with null
            // counting as false.
            if ((dirtyFlags & 0x6002000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowChromeCastLabel = null;
                    if (viewModel != null) {
                        // read ViewModel.isShowChromeCastLabel
                        viewModelIsShowChromeCastLabel = viewModel.isShowChromeCastLabel();
                    }
                    updateLiveDataRegistration(13, viewModelIsShowChromeCastLabel);

                    // read safeUnbox(ViewModel.isShowChromeCastLabel.getValue())
                    boolean viewModelIsShowChromeCastLabelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowChromeCastLabel != null ? viewModelIsShowChromeCastLabel.getValue() : null);
                if((dirtyFlags & 0x6002000l) != 0) {
                    if(viewModelIsShowChromeCastLabelGetValue) {
                            dirtyFlags |= 0x1000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000l;
                    }
                }

                // read ViewModel.isShowChromeCastLabel.getValue() ? View.VISIBLE : View.GONE
                viewModelIsShowChromeCastLabelViewVISIBLEViewGONE = ((viewModelIsShowChromeCastLabelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // An empty or null message hides emergencyMessageLabel. The text is set either way.
            if ((dirtyFlags & 0x6004000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmergencyMessage = null;
                    if (viewModel != null) {
                        // read ViewModel.emergencyMessage
                        viewModelEmergencyMessage = viewModel.getEmergencyMessage();
                    }
                    updateLiveDataRegistration(14, viewModelEmergencyMessage);

                    if (viewModelEmergencyMessage != null) {
                        // read ViewModel.emergencyMessage.getValue()
                        viewModelEmergencyMessageGetValue = viewModelEmergencyMessage.getValue();
                    }

                    // read TextUtils.isEmpty(ViewModel.emergencyMessage.getValue())
                    boolean textUtilsIsEmptyViewModelEmergencyMessageGetValue = android.text.TextUtils.isEmpty(viewModelEmergencyMessageGetValue);
                if((dirtyFlags & 0x6004000l) != 0) {
                    if(!textUtilsIsEmptyViewModelEmergencyMessageGetValue) {
                            dirtyFlags |= 0x8000000000000000l;
                    }
                }

                // read TextUtils.isEmpty(ViewModel.emergencyMessage.getValue()) ? View.GONE : View.VISIBLE
                viewModelEmergencyMessageViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelEmergencyMessageGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Value pushed into editText each time slot 15 or the model changes.
            if ((dirtyFlags & 0x6008000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditText = null;
                    if (viewModel != null) {
                        // read ViewModel.editText
                        viewModelEditText = viewModel.getEditText();
                    }
                    updateLiveDataRegistration(15, viewModelEditText);

                    if (viewModelEditText != null) {
                        // read ViewModel.editText.getValue()
                        viewModelEditTextGetValue = viewModelEditText.getValue();
                    }
            }
            // A single flag picks two colour resources at once, light_blue or background_color_two
            // for landscapeChat and white or light_gray_two for postDate. getColorFromResource
            // resolves each against its view.
            if ((dirtyFlags & 0x6020000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOfficialFlag = null;
                    if (viewModel != null) {
                        // read ViewModel.officialFlag
                        viewModelOfficialFlag = viewModel.getOfficialFlag();
                    }
                    updateLiveDataRegistration(17, viewModelOfficialFlag);

                    // read safeUnbox(ViewModel.officialFlag.getValue())
                    boolean viewModelOfficialFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfficialFlag != null ? viewModelOfficialFlag.getValue() : null);
                if((dirtyFlags & 0x6020000l) != 0) {
                    if(viewModelOfficialFlagGetValue) {
                            dirtyFlags |= 0x400000000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000000l;
                    }
                }

                // read ViewModel.officialFlag.getValue() ? @color/light_blue : @color/background_color_two
                landscapeChatBackgroundColor = getColorFromResource(landscapeChat, ((viewModelOfficialFlagGetValue) ? (R.color.light_blue) : (R.color.background_color_two)));
                // read ViewModel.officialFlag.getValue() ? @color/white : @color/light_gray_two
                postDateTextColor = getColorFromResource(this.postDate, ((viewModelOfficialFlagGetValue) ? (R.color.white) : (R.color.light_gray_two)));
            }
            // Read on any change to slot 18, independent of the members-only and
            // delivery-displaying flags that decide the label's visibility.
            if ((dirtyFlags & 0x6040000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryDate = null;
                    if (viewModel != null) {
                        // read ViewModel.deliveryDate
                        viewModelDeliveryDate = viewModel.getDeliveryDate();
                    }
                    updateLiveDataRegistration(18, viewModelDeliveryDate);

                    if (viewModelDeliveryDate != null) {
                        // read ViewModel.deliveryDate.getValue()
                        viewModelDeliveryDateGetValue = viewModelDeliveryDate.getValue();
                    }
            }
            // postDate is hidden when its string is null or empty.
            if ((dirtyFlags & 0x6100000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostDate = null;
                    if (viewModel != null) {
                        // read ViewModel.postDate
                        viewModelPostDate = viewModel.getPostDate();
                    }
                    updateLiveDataRegistration(20, viewModelPostDate);

                    if (viewModelPostDate != null) {
                        // read ViewModel.postDate.getValue()
                        viewModelPostDateGetValue = viewModelPostDate.getValue();
                    }

                // read TextUtils.isEmpty(ViewModel.postDate.getValue()) ? View.GONE : View.VISIBLE
                viewModelPostDateViewGONEViewVISIBLE = ((android.text.TextUtils.isEmpty(viewModelPostDateGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The same boolean sets the enabled state and chooses icon_send_on or icon_send_off.
            // Both drawables are loaded with sendButton's context.
            if ((dirtyFlags & 0x6200000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSendButtonEnabled = null;
                    if (viewModel != null) {
                        // read ViewModel.isSendButtonEnabled
                        viewModelIsSendButtonEnabled = viewModel.isSendButtonEnabled();
                    }
                    updateLiveDataRegistration(21, viewModelIsSendButtonEnabled);

                    // read safeUnbox(ViewModel.isSendButtonEnabled.getValue())
                    viewModelIsSendButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSendButtonEnabled != null ? viewModelIsSendButtonEnabled.getValue() : null);
                if((dirtyFlags & 0x6200000l) != 0) {
                    if(viewModelIsSendButtonEnabledGetValue) {
                            dirtyFlags |= 0x1000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000l;
                    }
                }

                // read safeUnbox(ViewModel.isSendButtonEnabled.getValue()) ? AppCompatResources.getDrawable(sendButton.getContext(), @drawable/icon_send_on) : AppCompatResources.getDrawable(sendButton.getContext(), @drawable/icon_send_off)
                sendButtonDrawable = ((viewModelIsSendButtonEnabledGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.icon_send_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.icon_send_off)));
            }
            // When the landscape chat is displayed, the label uses the
            // live_detail_landscape_chat_invisible string; otherwise it uses the _visible string.
            if ((dirtyFlags & 0x6400000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLandscapeChatDisplaying = null;
                    if (viewModel != null) {
                        // read ViewModel.isLandscapeChatDisplaying
                        viewModelIsLandscapeChatDisplaying = viewModel.isLandscapeChatDisplaying();
                    }
                    updateLiveDataRegistration(22, viewModelIsLandscapeChatDisplaying);

                    // read safeUnbox(ViewModel.isLandscapeChatDisplaying.getValue())
                    boolean viewModelIsLandscapeChatDisplayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLandscapeChatDisplaying != null ? viewModelIsLandscapeChatDisplaying.getValue() : null);
                if((dirtyFlags & 0x6400000l) != 0) {
                    if(viewModelIsLandscapeChatDisplayingGetValue) {
                            dirtyFlags |= 0x100000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000l;
                    }
                }

                // read safeUnbox(ViewModel.isLandscapeChatDisplaying.getValue()) ? @string/live_detail_landscape_chat_invisible : @string/live_detail_landscape_chat_visible
                landscapeChatSwitchingButtonText = ((viewModelIsLandscapeChatDisplayingGetValue) ? (landscapeChatSwitchingButton.getResources().getString(R.string.live_detail_landscape_chat_invisible)) : (landscapeChatSwitchingButton.getResources().getString(R.string.live_detail_landscape_chat_visible)));
            }
            // The text view is hidden when its string is null or empty.
            if ((dirtyFlags & 0x6800000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
                    if (viewModel != null) {
                        // read ViewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(23, viewModelText);

                    if (viewModelText != null) {
                        // read ViewModel.text.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }

                    // read TextUtils.isEmpty(ViewModel.text.getValue())
                    boolean textUtilsIsEmptyViewModelTextGetValue = android.text.TextUtils.isEmpty(viewModelTextGetValue);
                if((dirtyFlags & 0x6800000l) != 0) {
                    if(textUtilsIsEmptyViewModelTextGetValue) {
                            dirtyFlags |= 0x40000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000l;
                    }
                }

                // read TextUtils.isEmpty(ViewModel.text.getValue()) ? View.GONE : View.VISIBLE
                viewModelTextViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelTextGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x7000000 covers slot 24 and both model bits. coverView and progress share this
            // value, and a null value unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x7000000l) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
                    if (viewModel != null) {
                        // read ViewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(24, viewModelIndicatorVisibility);

                    // read safeUnbox(ViewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
        }
        // This read sits outside the 0x7ffffff block because it depends on branch bits set inside
        // that block.
        java.lang.Integer viewModelPortraitControllerVisibilityGetValue = null;
        // Runs only when a portrait-true branch bit (0x100000000 or 0x400000000) was set.
        // Otherwise the value stays null and slot 3's registration is left as it was this pass.
        if ((dirtyFlags & 0x500000000l) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPortraitControllerVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.portraitControllerVisibility
                    viewModelPortraitControllerVisibility = viewModel.getPortraitControllerVisibility();
                }
                // Registering here rather than with the other slots means this observer is
                // refreshed only on passes where the portrait side needs it.
                updateLiveDataRegistration(3, viewModelPortraitControllerVisibility);

                if (viewModelPortraitControllerVisibility != null) {
                    // read ViewModel.portraitControllerVisibility.getValue()
                    viewModelPortraitControllerVisibilityGetValue = viewModelPortraitControllerVisibility.getValue();
                }
        }
        java.lang.Integer viewModelLandscapeControllerVisibilityGetValue = null;
        int viewModelLandscapeControllerVisibilitySafeUnbox = 0;
        // Mask 0x208000000 holds the two portrait-false branch bits, 0x8000000 and 0x200000000.
        // The landscape value is read only when one of those was set.
        if ((dirtyFlags & 0x208000000l) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLandscapeControllerVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.landscapeControllerVisibility
                    viewModelLandscapeControllerVisibility = viewModel.getLandscapeControllerVisibility();
                }
                updateLiveDataRegistration(12, viewModelLandscapeControllerVisibility);

                if (viewModelLandscapeControllerVisibility != null) {
                    // read ViewModel.landscapeControllerVisibility.getValue()
                    viewModelLandscapeControllerVisibilityGetValue = viewModelLandscapeControllerVisibility.getValue();
                }

            // Only the minimize and switching buttons need the unboxed int (bit 0x8000000).
            // controllerShadow takes the boxed value and unboxes it later.
            if ((dirtyFlags & 0x8000000l) != 0) {
                // read safeUnbox(ViewModel.landscapeControllerVisibility.getValue())
                viewModelLandscapeControllerVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLandscapeControllerVisibilityGetValue);
            }
        }
        int viewModelIsDeliveryDateDisplayingViewVISIBLEViewGONE = 0;
        // Reached only when the members-only flag was false (bit 0x8000000000). When it is true,
        // the label is GONE without this read.
        if ((dirtyFlags & 0x8000000000l) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeliveryDateDisplaying = null;
                if (viewModel != null) {
                    // read ViewModel.isDeliveryDateDisplaying
                    viewModelIsDeliveryDateDisplaying = viewModel.isDeliveryDateDisplaying();
                }
                // Registered only on passes where the members-only flag was false, so slot 16's
                // observer follows that condition.
                updateLiveDataRegistration(16, viewModelIsDeliveryDateDisplaying);

                // read safeUnbox(ViewModel.isDeliveryDateDisplaying.getValue())
                boolean viewModelIsDeliveryDateDisplayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeliveryDateDisplaying != null ? viewModelIsDeliveryDateDisplaying.getValue() : null);
            if((dirtyFlags & 0x8000000000l) != 0) {
                if(viewModelIsDeliveryDateDisplayingGetValue) {
                        dirtyFlags |= 0x4000000000000000l;
                }
                else {
                        dirtyFlags |= 0x2000000000000000l;
                }
            }

            // read ViewModel.isDeliveryDateDisplaying.getValue() ? View.VISIBLE : View.GONE
            viewModelIsDeliveryDateDisplayingViewVISIBLEViewGONE = ((viewModelIsDeliveryDateDisplayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int viewModelChatAreaVisibilityGetValue = 0;
        // Read only when the portrait flag was false. In portrait mode landscapeChat is GONE
        // regardless.
        if ((dirtyFlags & 0x800000000000l) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChatAreaVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.chatAreaVisibility
                    viewModelChatAreaVisibility = viewModel.getChatAreaVisibility();
                }
                updateLiveDataRegistration(19, viewModelChatAreaVisibility);

                // read safeUnbox(ViewModel.chatAreaVisibility.getValue())
                viewModelChatAreaVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatAreaVisibility != null ? viewModelChatAreaVisibility.getValue() : null);
        }
        int viewModelPortraitFlagViewGONEViewModelLandscapeControllerVisibility = 0;
        // For minimizeButton and landscapeChatSwitchingButton: portrait gives GONE, otherwise the
        // landscape controller visibility. A null landscape value gives 0, which is VISIBLE.
        if ((dirtyFlags & 0x6001400l) != 0) {
            // read ViewModel.portraitFlag.getValue() ? View.GONE : safeUnbox(ViewModel.landscapeControllerVisibility.getValue())
            viewModelPortraitFlagViewGONEViewModelLandscapeControllerVisibility = ((viewModelPortraitFlagGetValue) ? (android.view.View.GONE) : (viewModelLandscapeControllerVisibilitySafeUnbox));
        }
        int viewModelPortraitFlagViewModelPortraitControllerVisibilityViewGONE = 0;
        // Visibility for maximizeButton: the portrait controller value in portrait mode, GONE
        // otherwise.
        if ((dirtyFlags & 0x6000408l) != 0) {
            // read safeUnbox(ViewModel.portraitFlag.getValue() ? ViewModel.portraitControllerVisibility.getValue() : View.GONE)
            viewModelPortraitFlagViewModelPortraitControllerVisibilityViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelPortraitFlagGetValue) ? (viewModelPortraitControllerVisibilityGetValue) : (android.view.View.GONE)));
        }
        int viewModelPortraitFlagViewModelPortraitControllerVisibilityViewModelLandscapeControllerVisibility = 0;
        // For controllerShadow, the portrait flag picks which controller visibility to use, and
        // safeUnbox maps a null choice to 0. For example, with portrait false and no landscape
        // value set, the result is 0, which is VISIBLE.
        if ((dirtyFlags & 0x6001408l) != 0) {
            // read safeUnbox(ViewModel.portraitFlag.getValue() ? ViewModel.portraitControllerVisibility.getValue() : ViewModel.landscapeControllerVisibility.getValue())
            viewModelPortraitFlagViewModelPortraitControllerVisibilityViewModelLandscapeControllerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelPortraitFlagGetValue) ? (viewModelPortraitControllerVisibilityGetValue) : (viewModelLandscapeControllerVisibilityGetValue)));
        }
        int viewModelIsMembersOnlyDisplayingViewGONEViewModelIsDeliveryDateDisplaying = 0;
        // For example, members-only false and delivery displaying true gives VISIBLE. Members-only
        // true gives GONE, whatever the delivery flag, which was not read.
        if ((dirtyFlags & 0x6010004l) != 0) {
            // read ViewModel.isMembersOnlyDisplaying.getValue() ? View.GONE : (ViewModel.isDeliveryDateDisplaying.getValue() ? View.VISIBLE : View.GONE)
            viewModelIsMembersOnlyDisplayingViewGONEViewModelIsDeliveryDateDisplaying = ((viewModelIsMembersOnlyDisplayingGetValue) ? (android.view.View.GONE) : (viewModelIsDeliveryDateDisplayingViewVISIBLEViewGONE));
        }
        int viewModelPortraitFlagViewGONEViewModelChatAreaVisibility = 0;
        // In portrait mode landscapeChat is GONE; otherwise it uses chatAreaVisibility, where null
        // gives 0, which is VISIBLE.
        if ((dirtyFlags & 0x6080400l) != 0) {
            // read ViewModel.portraitFlag.getValue() ? View.GONE : safeUnbox(ViewModel.chatAreaVisibility.getValue())
            viewModelPortraitFlagViewGONEViewModelChatAreaVisibility = ((viewModelPortraitFlagGetValue) ? (android.view.View.GONE) : (viewModelChatAreaVisibilityGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x6000400l) != 0) {
            // api target 1

            this.appBarLayout.setVisibility(viewModelPortraitFlagViewVISIBLEViewGONE);
            // chatArea takes the opposite value to appBarLayout and liveTitle, so exactly one side
            // shows for a given flag value.
            this.chatArea.setVisibility(viewModelPortraitFlagViewGONEViewVISIBLE);
            this.liveTitle.setVisibility(viewModelPortraitFlagViewVISIBLEViewGONE);
        }
        // Only the full-invalidate bit reaches this group, so listeners and the loading GIF are
        // set once. A new view model needs no re-attach, because each callback reads mViewModel
        // when the click arrives.
        if ((dirtyFlags & 0x4000000l) != 0) {
            // api target 1

            this.chatArea.setOnClickListener(mCallback4);
            this.controllerShadow.setOnClickListener(mCallback6);
            this.guideline.setOnClickListener(mCallback15);
            this.ivsPlayerView.setOnClickListener(mCallback3);
            this.landscapeChatSwitchingButton.setOnClickListener(mCallback13);
            this.maskView.setOnClickListener(mCallback11);
            this.maximizeButton.setOnClickListener(mCallback12);
            this.minimizeButton.setOnClickListener(mCallback8);
            this.playerView.setOnClickListener(mCallback2);
            // Loads the icon_loading_transparent drawable into progress through the app's own
            // adapter; progress visibility is set separately from indicatorVisibility.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.progress, R.drawable.icon_loading_transparent);
            this.sendButton.setOnClickListener(mCallback7);
            this.thumbnail.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6000001l) != 0) {
            // api target 1

            this.chromeCastButton.setVisibility(viewModelChromeCastButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6002000l) != 0) {
            // api target 1

            this.chromeCastLabel.setVisibility(viewModelIsShowChromeCastLabelViewVISIBLEViewGONE);
        }
        // Uses the boxed choice made earlier from the portrait flag, so a change to any of slots
        // 3, 10 or 12 updates the shadow.
        if ((dirtyFlags & 0x6001408l) != 0) {
            // api target 1

            this.controllerShadow.setVisibility(viewModelPortraitFlagViewModelPortraitControllerVisibilityViewModelLandscapeControllerVisibility);
        }
        if ((dirtyFlags & 0x7000000l) != 0) {
            // api target 1

            this.coverView.setVisibility(viewModelIndicatorVisibilityGetValue);
            // Both views receive the same visibility value.
            this.progress.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6040000l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDateLabel, viewModelDeliveryDateGetValue);
        }
        if ((dirtyFlags & 0x6010004l) != 0) {
            // api target 1

            this.deliveryDateLabel.setVisibility(viewModelIsMembersOnlyDisplayingViewGONEViewModelIsDeliveryDateDisplaying);
        }
        if ((dirtyFlags & 0x6000080l) != 0) {
            // api target 1

            this.editArea.setVisibility(viewModelIsEditAreaDisplayingViewVISIBLEViewGONE);
            this.editAreaBackground.setVisibility(viewModelIsEditAreaDisplayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6008000l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelEditTextGetValue);
        }
        // Re-run whenever the view model is replaced or on a full invalidation, with the current
        // model, which may be null.
        if ((dirtyFlags & 0x6000000l) != 0) {
            // api target 1

            com.oblara.ttfc.ui.view.DataBindingAdapter.setTextWatcher(this.editText, viewModel);
        }
        if ((dirtyFlags & 0x6004000l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyMessageLabel, viewModelEmergencyMessageGetValue);
            this.emergencyMessageLabel.setVisibility(viewModelEmergencyMessageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6000002l) != 0) {
            // api target 1

            this.ivsPlayerView.setVisibility(viewModelIsPlayerDisplayingViewVISIBLEViewINVISIBLE);
            // INVISIBLE rather than GONE keeps both player views in the layout when they are not
            // displayed, while the thumbnail is GONE whenever the players are visible.
            this.playerView.setVisibility(viewModelIsPlayerDisplayingViewVISIBLEViewINVISIBLE);
            this.thumbnail.setVisibility(viewModelIsPlayerDisplayingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6020000l) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.landscapeChat, androidx.databinding.adapters.Converters.convertColorToDrawable(landscapeChatBackgroundColor));
            // The text colour follows the same official flag as the landscapeChat background.
            this.postDate.setTextColor(postDateTextColor);
        }
        if ((dirtyFlags & 0x6080400l) != 0) {
            // api target 1

            this.landscapeChat.setVisibility(viewModelPortraitFlagViewGONEViewModelChatAreaVisibility);
        }
        if ((dirtyFlags & 0x6400000l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landscapeChatSwitchingButton, landscapeChatSwitchingButtonText);
        }
        if ((dirtyFlags & 0x6001400l) != 0) {
            // api target 1

            this.landscapeChatSwitchingButton.setVisibility(viewModelPortraitFlagViewGONEViewModelLandscapeControllerVisibility);
            // Shares the visibility computed for landscapeChatSwitchingButton.
            this.minimizeButton.setVisibility(viewModelPortraitFlagViewGONEViewModelLandscapeControllerVisibility);
        }
        if ((dirtyFlags & 0x6000040l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x6000200l) != 0) {
            // api target 1

            this.maskView.setVisibility(viewModelIsMaskViewDisplayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000408l) != 0) {
            // api target 1

            this.maximizeButton.setVisibility(viewModelPortraitFlagViewModelPortraitControllerVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x6000100l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, mboundView26WordCount);
        }
        if ((dirtyFlags & 0x6000004l) != 0) {
            // api target 1

            this.membersOnlyLabel.setVisibility(viewModelIsMembersOnlyDisplayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6100000l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelPostDateGetValue);
            // Text and visibility come from the same string, so an empty postDate is both cleared
            // and hidden.
            this.postDate.setVisibility(viewModelPostDateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6200000l) != 0) {
            // api target 1

            this.sendButton.setEnabled(viewModelIsSendButtonEnabledGetValue);
            // The enabled state and the icon come from the same value, so they always agree.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sendButton, sendButtonDrawable);
        }
        if ((dirtyFlags & 0x6800000l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTextGetValue);
            this.text.setVisibility(viewModelTextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6000010l) != 0) {
            // api target 1

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrlGetValue);
        }
        if ((dirtyFlags & 0x6000800l) != 0) {
            // api target 1

            this.userIcon.setVisibility(viewModelUserIconUrlViewGONEViewVISIBLE);
            // Visibility is set before the image load; the URL may be null or empty, in which case
            // the icon is GONE.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrlGetValue);
        }
        if ((dirtyFlags & 0x6000020l) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGetValue);
            // An empty name leaves userName GONE, with its text set to that same value.
            this.userName.setVisibility(viewModelUserNameViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Ids 1, 2, 3 and 5
        // (playerView, ivsPlayerView, thumbnail and controllerShadow) all call onThumbnailClicked,
        // and each remaining id has its own handler.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any view model is set, or after it is set to null,
                // is silently ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMaskViewClicked();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 10 comes from guideline's listener.
                    viewModel.onGuidelineClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 7 comes from minimizeButton's listener.
                    viewModel.onMinimizeButtonClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 8 comes from maximizeButton's listener.
                    viewModel.onMaximizeButtonClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 5 comes from controllerShadow, yet it calls the thumbnail handler.
                    viewModel.onThumbnailClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 comes from playerView's listener.
                    viewModel.onThumbnailClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 6 comes from landscapeChatSwitchingButton, whose label swaps with
                    // the landscape-chat flag.
                    viewModel.onLandscapeChatSwitchingButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 comes from ivsPlayerView's listener.
                    viewModel.onThumbnailClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 comes from the thumbnail view itself.
                    viewModel.onThumbnailClicked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 11 comes from sendButton. The switch does not check the button's
                    // enabled state.
                    viewModel.onSendButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.LiveDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4 comes from chatArea's listener.
                    viewModel.onChatAreaClicked();
                }
                break;
            }
        }
    }
}
