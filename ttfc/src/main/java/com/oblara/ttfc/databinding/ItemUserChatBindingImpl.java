/*
 * Fills a user chat row: post date, message text and user name as text, the user icon loaded from
 * a URL, and a click handler on the root. setListener sets bit 0x1 and setViewModel sets bit 0x2,
 * and both request a rebind. executeBindings reads the view model's four strings on 0x2 or 0x4 and
 * attaches the click callback on 0x4 alone, which invalidateAll sets. A click passes the clicked
 * view and the current view model to onUserChatClicked whenever a listener is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserChatBindingImpl extends ItemUserChatBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback273;

    public ItemUserChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the layout's binding tags. No views are found by id,
        // so sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is postDate, 4 is text, 1 is userIcon and 2 is userName, with slot 0 as
        // the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postDate.setTag(null);
        this.text.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback273 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4. The first pass then both attaches the
        // click callback and fills the views, because 0x4 is inside mask 0x6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so pending 0x1 or 0x2 bits are dropped. 0x4 alone still
                // triggers every block in executeBindings.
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
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IChat) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.UserChatItem) variable);
        }
        else {
            // Returning false for an unknown id tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IChat Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.UserChatItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter racing with this pass
            // sets a new bit and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IChat listener = mListener;
        java.lang.String viewModelText = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUserIconUrl = null;
        com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.UserChatItem viewModel = mViewModel;
        java.lang.String viewModelPostDate = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // If the view model is null, every local stays null and the four views receive
                // null values.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                    // read viewModel.postDate
                    viewModelPostDate = viewModel.getPostDate();
                }
        }
        // Example: invalidateAll gives flags 0x4, so this block and the 0x6 block both run. A
        // later setViewModel gives 0x2, so only the 0x6 block runs.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback273);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelText);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.IChat listener = mListener;
        // The fields are copied once, so a concurrent setter cannot null the listener between the
        // check and the call.
        com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.UserChatItem viewModel = mViewModel;



        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {






            // Only the listener is checked, so the view model reaches onUserChatClicked as it
            // stands, possibly null, together with the clicked view.
            listener.onUserChatClicked(callbackArg_0, viewModel);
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
