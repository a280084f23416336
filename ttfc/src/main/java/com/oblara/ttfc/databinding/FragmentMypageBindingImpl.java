/*
 * Binds the my page fragment layout to a MyPageViewModel. It locates the layout's own views and
 * fourteen included sub-layouts, then on each binding pass copies LiveData values from the view
 * model into the badge text, view visibilities, the swipe-refresh spinner and the included
 * layouts. One dirty-flag word, guarded by this object's lock, records what changed: LiveData
 * observers reach onFieldChange, setViewModel and invalidateAll set their own bits, and
 * executeBindings reads and clears the word in one step. Click and refresh events come back
 * through the two callback interfaces and go to whatever view model is current, which may be null.
 * The constructor must end with invalidateAll so the first pass attaches listeners and reads every
 * value.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMypageBindingImpl extends FragmentMypageBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 25 entries of the bindings array that mapBindings fills. Indexes 0 to 7
        // are the views this class binds directly, 8 to 21 are the included layouts, and 22 to 24
        // are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // All fourteen includes sit inside the view at index 5, the ConstraintLayout kept as
        // mboundView5. The three arrays line up by position: mypage_top_content goes to slot 8
        // with its layout resource, and mypage_unregistered_campaign goes to slot 21. Reordering
        // one array without the others would make the private constructor cast the wrong binding
        // type.
        sIncludes.setIncludes(5, 
            new String[] {"mypage_top_content", "mypage_ar_photo_frame_button", "mypage_favorite_works", "mypage_viewing_history", "mypage_download", "mypage_playlist", "mypage_my_post_draft", "mypage_messagecard", "mypage_icons", "mypage_badges", "mypage_favorite_users", "mypage_favorite_tags", "mypage_activity", "mypage_unregistered_campaign"},
            new int[] {8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
            new int[] {com.oblara.ttfc.R.layout.mypage_top_content,
                com.oblara.ttfc.R.layout.mypage_ar_photo_frame_button,
                com.oblara.ttfc.R.layout.mypage_favorite_works,
                com.oblara.ttfc.R.layout.mypage_viewing_history,
                com.oblara.ttfc.R.layout.mypage_download,
                com.oblara.ttfc.R.layout.mypage_playlist,
                com.oblara.ttfc.R.layout.mypage_my_post_draft,
                com.oblara.ttfc.R.layout.mypage_messagecard,
                com.oblara.ttfc.R.layout.mypage_icons,
                com.oblara.ttfc.R.layout.mypage_badges,
                com.oblara.ttfc.R.layout.mypage_favorite_users,
                com.oblara.ttfc.R.layout.mypage_favorite_tags,
                com.oblara.ttfc.R.layout.mypage_activity,
                com.oblara.ttfc.R.layout.mypage_unregistered_campaign});
        // These views are only held, not bound; they are found by resource id. Their slots 22, 23
        // and 24 become the app bar, toolbar and scroll view arguments of the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblara.ttfc.R.id.app_bar_layout, 22);
        sViewsWithIds.put(com.oblara.ttfc.R.id.toolbar, 23);
        sViewsWithIds.put(com.oblara.ttfc.R.id.scroll_view, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Notification badge text. It receives both the count text (bit 20) and the badge visibility
     * (bit 11), which are computed from two separate LiveData.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Settings button. Its click goes through mCallback33, source id 2, to onSettingClicked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView3;
    /**
     * Container at index 5 that holds every included layout. Beyond being kept here, it is only
     * used to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Plain view that shares indicatorVisibility with mboundView7, so the two always show or hide
     * together.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Image that receives the icon_loading_transparent drawable through loadGif on full
     * invalidation, and whose visibility follows indicatorVisibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * mCallback32 (source id 1) and this listener (source id 2) both call
     * _internalCallbackOnClick, which picks the view model method by source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Refresh listener with source id 3. It calls _internalCallbackOnRefresh, which ignores the
     * id.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback34;

    /**
     * mapBindings walks the root view and fills a 25-slot array, using the include table and id
     * table built in the static block. The private constructor then unpacks that array by index.
     */
    public FragmentMypageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMypageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor stores the views and included bindings that it exposes as fields,
        // such as iconNotification and swipeRefresh. The 25 after root sizes the observer slots,
        // which matches the localFieldId range 0 to 24 handled in onFieldChange.
        super(bindingComponent, root, 25
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.oblara.ttfc.databinding.MypageActivityBinding) bindings[20]
            , (com.oblara.ttfc.databinding.MypageArPhotoFrameButtonBinding) bindings[9]
            , (com.oblara.ttfc.databinding.MypageBadgesBinding) bindings[17]
            , (com.oblara.ttfc.databinding.MypageDownloadBinding) bindings[12]
            , (com.oblara.ttfc.databinding.MypageFavoriteTagsBinding) bindings[19]
            , (com.oblara.ttfc.databinding.MypageFavoriteUsersBinding) bindings[18]
            , (com.oblara.ttfc.databinding.MypageFavoriteWorksBinding) bindings[10]
            , (com.oblara.ttfc.databinding.MypageIconsBinding) bindings[16]
            , (com.oblara.ttfc.databinding.MypageMessagecardBinding) bindings[15]
            , (com.oblara.ttfc.databinding.MypageMyPostDraftBinding) bindings[14]
            , (com.oblara.ttfc.databinding.MypagePlaylistBinding) bindings[13]
            , (com.oblara.ttfc.databinding.MypageTopContentBinding) bindings[8]
            , (com.oblara.ttfc.databinding.MypageUnregisteredCampaignBinding) bindings[21]
            , (com.oblara.ttfc.databinding.MypageViewingHistoryBinding) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            );
        // Clears the tags that mapBindings used to find these views, so the tag field no longer
        // carries binding markers after setup.
        this.iconNotification.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Links each included binding to this one as its container. These fields are only assigned
        // by the super constructor, so these calls must come after it.
        setContainedBinding(this.mypageActivity);
        setContainedBinding(this.mypageArPhotoFrameButton);
        setContainedBinding(this.mypageBadges);
        setContainedBinding(this.mypageDownload);
        setContainedBinding(this.mypageFavoriteTags);
        setContainedBinding(this.mypageFavoriteUsers);
        setContainedBinding(this.mypageFavoriteWorks);
        setContainedBinding(this.mypageIcons);
        setContainedBinding(this.mypageMessagecard);
        setContainedBinding(this.mypageMyPostDraft);
        setContainedBinding(this.mypagePlaylist);
        setContainedBinding(this.mypageTopContent);
        setContainedBinding(this.mypageUnregisteredCampaign);
        setContainedBinding(this.mypageViewingHistory);
        this.swipeRefresh.setTag(null);
        // Associates this binding with the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback32 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Each listener keeps this object and a source id. The ids 1, 2 and 3 are the values the
        // two _internalCallback methods check.
        mCallback33 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        // Must run last. It replaces the all-ones initial flag word with bit 26 and requests a
        // rebind, so the first executeBindings attaches the listeners above, loads the indicator
        // image and reads every view model value.
        invalidateAll();
    }

    /**
     * Replaces the flag word with bit 26 alone rather than ORing it in. Every mask tested in
     * executeBindings includes bit 26, so one pass re-reads all values and repeats the one-time
     * setup. All fourteen included bindings are invalidated as well before the rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by observers, setViewModel and executeBindings, so every access
        // goes under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        mypageTopContent.invalidateAll();
        mypageArPhotoFrameButton.invalidateAll();
        mypageFavoriteWorks.invalidateAll();
        mypageViewingHistory.invalidateAll();
        mypageDownload.invalidateAll();
        mypagePlaylist.invalidateAll();
        mypageMyPostDraft.invalidateAll();
        mypageMessagecard.invalidateAll();
        mypageIcons.invalidateAll();
        mypageBadges.invalidateAll();
        mypageFavoriteUsers.invalidateAll();
        mypageFavoriteTags.invalidateAll();
        mypageActivity.invalidateAll();
        mypageUnregisteredCampaign.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit set or any included binding reports pending
     * work. The lock is released before the children are asked, and the checks stop at the first
     * true result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts here, including the included-layout bits that executeBindings never
            // tests. Those bits keep this true until the next pass clears the whole word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mypageTopContent.hasPendingBindings()) {
            return true;
        }
        if (mypageArPhotoFrameButton.hasPendingBindings()) {
            return true;
        }
        if (mypageFavoriteWorks.hasPendingBindings()) {
            return true;
        }
        if (mypageViewingHistory.hasPendingBindings()) {
            return true;
        }
        if (mypageDownload.hasPendingBindings()) {
            return true;
        }
        if (mypagePlaylist.hasPendingBindings()) {
            return true;
        }
        if (mypageMyPostDraft.hasPendingBindings()) {
            return true;
        }
        if (mypageMessagecard.hasPendingBindings()) {
            return true;
        }
        if (mypageIcons.hasPendingBindings()) {
            return true;
        }
        if (mypageBadges.hasPendingBindings()) {
            return true;
        }
        if (mypageFavoriteUsers.hasPendingBindings()) {
            return true;
        }
        if (mypageFavoriteTags.hasPendingBindings()) {
            return true;
        }
        if (mypageActivity.hasPendingBindings()) {
            return true;
        }
        if (mypageUnregisteredCampaign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 14 is the only one accepted, and it goes to setViewModel. Any other id returns
     * false and changes nothing. An object that is not a MyPageViewModel passed with id 14 fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, sets bit 25 and schedules a rebind. Every LiveData mask in
     * executeBindings includes bit 25, so the next pass re-reads each LiveData from the new model,
     * moves its observer registration, and passes the model to all fourteen included layouts. null
     * is accepted: the next pass then drops every registration and falls back to 0 or false.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel ViewModel) {
        // The assignment happens outside the lock. Readers copy mViewModel into a local once, so
        // each pass or callback works on a single model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Reports a change of property 14 to any callbacks observing this binding as an
        // Observable.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Sets the owner on this binding, then hands the same owner to each of the fourteen included
     * layouts, so their LiveData bindings follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mypageTopContent.setLifecycleOwner(lifecycleOwner);
        mypageArPhotoFrameButton.setLifecycleOwner(lifecycleOwner);
        mypageFavoriteWorks.setLifecycleOwner(lifecycleOwner);
        mypageViewingHistory.setLifecycleOwner(lifecycleOwner);
        mypageDownload.setLifecycleOwner(lifecycleOwner);
        mypagePlaylist.setLifecycleOwner(lifecycleOwner);
        mypageMyPostDraft.setLifecycleOwner(lifecycleOwner);
        mypageMessagecard.setLifecycleOwner(lifecycleOwner);
        mypageIcons.setLifecycleOwner(lifecycleOwner);
        mypageBadges.setLifecycleOwner(lifecycleOwner);
        mypageFavoriteUsers.setLifecycleOwner(lifecycleOwner);
        mypageFavoriteTags.setLifecycleOwner(lifecycleOwner);
        mypageActivity.setLifecycleOwner(lifecycleOwner);
        mypageUnregisteredCampaign.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. localFieldId is the slot number used at
     * registration, and it is also the dirty bit that the matching handler sets. For example,
     * viewingHistoryVisibility is registered in slot 4, so its change arrives as case 4 and sets
     * 0x10, which is bit 4. The casts assume each slot holds the type registered there; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMypageIcons((com.oblara.ttfc.databinding.MypageIconsBinding) object, fieldId);
            case 1 :
                return onChangeMypageArPhotoFrameButton((com.oblara.ttfc.databinding.MypageArPhotoFrameButtonBinding) object, fieldId);
            case 2 :
                return onChangeMypageFavoriteWorks((com.oblara.ttfc.databinding.MypageFavoriteWorksBinding) object, fieldId);
            case 3 :
                return onChangeMypageFavoriteUsers((com.oblara.ttfc.databinding.MypageFavoriteUsersBinding) object, fieldId);
            case 4 :
                return onChangeViewModelViewingHistoryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelProfileContentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeMypageUnregisteredCampaign((com.oblara.ttfc.databinding.MypageUnregisteredCampaignBinding) object, fieldId);
            case 8 :
                return onChangeMypageMessagecard((com.oblara.ttfc.databinding.MypageMessagecardBinding) object, fieldId);
            case 9 :
                return onChangeMypageTopContent((com.oblara.ttfc.databinding.MypageTopContentBinding) object, fieldId);
            case 10 :
                return onChangeMypageFavoriteTags((com.oblara.ttfc.databinding.MypageFavoriteTagsBinding) object, fieldId);
            case 11 :
                return onChangeViewModelNotificationBadgeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelUnregisteredCampaignsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeMypagePlaylist((com.oblara.ttfc.databinding.MypagePlaylistBinding) object, fieldId);
            case 14 :
                return onChangeMypageActivity((com.oblara.ttfc.databinding.MypageActivityBinding) object, fieldId);
            case 15 :
                return onChangeMypageMyPostDraft((com.oblara.ttfc.databinding.MypageMyPostDraftBinding) object, fieldId);
            case 16 :
                return onChangeViewModelFavoriteUsersVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelMessagecardVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeMypageViewingHistory((com.oblara.ttfc.databinding.MypageViewingHistoryBinding) object, fieldId);
            case 19 :
                return onChangeMypageDownload((com.oblara.ttfc.databinding.MypageDownloadBinding) object, fieldId);
            case 20 :
                return onChangeViewModelNotificationCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelIconsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewModelArPhotoFrameVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeMypageBadges((com.oblara.ttfc.databinding.MypageBadgesBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Included-layout handlers follow one pattern: field id 0 sets the slot's bit and returns
     * true, and any other id returns false so no rebind is requested. These bits are never tested
     * in executeBindings, so their only effect is keeping the flag word non-zero until the next
     * pass, which still runs executeBindingsOn on every child.
     */
    private boolean onChangeMypageIcons(com.oblara.ttfc.databinding.MypageIconsBinding MypageIcons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageArPhotoFrameButton(com.oblara.ttfc.databinding.MypageArPhotoFrameButtonBinding MypageArPhotoFrameButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageFavoriteWorks(com.oblara.ttfc.databinding.MypageFavoriteWorksBinding MypageFavoriteWorks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageFavoriteUsers(com.oblara.ttfc.databinding.MypageFavoriteUsersBinding MypageFavoriteUsers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData slots follow the same pattern. A value change reports field id 0, which sets bit 4
     * here, so the next pass re-reads viewingHistoryVisibility and applies it to the viewing
     * history root.
     */
    private boolean onChangeViewModelViewingHistoryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewingHistoryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 leads to swipeRefresh.setRefreshing on the next pass, so a change to isRefreshUpdate
     * starts or stops the spinner.
     */
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives the visibility of the mypageTopContent root, not a view named after profile
     * content.
     */
    private boolean onChangeViewModelProfileContentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageUnregisteredCampaign(com.oblara.ttfc.databinding.MypageUnregisteredCampaignBinding MypageUnregisteredCampaign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageMessagecard(com.oblara.ttfc.databinding.MypageMessagecardBinding MypageMessagecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageTopContent(com.oblara.ttfc.databinding.MypageTopContentBinding MypageTopContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageFavoriteTags(com.oblara.ttfc.databinding.MypageFavoriteTagsBinding MypageFavoriteTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 controls only the badge visibility. The count text itself is handled separately under
     * bit 20.
     */
    private boolean onChangeViewModelNotificationBadgeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNotificationBadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnregisteredCampaignsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnregisteredCampaignsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypagePlaylist(com.oblara.ttfc.databinding.MypagePlaylistBinding MypagePlaylist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageActivity(com.oblara.ttfc.databinding.MypageActivityBinding MypageActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageMyPostDraft(com.oblara.ttfc.databinding.MypageMyPostDraftBinding MypageMyPostDraft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavoriteUsersVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFavoriteUsersVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessagecardVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMessagecardVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageViewingHistory(com.oblara.ttfc.databinding.MypageViewingHistoryBinding MypageViewingHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMypageDownload(com.oblara.ttfc.databinding.MypageDownloadBinding MypageDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 gates both the read of the count and the setText on the badge, so a new count updates
     * the text without touching its visibility.
     */
    private boolean onChangeViewModelNotificationCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNotificationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIconsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 applies to two views at once, mboundView6 and mboundView7.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArPhotoFrameVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelArPhotoFrameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 is the last observer slot. Bit 25 belongs to setViewModel and bit 26 to
     * invalidateAll, which is why onFieldChange has exactly 25 cases.
     */
    private boolean onChangeMypageBadges(com.oblara.ttfc.databinding.MypageBadgesBinding MypageBadges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Values are first read into locals, then written to views, then each
     * included layout runs its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the word in the same lock means a change arriving
        // during the pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model, even if setViewModel runs at the same time.
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        // These defaults stand when the view model or its LiveData value is null. For
        // visibilities, 0 is View.VISIBLE, so a missing value shows the view rather than hiding
        // it.
        int viewModelViewingHistoryVisibilityValue = 0;
        boolean viewModelIsRefreshUpdateValue = false;
        int viewModelProfileContentVisibilityValue = 0;
        int viewModelNotificationBadgeVisibilityValue = 0;
        int viewModelUnregisteredCampaignsVisibilityValue = 0;
        int viewModelFavoriteUsersVisibilityValue = 0;
        int viewModelMessagecardVisibilityValue = 0;
        java.lang.String viewModelNotificationCountToString = null;
        int viewModelIconsVisibilityValue = 0;
        int viewModelIndicatorVisibilityValue = 0;
        int viewModelArPhotoFrameVisibilityValue = 0;

        // 0x6f31870 combines every LiveData bit (4, 5, 6, 11, 12, 16, 17 and 20 to 23) with bits
        // 25 and 26. The included-layout bits are absent, so a change reported only by an included
        // layout skips all reads here.
        if ((dirtyFlags & 0x6f31870L) != 0) {
            // Each block tests its own bit together with bits 25 and 26. Here 0x6000010 is bit 4
            // for this LiveData, bit 25 for a new view model and bit 26 for a full invalidation.
            if ((dirtyFlags & 0x6000010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelViewingHistoryVisibility = null;
                // With a null model the LiveData stays null, and the registration and unboxing
                // below then fall back to no observer and 0.
                if (viewModel != null) {
                    // read viewModel.viewingHistoryVisibility
                    viewModelViewingHistoryVisibility = viewModel.getViewingHistoryVisibility();
                }
                // Re-registers slot 4 to the LiveData the model returns now, replacing any
                // previous one. With a null model it registers null, so an old model's LiveData
                // stops triggering passes.
                updateLiveDataRegistration(4, viewModelViewingHistoryVisibility);
                // safeUnbox turns a null Integer into 0, so a LiveData that has no value yet shows
                // the viewing history section.
                viewModelViewingHistoryVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewingHistoryVisibility != null ? viewModelViewingHistoryVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6000020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
                if (viewModel != null) {
                    // read viewModel.isRefreshUpdate
                    viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(5, viewModelIsRefreshUpdate);
                // A null Boolean unboxes to false, which stops the refresh spinner when the value
                // is applied below.
                viewModelIsRefreshUpdateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate != null ? viewModelIsRefreshUpdate.getValue() : null);
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileContentVisibility = null;
                if (viewModel != null) {
                    // read viewModel.profileContentVisibility
                    viewModelProfileContentVisibility = viewModel.getProfileContentVisibility();
                }
                // Slot 6 tracks profileContentVisibility. Its value goes to the mypageTopContent
                // root further down.
                updateLiveDataRegistration(6, viewModelProfileContentVisibility);
                viewModelProfileContentVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileContentVisibility != null ? viewModelProfileContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNotificationBadgeVisibility = null;
                if (viewModel != null) {
                    // read viewModel.notificationBadgeVisibility
                    viewModelNotificationBadgeVisibility = viewModel.getNotificationBadgeVisibility();
                }
                updateLiveDataRegistration(11, viewModelNotificationBadgeVisibility);
                viewModelNotificationBadgeVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationBadgeVisibility != null ? viewModelNotificationBadgeVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUnregisteredCampaignsVisibility = null;
                if (viewModel != null) {
                    // read viewModel.unregisteredCampaignsVisibility
                    viewModelUnregisteredCampaignsVisibility = viewModel.getUnregisteredCampaignsVisibility();
                }
                // Slot 12 feeds the root visibility of mypageUnregisteredCampaign.
                updateLiveDataRegistration(12, viewModelUnregisteredCampaignsVisibility);
                viewModelUnregisteredCampaignsVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnregisteredCampaignsVisibility != null ? viewModelUnregisteredCampaignsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFavoriteUsersVisibility = null;
                if (viewModel != null) {
                    // read viewModel.favoriteUsersVisibility
                    viewModelFavoriteUsersVisibility = viewModel.getFavoriteUsersVisibility();
                }
                updateLiveDataRegistration(16, viewModelFavoriteUsersVisibility);
                viewModelFavoriteUsersVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavoriteUsersVisibility != null ? viewModelFavoriteUsersVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6020000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMessagecardVisibility = null;
                if (viewModel != null) {
                    // read viewModel.messagecardVisibility
                    viewModelMessagecardVisibility = viewModel.getMessagecardVisibility();
                }
                updateLiveDataRegistration(17, viewModelMessagecardVisibility);
                viewModelMessagecardVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessagecardVisibility != null ? viewModelMessagecardVisibility.getValue() : null);
            }
            // Unlike the visibility blocks, the count is turned into text. A value of 7 becomes
            // "7", while a null model, null LiveData or null value leaves the string null.
            if ((dirtyFlags & 0x6100000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNotificationCount = null;
                java.lang.Integer viewModelNotificationCountGetValue = null;
                if (viewModel != null) {
                    // read viewModel.notificationCount
                    viewModelNotificationCount = viewModel.getNotificationCount();
                }
                updateLiveDataRegistration(20, viewModelNotificationCount);

                // The LiveData is null whenever the model is null, so it is checked before
                // getValue is called.
                if (viewModelNotificationCount != null) {
                    // read viewModel.notificationCount.getValue()
                    viewModelNotificationCountGetValue = viewModelNotificationCount.getValue();
                }

                // getValue can itself return null before any value has been posted, so toString is
                // guarded separately.
                if (viewModelNotificationCountGetValue != null) {
                    // read viewModel.notificationCount.getValue().toString()
                    viewModelNotificationCountToString = viewModelNotificationCountGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIconsVisibility = null;
                if (viewModel != null) {
                    // read viewModel.iconsVisibility
                    viewModelIconsVisibility = viewModel.getIconsVisibility();
                }
                updateLiveDataRegistration(21, viewModelIconsVisibility);
                viewModelIconsVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconsVisibility != null ? viewModelIconsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6400000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                updateLiveDataRegistration(22, viewModelIndicatorVisibility);
                viewModelIndicatorVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6800000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelArPhotoFrameVisibility = null;
                if (viewModel != null) {
                    // read viewModel.arPhotoFrameVisibility
                    viewModelArPhotoFrameVisibility = viewModel.getArPhotoFrameVisibility();
                }
                updateLiveDataRegistration(23, viewModelArPhotoFrameVisibility);
                viewModelArPhotoFrameVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArPhotoFrameVisibility != null ? viewModelArPhotoFrameVisibility.getValue() : null);
            }
        }
        // One-time setup gated on bit 26 alone. The listeners and the loading image are applied
        // only on a full invalidation, such as the one the constructor triggers, never on ordinary
        // value or model changes.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // iconNotification reports clicks with source id 1 and mboundView3 with source id 2;
            // both land in _internalCallbackOnClick.
            this.iconNotification.setOnClickListener(mCallback32);
            this.mboundView3.setOnClickListener(mCallback33);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView7, com.oblara.ttfc.R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback34);
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x6100000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNotificationCountToString);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
                this.mboundView2.setVisibility(viewModelNotificationBadgeVisibilityValue);
        }
        // mboundView6 and mboundView7 are given the same value, so the indicator view and its
        // image stay in step.
        if ((dirtyFlags & 0x6400000L) != 0) {
                this.mboundView6.setVisibility(viewModelIndicatorVisibilityValue);
                this.mboundView7.setVisibility(viewModelIndicatorVisibilityValue);
        }
        // The model is handed down only on bit 25 or 26, so each included layout sees the same
        // model as this binding, null included.
        if ((dirtyFlags & 0x6000000L) != 0) {
                this.mypageActivity.setViewModel(viewModel);
                this.mypageArPhotoFrameButton.setViewModel(viewModel);
                this.mypageBadges.setViewModel(viewModel);
                this.mypageDownload.setViewModel(viewModel);
                this.mypageFavoriteTags.setViewModel(viewModel);
                this.mypageFavoriteUsers.setViewModel(viewModel);
                this.mypageFavoriteWorks.setViewModel(viewModel);
                this.mypageIcons.setViewModel(viewModel);
                this.mypageMessagecard.setViewModel(viewModel);
                this.mypageMyPostDraft.setViewModel(viewModel);
                this.mypagePlaylist.setViewModel(viewModel);
                this.mypageTopContent.setViewModel(viewModel);
                this.mypageUnregisteredCampaign.setViewModel(viewModel);
                this.mypageViewingHistory.setViewModel(viewModel);
        }
        // Seven of the fourteen included roots get their visibility from the model here. The other
        // seven are not changed by this binding.
        if ((dirtyFlags & 0x6800000L) != 0) {
                this.mypageArPhotoFrameButton.getRoot().setVisibility(viewModelArPhotoFrameVisibilityValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
                this.mypageFavoriteUsers.getRoot().setVisibility(viewModelFavoriteUsersVisibilityValue);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
                this.mypageIcons.getRoot().setVisibility(viewModelIconsVisibilityValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
                this.mypageMessagecard.getRoot().setVisibility(viewModelMessagecardVisibilityValue);
        }
        // mypageTopContent follows profileContentVisibility; with no value it stays visible.
        if ((dirtyFlags & 0x6000040L) != 0) {
                this.mypageTopContent.getRoot().setVisibility(viewModelProfileContentVisibilityValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
                this.mypageUnregisteredCampaign.getRoot().setVisibility(viewModelUnregisteredCampaignsVisibilityValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
                this.mypageViewingHistory.getRoot().setVisibility(viewModelViewingHistoryVisibilityValue);
        }
        // Sets the spinner state from isRefreshUpdate. A null value gives false and the spinner
        // stops.
        if ((dirtyFlags & 0x6000020L) != 0) {
                this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateValue);
        }
        // Runs on every pass regardless of the flags. Each included layout applies its pending
        // changes, including a model just passed above, before this pass returns.
        executeBindingsOn(mypageTopContent);
        executeBindingsOn(mypageArPhotoFrameButton);
        executeBindingsOn(mypageFavoriteWorks);
        executeBindingsOn(mypageViewingHistory);
        executeBindingsOn(mypageDownload);
        executeBindingsOn(mypagePlaylist);
        executeBindingsOn(mypageMyPostDraft);
        executeBindingsOn(mypageMessagecard);
        executeBindingsOn(mypageIcons);
        executeBindingsOn(mypageBadges);
        executeBindingsOn(mypageFavoriteUsers);
        executeBindingsOn(mypageFavoriteTags);
        executeBindingsOn(mypageActivity);
        executeBindingsOn(mypageUnregisteredCampaign);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback32 on iconNotification and 2 from mCallback33 on the
        // settings button; any other id does nothing. mViewModel is copied to a local before the
        // null check, so a concurrent setViewModel(null) cannot null the value between the check
        // and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.onNotificationClicked
                com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModelOnNotificationClicked = mViewModel;
                // viewModel.onNotificationClicked != null
                boolean viewModelOnNotificationClickedAndroidViewViewOnClickListenerMCallback32JavaLangObjectNull = false;



                // With no model bound, a notification click is dropped without effect.
                viewModelOnNotificationClickedAndroidViewViewOnClickListenerMCallback32JavaLangObjectNull = viewModelOnNotificationClicked != null;
                if (viewModelOnNotificationClickedAndroidViewViewOnClickListenerMCallback32JavaLangObjectNull) {



                    viewModelOnNotificationClicked.onNotificationClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
                // viewModel.onSettingClicked
                com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModelOnSettingClicked = null;
                // viewModel.onSettingClicked != null
                boolean viewModelOnSettingClickedAndroidViewViewOnClickListenerMCallback33JavaLangObjectNull = false;



                // The settings case reads the model the same way: one local copy, a null check,
                // then onSettingClicked on that copy.
                viewModelOnSettingClicked = viewModel;
                viewModelOnSettingClickedAndroidViewViewOnClickListenerMCallback33JavaLangObjectNull = (viewModelOnSettingClicked) != (null);
                if (viewModelOnSettingClickedAndroidViewViewOnClickListenerMCallback33JavaLangObjectNull) {



                    viewModelOnSettingClicked.onSettingClicked();
                }
                break;
            }
        }
    }
    /**
     * Every refresh gesture calls onEventListSwiped, whatever the source id, since mCallback34 is
     * the only refresh listener created here. Nothing happens while the model is null, and the
     * spinner state is set only through isRefreshUpdate on the next pass.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mypageIcons
        flag 1 (0x2L): mypageArPhotoFrameButton
        flag 2 (0x4L): mypageFavoriteWorks
        flag 3 (0x8L): mypageFavoriteUsers
        flag 4 (0x10L): viewModel.viewingHistoryVisibility
        flag 5 (0x20L): viewModel.isRefreshUpdate
        flag 6 (0x40L): viewModel.profileContentVisibility
        flag 7 (0x80L): mypageUnregisteredCampaign
        flag 8 (0x100L): mypageMessagecard
        flag 9 (0x200L): mypageTopContent
        flag 10 (0x400L): mypageFavoriteTags
        flag 11 (0x800L): viewModel.notificationBadgeVisibility
        flag 12 (0x1000L): viewModel.unregisteredCampaignsVisibility
        flag 13 (0x2000L): mypagePlaylist
        flag 14 (0x4000L): mypageActivity
        flag 15 (0x8000L): mypageMyPostDraft
        flag 16 (0x10000L): viewModel.favoriteUsersVisibility
        flag 17 (0x20000L): viewModel.messagecardVisibility
        flag 18 (0x40000L): mypageViewingHistory
        flag 19 (0x80000L): mypageDownload
        flag 20 (0x100000L): viewModel.notificationCount
        flag 21 (0x200000L): viewModel.iconsVisibility
        flag 22 (0x400000L): viewModel.indicatorVisibility
        flag 23 (0x800000L): viewModel.arPhotoFrameVisibility
        flag 24 (0x1000000L): mypageBadges
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): null
    flag mapping end*/
}
