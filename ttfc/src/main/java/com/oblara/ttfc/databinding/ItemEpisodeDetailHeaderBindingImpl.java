/*
 * Binds an episode-detail header layout to a header item view model and an IEpisodeDetail
 * listener. The two setters store their value, set a dirty bit under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, reads each view-model getter once,
 * derives visibilities, arrow alphas and favorite drawables, and pushes them to the views. Click
 * listeners are attached only on a full rebind. They all route through one numbered dispatcher
 * that reads the current listener and view model when the click happens, so replacing the listener
 * needs no view update.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

/**
 * Implements the callback Listener interface so that every OnClickListener built with `new
 * OnClickListener(this, id)` calls back into _internalCallbackOnClick with its id.
 */
public class ItemEpisodeDetailHeaderBindingImpl extends ItemEpisodeDetailHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, keyed by resource id to their slot in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The description bottom margin view gets slot 22, which the constructor casts to View and
        // passes to the superclass.
        sViewsWithIds.put(R.id.description_bottom_margin, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The download progress bar at slot 15 is shown only while the download status is DURING or
     * PAUSE.
     */
    @NonNull
    private final com.oblara.ttfc.ui.customview.DownloadProgressBarView mboundView15;
    /**
     * Slots 6 and 7 show the age limit and the original age limit, and each is hidden on its own
     * when its text is null or empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback556;
    /**
     * Each callback field holds an OnClickListener whose id picks a case in
     * _internalCallbackOnClick. The field suffix is not the id: mCallback556 uses id 1 and
     * mCallback568 uses id 13.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback568;
    @Nullable
    private final android.view.View.OnClickListener mCallback564;
    @Nullable
    private final android.view.View.OnClickListener mCallback560;
    @Nullable
    private final android.view.View.OnClickListener mCallback557;
    @Nullable
    private final android.view.View.OnClickListener mCallback565;
    @Nullable
    private final android.view.View.OnClickListener mCallback561;
    @Nullable
    private final android.view.View.OnClickListener mCallback566;
    @Nullable
    private final android.view.View.OnClickListener mCallback558;
    @Nullable
    private final android.view.View.OnClickListener mCallback562;
    @Nullable
    private final android.view.View.OnClickListener mCallback567;
    @Nullable
    private final android.view.View.OnClickListener mCallback563;
    @Nullable
    private final android.view.View.OnClickListener mCallback559;

    /**
     * mapBindings walks the root and fills a 23-entry array, indices 0 to 22. Each slot index used
     * below refers to this array.
     */
    public ItemEpisodeDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each view's tag is reset to null once mapBindings has located it through that tag.
        this.ageLimitParent.setTag(null);
        this.closeButton.setTag(null);
        this.commentButton.setTag(null);
        this.contentTitle.setTag(null);
        this.contentTitleButton.setTag(null);
        this.descriptionCollapse.setTag(null);
        this.descriptionExpand.setTag(null);
        this.downloadButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.favoriteCount.setTag(null);
        this.leftArrowButton.setTag(null);
        // Views with no public field, the root and slots 6, 7 and 15, are kept privately by slot
        // index.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (com.oblara.ttfc.ui.customview.DownloadProgressBarView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.openButton.setTag(null);
        this.playlistSaveButton.setTag(null);
        this.postCount.setTag(null);
        this.publicationEndDate.setTag(null);
        this.rightArrowButton.setTag(null);
        this.shareButton.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so that a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback556 = new OnClickListener(this, 1);
        mCallback568 = new OnClickListener(this, 13);
        mCallback564 = new OnClickListener(this, 9);
        mCallback560 = new OnClickListener(this, 5);
        mCallback557 = new OnClickListener(this, 2);
        mCallback565 = new OnClickListener(this, 10);
        mCallback561 = new OnClickListener(this, 6);
        mCallback566 = new OnClickListener(this, 11);
        mCallback558 = new OnClickListener(this, 3);
        mCallback562 = new OnClickListener(this, 7);
        mCallback567 = new OnClickListener(this, 12);
        mCallback563 = new OnClickListener(this, 8);
        mCallback559 = new OnClickListener(this, 4);
        // Sets only bit 0x4. The first executeBindings therefore runs both the view-model block
        // (mask 0x6) and the listener-attachment block (mask 0x4).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because bit 0x4 alone already makes executeBindings push every
        // value and attach every listener.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setListener, even though no
        // executeBindings block acts on 0x1 alone.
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
        // Id 8 routes to setListener and id 14 to setViewModel, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel.EpisodeDetailHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no executeBindings block tests. Views are not re-pushed, and the
     * dispatcher reads mListener only when a click happens.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is inside mask 0x6, so the next pass re-reads every view-model getter
     * and re-pushes all derived view state.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel.EpisodeDetailHeaderItem ViewModel) {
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
        int viewModelDownloadButtonIcon = 0;
        java.lang.String viewModelPublicationEndDate = null;
        int viewModelNextEpisodeId = 0;
        com.oblara.ttfc.data.database.DownloadStatus viewModelGetDownloadStatus = null;
        boolean viewModelIsExpand = false;
        boolean viewModelFavoriteFlag = false;
        java.lang.String viewModelContentTitle = null;
        java.lang.String viewModelFavoriteCount = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelAgeLimit = null;
        int viewModelPreviousEpisodeId = 0;
        int viewModelPlaylistIconVisibility = 0;
        int viewModelDownloadIconVisibility = 0;
        java.lang.String viewModelPostCount = null;
        java.lang.String viewModelOriginalAgeLimit = null;
        int viewModelDownloadProgress = 0;
        boolean viewModelPublicationEndDateEmpty = false;
        boolean viewModelNextEpisodeIdInt0 = false;
        boolean viewModelPreviousEpisodeIdInt0 = false;
        boolean viewModelDownloadStatusDuring = false;
        boolean viewModelDownloadStatusPause = false;
        boolean viewModelAgeLimitEmpty = false;
        boolean viewModelOriginalAgeLimitEmpty = false;
        boolean ageLimitsEmpty = false;
        boolean downloadStatusDuringOrPause = false;
        int descriptionExpandVisibility = 0;
        int descriptionCollapseVisibility = 0;
        int publicationEndDateVisibility = 0;
        int ageLimitVisibility = 0;
        int originalAgeLimitVisibility = 0;
        int ageLimitParentVisibility = 0;
        int downloadProgressVisibility = 0;
        float previousArrowAlpha = 0;
        float nextArrowAlpha = 0;
        android.graphics.drawable.Drawable favoriteButtonImage = null;
        android.graphics.drawable.Drawable favoriteButtonBackground = null;

        synchronized(this) {
            // Snapshot and clear are done together under the lock, so a setter called while
            // binding runs marks bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel.EpisodeDetailHeaderItem viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelDownloadButtonIcon = viewModel.getDownloadButtonIcon();
                viewModelPublicationEndDate = viewModel.getPublicationEndDate();
                viewModelNextEpisodeId = viewModel.getNextEpisodeId();
                viewModelGetDownloadStatus = viewModel.getDownloadStatus();
                viewModelIsExpand = viewModel.isExpand();
                viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                viewModelContentTitle = viewModel.getContentTitle();
                viewModelFavoriteCount = viewModel.getFavoriteCount();
                viewModelTitle = viewModel.getTitle();
                viewModelDescription = viewModel.getDescription();
                viewModelAgeLimit = viewModel.getAgeLimit();
                viewModelPreviousEpisodeId = viewModel.getPreviousEpisodeId();
                viewModelPlaylistIconVisibility = viewModel.getPlaylistIconVisibility();
                viewModelDownloadIconVisibility = viewModel.getDownloadIconVisibility();
                viewModelPostCount = viewModel.getPostCount();
                viewModelOriginalAgeLimit = viewModel.getOriginalAgeLimit();
                viewModelDownloadProgress = viewModel.getDownloadProgress();
            }

            // read viewModel.publicationEndDate.isEmpty()
            if (viewModelPublicationEndDate != null) {
                viewModelPublicationEndDateEmpty = viewModelPublicationEndDate.isEmpty();
            }
            // A nonzero id enables an arrow. For example, nextEpisodeId 0 gives false, which later
            // sets alpha 0.4 and makes the right arrow unclickable.
            viewModelNextEpisodeIdInt0 = viewModelNextEpisodeId != 0;
            viewModelPreviousEpisodeIdInt0 = viewModelPreviousEpisodeId != 0;
            viewModelDownloadStatusDuring = viewModelGetDownloadStatus == com.oblara.ttfc.data.database.DownloadStatus.DURING;
            // the PAUSE check below is only evaluated when the status is not DURING
            if (viewModelDownloadStatusDuring) {
                    // Bits 0x100000 and 0x80000 exist only in this local copy and are never
                    // written back to mDirtyFlags.
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }

            // The expand and collapse text views are mutually exclusive. isExpand true shows
            // descriptionExpand and hides descriptionCollapse, and false does the reverse.
            descriptionExpandVisibility = ((viewModelIsExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            descriptionCollapseVisibility = ((viewModelIsExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The favorite flag picks both the icon and the background. true gives
            // icon_favorite_on on the filled ellipse background, and false gives icon_favorite_off
            // on the framed background.
            favoriteButtonImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(),
                    viewModelFavoriteFlag ? R.drawable.icon_favorite_on : R.drawable.icon_favorite_off);
            favoriteButtonBackground = ((viewModelFavoriteFlag)
                    ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.background_common_ellipse_white_radius_15))
                    : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.background_common_round_frame_white_radius_15)));
            // TextUtils.isEmpty is true for both null and "", so a missing age limit hides its
            // view the same way an empty one does.
            viewModelAgeLimitEmpty = android.text.TextUtils.isEmpty(viewModelAgeLimit);
            viewModelOriginalAgeLimitEmpty = android.text.TextUtils.isEmpty(viewModelOriginalAgeLimit);

            publicationEndDateVisibility = ((viewModelPublicationEndDateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Example: nextEpisodeId 57 gives alpha 1.0, and 0 gives 0.4. The previous arrow uses
            // the same rule.
            nextArrowAlpha = ((viewModelNextEpisodeIdInt0) ? (1.0f) : (0.4f));
            ageLimitVisibility = ((viewModelAgeLimitEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            previousArrowAlpha = ((viewModelPreviousEpisodeIdInt0) ? (1.0f) : (0.4f));
            originalAgeLimitVisibility = ((viewModelOriginalAgeLimitEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Reached only when the status is not DURING. A PAUSE status gives true, while a null
            // or any other status gives false.
            viewModelDownloadStatusPause = viewModelGetDownloadStatus == com.oblara.ttfc.data.database.DownloadStatus.PAUSE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the parent is hidden only when both age limits are empty
            ageLimitsEmpty = ((viewModelAgeLimitEmpty) ? (viewModelOriginalAgeLimitEmpty) : (false));
            // Example: ageLimit "" and originalAgeLimit "R15" keep the parent VISIBLE, hide the
            // first text view and show the second.
            ageLimitParentVisibility = ((ageLimitsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // DURING, or otherwise PAUSE, shows the progress bar. Any other status, including
            // null, sets it to GONE.
            downloadStatusDuringOrPause = ((viewModelDownloadStatusDuring) ? (true) : (viewModelDownloadStatusPause));
            downloadProgressVisibility = ((downloadStatusDuringOrPause) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // All view-model-driven writes happen here after every value is derived, so each view
            // gets one consistent snapshot.
            this.ageLimitParent.setVisibility(ageLimitParentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitleButton, viewModelContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionCollapse, viewModelDescription);
            this.descriptionCollapse.setVisibility(descriptionCollapseVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionExpand, viewModelDescription);
            this.descriptionExpand.setVisibility(descriptionExpandVisibility);
            this.downloadButton.setVisibility(viewModelDownloadIconVisibility);
            this.downloadButton.setImageResource(viewModelDownloadButtonIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, favoriteButtonBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteButtonImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteCount, viewModelFavoriteCount);
            // setOnClick attaches the listener and sets clickability from the flag. This is why
            // the arrows are rebound on each view-model change instead of in the 0x4 block.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.leftArrowButton, mCallback557, viewModelPreviousEpisodeIdInt0);
            this.mboundView15.setVisibility(downloadProgressVisibility);
            // Passes the raw progress value to the app's DataBindingAdapter.setDownloadProgress
            // for the custom progress view.
            com.oblara.ttfc.ui.view.DataBindingAdapter.setDownloadProgress(this.mboundView15, viewModelDownloadProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAgeLimit);
            this.mboundView6.setVisibility(ageLimitVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelOriginalAgeLimit);
            this.mboundView7.setVisibility(originalAgeLimitVisibility);
            this.playlistSaveButton.setVisibility(viewModelPlaylistIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, viewModelPostCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publicationEndDate, viewModelPublicationEndDate);
            this.publicationEndDate.setVisibility(publicationEndDateVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rightArrowButton, mCallback558, viewModelNextEpisodeIdInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.leftArrowButton.setAlpha(previousArrowAlpha);
                this.rightArrowButton.setAlpha(nextArrowAlpha);
            }
        }
        // These listeners are final and read the current fields when clicked, so they only need
        // attaching on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback568);
            this.commentButton.setOnClickListener(mCallback561);
            this.contentTitleButton.setOnClickListener(mCallback556);
            this.descriptionCollapse.setOnClickListener(mCallback565);
            this.descriptionExpand.setOnClickListener(mCallback566);
            this.downloadButton.setOnClickListener(mCallback564);
            this.favoriteButton.setOnClickListener(mCallback559);
            this.favoriteCount.setOnClickListener(mCallback560);
            this.openButton.setOnClickListener(mCallback567);
            this.playlistSaveButton.setOnClickListener(mCallback563);
            this.shareButton.setOnClickListener(mCallback562);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IEpisodeDetail listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.EpisodeDetailItemViewModel.EpisodeDetailHeaderItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The ids map to views as follows: 1 contentTitleButton, 2 left arrow, 3 right arrow, 4
        // favoriteButton, 5 favoriteCount, 6 comment, 7 share, 8 playlist save, 9 download, 10
        // descriptionCollapse, 11 descriptionExpand, 12 openButton, 13 closeButton.
        switch(sourceId) {
            case 1: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onContentTitleClicked();
                }
                break;
            }
            // The episode id is read from the view model at click time, so a view model swapped
            // after binding is what the listener receives.
            case 2: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                // viewModel is not null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (listenerJavaLangObjectNull) {

                    if (viewModelJavaLangObjectNull) {
                        listener.onPreviousButtonClicked(viewModel.getPreviousEpisodeId());
                    }
                }
                break;
            }
            case 3: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                // viewModel is not null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (listenerJavaLangObjectNull) {

                    if (viewModelJavaLangObjectNull) {
                        listener.onNextButtonClicked(viewModel.getNextEpisodeId());
                    }
                }
                break;
            }
            case 4: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Unlike cases 2, 3 and 9, only the listener is checked here, and viewModel is
                    // passed on as it is.
                    listener.onFavoriteButtonClicked(viewModel);
                }
                break;
            }
            case 5: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFavoriteCountClicked();
                }
                break;
            }
            case 6: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onEpisodeCommentButtonClicked();
                }
                break;
            }
            case 7: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onShareButtonClicked();
                }
                break;
            }
            case 8: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onPlaylistSaveButtonClicked();
                }
                break;
            }
            case 9: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                // viewModel is not null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (listenerJavaLangObjectNull) {

                    if (viewModelJavaLangObjectNull) {
                        // Forwards the clicked view itself together with the download status read
                        // at click time.
                        listener.onDownloadButtonClicked(callbackArg_0, viewModel.getDownloadStatus());
                    }
                }
                break;
            }
            // Ids 10 and 12 both call onDescriptionOpenButtonClicked, and ids 11 and 13 both call
            // onDescriptionCloseButtonClicked.
            case 10: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDescriptionOpenButtonClicked(viewModel);
                }
                break;
            }
            case 11: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            case 12: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDescriptionOpenButtonClicked(viewModel);
                }
                break;
            }
            case 13: {
                // listener is not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDescriptionCloseButtonClicked(viewModel);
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
    flag mapping end*/
}
