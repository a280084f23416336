/*
 * Shows the Link view model's label on a button and forwards button clicks to the listener with
 * the link's id and URL. Each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views they cover. The click handler is attached once, and it reads the listener and view model
 * at click time, so replacing either later needs no reattach.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemArticleBodyLinkBindingImpl extends ItemArticleBodyLinkBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback261;

    public ItemArticleBodyLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views into an array: index 0 is the root
        // ConstraintLayout and index 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemArticleBodyLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback261 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings pass sets the label and attaches the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 8 and 14 are the ids that setListener and setViewModel announce through
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Link) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Link ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The super call passes a local field count of 0, so no observable fields are tracked and
        // there is never a field change to rebind for.
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody mListener = this.mListener;
        java.lang.String viewModelLinkLabel = null;
        com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Link mViewModel = this.mViewModel;

        // Mask 0x6 covers a view-model change (0x2) and a full invalidate (0x4). A listener-only
        // change skips it: setListener alone gives 0x1 & 0x6 = 0, because the listener is read
        // only at click time.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel
            com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Link viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLinkLabel = viewModel.getLinkLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves viewModelLinkLabel null, and that null is passed on to the
            // button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLinkLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the invalidate bit attaches the handler, so it is set after construction and
            // again only after a later invalidateAll.
            this.mboundView1.setOnClickListener(mCallback261);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody mListener = this.mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Link mViewModel = this.mViewModel;



        listenerJavaLangObjectNull = (mListener) != (null);
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // If either the listener or the view model is unset, the click is dropped. sourceId is not
        // checked because this binding has a single callback.
        if ((listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {


            mListener.onLinkLabelClicked(mViewModel.getId(), mViewModel.getLinkUrl());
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
