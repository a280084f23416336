/*
 * Binds one favorite-episode row to a QuoteFavoriteEpisodeItem and an IFavoriteEpisode listener,
 * implementing the abstract binding's setters. Each setter stores its value, sets a dirty bit and
 * schedules a rebind. executeBindings then takes the bits under the lock, reads the delivery date,
 * episode title, thumbnail URL and selection, and writes them to the views. Click listeners on the
 * root and on layer are attached only on a full invalidation. They forward to
 * onFavoriteEpisodeClicked with the listener and view model current at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Acts as the target of both OnClickListener objects, which report back the source id each was
 * built with.
 */
public class ItemQuoteFavoriteEpisodeBindingImpl extends ItemQuoteFavoriteEpisodeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // thumbnail and separator1 carry no bound values, so they take slots 5 and 6, after the
        // bound views at 0 to 4.
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.separator1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    @Nullable
    private final android.view.View.OnClickListener mCallback399;

    public ItemQuoteFavoriteEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest index, 6, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFavoriteEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, so onFieldChange can always answer
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.deliveryDateLabel.setTag(null);
        this.episodeTitle.setTag(null);
        this.layer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback400 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback399 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first pass binds
        // content and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 content mask and is the only bit that attaches listeners,
                // so this forces a complete rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending work, including the listener-only 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 selects the listener and id 14 the view model; any other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 is outside the 0x6 and 0x4 masks, so changing only the listener rewrites no
            // views. Clicks still see the new listener because they read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 & 0x6 is nonzero, so the next pass rewrites the texts, thumbnail and
            // layer visibility. 0x2 & 0x4 is 0, so the listeners stay as attached before.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Always false, since no observed field exists to dirty this binding.
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem viewModel = mViewModel;
        java.lang.String viewModelDeliveryDate = null;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelEpisodeTitle = null;
        boolean viewModelIsSelected = false;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model, both texts and the thumbnail URL stay null and selected
                // stays false, so layer ends up GONE.
                if (viewModel != null) {
                    // read viewModel.deliveryDate
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.selected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.episodeTitle
                    viewModelEpisodeTitle = viewModel.getEpisodeTitle();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.selected? View.VISIBLE : View.GONE
                viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: selected true makes layer VISIBLE and false makes it GONE. All reads finish
        // before any view is written.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDateLabel, viewModelDeliveryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelEpisodeTitle);
            this.layer.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
        }
        // Reached only on a full invalidation (0x4), so the listener objects are attached at
        // construction and after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layer.setOnClickListener(mCallback400);
            this.mboundView0.setOnClickListener(mCallback399);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteEpisode listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel.QuoteFavoriteEpisodeItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Ids 1 and 2 behave alike. An unknown id leaves the flag false, so nothing is called.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                break;
            }
        }
        if (listenerJavaLangObjectNull) {
            // The view model passed along may be null if none was set before the click.
            listener.onFavoriteEpisodeClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
