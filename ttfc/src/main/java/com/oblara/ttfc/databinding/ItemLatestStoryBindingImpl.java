/*
 * Binds one latest-story row. The setters store the listener or LatestStoryItem, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears that mask, then writes the
 * title, the on-air date and the thumbnail URL into their views. On a full invalidation it also
 * attaches two click listeners, one on the thumbnail card and one on the title tap area. Each
 * click reads the current listener and item and calls a different listener method. All access to
 * mDirtyFlags is synchronized on the binding.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLatestStoryBindingImpl extends ItemLatestStoryBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    /**
     * The image inside the thumbnail card. It has no public field and is reached only from here,
     * to load the thumbnail.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback225;
    /**
     * Source id 1 belongs to the thumbnail card and id 2 to the title tap area.
     * _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback224;

    public ItemLatestStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: 0 is the root, 1 the card, 2 the image, 3 the title, 4
        // the on-air date and 5 the tap area.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLatestStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.contentTitle.setTag(null);
        this.contentTitleTapArea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.onAirDate.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback225 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback224 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills all views and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks used in executeBindings, so a full invalidation
                // rewrites every value and every listener.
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
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 changes no view, because the click callbacks read mListener when they run.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 with 0x4 forms mask 0x6, which rewrites the texts and the thumbnail.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem viewModel) {
        this.mViewModel = viewModel;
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
        // Copies and zeroes the mask under the lock so that a setter called during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelContentTitle = null;
        java.lang.String viewModelOnAirDate = null;

        // A null item leaves all three values null, which clears both texts and passes a null URL
        // to the image loader.
        if ((dirtyFlags & 0x6L) != 0) {
		    // read viewModel.thumbnailUrl
		    viewModelThumbnailUrl = ((viewModel == null) ? (null) : (viewModel.getThumbnailUrl()));
		    // read viewModel.contentTitle
		    viewModelContentTitle = ((viewModel == null) ? (null) : (viewModel.getContentTitle()));
		    // read viewModel.onAirDate
		    viewModelOnAirDate = ((viewModel == null) ? (null) : (viewModel.getOnAirDate()));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelContentTitle);
            // The thumbnail goes through the app's own loadImage adapter, not a library setter.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onAirDate, viewModelOnAirDate);
        }
        // Listeners are attached only on a full invalidation, because the callbacks fetch the
        // listener and item when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentTitleTapArea.setOnClickListener(mCallback225);
            this.thumbnail.setOnClickListener(mCallback224);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // A tap on the thumbnail does nothing unless both a listener and an item are set. It
            // passes the content id, episode id, episode title and free flag.
            case 1: {
                // load variables
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        listener.onLatestStoryThumbnailClicked(viewModel.getContentId(), viewModel.getEpisodeId(), viewModel.getEpisodeTitle(), viewModel.getFreeFlag());
                    }
                }
                break;
            }
            // A tap on the title area has the same null checks but passes only the content id,
            // episode id and episode title, without the free flag.
            case 2: {
                // load variables
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ILatestStory listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.LatestStoryItemViewModel.LatestStoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        listener.onLatestStoryTitleClicked(viewModel.getContentId(), viewModel.getEpisodeId(), viewModel.getEpisodeTitle());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
