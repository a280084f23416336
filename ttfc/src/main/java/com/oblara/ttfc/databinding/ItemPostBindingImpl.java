/*
 * Binds one post list row to a PostItem view model and an IPost listener. Each setter stores its
 * value, sets a dirty bit under a lock on this and requests a rebind. executeBindings later copies
 * and clears those bits, reads the view model once, works out texts, drawables and visibilities,
 * and pushes them onto the views. Ten click listeners are built once in the constructor, each
 * tagged with a source id. They are attached only on a full rebind and all route through
 * _internalCallbackOnClick, which calls whatever listener is current when the click happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the callback Listener so that every per-view OnClickListener created below calls back
 * into this binding with its own source id.
 */
public class ItemPostBindingImpl extends ItemPostBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings has nothing to merge in.
        sIncludes = null;
        // Views that have ids but no binding expressions are given slots 20 to 25, after slots 0
        // to 19 used by the bound views. That makes the 26 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_content, 20);
        sViewsWithIds.put(R.id.appended_list, 21);
        sViewsWithIds.put(R.id.spoiler_icon, 22);
        sViewsWithIds.put(R.id.spoiler_label, 23);
        sViewsWithIds.put(R.id.response_group, 24);
        sViewsWithIds.put(R.id.separator1, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound only in this class and clicked with source id 4, which calls the same listener method
     * as linkGroup. Its visibility follows the link subtitle, so it is hidden for official posts.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    /**
     * Each callback field keeps one listener instance for the life of the binding. The number in
     * the field name is not the source id: mCallback408 carries id 1 and mCallback417 carries id
     * 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback415;
    @Nullable
    private final android.view.View.OnClickListener mCallback411;
    @Nullable
    private final android.view.View.OnClickListener mCallback412;
    @Nullable
    private final android.view.View.OnClickListener mCallback416;
    @Nullable
    private final android.view.View.OnClickListener mCallback408;
    @Nullable
    private final android.view.View.OnClickListener mCallback413;
    @Nullable
    private final android.view.View.OnClickListener mCallback409;
    @Nullable
    private final android.view.View.OnClickListener mCallback417;
    @Nullable
    private final android.view.View.OnClickListener mCallback414;
    @Nullable
    private final android.view.View.OnClickListener mCallback410;

    public ItemPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 26-slot array, using the binding tags on
        // bound views and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked, which is why
        // onFieldChange always returns false. Each array slot is cast to the view type the base
        // class expects in that position.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find the views, so those tags do not
        // stay on the views afterwards.
        this.criticalContent.setTag(null);
        this.iconArrowRight.setTag(null);
        this.linkGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatImageButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.postButton.setTag(null);
        this.postContinuationDays.setTag(null);
        this.postLabel.setTag(null);
        this.postLinkSubtitle.setTag(null);
        this.postLinkTitle.setTag(null);
        this.postName.setTag(null);
        this.postText.setTag(null);
        this.postTitleOfficial.setTag(null);
        this.profileContent.setTag(null);
        this.profileIcon.setTag(null);
        this.spoilerGroup.setTag(null);
        // Links the root view to this binding so later binding lookups on the same root find it.
        setRootTag(root);
        // listeners
        mCallback415 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        mCallback411 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback412 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback416 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 9);
        mCallback408 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback413 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback409 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback417 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 10);
        mCallback414 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback410 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Sets only the full-rebind bit, so the first executeBindings sets every value and also
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. Since 0x4
                // is inside the 0x6 mask, it triggers the value updates and the listener
                // attachment.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags. Bits that executeBindings adds go only into its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 are the same ones the setters pass to notifyPropertyChanged. A value of the
        // wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPost) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPost Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both the 0x6 and 0x4 masks, so a listener change alone updates
            // no view. Clicks still reach the new listener because _internalCallbackOnClick reads
            // mListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's listener property before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rereads every view-model value.
            // Click listeners are not reattached, because that needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs during this pass then
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        java.lang.String viewModelLinkSubtitle = null;
        // Reads both variables once, so the whole pass works from a single view model and a single
        // listener even if a setter runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.interfaces.IPost listener1 = mListener;
        java.lang.String viewModelLinkTitle = null;
        java.lang.String viewModelText = null;
        java.lang.String postTitle = null;
        android.graphics.drawable.Drawable postTitleOfficialViewTagAndroidDrawableCommonEllipseWhiteRadius15ViewMboundView16ContextGetDrawableMboundView16ContextDrawableBackgroundCommonEllipseLightBlackRadius15 = null;
        android.graphics.drawable.Drawable viewModelPostTitleOfficialViewTagAndroidDrawableIconLikeOnViewMboundView16ContextGetDrawableMboundView16ContextDrawableIconLikeOff = null;
        android.graphics.drawable.Drawable postTitleOfficialViewTagAndroidDrawableIconShareViewPostButtonContextGetDrawablePostButtonContextDrawableIconEllipsis = null;
        java.lang.String viewModelUserIconUrl = null;
        java.lang.String viewModelLikeCount = null;
        boolean postLabelViewModelOfficialFlag = false;
        int postLabelViewModelOfficialFlagPostLabelResourcesGetStringPostListLabelPostLabelO = 0;
        java.lang.String viewModelPostLabel = null;
        java.lang.String viewModelPostDate = null;
        com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem viewModel = mViewModel;
        boolean viewModelLikeFlag = false;
        java.lang.String viewModelCommentCount = null;
        int postTitleOfficialViewVISIBLEGONE = 0;
        int criticalContentViewModelOfficialFlagGONEVISIBLE = 0;
        int postLinkSubtitleViewModelOfficialFlagGONEVISIBLE = 0;
        boolean postLabelTextUtilsIsEmptyPostLabel = false;
        int postSpoilerGONEVISIBLE = 0;
        int postLabelPostLabelAndroidGONEVISIBLE = 0;
        int viewModelLinkVisibility = 0;
        boolean viewModelSpoilerFlag = false;

        // 0x6 covers a view-model change (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null view model, every value keeps its default: null texts, false flags and a
            // link visibility of 0, which equals View.VISIBLE. The row then renders as a
            // non-official post with no spoiler.
            if (viewModel != null) {
                // read viewModel.userName
                userName = viewModel.getUserName();
                // read viewModel.officialFlag
                postLabelViewModelOfficialFlag = viewModel.getOfficialFlag();
                // read viewModel.likeFlag
                viewModelLikeFlag = viewModel.getLikeFlag();
                // read viewModel.linkSubtitle
                viewModelLinkSubtitle = viewModel.getLinkSubtitle();
                // read viewModel.linkTitle
                viewModelLinkTitle = viewModel.getLinkTitle();
                // read viewModel.spoilerFlag
                viewModelSpoilerFlag = viewModel.getSpoilerFlag();
                // read viewModel.text
                viewModelText = viewModel.getText();
                // read viewModel.title
                postTitle = viewModel.getTitle();
                // read viewModel.userIconUrl
                viewModelUserIconUrl = viewModel.getUserIconUrl();
                // read viewModel.likeCount
                viewModelLikeCount = viewModel.getLikeCount();
                // read viewModel.commentCount
                viewModelCommentCount = viewModel.getCommentCount();
                // read viewModel.postDate
                viewModelPostDate = viewModel.getPostDate();
                // read viewModel.linkVisibility
                viewModelLinkVisibility = viewModel.getLinkVisibility();
            }
            // These bits decide whether the post label is read below. For an official post,
            // 0x501140 contains 0x100040 and 0x100000, so the label block runs. For other posts,
            // 0x2808a0 shares no bits with 0x100040, so the label block is skipped.
            if ((dirtyFlags & 0x6L) != 0) {
                if(postLabelViewModelOfficialFlag) {
                    dirtyFlags |= 0x501140L;
                }
                else {
                    dirtyFlags |= 0x2808a0L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLikeFlag) {
                        dirtyFlags |= 0x4010L;
                }
                else {
                        dirtyFlags |= 0x2008L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSpoilerFlag) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // The official title is shown only for official posts.
                if (postLabelViewModelOfficialFlag) {
                    postTitleOfficialViewVISIBLEGONE = android.view.View.VISIBLE;
                }
                else {
                    postTitleOfficialViewVISIBLEGONE = android.view.View.GONE;
                }
                if (postLabelViewModelOfficialFlag) {
                    // The post button shows the share icon for official posts and the ellipsis
                    // icon for others. The drawable is resolved through the button's own context.
                    postTitleOfficialViewTagAndroidDrawableIconShareViewPostButtonContextGetDrawablePostButtonContextDrawableIconEllipsis = androidx.appcompat.content.res.AppCompatResources.getDrawable(postButton.getContext(), R.drawable.icon_share);
                }
                else {
                    postTitleOfficialViewTagAndroidDrawableIconShareViewPostButtonContextGetDrawablePostButtonContextDrawableIconEllipsis = androidx.appcompat.content.res.AppCompatResources.getDrawable(postButton.getContext(), R.drawable.icon_ellipsis);
                }
                // One value drives the link subtitle, the link title, the arrow icon and
                // mboundView12, so all four are hidden for official posts and shown for others.
                if (postLabelViewModelOfficialFlag) {
                    postLinkSubtitleViewModelOfficialFlagGONEVISIBLE = android.view.View.GONE;
                }
                else {
                    postLinkSubtitleViewModelOfficialFlagGONEVISIBLE = android.view.View.VISIBLE;
                }
                // A liked post gives the like button (mboundView16) the white ellipse background
                // and the like_on icon. An unliked post gets the light black background and the
                // like_off icon.
                if (viewModelLikeFlag) {
                    postTitleOfficialViewTagAndroidDrawableCommonEllipseWhiteRadius15ViewMboundView16ContextGetDrawableMboundView16ContextDrawableBackgroundCommonEllipseLightBlackRadius15 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.background_common_ellipse_white_radius_15);
                }
                else {
                    postTitleOfficialViewTagAndroidDrawableCommonEllipseWhiteRadius15ViewMboundView16ContextGetDrawableMboundView16ContextDrawableBackgroundCommonEllipseLightBlackRadius15 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.background_common_ellipse_light_black_radius_15);
                }
                if (viewModelLikeFlag) {
                    viewModelPostTitleOfficialViewTagAndroidDrawableIconLikeOnViewMboundView16ContextGetDrawableMboundView16ContextDrawableIconLikeOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.icon_like_on);
                }
                else {
                    viewModelPostTitleOfficialViewTagAndroidDrawableIconLikeOnViewMboundView16ContextGetDrawableMboundView16ContextDrawableIconLikeOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.icon_like_off);
                }
                // The spoiler group and the critical content are opposites: a spoiler shows the
                // group and hides the content, and no spoiler does the reverse.
                if (viewModelSpoilerFlag) {
                    postSpoilerGONEVISIBLE = android.view.View.VISIBLE;
                }
                else {
                    postSpoilerGONEVISIBLE = android.view.View.GONE;
                }


                // read !viewModel.spoilerFlag
                postLabelTextUtilsIsEmptyPostLabel = !viewModelSpoilerFlag;
                // postLabelTextUtilsIsEmptyPostLabel holds !spoilerFlag here. criticalContent
                // visibility is taken from it before the post-label block below reuses the
                // variable for TextUtils.isEmpty.
                if((dirtyFlags & 0x6L) != 0) {
                    if(postLabelTextUtilsIsEmptyPostLabel) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read !viewModel.spoilerFlag ? View.VISIBLE : View.GONE
                criticalContentViewModelOfficialFlagGONEVISIBLE = ((postLabelTextUtilsIsEmptyPostLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs only when the official branch above set bits 0x100000 and 0x40. A null view model
        // leaves the label null.
        if ((dirtyFlags & 0x100040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postLabel
                    viewModelPostLabel = viewModel.getPostLabel();
                }

            // TextUtils.isEmpty treats both null and "" as empty. An official label of "" gives
            // GONE, and a non-empty label gives VISIBLE.
            if((dirtyFlags & 0x100000L) != 0) {

                // read TextUtils.isEmpty(viewModel.postLabel)
                postLabelTextUtilsIsEmptyPostLabel = android.text.TextUtils.isEmpty(viewModelPostLabel);


                // read TextUtils.isEmpty(viewModel.postLabel) ? View.GONE : View.VISIBLE
                postLabelPostLabelAndroidGONEVISIBLE = ((postLabelTextUtilsIsEmptyPostLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // For non-official posts, the text is the post_list_label string resource. For official
        // posts, the label read from the view model is kept.
        if ((dirtyFlags & 0x6L) != 0) {

                if (!postLabelViewModelOfficialFlag) {
                    viewModelPostLabel = postLabel.getResources().getString(R.string.post_list_label);
                }
        }
        else {
                viewModelPostLabel = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Official posts show the label only when it is non-empty. Non-official posts
                // always show it, since they display the resource string.
                if (postLabelViewModelOfficialFlag) {
                    postLabelViewModelOfficialFlagPostLabelResourcesGetStringPostListLabelPostLabelO = postLabelPostLabelAndroidGONEVISIBLE;
                }
                else {
                    postLabelViewModelOfficialFlagPostLabelResourcesGetStringPostListLabelPostLabelO = android.view.View.VISIBLE;
                }
        }
        // Every view value is applied in this one block, so a listener-only change (0x1) skips it
        // entirely.
        if ((dirtyFlags & 0x6L) != 0) {

            this.criticalContent.setVisibility(criticalContentViewModelOfficialFlagGONEVISIBLE);
            this.iconArrowRight.setVisibility(postLinkSubtitleViewModelOfficialFlagGONEVISIBLE);
            // The view model's link visibility is passed straight through. It is 0, which is
            // View.VISIBLE, when the view model is null.
            this.linkGroup.setVisibility(viewModelLinkVisibility);
            this.mboundView12.setVisibility(postLinkSubtitleViewModelOfficialFlagGONEVISIBLE);
            // mboundView16 is the like button, mboundView17 shows the like count and mboundView19
            // shows the comment count.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, postTitleOfficialViewTagAndroidDrawableCommonEllipseWhiteRadius15ViewMboundView16ContextGetDrawableMboundView16ContextDrawableBackgroundCommonEllipseLightBlackRadius15);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView16, viewModelPostTitleOfficialViewTagAndroidDrawableIconLikeOnViewMboundView16ContextGetDrawableMboundView16ContextDrawableIconLikeOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelCommentCount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.postButton, postTitleOfficialViewTagAndroidDrawableIconShareViewPostButtonContextGetDrawablePostButtonContextDrawableIconEllipsis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContinuationDays, viewModelPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLabel, viewModelPostLabel);
            this.postLabel.setVisibility(postLabelViewModelOfficialFlagPostLabelResourcesGetStringPostListLabelPostLabelO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLinkSubtitle, viewModelLinkSubtitle);
            this.postLinkSubtitle.setVisibility(postLinkSubtitleViewModelOfficialFlagGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLinkTitle, viewModelLinkTitle);
            this.postLinkTitle.setVisibility(postLinkSubtitleViewModelOfficialFlagGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postText, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitleOfficial, postTitle);
            this.postTitleOfficial.setVisibility(postTitleOfficialViewVISIBLEGONE);
            // The profile icon is loaded from the URL through the app's
            // DataBindingAdapter.loadImage.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.profileIcon, viewModelUserIconUrl);
            this.spoilerGroup.setVisibility(postSpoilerGONEVISIBLE);
        }
        // Listeners are attached only on a full rebind. A view-model change keeps the same
        // instances, which already route to the current listener.
        if ((dirtyFlags & 0x4L) != 0) {

            // linkGroup (id 3) and mboundView12 (id 4) both lead to onLinkLabelClicked.
            // mboundView18 (id 9) and mboundView19 (id 10) both lead to onCommentIconClicked.
            this.linkGroup.setOnClickListener(mCallback410);
            this.mboundView12.setOnClickListener(mCallback411);
            this.mboundView16.setOnClickListener(mCallback414);
            this.mboundView17.setOnClickListener(mCallback415);
            this.mboundView18.setOnClickListener(mCallback416);
            this.mboundView19.setOnClickListener(mCallback417);
            this.postButton.setOnClickListener(mCallback409);
            this.postText.setOnClickListener(mCallback412);
            this.profileContent.setOnClickListener(mCallback408);
            this.spoilerGroup.setOnClickListener(mCallback413);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PostItemViewModel.PostItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPost listener = mListener;
        // The locals are read once, so a setter running during dispatch cannot swap them. With a
        // null listener, every click does nothing. The view model is passed as it is and may be
        // null.
        boolean javaLangObjectNullListener = false;

        // sourceId comes from the constructor. For example, tapping postButton fires mCallback409
        // with id 2, and only that case also passes the clicked view. An id outside 1 to 10 does
        // nothing.
        switch(sourceId) {
            case 1: {
                javaLangObjectNullListener = listener != null;
                if (javaLangObjectNullListener) {
                    listener.onProfileContentClicked(viewModel);
                }
                break;
            }
                // The clicked view is passed along with the view model.
                case 2: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onPostOptionButtonClicked(callbackArg_0, viewModel);
                    }
                break;
            }
                // Ids 3 and 4 call the same method, so a tap on linkGroup and a tap on
                // mboundView12 are handled the same way.
                case 3: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onLinkLabelClicked(viewModel);
                    }
                break;
            }
                case 4: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onLinkLabelClicked(viewModel);
                    }
                break;
            }
                case 5: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onTextClicked(viewModel);
                    }
                break;
            }
                case 6: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onSpoilerGroupClicked(viewModel);
                    }
                break;
            }
                case 7: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onLikeIconClicked(viewModel);
                    }
                break;
            }
                // Tapping the like count text is reported separately from tapping the like icon
                // (id 7).
                case 8: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onLikeCountClicked(viewModel);
                    }
                break;
            }
                // Ids 9 and 10 call the same method, so tapping the comment icon button or the
                // comment count text gives the same result.
                case 9: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onCommentIconClicked(viewModel);
                    }
                break;
            }
                case 10: {
                    javaLangObjectNullListener = listener != null;
                    if (javaLangObjectNullListener) {
                        listener.onCommentIconClicked(viewModel);
                    }
                break;
            }
        }
    }
    // dirty flag: 0x1 listener, 0x2 viewModel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
