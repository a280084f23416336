/*
 * Binds one favorite-production row. The item view model supplies a title, a thumbnail URL and a
 * selected flag, and these go into the row's views; clicks on the row or on its overlay layer
 * become listener calls. Each setter stores its variable, sets a bit in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later copies and clears those bits and
 * touches only the views the bits cover. Clicks read the current listener and view model at click
 * time, so a click needs no rebind to see new values. The constructor must end by calling
 * invalidateAll so that the first pass attaches the click listeners.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemQuoteFavoriteProductionBindingImpl extends ItemQuoteFavoriteProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id thumbnail lands at index 4 of the array that mapBindings returns. The
        // private constructor passes that slot to the parent as its CardView.
        sViewsWithIds.put(R.id.thumbnail, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Both callbacks are built once in the constructor. They are attached only on a full rebind,
     * when bit 0x4 is set.
     */
    private final android.view.View.OnClickListener mCallback5;

    public ItemQuoteFavoriteProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, hold the root, the image, the layer, the title and the
        // thumbnail view. With sIncludes null, no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFavoriteProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each view's tag is cleared once the view has been located through it.
        this.layer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass.
        // Because 0x4 also lies inside the 0x6 mask, that pass attaches the click listeners and
        // binds the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped. Bit
                // 0x4 already makes every block in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 goes to setListener and id 14 goes to setViewModel; an object of the wrong
        // type fails at the cast. Any other id changes nothing and returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem) variable);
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
            // Bit 0x1 on its own passes neither the 0x6 test nor the 0x4 test in executeBindings,
            // so a new listener changes no view. The listener is read fresh on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 test, so the next pass rereads every view model value and
            // rebinds the text, the image and the layer's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the parent was given a local field count of 0.
        // A field change therefore never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setter that runs while the views are
        // being updated sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener (@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction)
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
        // viewModel (@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem)
        com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelSelected = false;
        java.lang.String viewModelTitle = null;
        int viewModelSelectedViewGONEViewVISIBLE = 0;

        // Mask 0x6 means viewModel (0x2) or full rebind (0x4). Example: after only setListener the
        // flags are 0x1, and 0x1 & 0x6 is 0, so nothing here or below runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the defaults stay: a null URL, a null title and selected
                // false. The layer then ends up GONE.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read viewModel.selected ? View.VISIBLE : View.GONE
            viewModelSelectedViewGONEViewVISIBLE = ((viewModelSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Click listeners are attached only on a full rebind, and the same wrapper objects stay on
        // the views afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layer.setOnClickListener(mCallback6);
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The layer is shown only for a selected item. When selected is false, including when
            // the view model is null, GONE hides the layer and frees its space.
            this.layer.setVisibility(viewModelSelectedViewGONEViewVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources end in the same call with the current view model, which may be null: the
        // layer (2) and the row root (1). A click while no listener is set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener (@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction)
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
                // viewModel (@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem)
                com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavoriteProductionClicked(viewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener (@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction)
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteProduction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel (@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem)
                com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel.QuoteProductionItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavoriteProductionClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listener
        0x2L: viewModel
        0x4L: full rebind (click listeners)
        0x8L: viewModel.selected is false
        0x10L: viewModel.selected is true
    */
}
