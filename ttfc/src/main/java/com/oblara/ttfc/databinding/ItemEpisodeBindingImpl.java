/*
 * Keeps one episode list item's views in step with an EpisodeItem view model and routes its clicks
 * to an IEpisode listener. Setters and invalidateAll mark bits in mDirtyFlags: 0x1 for the
 * listener, 0x2 for the view model and 0x4 for a full refresh. Each then asks for a rebind.
 * executeBindings later takes those bits under the object lock, reads every view model value,
 * derives visibilities and the play icon, and writes them to the views. It attaches the four click
 * listeners only on a full refresh. Clicks come back through _internalCallbackOnClick, which reads
 * the current listener and view model at click time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode;
import com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel;

public class ItemEpisodeBindingImpl extends ItemEpisodeBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only the views of this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but bind no expression: the play button frame goes in slot 19 and the
     * separator in slot 20 of the bindings array that the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_button, 19);
        sViewsWithIds.put(R.id.separator, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView ageLimitText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView originalAgeLimitText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView notPurchasedLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView purchasedLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView productLabelText;
    @NonNull
    private final com.oblara.ttfc.ui.customview.DownloadProgressBarView downloadProgressView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView playIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener downloadButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener episodeClickListener;
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener;
    @Nullable
    private final android.view.View.OnClickListener playlistClickListener;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into a 21-slot array (indexes 0 to 20) and hands it to the
     * private constructor.
     */
    public ItemEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields to the superclass, which matches onFieldChange never
        // tracking a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.SeekBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clearing each view's tag after mapping leaves the tag free for other code; rootLayout is
        // handled the same way once it is cast from slot 0.
        this.ageLimitParent.setTag(null);
        this.downloadButton.setTag(null);
        this.freeLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ageLimitText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.ageLimitText.setTag(null);
        this.originalAgeLimitText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.originalAgeLimitText.setTag(null);
        this.notPurchasedLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.notPurchasedLabel.setTag(null);
        this.purchasedLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.purchasedLabel.setTag(null);
        this.productLabelText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.productLabelText.setTag(null);
        this.downloadProgressView = (com.oblara.ttfc.ui.customview.DownloadProgressBarView) bindings[18];
        this.downloadProgressView.setTag(null);
        this.thumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.playIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.playIcon.setTag(null);
        this.favoriteIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.favoriteIcon.setTag(null);
        this.newArrivalsFlag.setTag(null);
        this.playbackStatus.setTag(null);
        this.playlistButton.setTag(null);
        this.productParent.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view so it can later be found again from that view.
        setRootTag(root);
        // listeners
        downloadButtonClickListener = new OnClickListener(this, 4);
        episodeClickListener = new OnClickListener(this, 1);
        thumbnailClickListener = new OnClickListener(this, 2);
        playlistClickListener = new OnClickListener(this, 3);
        // Schedules the first full pass so every view gets its starting state and the click
        // listeners are wired.
        invalidateAll();
    }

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
        if (8 == variableId) {
            setListener((IEpisode) variable);
        }
        else if (14 == variableId) {
            setViewModel((EpisodeItemViewModel.EpisodeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener and marks bit 0x1; no view update depends on that bit alone, since
     * the click handlers read mListener when a click happens.
     */
    public void setListener(@Nullable IEpisode Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which falls inside the 0x6 mask, so the next pass rereads every view model
     * value and rewrites all bound views.
     */
    public void setViewModel(@Nullable EpisodeItemViewModel.EpisodeItem ViewModel) {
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
        // Snapshot and clear under the lock: a setter running during this pass sets its bit again
        // in mDirtyFlags and so triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent pair of values for the whole pass even if a setter
        // replaces the fields meanwhile.
        IEpisode listener = mListener;
        EpisodeItemViewModel.EpisodeItem viewModel = mViewModel;
        // All derived values start at defaults so a null view model still binds: for example, a
        // null status is not DURING, so the progress view is GONE, and a null product hides the
        // product row.
        boolean viewModelDownloadStatusDURING = false;
        boolean viewModelDownloadStatusPAUSE = false;
        boolean viewModelDownloadStatusDURINGOrPAUSE = false;
        int viewModelDownloadButtonIcon = 0;
        boolean viewModelAgeLimitEmptyViewModelOriginalAgeLimitEmpty = false;
        android.graphics.drawable.Drawable viewModelPlayIconIconPause = null;
        java.lang.String viewModelProductLabel = null;
        com.oblara.ttfc.data.database.DownloadStatus viewModelDownloadStatus = null;
        java.lang.String viewModelOriginalAgeLimit = null;
        boolean viewModelPurchasedFlag = false;
        boolean viewModelPlaybackStatusEquals0 = false;
        boolean viewModelProductEqualNull = false;
        boolean viewModelIsShowFreeLabel = false;
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelPlayingAudio = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelAgeLimitEmpty = false;
        boolean viewModelOriginalAgeLimitEmpty = false;
        int viewModelGetDownloadProgress = 0;
        int viewModelPlaybackStatus = 0;
        java.lang.String viewModelAgeLimit = null;
        com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.Product viewModelProduct = null;
        boolean viewModelFavoriteFlag = false;
        boolean viewModelNewArrivalsFlag = false;
        int viewModelPlaylistIconVisibility = 0;
        int viewModelDownloadIconVisibility = 0;
        int freeLabelVisibility = 0;
        int favoriteIconVisibility = 0;
        int purchasedLabelVisibility = 0;
        int notPurchasedLabelVisibility = 0;
        int newArrivalsFlagVisibility = 0;
        int playbackStatusVisibility = 0;
        int ageLimitTextVisibility = 0;
        int originalAgeLimitTextVisibility = 0;
        int productParentVisibility = 0;
        int ageLimitParentVisibility = 0;
        int downloadProgressVisibility = 0;

        // Entered when the view model changed (0x2) or on a full refresh (0x4); a listener-only
        // change (0x1) skips every view update below.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every read is skipped and the defaults stay: booleans
                // false, strings and the product null, numbers 0.
                if (viewModel != null) {
                    // read viewModel.downloadButtonIcon
                    viewModelDownloadButtonIcon = viewModel.getDownloadButtonIcon();
                    // read viewModel.productLabel
                    viewModelProductLabel = viewModel.getProductLabel();
                    // read viewModel.isShowFreeLabel()
                    viewModelIsShowFreeLabel = viewModel.isShowFreeLabel();
                    // read viewModel.downloadStatus
                    viewModelDownloadStatus = viewModel.getDownloadStatus();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.playbackStatus
                    viewModelPlaybackStatus = viewModel.getPlaybackStatus();
                    // read viewModel.ageLimit
                    viewModelAgeLimit = viewModel.getAgeLimit();
                    // read viewModel.purchasedFlag
                    viewModelPurchasedFlag = viewModel.getPurchasedFlag();
                    // read viewModel.playlistIconVisibility
                    viewModelPlaylistIconVisibility = viewModel.getPlaylistIconVisibility();
                    // read viewModel.downloadIconVisibility
                    viewModelDownloadIconVisibility = viewModel.getDownloadIconVisibility();
                    // read viewModel.playingAudio
                    viewModelPlayingAudio = viewModel.isPlayingAudio();
                    // read viewModel.newArrivalsFlag
                    viewModelNewArrivalsFlag = viewModel.getNewArrivalsFlag();
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                    // read viewModel.originalAgeLimit
                    viewModelOriginalAgeLimit = viewModel.getOriginalAgeLimit();
                    // read viewModel.downloadProgress
                    viewModelGetDownloadProgress = viewModel.getDownloadProgress();
                }


            // These high bits in the local copy only record which branch of each condition was
            // taken; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsShowFreeLabel) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPurchasedFlag) {
                        dirtyFlags |= 0x1001000L;
                }
                else {
                        dirtyFlags |= 0x800800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPlayingAudio) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewArrivalsFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isShowFreeLabel() ? View.VISIBLE : View.GONE
                freeLabelVisibility = viewModelIsShowFreeLabel ? android.view.View.VISIBLE : android.view.View.GONE;


                // read viewModel.downloadStatus == DownloadStatus.DURING
                viewModelDownloadStatusDURING = viewModelDownloadStatus == com.oblara.ttfc.data.database.DownloadStatus.DURING;
                // read viewModel.favoriteFlag ? View.VISIBLE : View.INVISIBLE
                favoriteIconVisibility = viewModelFavoriteFlag ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read viewModel.playbackStatus == 0
                viewModelPlaybackStatusEquals0 = viewModelPlaybackStatus == 0;
                // read TextUtils.isEmpty(viewModel.ageLimit)
                viewModelAgeLimitEmpty = android.text.TextUtils.isEmpty(viewModelAgeLimit);
                // read viewModel.purchasedFlag ? View.VISIBLE : View.GONE
                purchasedLabelVisibility = viewModelPurchasedFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.purchasedFlag ? View.GONE : View.VISIBLE
                notPurchasedLabelVisibility = viewModelPurchasedFlag ? android.view.View.GONE : android.view.View.VISIBLE;
                // read playIcon.getContext()
                viewModelPlayIconIconPause = androidx.appcompat.content.res.AppCompatResources.getDrawable(playIcon.getContext(), viewModelPlayingAudio ? R.drawable.icon_pause_l : R.drawable.icon_play_l);
                // read viewModel.newArrivalsFlag ? View.VISIBLE : View.GONE
                newArrivalsFlagVisibility = viewModelNewArrivalsFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (viewModel.product) == (null)
                viewModelProductEqualNull = (viewModelProduct) == (null);
                // read TextUtils.isEmpty(viewModel.originalAgeLimit)
                viewModelOriginalAgeLimitEmpty = android.text.TextUtils.isEmpty(viewModelOriginalAgeLimit);


            // Bit 0x8000000 marks "not DURING" and is the one recorded bit read later, by the
            // PAUSE check.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDownloadStatusDURING) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPlaybackStatusEquals0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelAgeLimitEmpty) {
                        dirtyFlags |= 0x40000400L;
                }
                else {
                        dirtyFlags |= 0x20000200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelProductEqualNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelOriginalAgeLimitEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read playbackStatusEquals0 ? View.GONE : View.VISIBLE
                playbackStatusVisibility = viewModelPlaybackStatusEquals0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read ageLimitEmpty ? View.GONE : View.VISIBLE
                ageLimitTextVisibility = viewModelAgeLimitEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read productEqualNull ? View.GONE : View.VISIBLE
                productParentVisibility = viewModelProductEqualNull ? android.view.View.GONE : android.view.View.VISIBLE;
                // read originalAgeLimitEmpty ? View.GONE : View.VISIBLE
                originalAgeLimitTextVisibility = viewModelOriginalAgeLimitEmpty ? android.view.View.GONE : android.view.View.VISIBLE;

        }
        // read viewModel.downloadStatus == DownloadStatus.PAUSE, only when not DURING
        viewModelDownloadStatusPAUSE = ((dirtyFlags & 0x8000000L) != 0) && viewModelDownloadStatus == com.oblara.ttfc.data.database.DownloadStatus.PAUSE;
        if((dirtyFlags & 0x6L) != 0) {
                // read ageLimitEmpty && originalAgeLimitEmpty
                viewModelAgeLimitEmptyViewModelOriginalAgeLimitEmpty = viewModelAgeLimitEmpty ? viewModelOriginalAgeLimitEmpty : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelAgeLimitEmptyViewModelOriginalAgeLimitEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read ageLimitEmptyViewModelOriginalAgeLimitEmpty ? View.GONE : View.VISIBLE
                ageLimitParentVisibility = viewModelAgeLimitEmptyViewModelOriginalAgeLimitEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if((dirtyFlags & 0x6L) != 0) {
                // read downloadStatusDURING || downloadStatusPAUSE
                viewModelDownloadStatusDURINGOrPAUSE = viewModelDownloadStatusDURING ? true : viewModelDownloadStatusPAUSE;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDownloadStatusDURINGOrPAUSE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read downloadStatusDURINGOrPAUSE ? View.VISIBLE : View.GONE
                downloadProgressVisibility = viewModelDownloadStatusDURINGOrPAUSE ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Writes every derived value on the UI in one block; the download and playlist buttons
        // take their visibility from the view model as given.
        if((dirtyFlags & 0x6L) != 0) {

            this.ageLimitParent.setVisibility(ageLimitParentVisibility);
            this.downloadButton.setVisibility(viewModelDownloadIconVisibility);
            // With a null view model this passes resource 0, the default icon value.
            this.downloadButton.setImageResource(viewModelDownloadButtonIcon);
            this.freeLabel.setVisibility(freeLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageLimitText, viewModelAgeLimit);
            this.ageLimitText.setVisibility(ageLimitTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalAgeLimitText, viewModelOriginalAgeLimit);
            this.originalAgeLimitText.setVisibility(originalAgeLimitTextVisibility);
            this.notPurchasedLabel.setVisibility(notPurchasedLabelVisibility);
            this.purchasedLabel.setVisibility(purchasedLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productLabelText, viewModelProductLabel);
            this.downloadProgressView.setVisibility(downloadProgressVisibility);
            // Progress and the thumbnail are handed to the app's DataBindingAdapter helpers rather
            // than set directly on the views.
            com.oblara.ttfc.ui.view.DataBindingAdapter.setDownloadProgress(this.downloadProgressView, viewModelGetDownloadProgress);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnailImage, viewModelThumbnailUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playIcon, viewModelPlayIconIconPause);
            this.favoriteIcon.setVisibility(favoriteIconVisibility);
            this.newArrivalsFlag.setVisibility(newArrivalsFlagVisibility);
            // The raw playback status serves as both the seek bar progress and, through the
            // earlier zero test, its visibility.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.playbackStatus, viewModelPlaybackStatus);
            this.playbackStatus.setVisibility(playbackStatusVisibility);
            this.playlistButton.setVisibility(viewModelPlaylistIconVisibility);
            this.productParent.setVisibility(productParentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Listener objects never change, so they are attached only on a full refresh and not on
        // every view model update.
        if ((dirtyFlags & 0x4L) != 0) {

            this.downloadButton.setOnClickListener(downloadButtonClickListener);
            this.rootLayout.setOnClickListener(episodeClickListener);
            this.playlistButton.setOnClickListener(playlistClickListener);
            this.thumbnail.setOnClickListener(thumbnailClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id matches the id each listener got in the constructor: 1 root layout, 2
        // thumbnail, 3 playlist button, 4 download button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                IEpisode listener = mListener;
                // viewModel
                EpisodeItemViewModel.EpisodeItem viewModel = mViewModel;
                // listener.onEpisodeClicked(viewModel)
                boolean listenerJavaLangObjectNull1 = (listener) != (null);
                // With no listener the click is dropped; cases 1 to 3 pass the view model on even
                // when it is null.
                if (listenerJavaLangObjectNull1) {
                    listener.onEpisodeClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                IEpisode listener = mListener;
                // viewModel
                EpisodeItemViewModel.EpisodeItem viewModel = mViewModel;
                // listener.onThumbnailClicked(viewModel)
                boolean listenerJavaLangObjectNull2 = (listener) != (null);
                if (listenerJavaLangObjectNull2) {
                    listener.onThumbnailClicked(viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                IEpisode listener = mListener;
                // viewModel
                EpisodeItemViewModel.EpisodeItem viewModel = mViewModel;
                // listener.onPlaylistButtonClicked(viewModel)
                boolean listenerJavaLangObjectNull3 = (listener) != (null);
                if (listenerJavaLangObjectNull3) {
                    listener.onPlaylistButtonClicked(viewModel);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                IEpisode listener = mListener;
                // viewModel
                EpisodeItemViewModel.EpisodeItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // listener.onDownloadButtonClicked(callbackArg_0, viewModel.getEpisodeId(), viewModel.getDownloadStatus())
                listenerJavaLangObjectNull = (listener) != (null);
                // The download case needs the view model as well, since it reads the episode id
                // and download status from it; if either the listener or the view model is null
                // the click is ignored.
                if (listenerJavaLangObjectNull) {




                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {



                            // The clicked view is passed along with the episode id and status.
                            listener.onDownloadButtonClicked(callbackArg_0, viewModel.getEpisodeId(), viewModel.getDownloadStatus());
                        }
                }
                break;
            }
        }
    }
}
