/*
 * Binds one row showing one of the user's own posts to an OwnPostItem and an IMyPost listener. The
 * constructor maps the inflated views into the base class fields plus four private ones, creates
 * fourteen click callbacks and marks everything dirty. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind; executeBindings later consumes those bits and pushes view
 * model values into the views. Clicks arrive in _internalCallbackOnClick keyed by callback id and
 * forward the current view model to the current listener. mDirtyFlags is the shared state and is
 * only read or written under the instance lock.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.OwnPostItemViewModel;

/**
 * This object is the target of every click callback it creates: each OnClickListener instance
 * holds this binding plus an integer id, and that id selects the branch in
 * _internalCallbackOnClick.
 */
public class ItemMyPostBindingImpl extends ItemMyPostBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag; each id maps to a slot of the
        // bindings array, 20 to 25, which the constructor hands to the base class for the two
        // guidelines, the appended list, the spoiler icon and label, and the selected screen view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 20);
        sViewsWithIds.put(R.id.guideline_end, 21);
        sViewsWithIds.put(R.id.appended_list, 22);
        sViewsWithIds.put(R.id.spoiler_icon, 23);
        sViewsWithIds.put(R.id.spoiler_label, 24);
        sViewsWithIds.put(R.id.selected_screen_view, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView17 shows the comment count and is clickable; mboundView0 above is the row's root
     * and is only mapped and untagged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    /**
     * mboundView19 is visible only while the item is being edited and reports a cell click.
     */
    @NonNull
    private final android.view.View mboundView19;
    /**
     * mboundView9 gets no displayed value; it only forwards clicks as a link label click.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback544;
    /**
     * Each callback's id is assigned in the constructor and does not equal the number in the field
     * name, for example mCallback534 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback536;
    private final android.view.View.OnClickListener mCallback540;
    private final android.view.View.OnClickListener mCallback545;
    private final android.view.View.OnClickListener mCallback541;
    private final android.view.View.OnClickListener mCallback537;
    private final android.view.View.OnClickListener mCallback534;
    private final android.view.View.OnClickListener mCallback546;
    private final android.view.View.OnClickListener mCallback542;
    private final android.view.View.OnClickListener mCallback538;
    private final android.view.View.OnClickListener mCallback547;
    private final android.view.View.OnClickListener mCallback535;
    private final android.view.View.OnClickListener mCallback543;
    private final android.view.View.OnClickListener mCallback539;

    /**
     * mapBindings walks the root and fills a 26-slot array, indices 0 to 25, with views found by
     * binding tag or through sViewsWithIds.
     */
    public ItemMyPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type in the order the base constructor declares its
     * parameters, so a changed index puts a view in the wrong field or fails the cast.
     */
    private ItemMyPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none registered, onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers that located these views during mapping.
        this.buttonParent.setTag(null);
        this.commentButton.setTag(null);
        this.criticalContent.setTag(null);
        this.editButton.setTag(null);
        this.iconArrowRight.setTag(null);
        this.likeButton.setTag(null);
        this.likeCount.setTag(null);
        this.linkGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.postLinkSubtitle.setTag(null);
        this.postLinkTitle.setTag(null);
        this.postText.setTag(null);
        this.selectedScreen.setTag(null);
        this.spoilerGroup.setTag(null);
        this.statusLabel.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback544 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 11);
        // Id to view, per the assignments at the end of executeBindings: 1 userIcon, 2 userName, 3
        // statusLabel, 4 editButton, 5 linkGroup, 6 mboundView9, 7 postText, 8 spoilerGroup, 9
        // likeButton, 10 likeCount, 11 commentButton, 12 mboundView17, 13 selectedScreen, 14
        // mboundView19.
        mCallback536 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback540 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback545 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 12);
        mCallback541 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        mCallback537 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback534 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback546 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 13);
        mCallback542 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 9);
        mCallback538 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback547 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 14);
        mCallback535 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback543 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 10);
        mCallback539 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        // Runs after every field above is set; it replaces the initial all-ones dirty value with
        // just the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x4 still reaches both parts of executeBindings, because the data block
        // tests 0x6 and the listener block tests 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The scheduled pass consumes and clears this bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as executeBindings, so a bit set by a setter between passes is
        // reported as pending.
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
        // Id 8 goes to the listener setter and 14 to the view model setter; any other id changes
        // nothing and returns false so the caller can tell the variable is not part of this
        // layout.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost) variable);
        }
        else if (14 == variableId) {
            setViewModel((OwnPostItemViewModel.OwnPostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener) {
        // Bit 0x1 is not tested in executeBindings, so a new listener changes no view; it takes
        // effect because each click reads mListener at that moment.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OwnPostItemViewModel.OwnPostItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads every view model
            // property and rewrites every bound view, but leaves the click listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one view model reference.
        OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
        // These defaults are what the views get when the view model is null: no_name for the user
        // name, the like-off icon, a hidden spoiler group, shown critical content, visible
        // buttons, edit_post text, full opacity and linkGroup visibility 0, which is View.VISIBLE.
        boolean viewModelLikeFlag = false;
        boolean viewModelEditing = false;
        int viewModelLinkVisibility = 0;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelLinkSubtitle = null;
        java.lang.String viewModelUserIconUrl = null;
        boolean viewModelSpoilerFlag = false;
        java.lang.String viewModelText = null;
        java.lang.String viewModelLinkTitle = null;
        java.lang.String viewModelLikeCount = null;
        boolean viewModelDraftFlag = false;
        boolean viewModelDeleteTarget = false;
        android.graphics.drawable.Drawable likeButtonImage = null;
        android.graphics.drawable.Drawable likeButtonBackground = null;
        boolean viewModelUserNameNull = false;
        boolean notViewModelSpoilerFlag = false;
        java.lang.String editButtonText = null;
        float draftAlpha = 0;
        int buttonParentVisibility = 0;
        int spoilerGroupVisibility = 0;
        int criticalContentVisibility = 0;
        int mboundView19Visibility = 0;
        int selectedScreenVisibility = 0;
        java.lang.String userNameText = null;
        java.lang.String statusLabelText = null;

        // View data is derived only when the view model changed (0x2) or everything was
        // invalidated (0x4); a listener-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model the getters are skipped and the defaults above stand.
                if (ViewModel != null) {
                    // read ViewModel.likeFlag
                    viewModelLikeFlag = ViewModel.getLikeFlag();
                    // read ViewModel.editing
                    viewModelEditing = ViewModel.isEditing();
                    // read ViewModel.linkVisibility
                    viewModelLinkVisibility = ViewModel.getLinkVisibility();
                    // read ViewModel.userName
                    viewModelUserName = ViewModel.getUserName();
                    // read ViewModel.commentCount
                    viewModelCommentCount = ViewModel.getCommentCount();
                    // read ViewModel.linkSubtitle
                    viewModelLinkSubtitle = ViewModel.getLinkSubtitle();
                    // read ViewModel.userIconUrl
                    viewModelUserIconUrl = ViewModel.getUserIconUrl();
                    // read ViewModel.spoilerFlag
                    viewModelSpoilerFlag = ViewModel.getSpoilerFlag();
                    // read ViewModel.text
                    viewModelText = ViewModel.getText();
                    // read ViewModel.linkTitle
                    viewModelLinkTitle = ViewModel.getLinkTitle();
                    // read ViewModel.likeCount
                    viewModelLikeCount = ViewModel.getLikeCount();
                    // read ViewModel.draftFlag
                    viewModelDraftFlag = ViewModel.getDraftFlag();
                    // read ViewModel.deleteTarget
                    viewModelDeleteTarget = ViewModel.isDeleteTarget();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLikeFlag) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSpoilerFlag) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // A non-draft post sets 0x8 here, the bit that later lets the post date be read; a
            // null view model also reads as not a draft and sets it.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDraftFlag) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }

            // Example: likeFlag true gives icon_like_on on a white ellipse, false gives
            // icon_like_off on a light black ellipse; AppCompatResources resolves both through the
            // button's context, which also handles vector drawables on older platforms.
            likeButtonImage = (AppCompatResources.getDrawable(likeButton.getContext(), (viewModelLikeFlag) ? R.drawable.icon_like_on : R.drawable.icon_like_off));
            likeButtonBackground = (AppCompatResources.getDrawable(likeButton.getContext(), (viewModelLikeFlag) ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_ellipse_light_black_radius_15));

                // Only null falls back to the no_name string further down; any non-null name is
                // shown as given.
                viewModelUserNameNull = viewModelUserName == null;
                // The spoiler flag drives two views in opposite directions: true shows
                // spoilerGroup and sets criticalContent to GONE, false does the reverse, so in
                // this pass only one of them takes layout space.
                spoilerGroupVisibility = (viewModelSpoilerFlag) ? android.view.View.VISIBLE : android.view.View.GONE;
                notViewModelSpoilerFlag = !viewModelSpoilerFlag;

                // Drafts get the edit_post_draft label, half opacity and a GONE button row; a
                // published post gets edit_post, full opacity and visible buttons.
                editButtonText = (viewModelDraftFlag) ? editButton.getResources().getString(R.string.edit_post_draft) : editButton.getResources().getString(R.string.edit_post);
                draftAlpha = (viewModelDraftFlag) ? 0.5f : 1.0f;
                buttonParentVisibility = (viewModelDraftFlag) ? android.view.View.GONE : android.view.View.VISIBLE;

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelEditing) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelUserNameNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(notViewModelSpoilerFlag) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDeleteTarget) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // INVISIBLE hides the view but keeps its layout space; mboundView19 shows while
                // editing and selectedScreen while the post is a delete target.
                mboundView19Visibility = (viewModelEditing) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                selectedScreenVisibility = (viewModelDeleteTarget) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                criticalContentVisibility = (notViewModelSpoilerFlag) ? android.view.View.VISIBLE : android.view.View.GONE;

            userNameText = (viewModelUserNameNull) ? this.userName.getResources().getString(R.string.no_name) : viewModelUserName;
            // the post date is only read for posts that are not drafts
            if ((dirtyFlags & 0x8L) != 0 && ViewModel != null) {
                statusLabelText = ViewModel.getPostDate();
            }
            // This check runs after the date read and overrides it, so a draft always shows
            // post_date_draft; with a null view model neither branch assigns, and the label is set
            // to null.
            if (viewModelDraftFlag) {
                statusLabelText = this.statusLabel.getResources().getString(R.string.post_date_draft);
            }
        }
        // The same 0x6 test as the derivation block ensures every value written here was computed
        // in this pass rather than left at its default.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonParent.setVisibility(buttonParentVisibility);
            this.criticalContent.setVisibility(criticalContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, editButtonText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.likeButton, likeButtonBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeButton, likeButtonImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, viewModelLikeCount);
            // The view model's value is passed straight to setVisibility, so its getter has to
            // return one of View's visibility constants.
            this.linkGroup.setVisibility(viewModelLinkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelCommentCount);
            this.mboundView19.setVisibility(mboundView19Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLinkSubtitle, viewModelLinkSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLinkTitle, viewModelLinkTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postText, viewModelText);
            this.selectedScreen.setVisibility(selectedScreenVisibility);
            this.spoilerGroup.setVisibility(spoilerGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, statusLabelText);
            // The icon URL goes to the app's loadImage adapter, which receives null when no view
            // model is set.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameText);
            // View.setAlpha exists from API 11, hence the guard; one draftAlpha value dims all
            // four views together.
            if (getBuildSdkInt() >= 11) {
                this.criticalContent.setAlpha(draftAlpha);
                this.iconArrowRight.setAlpha(draftAlpha);
                this.postLinkSubtitle.setAlpha(draftAlpha);
                this.spoilerGroup.setAlpha(draftAlpha);
            }
        }
        // Listeners are attached only when 0x4 is set, as after invalidateAll; the callbacks are
        // final and read listener and view model at click time, so the setters never need to
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.commentButton.setOnClickListener(mCallback544);
            this.editButton.setOnClickListener(mCallback537);
            this.likeButton.setOnClickListener(mCallback542);
            this.likeCount.setOnClickListener(mCallback543);
            this.linkGroup.setOnClickListener(mCallback538);
            this.mboundView17.setOnClickListener(mCallback545);
            this.mboundView19.setOnClickListener(mCallback547);
            this.mboundView9.setOnClickListener(mCallback539);
            this.postText.setOnClickListener(mCallback540);
            this.selectedScreen.setOnClickListener(mCallback546);
            this.spoilerGroup.setOnClickListener(mCallback541);
            this.statusLabel.setOnClickListener(mCallback536);
            this.userIcon.setOnClickListener(mCallback534);
            this.userName.setOnClickListener(mCallback535);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads both fields at click time, so the listener gets whatever view model is
        // bound at that moment, possibly null, and a click with no listener is dropped. Several
        // ids share a handler: 1 to 3 report user info, 5 and 6 a link label, 11 and 12 a comment,
        // 13 and 14 a cell click.
        switch(sourceId) {
            case 1: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onUserInfoClicked(ViewModel);
                }
                break;
            }
            case 2: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onUserInfoClicked(ViewModel);
                }
                break;
            }
            case 3: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onUserInfoClicked(ViewModel);
                }
                break;
            }
            case 4: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    // Id 4 is the edit button, whose label switches between draft and published
                    // wording.
                    Listener.onEditButtonClicked(ViewModel);
                }
                break;
            }
            case 5: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onLinkLabelClicked(ViewModel);
                }
                break;
            }
            case 6: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onLinkLabelClicked(ViewModel);
                }
                break;
            }
            case 7: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onTextClicked(ViewModel);
                }
                break;
            }
            case 8: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onSpoilerGroupClicked(ViewModel);
                }
                break;
            }
            case 9: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    // Id 9 is the like button; this branch changes no view, so the icon follows
                    // likeFlag only after the next view model rebind.
                    Listener.onLikeButtonClicked(ViewModel);
                }
                break;
            }
            case 10: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onLikeCountClicked(ViewModel);
                }
                break;
            }
            case 11: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onCommentButtonClicked(ViewModel);
                }
                break;
            }
            case 12: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onCommentButtonClicked(ViewModel);
                }
                break;
            }
            case 13: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    // Ids 13 and 14 come from selectedScreen and mboundView19, the two views whose
                    // visibility follows deleteTarget and editing.
                    Listener.onOwnPostCellClicked(ViewModel);
                }
                break;
            }
            case 14: {
                com.oblara.ttfc.ui.viewmodel.interfaces.IMyPost Listener = mListener;
                OwnPostItemViewModel.OwnPostItem ViewModel = mViewModel;
                if (Listener != null) {
                    Listener.onOwnPostCellClicked(ViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
