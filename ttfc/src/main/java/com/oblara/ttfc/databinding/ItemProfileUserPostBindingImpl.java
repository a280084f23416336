/*
 * Binds one profile user-post row. It pulls the layout's views into the inherited fields and a few
 * private ones, copies a UserPostItem's texts, flags and icon URL into them, and routes nine view
 * clicks to an IUserPost listener. The setters record what changed as bits in mDirtyFlags (0x1
 * listener, 0x2 view model, 0x4 everything) and call requestRebind. executeBindings later takes
 * and clears those bits under the object lock. Data views are rewritten only when bit 0x2 or 0x4
 * is set, and click listeners are attached only under 0x4.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each of the nine OnClickListener objects made in the
 * constructor calls _internalCallbackOnClick with its own source id.
 */
public class ItemProfileUserPostBindingImpl extends ItemProfileUserPostBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of six views to binding slots 19 to 24 so that mapBindings can place those
     * views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_content, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
        sViewsWithIds.put(R.id.spoiler_icon, 21);
        sViewsWithIds.put(R.id.spoiler_label, 22);
        sViewsWithIds.put(R.id.response_group, 23);
        sViewsWithIds.put(R.id.separator1, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the like icon button. Its background and icon switch on likeFlag, and a click calls
     * onLikeIconClicked (source id 6).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView15;
    /**
     * Shows likeCount, and a click calls onLikeCountClicked (source id 7).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    /**
     * Gets no data, only a click listener that calls onCommentIconClicked (source id 8).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView17;
    /**
     * Shows commentCount, and a click also calls onCommentIconClicked (source id 9), the same
     * method as the button above.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Each callback field carries the source id given in the constructor. That id, not the number
     * in the field name, selects the case in _internalCallbackOnClick; for example mCallback108 is
     * case 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public ItemProfileUserPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and returns a 25-slot array of views,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemProfileUserPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing inside the view model is observed, which matches
        // onFieldChange returning false. The cast list must follow the base constructor's
        // parameter order; for example slot 12 becomes criticalContent and slot 20 the viewPager.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        // Clears the tag of each bound view, removing the marker that mapBindings used to find it.
        this.criticalContent.setTag(null);
        this.iconArrowRight.setTag(null);
        this.linkGroup.setTag(null);
        // The root ConstraintLayout is kept in slot 0 and receives no data of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatImageButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.optionButton.setTag(null);
        this.postLabel.setTag(null);
        this.profileContent.setTag(null);
        this.profileIcon.setTag(null);
        this.spoilerGroup.setTag(null);
        this.userPostContinuationDays.setTag(null);
        this.userPostLinkSubtitle.setTag(null);
        this.userPostLinkTitle.setTag(null);
        this.userPostName.setTag(null);
        this.userPostText.setTag(null);
        this.userPostTitleOfficial.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 7);
        mCallback108 = new OnClickListener(this, 3);
        mCallback113 = new OnClickListener(this, 8);
        mCallback109 = new OnClickListener(this, 4);
        mCallback106 = new OnClickListener(this, 1);
        mCallback114 = new OnClickListener(this, 9);
        mCallback110 = new OnClickListener(this, 5);
        mCallback107 = new OnClickListener(this, 2);
        mCallback111 = new OnClickListener(this, 6);
        // Sets bit 0x4 so the first executeBindings fills every view and attaches the click
        // listeners. It also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them, so any pending 0x1 or 0x2 bit is dropped.
     * 0x4 alone still passes the 0x6 test in executeBindings, so all data is rebound and the
     * listeners are reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any change bit waits for executeBindings, which zeroes mDirtyFlags when
     * it runs.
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
     * Variable id 8 is the listener and 14 the view model. Any other id leaves both untouched and
     * returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x1, but executeBindings never acts on 0x1 alone, so no
     * view is redrawn. The new listener is used from the next click because each click handler
     * reads mListener when it runs.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next executeBindings reread every view-model getter and rewrite all data
     * views, even if only one value differs. A null view model is allowed and binds the defaults.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Changes inside the view model are not observed, so they show only after setViewModel or
     * invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock before binding, so a setter that runs
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null: false flags, null strings,
        // and a link visibility of 0, which is View.VISIBLE.
        int viewModelLinkVisibility = 0;
        android.graphics.drawable.Drawable viewModelLikeFlagMboundView15Background = null;
        java.lang.String viewModelPostLabel = null;
        android.graphics.drawable.Drawable viewModelLikeFlagMboundView15Icon = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
        boolean viewModelOfficialFlag = false;
        boolean viewModelLikeFlag = false;
        boolean viewModelSpoilerFlag = false;
        boolean viewModelSpoilerFlagNot = false;
        int criticalContentVisibility = 0;
        int userPostTitleOfficialVisibility = 0;
        int spoilerGroupVisibility = 0;
        java.lang.String postLabelText = null;
        java.lang.String viewModelLikeCount = null;
        java.lang.String viewModelUserIconUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelText = null;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelLinkTitle = null;
        java.lang.String viewModelLinkSubtitle = null;
        java.lang.String viewModelPostDate = null;
        android.graphics.drawable.Drawable viewModelOfficialFlagOptionButtonIcon = null;
        java.lang.String viewModelUserName = null;
        int linkArrowAndLabelsVisibility = 0;

        // 0x6 means the view model was replaced (0x2) or everything was invalidated (0x4). A
        // listener change alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every read is skipped. Tracing the defaults: officialFlag
                // false hides userPostTitleOfficial, shows the link labels and picks
                // icon_ellipsis. spoilerFlag false hides spoilerGroup and shows criticalContent,
                // and linkGroup stays visible.
                if (viewModel != null) {
                    // read viewModel.officialFlag
                    viewModelOfficialFlag = viewModel.getOfficialFlag();
                    // read viewModel.likeFlag
                    viewModelLikeFlag = viewModel.getLikeFlag();
                    // read viewModel.linkVisibility
                    viewModelLinkVisibility = viewModel.getLinkVisibility();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.linkSubtitle
                    viewModelLinkSubtitle = viewModel.getLinkSubtitle();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                    // read viewModel.spoilerFlag
                    viewModelSpoilerFlag = viewModel.getSpoilerFlag();
                    // read viewModel.postDate
                    viewModelPostDate = viewModel.getPostDate();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.linkTitle
                    viewModelLinkTitle = viewModel.getLinkTitle();
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                }
            // These extra bits live only in the local copy and record which branch each flag took.
            // Only 0x10, set when officialFlag is true, is tested later, to decide whether
            // getPostLabel is called. For example, officialFlag true adds 0x40000, 0x400, 0x100
            // and 0x10.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelOfficialFlag) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLikeFlag) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSpoilerFlag) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read viewModel.officialFlag ? View.VISIBLE : View.GONE
                userPostTitleOfficialVisibility = (viewModelOfficialFlag) ? View.VISIBLE : View.GONE;
                // read viewModel.officialFlag ? @drawable/icon_share : @drawable/icon_ellipsis
                viewModelOfficialFlagOptionButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(optionButton.getContext(), (viewModelOfficialFlag) ? R.drawable.icon_share : R.drawable.icon_ellipsis);
                // read viewModel.officialFlag ? View.GONE : View.VISIBLE
                linkArrowAndLabelsVisibility = (viewModelOfficialFlag) ? View.GONE : View.VISIBLE;
                // read viewModel.likeFlag ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_ellipse_light_black_radius_15
                viewModelLikeFlagMboundView15Background = ((viewModelLikeFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.background_common_ellipse_white_radius_15)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.background_common_ellipse_light_black_radius_15)));
                // read viewModel.likeFlag ? @drawable/icon_like_on : @drawable/icon_like_off
                viewModelLikeFlagMboundView15Icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), (viewModelLikeFlag) ? R.drawable.icon_like_on : R.drawable.icon_like_off);
                // read viewModel.spoilerFlag ? View.VISIBLE : View.GONE
                spoilerGroupVisibility = (viewModelSpoilerFlag) ? View.VISIBLE : View.GONE;
                // read !viewModel.spoilerFlag
                viewModelSpoilerFlagNot = !viewModelSpoilerFlag;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSpoilerFlagNot) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read !viewModel.spoilerFlag ? View.VISIBLE : View.GONE
                criticalContentVisibility = (viewModelSpoilerFlagNot) ? View.VISIBLE : View.GONE;
        }
        // getPostLabel is called only when officialFlag was true (bit 0x10). Otherwise
        // viewModelPostLabel stays null and is never shown.
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModel != null) {
                // read viewModel.postLabel
                viewModelPostLabel = viewModel.getPostLabel();
            }
        }

        // Official posts show the view model's own label. All others, including a row with a null
        // view model, show the post_list_label string resource.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModelOfficialFlag) {

                    // read viewModel.officialFlag ? viewModel.postLabel : @string/post_list_label
                    postLabelText = viewModelPostLabel;
            }
            else {

                    // read viewModel.officialFlag ? viewModel.postLabel : @string/post_list_label
                    postLabelText = postLabel.getResources().getString(R.string.post_list_label);
            }
        }
        // Writes every data view in one block under the same 0x6 condition. iconArrowRight and the
        // link title and subtitle share one visibility: GONE for official posts and VISIBLE
        // otherwise.
        if ((dirtyFlags & 0x6L) != 0) {

            // criticalContent uses the negated spoilerFlag and spoilerGroup uses it as is, so
            // exactly one of the two is visible.
            this.criticalContent.setVisibility(criticalContentVisibility);
            this.iconArrowRight.setVisibility(linkArrowAndLabelsVisibility);
            // linkGroup takes the view model's int visibility as is, independent of officialFlag.
            // A visible link group can therefore still have its arrow and labels hidden.
            this.linkGroup.setVisibility(viewModelLinkVisibility);
            // For mboundView15, likeFlag true gives the white ellipse background with
            // icon_like_on, and false gives the light black one with icon_like_off.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, viewModelLikeFlagMboundView15Background);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, viewModelLikeFlagMboundView15Icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelCommentCount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optionButton, viewModelOfficialFlagOptionButtonIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLabel, postLabelText);
            // Hands the user icon URL to DataBindingAdapter.loadImage, passing null when there is
            // no view model.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.profileIcon, viewModelUserIconUrl);
            this.spoilerGroup.setVisibility(spoilerGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostContinuationDays, viewModelPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostLinkSubtitle, viewModelLinkSubtitle);
            this.userPostLinkSubtitle.setVisibility(linkArrowAndLabelsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostLinkTitle, viewModelLinkTitle);
            this.userPostLinkTitle.setVisibility(linkArrowAndLabelsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostName, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostText, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostTitleOfficial, viewModelTitle);
            this.userPostTitleOfficial.setVisibility(userPostTitleOfficialVisibility);
        }
        // Listeners are attached only on a full invalidation. They need no rebinding for new data
        // because they look up mViewModel and mListener on each click. Source ids: 1
        // profileContent, 2 optionButton, 3 linkGroup, 4 userPostText, 5 spoilerGroup, 6 to 9 the
        // like and comment views.
        if ((dirtyFlags & 0x4L) != 0) {

            this.linkGroup.setOnClickListener(mCallback108);
            this.mboundView15.setOnClickListener(mCallback111);
            this.mboundView16.setOnClickListener(mCallback112);
            this.mboundView17.setOnClickListener(mCallback113);
            this.mboundView18.setOnClickListener(mCallback114);
            this.optionButton.setOnClickListener(mCallback107);
            this.profileContent.setOnClickListener(mCallback106);
            this.spoilerGroup.setOnClickListener(mCallback110);
            this.userPostText.setOnClickListener(mCallback109);
        }
    }
    // callback impls
    @SuppressWarnings("deprecation")
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mViewModel and mListener into locals, so both are read once per click.
        // A null listener makes the click do nothing, and a null view model is passed on
        // unchanged.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLikeCountClicked(viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLinkLabelClicked(viewModel);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Handles the comment icon button (id 8); id 9 below calls the same method for
                    // the comment count text.
                    listener.onCommentIconClicked(viewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onTextClicked(viewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onProfileContentClicked(viewModel);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCommentIconClicked(viewModel);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSpoilerGroupClicked(viewModel);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLikeIconClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.UserPostItemViewModel.UserPostItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IUserPost listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // The option button's handler is the only one that also passes the clicked
                    // view to the listener.
                    listener.onPostOptionButtonClicked(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
