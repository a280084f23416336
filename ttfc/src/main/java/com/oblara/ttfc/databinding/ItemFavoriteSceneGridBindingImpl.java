/*
 * Binds one favourite-scene grid cell. A SceneItem's thumbnail URL and episode title go into an
 * image view and a text view, and taps on the thumbnail and on a second view go to an
 * IFavoriteScene listener. Setters mark changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views they cover. The
 * click wrappers are attached once and read the current listener and view model at tap time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFavoriteSceneGridBindingImpl extends ItemFavoriteSceneGridBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    private final android.view.View mboundView3;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback499;
    @Nullable
    private final android.view.View.OnClickListener mCallback498;
    // 0x1: listener, 0x2: viewModel, 0x4: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFavoriteSceneGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of bound views, so the bindings array holds indices 0 to 3; no views
        // are looked up by id and there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteSceneGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is passed up as episodeTitle and index 1 as thumbnail. Index 0 is the root and
        // index 3 the extra clickable view, both kept here. The field count is 0 because nothing
        // observable is watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.episodeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback499 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback498 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. That loses nothing,
                // because 0x4 alone passes both the 0x6 and 0x4 tests in executeBindings.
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
        // Id 8 selects the listener and 14 the view model. Any other id returns false, so the
        // caller learns the variable is not in this layout. A wrongly typed object fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 matches neither the 0x6 nor the 0x4 test, so a new listener changes no view.
            // It takes effect at the next tap, which reads mListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Copying and clearing under one lock means a setter that runs during this bind leaves
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem viewModel = mViewModel;
        java.lang.String episodeTitle = null;
        java.lang.String thumbnailUrl = null;

        // The 0x6 mask matches a new view model (0x2) or the initial bind (0x4). With a null
        // viewModel both strings stay null, so the title is set to null and loadImage gets a null
        // URL.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    thumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.episodeTitle
                    episodeTitle = viewModel.getEpisodeTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, episodeTitle);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, thumbnailUrl);
        }
        // Only the initial bind attaches the listeners, since the wrapper objects never change
        // afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback499);
            this.thumbnail.setOnClickListener(mCallback498);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The fields were copied to locals, so the null check and the call use the same listener.
        // A null listener turns the tap into a no-op, while a null viewModel is still passed on.
        switch(sourceId) {
            case 1: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteSceneClicked(viewModel);
                }
                break;
            }
            // Source 2 is mboundView3, whose tap is reported as onTitleAreaClicked rather than as
            // a scene click.
            case 2: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onTitleAreaClicked(viewModel);
                }
                break;
            }
        }
    }
}
