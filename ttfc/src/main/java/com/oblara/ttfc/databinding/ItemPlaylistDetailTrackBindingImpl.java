/*
 * Binds a TrackItem to a track row and routes thumbnail and download-button clicks to an
 * IPlaylistDetail listener. Each setter marks a dirty bit and requests a rebind. executeBindings
 * copies and clears the bits under the lock, then rewrites every bound view when the view model
 * changed or a full rebind is pending. From the view model it derives the title and date text, the
 * thumbnail URL, the playback position, the play or pause icon, the download button icon and
 * visibility, and whether the download progress bar shows and with what progress. Click callbacks
 * are attached only on a full rebind and read the current listener and view model when they fire.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.data.database.DownloadStatus;

public class ItemPlaylistDetailTrackBindingImpl extends ItemPlaylistDetailTrackBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only play_button and separator are found by view id, into slots 9 and 10; the other
        // views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_button, 9);
        sViewsWithIds.put(R.id.separator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views have no public handle: thumbnailImage gets the loaded thumbnail and playImage
     * gets the play or pause icon.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView playImage;
    /**
     * The download progress bar; its visibility follows the download status through the
     * downloadActive step in executeBindings.
     */
    @NonNull
    private final com.oblara.ttfc.ui.customview.DownloadProgressBarView mboundView8;
    /**
     * mCallback3 carries source id 1 and is attached to the thumbnail card; mCallback4 carries id
     * 2 and is attached to the download button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty bits: 0x1 listener, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPlaylistDetailTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 root, 1 thumbnail card, 2 thumbnail image, 3 play image, 4 SeekBar, 5
        // date, 6 title, 7 download button, 8 progress bar, 9 play area, 10 separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistDetailTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.SeekBar) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.deliveryDate.setTag(null);
        this.downloadButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.playImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.playImage.setTag(null);
        this.mboundView8 = (com.oblara.ttfc.ui.customview.DownloadProgressBarView) bindings[8];
        this.mboundView8.setTag(null);
        this.progress.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first pass binds every view and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 and 0x2 bits; 0x4 redoes every write those bits
                // would cause.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any bit, including a listener-only change that leads to no view write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setListener and 14 to setViewModel. A value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.TrackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings has no branch for 0x1; clicks read mListener directly, so the new
            // listener works without a view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.TrackItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next pass rewrites every bound view but does not
            // reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a setter during this
            // pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.TrackItem viewModel = mViewModel;
        boolean viewModelDownloadStatusDuring = false;
        java.lang.String viewModelDeliveryDate = null;
        android.graphics.drawable.Drawable playImageAndroidDrawableJavaLangObjectDrawPlayImageDrawableViewModelIsPlayingAudio = null;
        com.oblara.ttfc.data.database.DownloadStatus viewModelDownloadStatus = null;
        java.lang.String viewModelThumbnailUrl = null;
        int progressProgress = 0;
        int viewModelDownloadButtonIcon = 0;
        int viewModelDownloadProgress = 0;
        java.lang.String viewModelTitle = null;
        int viewModelDownloadIconVisibility = 0;
        boolean viewModelDownloadStatusPause = false;
        boolean viewModelIsPlayingAudio = false;

        // Runs when the view model changed (0x2) or on a full rebind (0x4); a listener change
        // alone skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every value keeps its default: null strings and status, 0
                // for the ints and false for the playing flag. The play icon then falls back to
                // icon_play_l and the progress bar is hidden.
                if (viewModel != null) {
                    // read viewModel.downloadButtonIcon
                    viewModelDownloadButtonIcon = viewModel.getDownloadButtonIcon();
                    // read viewModel.downloadIconVisibility
                    viewModelDownloadIconVisibility = viewModel.getDownloadIconVisibility();
                    // read viewModel.isPlayingAudio()
                    viewModelIsPlayingAudio = viewModel.isPlayingAudio();
                    // read viewModel.downloadStatus
                    viewModelDownloadStatus = viewModel.getDownloadStatus();
                    // read viewModel.deliveryDate
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.downloadProgress
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                    // read viewModel.playbackStatus
                    progressProgress = viewModel.getPlaybackStatus();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsPlayingAudio) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(playImage.getContext(), viewModel.isPlayingAudio() ? R.drawable.icon_pause_l : R.drawable.icon_play_l)
                playImageAndroidDrawableJavaLangObjectDrawPlayImageDrawableViewModelIsPlayingAudio = androidx.appcompat.content.res.AppCompatResources.getDrawable(playImage.getContext(), viewModelIsPlayingAudio ? R.drawable.icon_pause_l : R.drawable.icon_play_l);
                // read viewModel.downloadStatus == DownloadStatus.DURING
                viewModelDownloadStatusDuring = viewModelDownloadStatus == DownloadStatus.DURING;
            // Bit 0x80 means the status is not DURING, and the PAUSE comparison below is made only
            // in that case.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDownloadStatusDuring) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

            // For example, status PAUSE makes DURING false, sets 0x80 and makes PAUSE true, so
            // downloadActive is true and the bar is VISIBLE. Any other status that is not DURING,
            // or null, leaves PAUSE false and the bar GONE.
            if ((dirtyFlags & 0x80L) != 0) {

                    // read viewModel.downloadStatus == DownloadStatus.PAUSE
                    viewModelDownloadStatusPause = viewModelDownloadStatus == DownloadStatus.PAUSE;
            }

            int mboundView8Visibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                boolean downloadActive = viewModelDownloadStatusDuring ? true : viewModelDownloadStatusPause;
                if(downloadActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                    // progress bar is shown while a download is running or paused
                    mboundView8Visibility = downloadActive ? View.VISIBLE : View.GONE;
        }
        // The thumbnail URL goes to the loadImage adapter, the download progress to
        // setDownloadProgress, and the SeekBar position comes from playbackStatus.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            this.downloadButton.setVisibility(viewModelDownloadIconVisibility);
            this.downloadButton.setImageResource(viewModelDownloadButtonIcon);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnailImage, viewModelThumbnailUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playImage, playImageAndroidDrawableJavaLangObjectDrawPlayImageDrawableViewModelIsPlayingAudio);
            this.mboundView8.setVisibility(mboundView8Visibility);
            com.oblara.ttfc.ui.view.DataBindingAdapter.setDownloadProgress(this.mboundView8, viewModelDownloadProgress);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progress, progressProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // The click listeners use no variable, so they are attached only when 0x4 is set, the
        // first time by the constructor's invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.downloadButton.setOnClickListener(mCallback4);
            this.thumbnail.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.TrackItem viewModel = mViewModel;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Case 1 is the thumbnail tap and passes the view model even when it is null; case 2 is
        // the download button.
        switch(sourceId) {
            case 1: {
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onTrackClicked(viewModel);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // listener != null && viewModel != null
                listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
                // Both must be non-null because the call reads contentId, episodeId and
                // downloadStatus from the view model; otherwise the click is dropped.
                if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {










                    listener.onDownloadButtonClicked(callbackArg_0, viewModel.getContentId(), viewModel.getEpisodeId(), viewModel.getDownloadStatus());
                }
                break;
            }
        }
    }
}
