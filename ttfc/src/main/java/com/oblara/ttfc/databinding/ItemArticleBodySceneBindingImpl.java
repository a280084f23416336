/*
 * Shows the Scene view model's label in a text view and passes its thumbnail URL to
 * DataBindingAdapter.loadImage. Clicks on the whole row reach the listener as the scene's display
 * order. Setters set a dirty bit and request a rebind, and executeBindings snapshots and clears
 * the bits under the lock, then updates only the views those bits cover. The row's click handler
 * is attached once and reads the listener and view model only when a click arrives.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemArticleBodySceneBindingImpl extends ItemArticleBodySceneBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ItemArticleBodySceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root ConstraintLayout, index 1 is the thumbnail
        // handed to the super constructor, and index 2 is the label text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemArticleBodySceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The super constructor has already assigned thumbnail, so its tag can be cleared here
        // like the other two.
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback119 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4 in place of their all-ones start, so the first pass attaches the
        // click handler and fills in the label and image.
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
        // Ids 8 and 14 match what setListener and setViewModel pass to notifyPropertyChanged.
        // Other ids return false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Scene) variable);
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
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Scene ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered (the super call passes a count of 0), so field
        // changes never trigger a rebind.
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IArticleBody mListener = this.mListener;
        java.lang.String viewModelSceneLabel = null;
        java.lang.String viewModelThumbnailUrl = null;
        com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Scene mViewModel = this.mViewModel;

        // Both values come from one null check, so a null view model sends null to both the label
        // and loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel
            com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Scene viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSceneLabel = viewModel.getSceneLabel();
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The handler sits on the root layout rather than a button, so a tap anywhere on the
            // row counts.
            this.mboundView0.setOnClickListener(mCallback119);
        }
        // Mask 0x6 covers a view-model change or a full invalidate. A listener change alone gives
        // 0x1 & 0x6 = 0 and leaves the views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSceneLabel);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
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
        com.oblara.ttfc.ui.viewmodel.items.ArticleBodyItemViewModel.Scene mViewModel = this.mViewModel;



        listenerJavaLangObjectNull = (mListener) != (null);
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // Both the listener and the view model must be set for the click to reach onSceneClicked.
        // Otherwise the tap is dropped.
        if ((listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {


            mListener.onSceneClicked(mViewModel.getDisplayOrder());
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
