/*
 * Binds a BadgeListViewModel to the badge-list screen by pushing its title, icon and badge images,
 * empty-result text, refresh spinner and indicator visibility into the views. The constructor
 * locates the views, creates one refresh listener and one click listener, and ends with
 * invalidateAll, which schedules the first executeBindings pass. Six MutableLiveData properties
 * are observed in local slots 0 to 5, and each change sets one bit in mDirtyFlags through
 * onFieldChange; setViewModel sets bit 0x40. executeBindings takes and clears those bits under the
 * object lock, re-reads only the values whose masks match, and then updates just the affected
 * views.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Implements both callback Listener interfaces so that the two listener objects built in the
 * constructor can call back into _internalCallbackOnRefresh and _internalCallbackOnClick.
 */
public class FragmentBadgeListBindingImpl extends FragmentBadgeListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id go into slots 10 to 14 of the bindings array that mapBindings
     * fills, and the private constructor reads those slots back by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.new_profile_user_icon, 12);
        sViewsWithIds.put(R.id.badge_list, 13);
        sViewsWithIds.put(R.id.bottom_spacer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the title text, set whenever bit 0x4 or a full rebind is pending.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Visible only while isNoResult holds true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Its clicks reach _internalCallbackOnClick through mCallback494, which is attached during the
     * first binding pass.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    /**
     * Shares indicatorVisibility with mboundView9, so the two views always show or hide together.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Shows the loading gif, which is set once on the 0x80 pass, and follows indicatorVisibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback493;
    /**
     * Both listener objects are created once in the constructor and reused, so every rebind
     * attaches the same instances.
     */
    private final android.view.View.OnClickListener mCallback494;

    /**
     * mapBindings scans root into a 15-slot array (indices 0 to 14), which the private constructor
     * then unpacks.
     */
    public FragmentBadgeListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the local field count and matches the six LiveData slots handled in
     * onFieldChange; each cast fixes the view type expected at its slot, so a view of another type
     * at that slot throws ClassCastException here.
     */
    private FragmentBadgeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Views captured in fields have their tags reset to null.
        this.confirmButtonArea.setTag(null);
        this.editProfileBadge.setTag(null);
        this.editProfileIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding against the root view so that it can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback493 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        mCallback494 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Runs after every field is assigned, because the pass it requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask in executeBindings, so the next pass recomputes
                // everything; plain assignment is enough because no finer bit matters then.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 14 return false so the caller knows this layout has no such variable.
        boolean variableSet = true;
        // 14: viewModel variable id
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.BadgeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.BadgeListViewModel ViewModel) {
        // The model is stored before bit 0x40 is set, so a pass that sees the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of the @Bindable getter are notified first, and then a rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration;
        // an unknown slot returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBadgeUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId is 0, which means the LiveData value itself
     * changed, and returns true so the base class schedules a rebind; bit 0x1 reruns only the
     * isNoResult read and the mboundView5 visibility.
     */
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the iconUrl read and the editProfileIcon image load.
     */
    private boolean onChangeViewModelIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the title read and the mboundView1 text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the badgeUrl read plus the editProfileBadge visibility and image.
     */
    private boolean onChangeViewModelBadgeUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBadgeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the isRefreshUpdate read and the swipeRefresh spinner state.
     */
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the indicatorVisibility read and both indicator views.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever viewModel or a LiveData is null: null strings, false
        // booleans and 0 integers.
        java.lang.String viewModelIconUrlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBadgeUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        com.oblara.ttfc.ui.viewmodel.BadgeListViewModel viewModel = mViewModel;
        boolean viewModelIsNoResultGetValue = false;
        boolean viewModelIsRefreshUpdateGetValue = false;
        java.lang.String viewModelBadgeUrlGetValue = null;
        int viewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIconUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelBadgeUrlEmpty = false;
        int viewModelBadgeUrlEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelCurrentMemberIdNullViewModel = false;
        int viewModelCurrentMemberIdNullViewModelViewVISIBLEViewGONE = 0;
        int viewModelIsNoResultViewGONEViewVISIBLE = 0;

        // Every mask below lies within 0xff (bits 0 to 7), so when none of those bits is set this
        // method changes nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1, so this block runs on a full invalidation, a new
            // viewModel, or an isNoResult change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Re-registers slot 0 against the current LiveData so that observation follows
                    // a replaced view model; with a null model, slot 0 is left with no source.
                    updateLiveDataRegistration(0, viewModelIsNoResult);

                    // safeUnbox turns a null Boolean into false, so a missing value leaves
                    // mboundView5 GONE.
                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = ViewDataBinding.safeUnbox(viewModelIsNoResult.getValue());
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewGONEViewVISIBLE = ((viewModelIsNoResultGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xc2 is 0x80 | 0x40 | 0x2, the icon URL block.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getIconUrl();
                    }
                    updateLiveDataRegistration(1, viewModelIconUrl);

                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.getValue()
                        viewModelIconUrlValue = viewModelIconUrl.getValue();
                    }
            }
            // Mask 0xc0 has no LiveData bit because currentMemberId is read directly, so it is
            // re-read only on a full invalidation or a new viewModel; a null viewModel gives null
            // == null, which is true, so confirmButtonArea becomes VISIBLE.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // read viewModel.currentMemberId
                    viewModelCurrentMemberIdNullViewModel = ((viewModel != null) ? (viewModel.getCurrentMemberId()) : (null)) == (null);
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelCurrentMemberIdNullViewModel) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.currentMemberId == null ? View.VISIBLE : View.GONE
                    viewModelCurrentMemberIdNullViewModelViewVISIBLEViewGONE = ((viewModelCurrentMemberIdNullViewModel) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xc4 is 0x80 | 0x40 | 0x4, the title block.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0xc8 is 0x80 | 0x40 | 0x8; TextUtils.isEmpty is true for a null or zero-length URL,
            // which hides editProfileBadge.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeUrl
                        viewModelBadgeUrl = viewModel.getBadgeUrl();
                    }
                    updateLiveDataRegistration(3, viewModelBadgeUrl);

                    if (viewModelBadgeUrl != null) {
                        // read viewModel.badgeUrl.getValue()
                        viewModelBadgeUrlGetValue = viewModelBadgeUrl.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.badgeUrl.getValue())
                    viewModelBadgeUrlEmpty = android.text.TextUtils.isEmpty(viewModelBadgeUrlGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelBadgeUrlEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.badgeUrl.getValue()) ? View.GONE : View.VISIBLE
                    viewModelBadgeUrlEmptyViewGONEViewVISIBLE = ((viewModelBadgeUrlEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, the refresh-state block.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(4, viewModelIsRefreshUpdate);

                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = ViewDataBinding.safeUnbox(viewModelIsRefreshUpdate.getValue());
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, the indicator block.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelIndicatorVisibility);

                    // safeUnbox maps a null Integer to 0, which equals View.VISIBLE, so a missing
                    // value shows both indicator views.
                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelIndicatorVisibility.getValue());
                    }
            }
        }
        // The view updates reuse the read masks, so each view is touched only when its inputs were
        // just recomputed.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.confirmButtonArea.setVisibility(viewModelCurrentMemberIdNullViewModelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.editProfileBadge.setVisibility(viewModelBadgeUrlEmptyViewGONEViewVISIBLE);
            // loadImage is still called when the badge is hidden, and it receives whatever URL was
            // read, null included.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.editProfileBadge, viewModelBadgeUrlGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.editProfileIcon, viewModelIconUrlValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setVisibility(viewModelIsNoResultViewGONEViewVISIBLE);
        }
        // Bit 0x80 comes only from invalidateAll here, so the listeners and the loading gif are
        // applied on full invalidations and not on ordinary field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView7.setOnClickListener(mCallback494);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView9, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback493);
        }
        // The raw Integer is passed as the visibility, so the view model must supply View
        // visibility constants.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView8.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView9.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null isRefreshUpdate unboxes to false, which stops the spinner.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.BadgeListViewModel viewModel = mViewModel;



        // mViewModel is copied once into a local, so the null check and the call use the same
        // object; with no model the swipe is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEventListSwiped();
        }
    }
    /**
     * With no model the click is ignored; otherwise the view model receives newProfileUserIcon,
     * the view from slot 12, and not the clicked button.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.BadgeListViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickChangeConfirmButton(newProfileUserIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.iconUrl
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.badgeUrl
        flag 4 (0x10L): viewModel.isRefreshUpdate
        flag 5 (0x20L): viewModel.indicatorVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): TextUtils.isEmpty(viewModel.badgeUrl.getValue()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(viewModel.badgeUrl.getValue()) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.currentMemberId == null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.currentMemberId == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
