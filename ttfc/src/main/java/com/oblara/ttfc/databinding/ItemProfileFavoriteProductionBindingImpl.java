/*
 * Concrete binding for the favorite-production item. It pushes the view model's title into the
 * text view and its thumbnail URL into the image view, and it routes clicks on the root layout to
 * the listener. The setters set dirty bits and request a rebind. executeBindings reads the view
 * model only when bit 0x2 or 0x4 is set, and it attaches the click callback only on a full
 * invalidation. Clicks read the listener and view model live, so changing the listener needs no
 * rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemProfileFavoriteProductionBindingImpl extends ItemProfileFavoriteProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This lookup table maps the thumbnail card's id to slot 3 of the bindings array. The
        // other three slots hold the root, the image and the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback293;

    public ItemProfileFavoriteProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileFavoriteProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Each bound view's tag is cleared once mapping is done, and the root then receives the
        // binding's own tag through setRootTag.
        this.contentTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback293 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4. Because executeBindings tests both 0x6 and 0x4, the first pass
        // binds the text, the image and the click callback.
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
        // Id 8 is the one setListener reports and id 14 is the one setViewModel reports, so both
        // routes update the same fields.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProfileProductionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Setting only the listener gives flags 0x1, and 0x1 & 0x6 is 0, so the following
            // rebind leaves the views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProfileProductionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps bits that a concurrent setter
            // raises for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
        java.lang.String viewModelThumbnailUrl = null;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProfileProductionItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the title and the URL null, and both nulls are then
                // passed on to the views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
        }
        // This runs after setViewModel (0x2) or a full invalidation (0x4). For example, 0x2 & 0x6
        // is 0x2, so the text and the image refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelTitle);
            // The image view in slot 1 receives the URL. The thumbnail card field is never written
            // here.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
        }
        // The click callback is reattached only on a full invalidation, because the callback
        // object itself never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback293);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.ProfileProductionItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;

        // A null listener drops the click, and a null view model is forwarded unchanged.
        if (listener != null) {
            listener.onFavoriteProductionClicked(viewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable fields are watched, so only the setters or
        // invalidateAll cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
