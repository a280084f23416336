/*
 * Binds one reply-comment row: user icon, user name, post date, text, an ellipsis button whose
 * visibility the view model gives, and two divider views that disappear on the last item. Setters
 * record dirty bits and request a rebind; executeBindings clears the bits under the lock, reads
 * the view model once, then updates only the views those bits cover. Clicks on the user icon and
 * the ellipsis button both reach _internalCallbackOnClick, which reads the listener and view model
 * at tap time, so either may be swapped without reattaching handlers.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemReplyCommentBindingImpl extends ItemReplyCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // user_name_parent has an id but no expression, so mapBindings places it in slot 8, the
        // last of the nine.
        sViewsWithIds.put(R.id.user_name_parent, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A divider view with no id, held only so its visibility can follow endItem alongside
     * separator.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Ellipsis button handler, source id 2; mCallback590 below serves the user icon as source id
     * 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback591;
    @Nullable
    private final android.view.View.OnClickListener mCallback590;

    public ItemReplyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: root 0, user icon 1, user name 2, post date 3, ellipsis 4, text 5, the
        // id-less divider 6, separator 7, name container 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.ellipsisButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.postDate.setTag(null);
        this.separator.setTag(null);
        this.text.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback591 = new OnClickListener(this, 2);
        mCallback590 = new OnClickListener(this, 1);
        // Called last so the 0x4 pass it schedules finds both handlers ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the starting all-ones value; 0x4 alone still satisfies both
                // masks in executeBindings, so the first pass fills every view and attaches the
                // handlers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Same ids as the recommendation row: 8 is the listener and 14 the view model; unknown ids
        // return false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IComment) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view depends on the listener, so this bit alone updates nothing; the new listener
            // is read on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so a new view model refreshes every text, the icon
            // and all visibilities.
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
        // Reading and zeroing together keeps bits set by a concurrent setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IComment listener = mListener;
        int viewModelEllipsisButtonVisibility = 0;
        java.lang.String viewModelPostDate = null;
        java.lang.String viewModelText = null;
        boolean viewModelEndItem = false;
        com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem viewModel = mViewModel;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUserIconUrl = null;
        int viewModelSeparatorVisibility = 0;


        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the defaults: null texts and URL, ellipsis visibility
                // 0, which equals View.VISIBLE, and endItem false, so both dividers stay visible.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.endItem
                    viewModelEndItem = viewModel.isEndItem();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.ellipsisButtonVisibility
                    viewModelEllipsisButtonVisibility = viewModel.getEllipsisButtonVisibility();
                    // read viewModel.postDate
                    viewModelPostDate = viewModel.getPostDate();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelEndItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.endItem?View.GONE:View.VISIBLE
                viewModelSeparatorVisibility = ((viewModelEndItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Handlers are attached only on a pass carrying 0x4, which invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ellipsisButton.setOnClickListener(mCallback591);
            this.userIcon.setOnClickListener(mCallback590);
        }
        // Example: endItem true gives View.GONE, applied to both mboundView6 and separator; false
        // gives View.VISIBLE to both. The ellipsis visibility value goes through exactly as the
        // view model returns it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ellipsisButton.setVisibility(viewModelEllipsisButtonVisibility);
            this.mboundView6.setVisibility(viewModelSeparatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelPostDate);
            this.separator.setVisibility(viewModelSeparatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelText);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the user icon, 2 the ellipsis button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IComment listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem viewModel = mViewModel;
                // listener != null && viewModel != null
                boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // listener != null && viewModel != null
                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (viewModel != null);
                // Needs both listener and view model, since three view-model fields are read for
                // the call; a tap with either missing is dropped.
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {



                    // read viewModel.myselfFlag
                    boolean viewModelMyselfFlag = viewModel.getMyselfFlag();
                    // read viewModel.memberId
                    long viewModelMemberId = viewModel.getMemberId();
                    // read viewModel.userName
                    java.lang.String viewModelUserName = viewModel.getUserName();

                    listener.onUserIconClicked(viewModelMyselfFlag, viewModelMemberId, viewModelUserName);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyCommentItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IComment listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // Only the listener is checked here: the clicked ellipsis view and the view model,
                // possibly null, are handed over.
                if (listenerJavaLangObjectNull) {




                    listener.onOptionButtonClicked(callbackArg_0, viewModel);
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
