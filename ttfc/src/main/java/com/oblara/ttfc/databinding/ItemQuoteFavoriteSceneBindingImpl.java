/*
 * Binds one favorite-scene row. The scene item view model supplies a label, a content title, an
 * episode title, a thumbnail URL and a selected flag. executeBindings writes these into three text
 * views, one image view and the layer's visibility. Clicks on the row root and on the layer both
 * pass the current view model to the listener's onFavoriteSceneClicked. Setters mark bits in
 * mDirtyFlags under the object lock and request a rebind, and executeBindings takes and clears
 * those bits, updating only what they cover. invalidateAll at the end of the constructor makes the
 * first pass attach the click listeners.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemQuoteFavoriteSceneBindingImpl extends ItemQuoteFavoriteSceneBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by plain id and no layouts are included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;

    public ItemQuoteFavoriteSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: 0 root, 1 thumbnail, 2 label text, 3 content title, 4 episode title
        // text, 5 layer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFavoriteSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes contentTitleLabel, layer and thumbnail in that order, which is why the
        // indexes passed are 3, 5, 1 rather than ascending.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Every view the binding holds has its tag cleared once it has been located.
        this.contentTitleLabel.setTag(null);
        this.layer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x4 and schedules the first pass. That pass attaches the click
        // listeners and, because 0x4 is inside the 0x6 mask, binds the view model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, because bit 0x4 already makes every block in
                // executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setListener and id 14 goes to setViewModel, each behind a cast. Any other
        // id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 passes neither mask in executeBindings, so a listener change updates no
            // view. The listener is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so the next pass rereads all five view model values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the same lock the setters use, so bits set during
        // this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener (@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene)
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
        // viewModel (@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem)
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelContentTitle = null;
        boolean viewModelSelected = false;
        java.lang.String viewModelEpisodeTitle = null;
        int viewModelSelectedViewGONEViewVISIBLE = 0;

        // Example: setViewModel alone gives 0x2, and 0x2 & 0x6 = 0x2, so the values are reread
        // here and the views updated below. Because 0x2 & 0x4 = 0, the click listeners are left as
        // they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves every string null and selected false. The three text
                // views then receive null text and the layer goes GONE.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.contentTitle
                    viewModelContentTitle = viewModel.getContentTitle();
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                    // read viewModel.episodeTitle
                    viewModelEpisodeTitle = viewModel.getEpisodeTitle();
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
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind: the layer gets source 2 and the root gets source 1.
            this.layer.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitleLabel, viewModelContentTitle);
            // VISIBLE only for a selected item; otherwise GONE, which frees the layer's space.
            this.layer.setVisibility(viewModelSelectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEpisodeTitle);
            // The image load is passed to DataBindingAdapter.loadImage with the URL, which is null
            // when there is no view model.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases call onFavoriteSceneClicked with the view model as read at click time, null
        // included. With no listener set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener (@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene)
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel (@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem)
                com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavoriteSceneClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener (@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene)
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
                // viewModel (@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem)
                com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavoriteSceneClicked(viewModel);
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
