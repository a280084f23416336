/*
 * Binds one comment item that shows a stamp image: a StampItem view model supplies the user name,
 * post date, reply count, image URLs and visibilities, and an IComment listener receives the taps.
 * Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads the view model once and writes the values onto
 * the views. Four click callbacks, built once with source ids 1 to 4, all route into
 * _internalCallbackOnClick, which reads the current listener and view model at tap time and
 * dispatches on the id.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemCommentStampBindingImpl extends ItemCommentStampBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are still mapped, so the super
        // constructor can receive them at slot 11 (the user name container) and slot 12 (the
        // separator).
        sViewsWithIds.put(R.id.user_name_parent, 11);
        sViewsWithIds.put(R.id.separator, 12);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button whose taps go through callback id 4 to onShowReplyButtonClicked; its visibility and
     * its icon both come from the view model.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView10;
    /**
     * Plain view that takes the same visibility as the reply list.
     */
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    /**
     * Callback ids: mCallback230 uses 1 (user icon), mCallback231 uses 2 (ellipsis button),
     * mCallback232 uses 3 (reply count) and mCallback233 uses 4 (reply toggle button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    @Nullable
    private final android.view.View.OnClickListener mCallback230;

    public ItemCommentStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, that the private constructor reads
        // by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable field is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then attaches
        // this binding to the root view.
        this.ellipsisButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.postDate.setTag(null);
        this.replyCount.setTag(null);
        this.replyList.setTag(null);
        this.replySeparator.setTag(null);
        this.stamp.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback233 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback231 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback232 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback230 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: on its own it attaches the click listeners, and
                // since it also falls inside the 0x6 mask it pushes every view-model value too
                // (0x4 & 0x6 = 0x4, not 0). It replaces the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still due; this layout has no included child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the listener and 14 the view model; any other id returns false so the
        // caller learns it was not taken.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IComment) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.StampItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener; no view update tests it alone, since the listener is
            // read at tap time in _internalCallbackOnClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.StampItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model and falls inside the 0x6 mask that drives every value
            // write.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called while binding
            // runs sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.StampItem viewModel = mViewModel;
        int showReplyButtonVisibility = 0;
        java.lang.String viewModelPostDate = null;
        java.lang.String viewModelStampUrl = null;
        java.lang.String viewModelReplyCount = null;
        boolean viewModelReplyCount0 = false;
        boolean viewModelReplyVisibilityViewGONE = false;
        int viewModelReplyVisibility = 0;
        java.lang.String viewModelUserIconUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEllipsisButtonVisibility = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelReplyVisibilityViewGONEAndroidxAppcompatContentResDrawableDrawableIconArrowUpAndroidxAppcompatContentResDrawableDrawableIconArrowDown = null;
        java.lang.String viewModelUserName = null;

        // 0x6 covers a new view model (0x2) or a full refresh (0x4); a listener-only change (0x1)
        // skips all reads and writes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every value keeps its default: null strings, and 0 for
                // the visibilities, which equals View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.postDate
                    viewModelPostDate = viewModel.getPostDate();
                    // read viewModel.stampUrl
                    viewModelStampUrl = viewModel.getStampUrl();
                    // read viewModel.replyCount
                    viewModelReplyCount = viewModel.getReplyCount();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.replyVisibility
                    viewModelReplyVisibility = viewModel.getReplyVisibility();
                    // read viewModel.ellipsisButtonVisibility
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEllipsisButtonVisibility = viewModel.getEllipsisButtonVisibility();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                }


                // Only the exact string "0" counts as no replies: "0" gives GONE for the reply
                // toggle button, while "3", "00" or null leave it VISIBLE.
                if (viewModelReplyCount != null) {
                    // read ViewModelReplyCount.equals("0")
                    viewModelReplyCount0 = viewModelReplyCount.equals("0");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelReplyCount0) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.replyVisibility == View.GONE
                viewModelReplyVisibilityViewGONE = viewModelReplyVisibility == View.GONE;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelReplyVisibilityViewGONE) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (viewModel.replyVisibility == View.GONE) ? @drawable/placeholder_show_replies : @drawable/placeholder_hide_replies
            androidxDatabindingViewDataBindingSafeUnboxViewModelReplyVisibilityViewGONEAndroidxAppcompatContentResDrawableDrawableIconArrowUpAndroidxAppcompatContentResDrawableDrawableIconArrowDown = ((viewModelReplyVisibilityViewGONE) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.placeholder_show_replies)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.placeholder_hide_replies)));
            // read viewModelReplyCount0 ? View.GONE : View.VISIBLE
            showReplyButtonVisibility = ((viewModelReplyCount0) ? (View.GONE) : (View.VISIBLE));
        }

        // Listeners are attached only on a full refresh because the four callback objects never
        // change; a new listener needs no reattachment since each callback reads mListener when
        // tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ellipsisButton.setOnClickListener(mCallback231);
            this.mboundView10.setOnClickListener(mCallback233);
            this.replyCount.setOnClickListener(mCallback232);
            this.userIcon.setOnClickListener(mCallback230);
        }
        // Example: a replyVisibility of View.GONE hides the reply list, its separator and
        // mboundView7 and gives the toggle the placeholder_show_replies drawable; any other value,
        // including the 0 from a null view model, shows them with placeholder_hide_replies.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ellipsisButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEllipsisButtonVisibility);
            this.mboundView10.setVisibility(showReplyButtonVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelReplyVisibilityViewGONEAndroidxAppcompatContentResDrawableDrawableIconArrowUpAndroidxAppcompatContentResDrawableDrawableIconArrowDown);
            this.mboundView7.setVisibility(viewModelReplyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, viewModelReplyCount);
            this.replyList.setVisibility(viewModelReplyVisibility);
            this.replySeparator.setVisibility(viewModelReplyVisibility);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.stamp, viewModelStampUrl);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.StampItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is the number each callback was built with. Cases 3 and 1 read fields of the
        // view model, so they do nothing when it is null; cases 2 and 4 pass the view model on as
        // it is, null included.
        switch(sourceId) {
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (Listener != null) { Listener.onCommentButtonClicked(viewModel.getCommentId(), viewModel.getUserName()); }
                }
                break;
            }
            case 2: {

                // The tapped view itself is passed along with the view model.
                if (Listener != null) { Listener.onOptionButtonClicked(callbackArg_0, viewModel); }
                break;
            }
            case 4: {

                if (Listener != null) { Listener.onShowReplyButtonClicked(viewModel); }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The flag, member id and name are read at tap time from the view model stored
                    // then, not from the values last written to the views.
                    if (Listener != null) { Listener.onUserIconClicked(viewModel.getMyselfFlag(), viewModel.getMemberId(), viewModel.getUserName()); }
                }
                break;
            }
        }
    }
}
