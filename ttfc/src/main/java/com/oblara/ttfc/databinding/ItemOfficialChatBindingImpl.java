/*
 * Binds an official chat item to its layout: a view model supplies the post date, text, user icon
 * URL and user name, which go into three text views and one image view. Setting the view model
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty flags
 * under the lock. It writes the views only when the view-model bit or the full-invalidate bit is
 * set.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOfficialChatBindingImpl extends ItemOfficialChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOfficialChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from the root, and indices 0 to 4 are then cast to the root
        // layout and the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfficialChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each view's tag drops the marker that mapBindings matched on when locating the
        // views.
        this.mboundView0.setTag(null);
        this.postDate.setTag(null);
        this.text.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are written even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. executeBindings tests the mask 0x6 (0x2 for the
                // view model, 0x4 for full), so this bit alone redraws every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 are the listener and view-model variables; any other id returns false, so
        // callers know the variable is not used by this layout.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IChat) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.OfficialChatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IChat Listener) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so the views are
        // not refreshed by this call alone.
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.OfficialChatItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, and OR-ing keeps any bits already pending.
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
            // Copying and zeroing the flags under one lock means a setter that runs during the
            // bind marks fresh work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel.OfficialChatItem viewModel = mViewModel;
        java.lang.String viewModelPostDate = null;
        java.lang.String viewModelText = null;
        java.lang.String viewModelUserIconUrl = null;
        java.lang.String viewModelUserName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model all four values stay null, so the text views get null
                // text and loadImage receives a null URL.
                if (viewModel != null) {
                    // read viewModel.postDate
                    viewModelPostDate = viewModel.getPostDate();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.userIconUrl
                    viewModelUserIconUrl = viewModel.getUserIconUrl();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
        }
        // Example: after setViewModel alone, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so all
        // four views are written.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelText);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelUserIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
