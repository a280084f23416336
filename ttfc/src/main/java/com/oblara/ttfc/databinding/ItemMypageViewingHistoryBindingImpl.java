/*
 * Binds a viewing history list item. It fills the content and episode titles, the thumbnail image
 * and a progress bar from a ViewingHistoryItem. It sends clicks on the title row and on the
 * thumbnail card to an IViewingHistory listener. Each setter stores a value, sets a dirty bit and
 * requests a rebind, and executeBindings takes and clears the bits under the object's lock before
 * updating the views. The playback status sets both the bar's value and whether the bar shows. The
 * two click callbacks carry source ids 2 and 1, which _internalCallbackOnClick switches on.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMypageViewingHistoryBindingImpl extends ItemMypageViewingHistoryBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    @NonNull
    private final android.widget.LinearLayout titleLayout;
    // listeners
    private final android.view.View.OnClickListener mTitleCallback;
    private final android.view.View.OnClickListener mThumbnailCallback;

    public ItemMypageViewingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 root, 1 thumbnail card, 2 image, 3 SeekBar, 4 title row, 5
        // content title and 6 episode title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMypageViewingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observable fields is zero, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.SeekBar) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.contentTitle.setTag(null);
        this.episodeTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[4];
        this.titleLayout.setTag(null);
        this.progress.setTag(null);
        this.thumbnail.setTag(null);
        // Ties this binding to the root view so that a later bind on that view finds it.
        setRootTag(root);
        // listeners
        mTitleCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mThumbnailCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single bit 0x4. That bit falls inside both the 0x6 check
                // and the 0x4 check, so the next pass rebinds every view and reattaches both click
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 8 goes to setListener and 14 goes to setViewModel. Any other id
        // returns false. A value of the wrong type fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 has no view to update, because both click cases read mListener when the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 check, so the texts, the image and the bar are all
            // redone.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter running during this pass
            // marks work for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        // These defaults stay in place when no item is set: status 0 and null texts and URL. The
        // bar therefore gets progress 0 and is hidden.
        int viewModelPlaybackStatus = 0;
        java.lang.String viewModelContentTitle = null;
        boolean viewModelPlaybackStatusInt0 = false;
        int progressVisibility = 0;
        java.lang.String viewModelEpisodeTitle = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;

        // 0x6 covers the item bit 0x2 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



            if (viewModel != null) {
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                // read viewModel.playbackStatus
                viewModelPlaybackStatus = viewModel.getPlaybackStatus();
                // read viewModel.contentTitle
                viewModelContentTitle = viewModel.getContentTitle();
                // read viewModel.episodeTitle
                viewModelEpisodeTitle = viewModel.getEpisodeTitle();
            }


            // read viewModel.playbackStatus == 0
            viewModelPlaybackStatusInt0 = viewModelPlaybackStatus == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPlaybackStatusInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // the progress bar is hidden while the playback status is 0
            progressVisibility = ((viewModelPlaybackStatusInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelEpisodeTitle);
            // Receives a null URL when no item is set.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnailImage, viewModelThumbnailUrl);
            // A status of 35 gives the bar progress 35 and leaves it visible. A status of 0, or no
            // item at all, gives progress 0, and the next line hides the bar.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progress, viewModelPlaybackStatus);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback objects never change, so they are attached only on passes where 0x4 is
            // set, that is after invalidateAll.
            this.titleLayout.setOnClickListener(mTitleCallback);
            this.thumbnail.setOnClickListener(mThumbnailCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the handler: 2 for the title row and 1 for the thumbnail card.
        switch(sourceId) {
            case 2: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // Only the listener is checked. The item is passed as it is, null included, and
                // both are read when the click happens.
                if (listenerJavaLangObjectNull) {


                    listener.onViewingHistoryTitleClicked(viewModel);
                }
                break;
            }
            case 1: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IViewingHistory listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.ViewingHistoryItemViewModel.ViewingHistoryItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // As in the title case, a null listener turns the click into a no-op.
                if (listenerJavaLangObjectNull) {


                    listener.onViewingHistoryThumbnailClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.playbackStatus == 0 is false
        flag 4 (0x10L): viewModel.playbackStatus == 0 is true
    flag mapping end*/
}
