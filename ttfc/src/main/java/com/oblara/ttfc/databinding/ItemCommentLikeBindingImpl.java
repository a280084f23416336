/*
 * Binds one comment-like notification row. It shows the view model's date, description and icon,
 * toggles a new-arrival marker and the top separator, and makes the root clickable. The three
 * setters set one dirty bit each, 0x1 for isFirst, 0x2 for the listener and 0x4 for the view
 * model, and request a rebind. invalidateAll sets 0x8, which every update group in executeBindings
 * accepts. executeBindings takes and clears the bits under the lock, then updates only the groups
 * whose mask matches. One click callback reads the listener and view model at click time and
 * forwards three view-model fields.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemCommentLikeBindingImpl extends ItemCommentLikeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // bottom_separator has an id but no binding expression, so it is found by id into slot 6;
        // the other views fill slots 0 to 5.
        sViewsWithIds.put(R.id.bottom_separator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback298;

    public ItemCommentLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indexes 0 to 6, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommentLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Binding tags are cleared on every bound view except bottomSeparator, which was found by
        // id.
        this.date.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newArrivalsFlag.setTag(null);
        this.topSeparator.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback298 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full bind, because the masks 0x9, 0xc and 0x8 in
                // executeBindings all contain it.
                mDirtyFlags = 0x8L;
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
        // Ids 5, 8 and 14 map to isFirst, the listener and the view model. Any other id returns
        // false.
        if (5 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.INotification.ICommentLike) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.CommentLikeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x1 feeds only mask 0x9, so only the top separator is redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INotification.ICommentLike Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask, because the click callback reads mListener itself; the rebind
            // only clears the bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.CommentLikeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which rereads the date, description, icon URL and
            // new-arrival flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock keeps a setter called during this pass
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsFirst = mIsFirst;
        int IsFirstViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.interfaces.INotification.ICommentLike listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.CommentLikeItem viewModel = mViewModel;
        if ((dirtyFlags & 0x9L) != 0) {

                // read isFirst
                boolean isViewModelIsFirst = ViewDataBinding.safeUnbox(IsFirst);
            if((dirtyFlags & 0x9L) != 0) {
                if(isViewModelIsFirst) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read isFirst ? View.VISIBLE : View.GONE
                IsFirstViewVISIBLEViewGONE = ((isViewModelIsFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        java.lang.String viewModelDate = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelIconUrl = null;
        int ViewModelNewArrivalsFlagViewModelNewArrivalsFlagViewVISIBLEViewGONE = 0;
        boolean ViewModelNewArrivalsFlag = false;

        if ((dirtyFlags & 0xcL) != 0) {


                // With a null view model both texts are cleared, the icon gets a null URL and the
                // new-arrival marker is GONE.
                if (viewModel != null) {
                    // read ViewModel.date
                    viewModelDate = viewModel.getDate();
                    // read ViewModel.iconUrl
                    viewModelIconUrl = viewModel.getIconUrl();
                    // read ViewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read ViewModel.newArrivalsFlag
                    ViewModelNewArrivalsFlag = viewModel.getNewArrivalsFlag();
                }


            if((dirtyFlags & 0xcL) != 0) {
                if(ViewModelNewArrivalsFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (ViewModel.newArrivalsFlag) ? (View.VISIBLE) : (View.GONE)
                ViewModelNewArrivalsFlagViewModelNewArrivalsFlagViewVISIBLEViewGONE = ((ViewModelNewArrivalsFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            this.newArrivalsFlag.setVisibility(ViewModelNewArrivalsFlagViewModelNewArrivalsFlagViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelIconUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full bind. The root ConstraintLayout is the click target.
            this.mboundView0.setOnClickListener(mCallback298);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: setIsFirst(true) sets 0x1, and 0x1 & 0x9 is nonzero, so this runs with
            // VISIBLE. A setViewModel call alone (0x4) skips it.
            this.topSeparator.setVisibility(IsFirstViewVISIBLEViewGONE);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.INotification.ICommentLike listener = mListener;
        // Reads both fields once, so a setter running at the same time cannot change them between
        // the checks and the call.
        com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.CommentLikeItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // listener != null
        listenerJavaLangObjectNull = ((listener) != (null));
        // viewModel != null
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        // Both must be non-null because the call reads three view-model fields; a click before
        // either is set does nothing.
        if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {




            listener.onCommentLikeClicked(viewModel.getPostId(), viewModel.getOfficialFlag(), viewModel.getNewsFlag());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
