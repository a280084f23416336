/*
 * Concrete binding for the quote favorite-scene list item: it maps the layout's views into fields,
 * pushes the current view model's texts, thumbnail URL and selected state into them, and routes
 * clicks to the listener. Setters record which input changed as a bit in mDirtyFlags (0x1
 * listener, 0x2 view model, 0x4 full invalidation) and ask the base class to rebind.
 * executeBindings later takes and clears those bits and updates only the views they cover. The two
 * click callbacks are created once and read the listener and view model at click time, so
 * replacing either needs no re-attachment.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemQuoteFavoriteSceneListBindingImpl extends ItemQuoteFavoriteSceneListBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id rather than by tag and are placed at slots 6 and 7
        // of the bindings array.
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
    /**
     * Click callback with source id 2, set on mboundView5 during a full rebind; mCallback572 uses
     * id 1 and is set on the root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback573;
    @Nullable
    private final android.view.View.OnClickListener mCallback572;

    public ItemQuoteFavoriteSceneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-slot array, indexes 0 to 7, which
        // the private constructor casts into view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemQuoteFavoriteSceneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        // Clears the tags that were used to locate these views, now that fields hold them.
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
        mCallback573 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback572 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every dirty bit, replacing them with just 0x4
        // so the first pass binds everything once.
        invalidateAll();
    }

    /**
     * Sets the full-rebind bit, which both refreshes view-model values and attaches the click
     * listeners, then schedules a pass.
     */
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
        // 8: listener, 14: viewModel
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
            // No view is refreshed from this bit alone, because clicks read mListener when they
            // happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new view model re-reads all five properties.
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
        synchronized(this) {
            // Copy and reset under the lock so that a setter called during binding sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene mListener = this.mListener;
        int mViewModelSelectedViewGone = 0;
        java.lang.String mViewModelLabel = null;
        java.lang.String mViewModelThumbnailUrl = null;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem mViewModel = this.mViewModel;
        java.lang.String mViewModelContentTitle = null;
        boolean mViewModelSelected = false;
        java.lang.String mViewModelEpisodeTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the texts and URL stay null and selected stays false, so
                // the overlay is hidden.
                if (mViewModel != null) {
                    // read viewModel.label
                    mViewModelLabel = mViewModel.getLabel();
                    // read viewModel.thumbnailUrl
                    mViewModelThumbnailUrl = mViewModel.getThumbnailUrl();
                    // read viewModel.contentTitle
                    mViewModelContentTitle = mViewModel.getContentTitle();
                    // read viewModel.selected
                    mViewModelSelected = mViewModel.isSelected();
                    // read viewModel.episodeTitle
                    mViewModelEpisodeTitle = mViewModel.getEpisodeTitle();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(mViewModelSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selected ? View.VISIBLE : View.GONE
                mViewModelSelectedViewGone = ((mViewModelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, mViewModelContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, mViewModelEpisodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, mViewModelLabel);
            // The app's DataBindingAdapter.loadImage receives the thumbnail URL, possibly null,
            // for the image view at slot 1.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, mViewModelThumbnailUrl);
            this.mboundView5.setVisibility(mViewModelSelectedViewGone);
        }
        // The callbacks are fixed objects, so they are attached only on a full invalidation, not
        // on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback572);
            this.mboundView5.setOnClickListener(mCallback573);
        }
    }
    /**
     * Receives clicks from both callbacks: source 1 comes from the root layout and source 2 from
     * mboundView5, and both report the same onFavoriteSceneClicked call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene mListener = this.mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem mViewModel = this.mViewModel;
                // listener != null
                boolean mListenerJavaLangObjectNull = false;



                mListenerJavaLangObjectNull = (mListener) != (null);
                // A click with no listener set is ignored; the view model is passed along even
                // when null.
                if (mListenerJavaLangObjectNull) {


                    mListener.onFavoriteSceneClicked(mViewModel);
                }
                break;
            }
            case 1: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene mListener = this.mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.QuoteSceneItem mViewModel = this.mViewModel;
                // listener != null
                boolean mListenerJavaLangObjectNull = false;



                mListenerJavaLangObjectNull = (mListener) != (null);
                if (mListenerJavaLangObjectNull) {


                    mListener.onFavoriteSceneClicked(mViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
