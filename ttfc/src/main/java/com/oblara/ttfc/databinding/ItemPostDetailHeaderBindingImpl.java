/*
 * Binds a post-detail header item to its views: a viewModel and a listener arrive through
 * setVariable or the two setters, each setter marks a dirty bit and asks for a rebind, and
 * executeBindings later reads the viewModel and pushes text, drawables, images and visibilities
 * onto the views. The officialFlag value switches between an official form (title, body,
 * thumbnail, post label from the viewModel) and a user form (post text, a fixed label string, the
 * appended list). Seven click listeners all route through _internalCallbackOnClick. That method
 * reads the current listener and viewModel at click time, so a click does not wait for a rebind
 * after setListener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Acts as its own click target: each OnClickListener built in the constructor carries a numeric
 * source id and hands clicks back to _internalCallbackOnClick.
 */
public class ItemPostDetailHeaderBindingImpl extends ItemPostDetailHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each of these three view ids to its slot in the bindings array; slots 0 to 18 hold
        // the remaining views, 22 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_content, 19);
        sViewsWithIds.put(R.id.icon_arrow_right, 20);
        sViewsWithIds.put(R.id.response_group, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Like button: its background and icon follow likeFlag, and a click reaches source id 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView15;
    /**
     * Like-count text; a click reaches source id 5.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    /**
     * Comment button with no bound data; a click reaches source id 6.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView17;
    /**
     * Comment-count text; clicks go to source id 7, which calls the same listener method as id 6.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback520;
    @Nullable
    private final android.view.View.OnClickListener mCallback516;
    @Nullable
    private final android.view.View.OnClickListener mCallback521;
    @Nullable
    private final android.view.View.OnClickListener mCallback517;
    @Nullable
    private final android.view.View.OnClickListener mCallback522;
    @Nullable
    private final android.view.View.OnClickListener mCallback518;
    @Nullable
    private final android.view.View.OnClickListener mCallback519;
    // bit 0: listener, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: resolves the root's views into a 22-slot array before the private
     * constructor casts each slot to its view type.
     */
    public ItemPostDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemPostDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange has nothing to track; each
        // slot is cast by position, so the slot order must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tag on every bound view; the root gets its own tag through setRootTag below.
        this.appendedList.setTag(null);
        this.body.setTag(null);
        this.linkGroup.setTag(null);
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
        this.postButton.setTag(null);
        this.postDetailLinkSubtitle.setTag(null);
        this.postDetailLinkTitle.setTag(null);
        this.postDetailTitleOfficial.setTag(null);
        this.postLabel.setTag(null);
        this.profileContent.setTag(null);
        this.profileIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.userPostContinuationDays.setTag(null);
        this.userPostName.setTag(null);
        this.userPostText.setTag(null);
        // Stores this binding on the root view so later binding lookups for the same root find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback520 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 7 given here are the case labels in _internalCallbackOnClick; the
        // numeric suffixes of the field names do not match them, for example mCallback516 is id 1.
        mCallback516 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback521 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback517 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback522 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback518 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback519 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings pass also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 falls inside the 0x6 mask checked in
                // executeBindings, so the listener and viewModel bits it clears need no keeping.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the initial all-ones value before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 8 and 14 select listener and viewModel. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false without storing anything.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0 alone leaves every view untouched in executeBindings, since clicks read
            // mListener when they fire; the rebind still clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 sits in the 0x6 mask, so a new viewModel refreshes all bound text, images and
            // visibilities but does not reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then binds outside it; a setter called
            // meanwhile sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem viewModel = mViewModel;
        // These defaults apply when viewModel is null: all text is null and both flags are false,
        // so a missing viewModel renders as an unofficial, unliked post.
        boolean viewModelOfficialFlag = false;
        boolean viewModelLikeFlag = false;
        int viewModelLinkVisibility = 0;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelLinkSubtitle = null;
        java.lang.String viewModelUserIconUrl = null;
        java.lang.String viewModelPostDate = null;
        java.lang.String viewModelText = null;
        java.lang.String viewModelLinkTitle = null;
        java.lang.String viewModelLikeCount = null;
        java.lang.String viewModelPostLabel = null;
        boolean viewModelPostLabelEmpty = false;
        java.util.List<com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.AppendedItem> viewModelAppendedList = null;
        boolean viewModelAppendedListSizeInt0 = false;
        java.lang.String postLabelText = null;
        // Starts hidden; only the 0x6 branch below can reveal the appended list.
        boolean appendedListHidden = true;
        boolean postLabelHidden = false;
        int viewModelOfficialFlagViewVISIBLEViewGONE = 0;
        int viewModelOfficialFlagViewGONEViewVISIBLE = 0;
        int appendedListVisibility = 0;
        int postLabelVisibility = 0;
        android.graphics.drawable.Drawable viewModelOfficialFlagPostButtonDrawable = null;
        android.graphics.drawable.Drawable viewModelLikeFlagBackgroundDrawable = null;
        android.graphics.drawable.Drawable viewModelLikeFlagIconDrawable = null;

        // Runs on a viewModel change or a full rebind (bit 1 or 2); a listener-only change skips
        // it.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each getter is read once per pass whether or not its value changed, because bit
                // 1 does not say which property moved.
                if (viewModel != null) {
                    // read viewModel.officialFlag
                    viewModelOfficialFlag = viewModel.getOfficialFlag();
                    // read viewModel.likeFlag
                    viewModelLikeFlag = viewModel.getLikeFlag();
                    // read viewModel.linkVisibility
                    viewModelLinkVisibility = viewModel.getLinkVisibility();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.linkSubtitle
                    viewModelLinkSubtitle = viewModel.getLinkSubtitle();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                    // read viewModel.postDate
                    viewModelPostDate = viewModel.getPostDate();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.linkTitle
                    viewModelLinkTitle = viewModel.getLinkTitle();
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                }

            // official posts read the post label, others read the appended list
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelOfficialFlag) {
                        // These masks live only in this pass and pick which optional reads follow:
                        // 0x145110 contains 0x40010 and 0x40000, so an official post reads
                        // postLabel and tests it for emptiness, while 0xa2888 contains 0x2000, so
                        // an unofficial post reads only the appended list.
                        dirtyFlags |= 0x145110L;
                } else {
                        dirtyFlags |= 0xa2888L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelLikeFlag) {
                        dirtyFlags |= 0x10040L;
                } else {
                        dirtyFlags |= 0x8020L;
                }
            }

            // Official posts show body, title and thumbnail and hide the user post text;
            // unofficial posts get the reverse.
            viewModelOfficialFlagViewVISIBLEViewGONE = viewModelOfficialFlag ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelOfficialFlagViewGONEViewVISIBLE = viewModelOfficialFlag ? android.view.View.GONE : android.view.View.VISIBLE;
            if (viewModelOfficialFlag) {
                // The post button shows a share icon for official posts and an ellipsis icon
                // otherwise, each drawable loaded through that view's own context.
                viewModelOfficialFlagPostButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(postButton.getContext(), R.drawable.icon_share);
            } else {
                viewModelOfficialFlagPostButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(postButton.getContext(), R.drawable.icon_ellipsis);
            }
            if (viewModelLikeFlag) {
                // Liked posts get the white ellipse background and the on icon, unliked ones the
                // light black background and the off icon, both on the like button.
                viewModelLikeFlagBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.background_common_ellipse_white_radius_15);
            } else {
                viewModelLikeFlagBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.background_common_ellipse_light_black_radius_15);
            }
            if (viewModelLikeFlag) {
                viewModelLikeFlagIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.icon_like_on);
            } else {
                viewModelLikeFlagIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.icon_like_off);
            }
        }
        if ((dirtyFlags & 0x40010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postLabel
                    viewModelPostLabel = viewModel.getPostLabel();
                }

            // Only reached for official posts, since only 0x145110 carries bit 0x40000;
            // TextUtils.isEmpty treats a null label and a zero-length label alike.
            if ((dirtyFlags & 0x40000L) != 0) {
                    // read TextUtils.isEmpty(viewModel.postLabel)
                    viewModelPostLabelEmpty = android.text.TextUtils.isEmpty(viewModelPostLabel);
            }
        }
        // A null list counts as size 0, so a missing list and an empty list both hide the appended
        // list later.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appendedList
                    viewModelAppendedList = viewModel.getAppendedList();
                }

                // read (viewModel.appendedList != null ? viewModel.appendedList.size() : 0) == 0
                viewModelAppendedListSizeInt0 = ((viewModelAppendedList != null) ? viewModelAppendedList.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Example: an official post with a null postLabel gives postLabelHidden true, so
                // the label and the appended list are both GONE. An unofficial post with three
                // appended items gets the fixed post_list_label text, with the label and the
                // appended list VISIBLE.
                if (viewModelOfficialFlag) {
                    postLabelText = viewModelPostLabel;
                    appendedListHidden = true;
                    postLabelHidden = viewModelPostLabelEmpty;
                } else {
                    // Reads the fixed label through the label view's own resources.
                    postLabelText = this.postLabel.getResources().getString(R.string.post_list_label);
                    appendedListHidden = viewModelAppendedListSizeInt0;
                    postLabelHidden = false;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (appendedListHidden) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (postLabelHidden) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
                appendedListVisibility = appendedListHidden ? android.view.View.GONE : android.view.View.VISIBLE;
                postLabelVisibility = postLabelHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Writes every bound view in one batch whenever bit 1 or 2 was set, so unchanged
            // values are reassigned too; linkGroup takes its visibility value straight from the
            // viewModel.
            this.appendedList.setVisibility(appendedListVisibility);
            this.body.setVisibility(viewModelOfficialFlagViewVISIBLEViewGONE);
            this.linkGroup.setVisibility(viewModelLinkVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, viewModelLikeFlagBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, viewModelLikeFlagIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelCommentCount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.postButton, viewModelOfficialFlagPostButtonDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDetailLinkSubtitle, viewModelLinkSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDetailLinkTitle, viewModelLinkTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDetailTitleOfficial, viewModelTitle);
            this.postDetailTitleOfficial.setVisibility(viewModelOfficialFlagViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLabel, postLabelText);
            this.postLabel.setVisibility(postLabelVisibility);
            // Images load through DataBindingAdapter.loadImage with the viewModel URLs, which are
            // null when no viewModel is set.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.profileIcon, viewModelUserIconUrl);
            this.thumbnail.setVisibility(viewModelOfficialFlagViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostContinuationDays, viewModelPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostName, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPostText, viewModelText);
            this.userPostText.setVisibility(viewModelOfficialFlagViewGONEViewVISIBLE);
        }
        // Click listeners are set only on a full rebind and need no refresh afterwards, because
        // each callback object reads mListener and mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
                this.linkGroup.setOnClickListener(mCallback518);
                this.mboundView15.setOnClickListener(mCallback519);
                this.mboundView16.setOnClickListener(mCallback520);
                this.mboundView17.setOnClickListener(mCallback521);
                this.mboundView18.setOnClickListener(mCallback522);
                this.postButton.setOnClickListener(mCallback517);
                this.profileContent.setOnClickListener(mCallback516);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Ids 6 and 7
        // (comment button and comment count) both call onCommentIconClicked, and an id with no
        // case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Each case copies the fields into locals first, so a setter running during the
                // click cannot swap the listener between the null check and the call. A null
                // listener drops the click, while a null viewModel is passed on as is.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onProfileContentClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Only this case passes the clicked view along with the viewModel.
                    listener.onPostOptionButtonClicked(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLinkLabelClicked(viewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLikeIconClicked(viewModel);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.PostDetailItemViewModel.PostDetailHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onLikeCountClicked(viewModel);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCommentIconClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IPostDetail listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCommentIconClicked();
                }
                break;
            }
        }
    }
}
