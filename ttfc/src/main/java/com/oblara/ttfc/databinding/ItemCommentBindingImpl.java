/*
 * Binds one comment row. It copies the CommentItem view model's texts, icon URL and visibilities
 * onto the row's views, and sends four click targets to an IComment listener. Each setter stores
 * its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits were set. Click
 * listeners are attached once, on a full rebind, and read mListener and mViewModel only when a
 * click happens, so changing either never needs the listeners reattached.
 */
package com.oblara.ttfc.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.oblara.ttfc.R;

public class ItemCommentBindingImpl extends ItemCommentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id: user_name_parent goes
        // to slot 11 and separator to slot 12 of the bindings array, matching the casts passed to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_name_parent, 11);
        sViewsWithIds.put(R.id.separator, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView10;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root into a 13-slot array, indexes 0 to 12, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, which is why onFieldChange has no cases. Each
        // cast index must match the slot mapBindings gave that view; for example, slot 11 must be
        // the LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clearing each bound view's binding tag frees the tag for other use. The id-only views in
        // slots 11 and 12 are left alone.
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
        this.text.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        // Links the root view to this binding, so a later binding lookup on the root returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback69 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback70 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Requests the first full bind, replacing the all-ones initial value of mDirtyFlags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full bind, because the view-model mask 0x6 and the
                // listener mask 0x4 in executeBindings both contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters write under, so a bit set by another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the listener and 14 the view model. Any other id returns false, so the caller
        // can tell this layout has no such variable.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IComment) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.CommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 falls in no view-update mask, because clicks read mListener when they fire.
            // The rebind still runs and clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.CommentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next bind rereads every view-model getter
            // and resets all texts, images and visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during this pass
            // sets fresh bits that schedule another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReplyCount = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IComment listener = mListener;
        java.lang.String viewModelPostDate = null;
        com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.CommentItem viewModel = mViewModel;
        java.lang.String viewModelText = null;
        java.lang.String viewModelUserName = null;
        boolean ViewModelReplyVisibility8 = false;
        java.lang.String viewModelUserIconUrl = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableMboundView10ContextIdDrawableIcon_arrow_down = null;
        int viewModelReplyVisibility = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableMboundView10ContextIdDrawableIcon_arrow_up = null;
        int viewModelEllipsisButtonVisibility = 0;
        int viewModelReplyCountEqual0ViewGONEViewVISIBLE = 0;
        boolean javaLangStringViewModelReplyCountEqual0 = false;

        // With a null view model every string stays null and both visibilities stay 0, which is
        // View.VISIBLE. Texts are then cleared and those views shown.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.postDate
                    viewModelPostDate = viewModel.getPostDate();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.replyCount
                    viewModelReplyCount = viewModel.getReplyCount();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.replyVisibility
                    viewModelReplyVisibility = viewModel.getReplyVisibility();
                    // read viewModel.EllipsisButtonVisibility
                    viewModelEllipsisButtonVisibility = viewModel.getEllipsisButtonVisibility();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                }


                // A null reply count leaves this test false, so the reply toggle stays visible.
                // Only the exact string "0" hides it.
                if (viewModelReplyCount != null) {
                    // read viewModel.replyCount.equals("0")
                    javaLangStringViewModelReplyCountEqual0 = viewModelReplyCount.equals("0");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(javaLangStringViewModelReplyCountEqual0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (ViewModelReplyVisibility) == (View.GONE)
                ViewModelReplyVisibility8 = ((viewModelReplyVisibility) == (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(ViewModelReplyVisibility8) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (viewModel.replyCount.equals("0")) ? (View.GONE) : (View.VISIBLE)
                viewModelReplyCountEqual0ViewGONEViewVISIBLE = ((javaLangStringViewModelReplyCountEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.replyVisibility == View.GONE ? @drawable/placeholder_show_replies : @drawable/placeholder_hide_replies
            if (ViewModelReplyVisibility8) {
                // Only one of the two drawables is loaded per pass, using the toggle button's own
                // context.
                AppCompatResourcesGetDrawableMboundView10ContextIdDrawableIcon_arrow_down = AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.placeholder_show_replies);
            }
            else {
                AppCompatResourcesGetDrawableMboundView10ContextIdDrawableIcon_arrow_up = AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.placeholder_hide_replies);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ellipsisButton.setVisibility(viewModelEllipsisButtonVisibility);


            // Example: a replyCount of "0" gives GONE here and hides the toggle, while "3" gives
            // VISIBLE.
            this.mboundView10.setVisibility(viewModelReplyCountEqual0ViewGONEViewVISIBLE);
            AppCompatImageButton button = this.mboundView10;
            Drawable icon = (ViewModelReplyVisibility8 ? AppCompatResourcesGetDrawableMboundView10ContextIdDrawableIcon_arrow_down : AppCompatResourcesGetDrawableMboundView10ContextIdDrawableIcon_arrow_up);
            ImageViewBindingAdapter.setImageDrawable(button, icon);
            // One replyVisibility value drives slot 7, the reply list and the reply separator, so
            // those three show and hide together.
            this.mboundView7.setVisibility(viewModelReplyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, viewModelReplyCount);
            this.replyList.setVisibility(viewModelReplyVisibility);
            this.replySeparator.setVisibility(viewModelReplyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelText);
            // The icon is loaded through the app's loadImage adapter, and the URL may be null.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
        // Runs only on a full rebind. setListener and setViewModel need no listener refresh, since
        // the callbacks look up both values at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            AppCompatImageButton button = this.ellipsisButton;
            View.OnClickListener listener1 = mCallback70;
            button.setOnClickListener(listener1);
            this.mboundView10.setOnClickListener(mCallback72);
            this.replyCount.setOnClickListener(mCallback71);
            this.userIcon.setOnClickListener(mCallback69);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.IComment listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.CommentItem viewModel = mViewModel;



        switch(sourceId) {
            // Cases 4 and 2 check only the listener and may pass a null view model. Cases 3 and 1
            // also need the view model, because they read its fields.
            case 4: {
                // listener.onShowReplyButtonClicked(viewModel)
                boolean listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener.onShowReplyButtonClicked(viewModel);
                }
                break;
            }
            case 3: {
                // listener.onCommentButtonClicked(viewModel.commentId, viewModel.userName)
                if (((listener) != (null)) && ((viewModel) != (null))) {
                    listener.onCommentButtonClicked(viewModel.getCommentId(), viewModel.getUserName());
                }
                break;
            }
            case 2: {
                // listener.onOptionButtonClicked(callbackArg_0, viewModel)
                boolean listenerJavaLangObjectNull2 = (listener) != (null);
                if (listenerJavaLangObjectNull2) {
                    // Only this case passes the clicked view itself to the listener.
                    listener.onOptionButtonClicked(callbackArg_0, viewModel);
                }
                break;
            }
            case 1: {
                // listener.onUserIconClicked(viewModel.myselfFlag, viewModel.memberId, viewModel.userName)
                if (((listener) != (null)) && ((viewModel) != (null))) {
                    listener.onUserIconClicked(viewModel.getMyselfFlag(), viewModel.getMemberId(), viewModel.getUserName());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
