/*
 * Binds one reply-stamp row. The view model supplies the user name, post date, stamp and user-icon
 * image URLs, the ellipsis visibility and an end-item flag, and two click callbacks route taps
 * back to a comment listener. Each setter stores its value, raises a bit in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values into the views. Bit 0x4 means "everything", so the constructor's
 * invalidateAll makes the first pass wire the click listeners and apply the view-model values,
 * even before any view model is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemReplyStampBindingImpl extends ItemReplyStampBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The user-name parent is the one view mapped by its id, and it lands in slot 8 of the
        // 9-slot bindings array handed to the superclass.
        sViewsWithIds.put(R.id.user_name_parent, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Click callback with source id 2, attached to the ellipsis button; a tap on it reaches case 2
     * of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback367;
    /**
     * Click callback with source id 1, attached to the user icon; a tap on it reaches case 1 of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback366;

    public ItemReplyStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views (slots 0 to 8) under root; the private constructor then
        // hands seven of them to the superclass fields and keeps slots 0 and 6 in private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReplyStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Each captured view has its tag reset once it is held in a field, and setRootTag then
        // ties this binding to the root view.
        this.ellipsisButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.postDate.setTag(null);
        this.separator.setTag(null);
        this.stamp.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // The ids passed here must equal the case labels in _internalCallbackOnClick; swapping
        // them would send ellipsis taps to the user-icon handler.
        mCallback367 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback366 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must stay after the callbacks are created, because the pass it schedules attaches
        // mCallback367 and mCallback366 to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; 0x4 & 0x6 is 0x4, which is nonzero,
                // so the next executeBindings runs both the listener-wiring block and the
                // view-model block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including a listener-only change (0x1) that leads
            // to no view update in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the listener and 14 is the view model; any other id is ignored and
        // reported as false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IComment) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is never tested in executeBindings; a new listener still takes effect because each
     * click callback reads mListener when the tap happens, not at bind time.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside mask 0x6, so any new view model, null included, refreshes every
     * view-model-driven value on the next pass.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // The flags are copied and zeroed inside the lock, so a setter that runs on another
            // thread during binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem ViewModel = mViewModel;
        java.lang.String viewModelPostDate = null;
        boolean viewModelEndItem = false;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelStampUrl = null;
        java.lang.String viewModelUserIconUrl = null;
        int viewModelSeparateNameVisibility = 0;
        int viewModelEllipsisVisibility = 0;

        // With a null view model every local keeps its default: null text and URLs, endItem false,
        // and ellipsis visibility 0, which equals View.VISIBLE, so the button stays shown.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.endItem
                    viewModelEndItem = ViewModel.isEndItem();
                    // read viewModel.userName
                    viewModelUserName = ViewModel.getUserName();
                    // read viewModel.ellipsisButtonVisibility
                    viewModelEllipsisVisibility = ViewModel.getEllipsisButtonVisibility();
                    // read viewModel.postDate
                    viewModelPostDate = ViewModel.getPostDate();
                    // read viewModel.stampUrl
                    viewModelStampUrl = ViewModel.getStampUrl();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = ViewModel.getUserIconUrl();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Records the endItem outcome in the local copy as bit 0x10 (true) or 0x8 (false);
                // the visibility computed just below hides both the separator and the view in slot
                // 6 when endItem is true and shows them otherwise.
                if(viewModelEndItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isEndItem() ? View.GONE : View.VISIBLE
                viewModelSeparateNameVisibility = ((viewModelEndItem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only invalidateAll sets 0x4, so the click listeners are attached on a full pass and not
        // on every view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ellipsisButton.setOnClickListener(mCallback367);
            this.userIcon.setOnClickListener(mCallback366);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model sends null text and null URLs to setText and loadImage here.
            this.ellipsisButton.setVisibility(viewModelEllipsisVisibility);
            this.mboundView6.setVisibility(viewModelSeparateNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelPostDate);
            this.separator.setVisibility(viewModelSeparateNameVisibility);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.stamp, viewModelStampUrl);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Ellipsis tap: only the listener is checked; the view model is passed on as is and
            // may be null.
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem ViewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {





                    Listener.onOptionButtonClicked(callbackArg_0, ViewModel);
                }
                break;
            }
            // User-icon tap: the call happens only when both the listener and the view model are
            // non-null, because it reads the self flag, member id and user name from the view
            // model.
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IComment Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.CommentItemViewModel.ReplyStampItem ViewModel = mViewModel;



                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // listener != null && viewModel != null
                    boolean listenerViewModelJavaLangObjectNull = false;


                    listenerViewModelJavaLangObjectNull = (ViewModel) != (null);
                    if (listenerViewModelJavaLangObjectNull) {









                        Listener.onUserIconClicked(ViewModel.getMyselfFlag(), ViewModel.getMemberId(), ViewModel.getUserName());
                    }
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
        flag 3 (0x8L): viewModel.endItem ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.endItem ? View.GONE : View.VISIBLE
    flag mapping end*/
}
