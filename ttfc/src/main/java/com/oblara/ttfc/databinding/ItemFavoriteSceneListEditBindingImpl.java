/*
 * Wires the favorite-scene edit row: the constructor maps eight views of the layout into an array,
 * keeps the root, the thumbnail image and the container shown only when checked, and creates two
 * click callbacks. Setting the listener or view model marks a bit in mDirtyFlags and requests a
 * rebind. executeBindings copies and clears those bits under a lock, then pushes the titles,
 * label, thumbnail URL and checked visibility into the views. Both callbacks forward to
 * onFavoriteSceneClicked with the current view model, so a tap on the row or on that container has
 * the same effect.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemFavoriteSceneListEditBindingImpl extends ItemFavoriteSceneListEditBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.thumbnail and R.id.separator to slots 6 and 7 of the array mapBindings fills;
        // those are the slots the constructor reads for the thumbnail and separator.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;

    public ItemFavoriteSceneListEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover the highest slot read in the constructor, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteSceneListEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        // The layout tags used to locate these views are cleared once the references are held.
        this.contentTitle.setTag(null);
        this.episodeTitle.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full refresh because it passes both the 0x6 mask
                // for values and the 0x4 test for listeners in executeBindings.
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
        // Id 8 is the listener and 14 the view model, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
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
            // Bit 0x1 passes neither mask in executeBindings, so a new listener changes no view;
            // the callbacks read mListener when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rereads every view-model property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the view model object appear only
        // after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock the setters use means a setter running during
            // binding sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsCheckedViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener = mListener;
        java.lang.String viewModelContentTitle = null;
        java.lang.String viewModelEpisodeTitle = null;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem ViewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelIsChecked = false;
        java.lang.String viewModelLabel = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the strings stay null and isChecked stays false, so the
                // texts are cleared, loadImage receives null and the checked container is hidden.
                if (ViewModel != null) {
                    // read viewModel.label
                    viewModelLabel = ViewModel.getLabel();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = ViewModel.getThumbnailUrl();
                    // read viewModel.contentTitle
                    viewModelContentTitle = ViewModel.getContentTitle();
                    // read viewModel.episodeTitle
                    viewModelEpisodeTitle = ViewModel.getEpisodeTitle();
                    // read viewModel.isChecked
                    viewModelIsChecked = ViewModel.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isChecked ? View.VISIBLE : View.GONE
                viewModelIsCheckedViewVISIBLEViewGONE = ((viewModelIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a checked item gives View.VISIBLE for mboundView5; an unchecked or null one
            // gives View.GONE, which also removes it from layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelEpisodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            this.mboundView5.setVisibility(viewModelIsCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are installed only on a full refresh (bit 0x4), since the callback objects
            // never change for this binding.
            this.mboundView0.setOnClickListener(mCallback75);
            this.mboundView5.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources pass the current view model, which may be null; a null listener makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem ViewModel = mViewModel;




                if (Listener != null) {

                    Listener.onFavoriteSceneClicked(ViewModel);
                }
                break;
            }
            case 2: {
                // localize variables
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneEditItem ViewModel = mViewModel;




                if (Listener != null) {

                    Listener.onFavoriteSceneClicked(ViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
