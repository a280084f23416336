/*
 * Fills a top-user-post row: post name, body text and delivery date as text, a thumbnail loaded
 * from a URL, and a click handler on the root. The setters store the listener (bit 0x1) or the
 * view model (bit 0x2) and request a rebind. executeBindings reads the view model's four strings
 * when 0x2 or 0x4 is set and writes them to the views; it attaches the click listener only on 0x4,
 * which invalidateAll sets. A click sends the view model's post id and name to the listener, and
 * is dropped if either the listener or the view model is null.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemTopUserPostBindingImpl extends ItemTopUserPostBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only separator is located by id, into slot 5. Slots 0 to 4 hold the tagged views, which
        // gives the six slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback659;

    public ItemTopUserPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTopUserPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: slot 2 is deliveryDate, 3 is postName, 5 is
        // separator, 4 is text and 1 is thumbnail. These indices must match the layout's tags.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // separator is not cleared because it was found by id, not through a binding tag.
        this.deliveryDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postName.setTag(null);
        this.text.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback659 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes every text, because the text block tests mask
                // 0x6, which includes 0x4.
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
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopUserTopUserPostItem) variable);
        }
        else {
            // An unknown id changes nothing, and the false result tells the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopUserTopUserPostItem ViewModel) {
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
            // Flags are taken and cleared under the lock, so a setter that runs afterward marks a
            // new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost listener = mListener;
        java.lang.String viewModelTextJavaLangString = null;
        java.lang.String viewModelDeliveryDateJavaLangString = null;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelPostName = null;
        com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopUserTopUserPostItem viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x6 is nonzero. The texts
        // are rebound, but the click listener (0x4) is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model all four locals stay null, so the three text views
                // receive null and loadImage receives a null URL.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelTextJavaLangString = viewModel.getText();
                    // read viewModel.deliveryDate
                    viewModelDeliveryDateJavaLangString = viewModel.getDeliveryDate();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.postName
                    viewModelPostName = viewModel.getPostName();
                }
        }
        // The same mask is tested twice, so all values are read in the first block before any view
        // changes in the second.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDateJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postName, viewModelPostName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTextJavaLangString);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is only ever attached on 0x4. Listener changes take effect
            // because the callback reads mListener when the click happens.
            this.mboundView0.setOnClickListener(mCallback659);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost listener = mListener;
        // Both fields are snapshotted, so a concurrent setter cannot change them between the null
        // checks and the reads below.
        com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopUserTopUserPostItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel.getPostId()
        int viewModelPostIdJavaLangString = 0;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getPostName()
        java.lang.String viewModelPostName = null;



        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
        // Unlike the see-more row, this row needs the view model to be non-null too, because its
        // post id and name are read. A click before setViewModel is ignored without notice.
        if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {



            // read viewModel.getPostId()
            viewModelPostIdJavaLangString = viewModel.getPostId();
            // read viewModel.getPostName()
            viewModelPostName = viewModel.getPostName();

            listener.onUserPostClicked(viewModelPostIdJavaLangString, viewModelPostName);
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
