/*
 * Binds one favourite-scene grid cell in edit mode. A SceneEditItem supplies the title, the
 * thumbnail URL and a checked flag, which shows or hides the layer view. Taps on the root or on
 * that layer both report onFavoriteSceneClicked to the IFavoriteScene listener. Setters OR bits
 * into mDirtyFlags and request a rebind, and executeBindings takes and clears them. The click
 * wrappers read the current listener and view model only when a tap happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFavoriteSceneGridEditBindingImpl extends ItemFavoriteSceneGridEditBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback461;
    @Nullable
    private final android.view.View.OnClickListener mCallback460;
    // 0x1: listener, 0x2: viewModel, 0x4: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFavoriteSceneGridEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of bound views: root 0, thumbnail 1, episodeTitle 2 and layer 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteSceneGridEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives episodeTitle, layer and thumbnail in that order, while the root
        // ConstraintLayout stays private here as mboundView0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.episodeTitle.setTag(null);
        this.layer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback461 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback460 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. Bit 0x4 alone already makes the next bind refresh
                // every view and attach the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the grid cell: 8 for the listener and 14 for the view model. Any
        // other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener change alone updates no view, because click handling reads mListener at
            // tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the title, thumbnail and
            // checked state.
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
        // Taking and clearing the flags together lets a concurrent setter schedule a further pass
        // rather than be dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
        int layerViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem viewModel = mViewModel;
        java.lang.String episodeTitle = null;
        java.lang.String thumbnailUrl = null;
        boolean viewModelGetChecked = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // When viewModel is null, checked stays false, so the layer becomes GONE and the
                // texts are cleared.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    thumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.episodeTitle
                    episodeTitle = viewModel.getEpisodeTitle();
                    // read viewModel.checked
                    viewModelGetChecked = viewModel.isChecked();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGetChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.checked ? View.VISIBLE : View.GONE
                layerViewVISIBLEViewGONE = ((viewModelGetChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, episodeTitle);
            // The layer's visibility is set together with the text and image, so it always matches
            // the view model used for them.
            this.layer.setVisibility(layerViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, thumbnailUrl);
        }
        // Only the initial bind attaches the click listeners, since the wrappers are final and
        // never replaced.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layer.setOnClickListener(mCallback461);
            this.mboundView0.setOnClickListener(mCallback460);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener ignores the tap, and a null viewModel is passed through unchanged.
        switch(sourceId) {
            case 1: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteSceneClicked(viewModel);
                }
                break;
            }
            // The layer tap is reported the same way as a tap on the root, so the listener cannot
            // tell the two apart.
            case 2: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteSceneClicked(viewModel);
                }
                break;
            }
        }
    }
}
