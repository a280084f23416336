/*
 * Binds a profile screen's views and seven included sub-layouts to a ProfileViewModel. It turns
 * the model's LiveData values into view visibilities and a refresh-spinner state, and wires two
 * buttons and the pull-to-refresh gesture back to the model. Observed changes reach onFieldChange,
 * which sets one bit per source in mDirtyFlags; setViewModel and invalidateAll set broader bits.
 * executeBindings later takes and clears those bits under the lock, re-reads only the LiveData
 * whose bits (or the model or full-invalidate bit) are set, re-registers observers, writes the
 * views and then runs the included bindings. Clicks and swipes come back through the two
 * _internalCallback methods, which forward to whatever model is current at that moment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements both callback Listener interfaces so the listener objects built in the constructor
 * can call back into this binding by source id: 1 and 2 are clicks, and 3 is the swipe refresh.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    /**
     * Describes the seven layouts included inside the container at binding slot 4. Their bindings
     * fill slots 7 to 13 in the order the arrays list them, and that is the order the constructor
     * casts them in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids that have no binding expressions to slots 14 to 17, so mapBindings can
     * still hand them to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count, slots 0 through 17, and must equal the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(4, 
            new String[] {"profile_top_content", "profile_user_post", "profile_messagecard", "profile_icons", "profile_badges", "profile_favorite_productions", "profile_favorite_tags"},
            new int[] {7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.profile_top_content,
                R.layout.profile_user_post,
                R.layout.profile_messagecard,
                R.layout.profile_icons,
                R.layout.profile_badges,
                R.layout.profile_favorite_productions,
                R.layout.profile_favorite_tags});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.profile_title, 16);
        sViewsWithIds.put(R.id.scroll_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4, the container holding the included layouts; only its tag is cleared, and no property
     * is bound on it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Slot 5; it gets the same indicator visibility as mboundView6, so the two always show and
     * hide together.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Slot 6; it receives the loading animation on full invalidation and otherwise follows the
     * indicator visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Carries source id 3, so a swipe on swipeRefresh ends in _internalCallbackOnRefresh; it is
     * attached only when the full-invalidate bit is set.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback117;
    /**
     * Carries source id 1, the edit button, while mCallback116 carries id 2, the block button;
     * both end in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    /**
     * Pending-work bits, guarded by this object's lock. Bits 0x1 through 0x4000 each match one
     * local field id handled in onFieldChange, 0x8000 means a new view model and 0x10000 means
     * rebind everything. Starting at -1 keeps every bit pending until the constructor's
     * invalidateAll replaces it with 0x10000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and fills an 18-slot array, guided by sIncludes
     * and sViewsWithIds, then hands it to the private constructor.
     */
    public FragmentProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local field ids, 0 to 14, that onFieldChange handles.
        // Every cast slot must line up with sIncludes, sViewsWithIds and the layout's tagged
        // views, or the cast fails at construction.
        super(bindingComponent, root, 15
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.oblara.ttfc.databinding.ProfileBadgesBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.oblara.ttfc.databinding.ProfileFavoriteProductionsBinding) bindings[12]
            , (com.oblara.ttfc.databinding.ProfileFavoriteTagsBinding) bindings[13]
            , (com.oblara.ttfc.databinding.ProfileIconsBinding) bindings[10]
            , (com.oblara.ttfc.databinding.ProfileMessagecardBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.oblara.ttfc.databinding.ProfileTopContentBinding) bindings[7]
            , (com.oblara.ttfc.databinding.ProfileUserPostBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once a tagged view has been taken out of the mapped array and stored in its field, its
        // marker tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers each included binding as contained by this one. The same seven are then
        // invalidated, polled, given the lifecycle owner and executed by the methods below.
        setContainedBinding(this.profileBadges);
        this.profileBlockButton.setTag(null);
        this.profileEditButton.setTag(null);
        setContainedBinding(this.profileFavoriteProductions);
        setContainedBinding(this.profileFavoriteTags);
        setContainedBinding(this.profileIcons);
        setContainedBinding(this.profileMessagecard);
        setContainedBinding(this.profileTopContent);
        setContainedBinding(this.profileUserPost);
        this.swipeRefresh.setTag(null);
        // Marks the root view so this binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback116 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // The three listener objects are built after the views are mapped but before
        // invalidateAll. The first executeBindings attaches them under the full-invalidate bit, so
        // they must already exist by then.
        mCallback117 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        mCallback115 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit and schedules the first pass, which writes every view,
        // attaches the listeners and loads the indicator animation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10000 is in every mask executeBindings tests. For
        // example, the 0x18020 check for the refresh state passes on this bit alone.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Each included binding is invalidated too, since it binds its own views from its own
        // flags; requestRebind then schedules this binding's pass.
        profileTopContent.invalidateAll();
        profileUserPost.invalidateAll();
        profileMessagecard.invalidateAll();
        profileIcons.invalidateAll();
        profileBadges.invalidateAll();
        profileFavoriteProductions.invalidateAll();
        profileFavoriteTags.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each included binding in turn. The
        // first one with work makes the answer true without the rest being asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileTopContent.hasPendingBindings()) {
            return true;
        }
        if (profileUserPost.hasPendingBindings()) {
            return true;
        }
        if (profileMessagecard.hasPendingBindings()) {
            return true;
        }
        if (profileIcons.hasPendingBindings()) {
            return true;
        }
        if (profileBadges.hasPendingBindings()) {
            return true;
        }
        if (profileFavoriteProductions.hasPendingBindings()) {
            return true;
        }
        if (profileFavoriteTags.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14, the view model, is accepted. Any other id returns false and changes
        // nothing, and a value with id 14 that is not a ProfileViewModel fails the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProfileViewModel ViewModel) {
        // The field is written before the bit is set. The next executeBindings copies mViewModel
        // into a local once, so it binds against this value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8000 is in every LiveData mask (0x18xxx). A new model therefore makes the next
            // pass re-read and re-observe all eight LiveData sources and hand the model to all
            // seven included bindings.
            mDirtyFlags |= 0x8000L;
        }
        // Reports the change of variable 14 to observers of this binding, then asks for a rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // A binding observes LiveData only while it has a lifecycle owner, so the owner is
        // forwarded to each included binding as well as set here.
        super.setLifecycleOwner(lifecycleOwner);
        profileTopContent.setLifecycleOwner(lifecycleOwner);
        profileUserPost.setLifecycleOwner(lifecycleOwner);
        profileMessagecard.setLifecycleOwner(lifecycleOwner);
        profileIcons.setLifecycleOwner(lifecycleOwner);
        profileBadges.setLifecycleOwner(lifecycleOwner);
        profileFavoriteProductions.setLifecycleOwner(lifecycleOwner);
        profileFavoriteTags.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object reports a change. localFieldId is the slot an included
        // binding or an updateLiveDataRegistration call was given: ids 0, 1, 3, 4, 12, 13 and 14
        // are included bindings, and 2 and 5 to 11 are view-model LiveData. Unknown ids return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileBadges((com.oblara.ttfc.databinding.ProfileBadgesBinding) object, fieldId);
            case 1 :
                return onChangeProfileUserPost((com.oblara.ttfc.databinding.ProfileUserPostBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmptyIcons((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProfileFavoriteProductions((com.oblara.ttfc.databinding.ProfileFavoriteProductionsBinding) object, fieldId);
            case 4 :
                return onChangeProfileMessagecard((com.oblara.ttfc.databinding.ProfileMessagecardBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsEmptyMessagecard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsEmptyFavoriteTags((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsEmptyProfileUserPost((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsEmptyIntroduction((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsEmptyFavoriteProductions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeProfileFavoriteTags((com.oblara.ttfc.databinding.ProfileFavoriteTagsBinding) object, fieldId);
            case 13 :
                return onChangeProfileTopContent((com.oblara.ttfc.databinding.ProfileTopContentBinding) object, fieldId);
            case 14 :
                return onChangeProfileIcons((com.oblara.ttfc.databinding.ProfileIconsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * This is the pattern for every handler below. Only field id 0, a change of the whole object,
     * sets the handler's bit (here 0x1) and returns true, which leads to a rebind. Any other field
     * id returns false and is ignored.
     */
    private boolean onChangeProfileBadges(com.oblara.ttfc.databinding.ProfileBadgesBinding ProfileBadges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileUserPost(com.oblara.ttfc.databinding.ProfileUserPostBinding ProfileUserPost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to mask 0x18004, so a new isEmptyIcons value re-runs only the icons read
     * step and the icons visibility write.
     */
    private boolean onChangeViewModelIsEmptyIcons(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyIcons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileFavoriteProductions(com.oblara.ttfc.databinding.ProfileFavoriteProductionsBinding ProfileFavoriteProductions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileMessagecard(com.oblara.ttfc.databinding.ProfileMessagecardBinding ProfileMessagecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new isRefreshUpdate value sets 0x20. In executeBindings, 0x20 passes the outer
     * 0x18fe4 test and the 0x18020 test but no other mask, so only the spinner state is rewritten.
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
    private boolean onChangeViewModelIsEmptyMessagecard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyMessagecard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyFavoriteTags(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyFavoriteTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyProfileUserPost(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyProfileUserPost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Although the handler is named for the introduction, its bit 0x200 drives the top-content
     * include's visibility in executeBindings.
     */
    private boolean onChangeViewModelIsEmptyIntroduction(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyIntroduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyFavoriteProductions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyFavoriteProductions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives mask 0x18800, which sets the visibility of both mboundView5 and
     * mboundView6.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileFavoriteTags(com.oblara.ttfc.databinding.ProfileFavoriteTagsBinding ProfileFavoriteTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileTopContent(com.oblara.ttfc.databinding.ProfileTopContentBinding ProfileTopContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileIcons(com.oblara.ttfc.databinding.ProfileIconsBinding ProfileIcons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags together under the lock means a change arriving while
        // views are being written sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false, null or 0. A value is only used by a write below that tests
        // the same mask as the step that computed it.
        boolean viewModelIsEmptyIcons = false;
        java.lang.Boolean viewModelIsEmptyIconsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyIcons1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        int viewModelIsEmptyIconsViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsRefreshUpdate = null;
        int viewModelIsEmptyMessagecardViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        boolean viewModelIsEmptyMessagecard = false;
        java.lang.Boolean viewModelIsEmptyMessagecardGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyMessagecard1 = null;
        boolean viewModelIsEmptyFavoriteTags = false;
        java.lang.Boolean viewModelIsEmptyFavoriteTagsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyFavoriteTags1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        int viewModelIsEmptyFavoriteTagsViewGONEViewVISIBLE = 0;
        boolean viewModelIsEmptyProfileUserPost = false;
        java.lang.Boolean viewModelIsEmptyProfileUserPostGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyProfileUserPost1 = null;
        boolean viewModelIsEmptyIntroduction = false;
        java.lang.Boolean viewModelIsEmptyIntroductionGetValue = null;
        int viewModelIsEmptyProfileUserPostViewGONEViewVISIBLE = 0;
        int viewModelIsEmptyFavoriteProductionsViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyIntroduction1 = null;
        boolean viewModelIsEmptyFavoriteProductions = false;
        java.lang.Boolean viewModelIsEmptyFavoriteProductionsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyFavoriteProductions1 = null;
        int viewModelIsEmptyIntroductionViewGONEViewVISIBLE = 0;
        // Read once, so the whole pass works with one model even if setViewModel runs meanwhile; a
        // null model leaves every LiveData null.
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;

        // 0x18fe4 is the union of the eight LiveData bits, 0x8000 and 0x10000. If none of these is
        // set, no LiveData is read at all.
        if ((dirtyFlags & 0x18fe4L) != 0) {


            // Read path repeated for each LiveData: fetch it from the model (null without one),
            // re-register it under its local id so later changes reach onFieldChange, then read
            // its current value.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyIcons()
                        viewModelIsEmptyIcons1 = viewModel.isEmptyIcons();
                    }
                    // Registers under id 2, replacing whatever was observed under that id before,
                    // so that onFieldChange routes its changes to onChangeViewModelIsEmptyIcons.
                    updateLiveDataRegistration(2, viewModelIsEmptyIcons1);


                    // The view ends up GONE only when the value is null, whether from no model, no
                    // LiveData or an unset value. A stored true and a stored false both give
                    // VISIBLE.
                    if (viewModelIsEmptyIcons1 != null) {
                        // read viewModel.isEmptyIcons().getValue()
                        viewModelIsEmptyIconsGetValue = viewModelIsEmptyIcons1.getValue();
                    }
                // read viewModel.isEmptyIcons().getValue() == null
                viewModelIsEmptyIcons = viewModelIsEmptyIconsGetValue == null;
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelIsEmptyIcons) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isEmptyIcons().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelIsEmptyIconsViewGONEViewVISIBLE = ((viewModelIsEmptyIcons) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // A null value, including the no-model case, unboxes to false through safeUnbox, so
            // the spinner is switched off.
            if ((dirtyFlags & 0x18020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate()
                        viewModelIsRefreshUpdate1 = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(5, viewModelIsRefreshUpdate1);


                    if (viewModelIsRefreshUpdate1 != null) {
                        // read viewModel.isRefreshUpdate().getValue()
                        viewModelIsRefreshUpdate = viewModelIsRefreshUpdate1.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate);
            }
            // Same null-to-GONE rule as the icons step, for the message card include, observed
            // under id 6.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyMessagecard()
                        viewModelIsEmptyMessagecard1 = viewModel.isEmptyMessagecard();
                    }
                    updateLiveDataRegistration(6, viewModelIsEmptyMessagecard1);


                    if (viewModelIsEmptyMessagecard1 != null) {
                        // read viewModel.isEmptyMessagecard().getValue()
                        viewModelIsEmptyMessagecardGetValue = viewModelIsEmptyMessagecard1.getValue();
                    }
                // read viewModel.isEmptyMessagecard().getValue() == null
                viewModelIsEmptyMessagecard = viewModelIsEmptyMessagecardGetValue == null;
                if((dirtyFlags & 0x18040L) != 0) {
                    if(viewModelIsEmptyMessagecard) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isEmptyMessagecard().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelIsEmptyMessagecardViewGONEViewVISIBLE = ((viewModelIsEmptyMessagecard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same rule for the favorite tags include, observed under id 7.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyFavoriteTags()
                        viewModelIsEmptyFavoriteTags1 = viewModel.isEmptyFavoriteTags();
                    }
                    updateLiveDataRegistration(7, viewModelIsEmptyFavoriteTags1);


                    if (viewModelIsEmptyFavoriteTags1 != null) {
                        // read viewModel.isEmptyFavoriteTags().getValue()
                        viewModelIsEmptyFavoriteTagsGetValue = viewModelIsEmptyFavoriteTags1.getValue();
                    }
                // read viewModel.isEmptyFavoriteTags().getValue() == null
                viewModelIsEmptyFavoriteTags = viewModelIsEmptyFavoriteTagsGetValue == null;
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelIsEmptyFavoriteTags) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isEmptyFavoriteTags().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelIsEmptyFavoriteTagsViewGONEViewVISIBLE = ((viewModelIsEmptyFavoriteTags) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same rule for the user post include, observed under id 8.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyProfileUserPost()
                        viewModelIsEmptyProfileUserPost1 = viewModel.isEmptyProfileUserPost();
                    }
                    updateLiveDataRegistration(8, viewModelIsEmptyProfileUserPost1);


                    if (viewModelIsEmptyProfileUserPost1 != null) {
                        // read viewModel.isEmptyProfileUserPost().getValue()
                        viewModelIsEmptyProfileUserPostGetValue = viewModelIsEmptyProfileUserPost1.getValue();
                    }
                // read viewModel.isEmptyProfileUserPost().getValue() == null
                viewModelIsEmptyProfileUserPost = viewModelIsEmptyProfileUserPostGetValue == null;
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelIsEmptyProfileUserPost) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.isEmptyProfileUserPost().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelIsEmptyProfileUserPostViewGONEViewVISIBLE = ((viewModelIsEmptyProfileUserPost) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same rule, but the result is applied to the top-content include; observed under id
            // 9.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyIntroduction()
                        viewModelIsEmptyIntroduction1 = viewModel.isEmptyIntroduction();
                    }
                    updateLiveDataRegistration(9, viewModelIsEmptyIntroduction1);


                    if (viewModelIsEmptyIntroduction1 != null) {
                        // read viewModel.isEmptyIntroduction().getValue()
                        viewModelIsEmptyIntroductionGetValue = viewModelIsEmptyIntroduction1.getValue();
                    }
                // read viewModel.isEmptyIntroduction().getValue() == null
                viewModelIsEmptyIntroduction = viewModelIsEmptyIntroductionGetValue == null;
                if((dirtyFlags & 0x18200L) != 0) {
                    if(viewModelIsEmptyIntroduction) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.isEmptyIntroduction().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelIsEmptyIntroductionViewGONEViewVISIBLE = ((viewModelIsEmptyIntroduction) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same rule for the favorite productions include, observed under id 10.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyFavoriteProductions()
                        viewModelIsEmptyFavoriteProductions1 = viewModel.isEmptyFavoriteProductions();
                    }
                    updateLiveDataRegistration(10, viewModelIsEmptyFavoriteProductions1);


                    if (viewModelIsEmptyFavoriteProductions1 != null) {
                        // read viewModel.isEmptyFavoriteProductions().getValue()
                        viewModelIsEmptyFavoriteProductionsGetValue = viewModelIsEmptyFavoriteProductions1.getValue();
                    }
                // read viewModel.isEmptyFavoriteProductions().getValue() == null
                viewModelIsEmptyFavoriteProductions = viewModelIsEmptyFavoriteProductionsGetValue == null;
                if((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelIsEmptyFavoriteProductions) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.isEmptyFavoriteProductions().getValue() == null ? View.GONE : View.VISIBLE
                    viewModelIsEmptyFavoriteProductionsViewGONEViewVISIBLE = ((viewModelIsEmptyFavoriteProductions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The Integer is used directly as a View visibility value. A null value unboxes to 0,
            // which is View.VISIBLE, so the indicator shows when nothing is set.
            if ((dirtyFlags & 0x18800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getIndicatorVisibility()
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(11, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.getIndicatorVisibility().getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIndicatorVisibility().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }

        // Runs under the same mask as the read step above, so the unboxed value was computed in
        // this pass.
        if ((dirtyFlags & 0x18800L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        // Runs only on full invalidation: the loading drawable is set and the three listeners
        // attached. A later setViewModel does not re-attach them, and it need not, because the
        // callbacks read mViewModel at the moment they fire.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
            this.profileBlockButton.setOnClickListener(mCallback116);
            this.profileEditButton.setOnClickListener(mCallback115);
            this.swipeRefresh.setOnRefreshListener(mCallback117);
        }
        // Runs on a new model or full invalidation, handing the same model, possibly null, to all
        // seven included bindings before they execute at the end.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.profileBadges.setViewModel(viewModel);
            this.profileFavoriteProductions.setViewModel(viewModel);
            this.profileFavoriteTags.setViewModel(viewModel);
            this.profileIcons.setViewModel(viewModel);
            this.profileMessagecard.setViewModel(viewModel);
            this.profileTopContent.setViewModel(viewModel);
            this.profileUserPost.setViewModel(viewModel);
        }
        // Each visibility write tests the same mask as its read step. For example, a 0x400 change
        // alone rewrites only the favorite productions include's root.
        if ((dirtyFlags & 0x18400L) != 0) {

            this.profileFavoriteProductions.getRoot().setVisibility(viewModelIsEmptyFavoriteProductionsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.profileFavoriteTags.getRoot().setVisibility(viewModelIsEmptyFavoriteTagsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.profileIcons.getRoot().setVisibility(viewModelIsEmptyIconsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.profileMessagecard.getRoot().setVisibility(viewModelIsEmptyMessagecardViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.profileTopContent.getRoot().setVisibility(viewModelIsEmptyIntroductionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.profileUserPost.getRoot().setVisibility(viewModelIsEmptyProfileUserPostViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Turns the pull-to-refresh spinner on or off from the unboxed flag, including when
            // the model changes or everything is invalidated.
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
        // Included bindings run last, after they have received the model and their root
        // visibility, so their own pending bindings are applied within this same pass.
        executeBindingsOn(profileTopContent);
        executeBindingsOn(profileUserPost);
        executeBindingsOn(profileMessagecard);
        executeBindingsOn(profileIcons);
        executeBindingsOn(profileBadges);
        executeBindingsOn(profileFavoriteProductions);
        executeBindingsOn(profileFavoriteTags);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 and 2 come from mCallback115 and mCallback116; any other id falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Checks the local copy rather than the field, so the model cannot become null
                // between check and call. With no model set, the edit click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As in case 1, with no model set the block click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onProfileBlockButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * The sourceId is not checked; mCallback117, with id 3, is the only refresh listener this
     * binding creates.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Listener - ViewModel : onEventListSwiped()
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, the swipe does nothing here. The spinner's on or off state is still
        // driven only by isRefreshUpdate in executeBindings.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
}
