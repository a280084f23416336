/*
 * Binds an episode-list header row: it keeps the row's views, writes an EpisodeListHeaderItem's
 * texts, drawables and visibilities onto them, and sends their taps to an IEpisode listener. The
 * setters store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits, derives every value from the view model in one pass, and writes
 * the values to the views. Thirteen OnClickListeners, each tagged with a source id, call back into
 * _internalCallbackOnClick. That method reads the current listener and view model at tap time, so
 * swapping the listener needs no view update.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor
 * can hand its source id back to _internalCallbackOnClick on this instance.
 */
public class ItemEpisodeListHeaderBindingImpl extends ItemEpisodeListHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // These two views carry an id but no bound expression. The barrier goes to slot 24 and the
        // pack label to slot 25 of the array that mapBindings fills, after the slots 0 to 23 used
        // by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblara.ttfc.R.id.accordion_buttons_barrier, 24);
        sViewsWithIds.put(com.oblara.ttfc.R.id.pack_label, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only when the view model has a product; tapping it calls onPackClicked with the view
     * model.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    /**
     * Visible while purchasedFlag is false and hidden once it is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView21;
    /**
     * Visible only while purchasedFlag is true, the opposite of the view in slot 21.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;
    /**
     * Shows the view model's productLabel; its visibility is not bound, so it stays as the layout
     * set it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView23;
    /**
     * Download progress bar, visible only while downloadStatus is DURING, with its progress taken
     * from downloadProgress.
     */
    @NonNull
    private final com.oblara.ttfc.ui.customview.DownloadProgressBarView mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Each callback field is assigned once in the constructor and set on its view in
     * executeBindings. The field's number says nothing about its source id or its view; for
     * example, mCallback17 carries id 1 and belongs to favoriteButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 26-slot array. It places the bound views found
     * by their tags and the two id-only views from sViewsWithIds. The private constructor then
     * takes each view from that array by slot.
     */
    public ItemEpisodeListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, then hands
        // the public views to the base class in its parameter order. Each slot number must match
        // the one mapBindings gave that view, or a cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            );
        // Clears the tag each view was found by, once the view is held in a field.
        this.ageLimitList.setTag(null);
        this.closeButton.setTag(null);
        this.commentButton.setTag(null);
        this.contentTitle.setTag(null);
        this.copyright.setTag(null);
        this.descriptionCollapse.setTag(null);
        this.descriptionExpand.setTag(null);
        this.downloadButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.favoriteCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView7 = (com.oblara.ttfc.ui.customview.DownloadProgressBarView) bindings[7];
        this.mboundView7.setTag(null);
        this.metaDataList.setTag(null);
        this.metaDataListClickArea.setTag(null);
        this.openButton.setTag(null);
        this.packTitle.setTag(null);
        this.postCount.setTag(null);
        this.productionYear.setTag(null);
        this.publicationEndDate.setTag(null);
        this.shareButton.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback18 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 8);
        // The source ids run from 1 to 13, and _internalCallbackOnClick switches on them. Every id
        // maps to exactly one view through the assignments in executeBindings.
        mCallback25 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 12);
        mCallback21 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 13);
        mCallback15 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 10);
        mCallback23 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 6);
        mCallback24 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 11);
        // Runs after all listener fields are set, so the first bind, which attaches them, finds
        // none of them null.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4 alone, the full-rebind bit. executeBindings checks 0x4
     * inside mask 0x6 to refresh all view values, and checks it on its own to attach the click
     * listeners. The initial all-ones value of mDirtyFlags is overwritten by this call from the
     * constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, because a full rebind already covers any
                // pending listener or view-model bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. This includes bit 0x1 from setListener, even
     * though that bit alone changes no view in executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 8 goes to setListener and 14 goes to setViewModel, the same
     * ids those setters pass to notifyPropertyChanged. A wrong object type for a matching id
     * throws ClassCastException, and any other id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x1. executeBindings never tests that bit, because every
     * click case reads mListener when the tap happens, so a new listener takes effect from the
     * next tap.
     */
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x2, which falls inside mask 0x6, so the next
     * executeBindings reads every property again and rewrites all bound texts, drawables and
     * visibilities.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this never marks the binding dirty. Property changes
     * inside the view model reach the views only through a later setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so a setter that runs during the bind sets
     * fresh bits and schedules another pass. The local dirtyFlags then gains higher bits that
     * record which branch each condition took. Of these, only 0x10000000, 0x1000000 and 0x400000
     * are tested later, and they gate reads that matter only when the header is expanded.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. If it is null, every value keeps the default
        // set below: texts null, flags false, and icon and visibility 0, which equals
        // View.VISIBLE.
        com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;
        int viewModelDownloadButtonIcon = 0;
        java.lang.String viewModelProductLabel = null;
        java.lang.String viewModelPublicationEndDate = null;
        com.oblara.ttfc.data.database.DownloadStatus viewModelDownloadStatus = null;
        boolean viewModelExpand = false;
        boolean viewModelFavoriteFlag = false;
        java.lang.String viewModelCopyright = null;
        java.lang.String viewModelFavoriteCount = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelPurchasedFlag = false;
        java.lang.String viewModelProductionYear = null;
        java.lang.String viewModelPackTitle = null;
        int viewModelDownloadIconVisibility = 0;
        com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.Product viewModelProduct = null;
        java.lang.String viewModelPostCount = null;
        int viewModelDownloadProgress = 0;
        boolean viewModelPublicationEndDateIsEmpty = false;
        boolean viewModelDownloadStatusDURING = false;
        boolean viewModelProductNull = false;
        int viewModelExpandViewVISIBLEViewGONE = 0;
        int viewModelExpandViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelFavoriteFlagIconFavoriteOnIconFavoriteOff = null;
        android.graphics.drawable.Drawable viewModelFavoriteFlagBackgroundRadius15 = null;
        int viewModelPurchasedFlagViewVISIBLEViewGONE = 0;
        int viewModelPurchasedFlagViewGONEViewVISIBLE = 0;
        java.lang.String productionYearLabel = null;
        int viewModelDownloadStatusDURINGViewVISIBLEViewGONE = 0;
        int viewModelProductNullViewGONEViewVISIBLE = 0;
        int viewModelPublicationEndDateIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelProductionYearNull = false;
        int viewModelProductionYearNullViewGONEViewVISIBLE = 0;
        int productionYearVisibility = 0;
        boolean viewModelAgeLimitNull = false;
        boolean viewModelOriginalAgeLimitNull = false;
        boolean viewModelAllAgeLimitsNull = false;
        int viewModelAllAgeLimitsNullViewGONEViewVISIBLE = 0;
        int ageLimitListVisibility = 0;

        // Mask 0x6 joins a view-model change (0x2) and a full rebind (0x4), and both take the same
        // path.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model skips every read. The row then shows as collapsed, not
                // purchased, not favorited and without a product, while the download button stays
                // VISIBLE because its visibility stays 0.
                if (viewModel != null) {
                    // read viewModel.downloadButtonIcon
                    viewModelDownloadButtonIcon = viewModel.getDownloadButtonIcon();
                    // read viewModel.productLabel
                    viewModelProductLabel = viewModel.getProductLabel();
                    // read viewModel.publicationEndDate
                    viewModelPublicationEndDate = viewModel.getPublicationEndDate();
                    // read viewModel.downloadStatus
                    viewModelDownloadStatus = viewModel.getDownloadStatus();
                    // read viewModel.expand
                    viewModelExpand = viewModel.isExpand();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.copyright
                    viewModelCopyright = viewModel.getCopyright();
                    // read viewModel.favoriteCount
                    viewModelFavoriteCount = viewModel.getFavoriteCount();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.purchasedFlag
                    viewModelPurchasedFlag = viewModel.getPurchasedFlag();
                    // read viewModel.productionYear
                    viewModelProductionYear = viewModel.getProductionYear();
                    // read viewModel.packTitle
                    viewModelPackTitle = viewModel.getPackTitle();
                    // read viewModel.downloadIconVisibility
                    viewModelDownloadIconVisibility = viewModel.getDownloadIconVisibility();
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                    // read viewModel.postCount
                    viewModelPostCount = viewModel.getPostCount();
                    // read viewModel.downloadProgress
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                }

            // When expand is true this sets bits 0x1000000 and 0x10000000, which later enable the
            // age-limit and production-year checks. When expand is false those checks are skipped
            // and their locals keep their defaults.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelExpand) {
                        dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                }
            }
            // These bits only record which favorite drawables were picked; no later test reads
            // them.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000000L;
                }
            }
            // The purchasedFlag branch bits are likewise never tested later in this method.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelPurchasedFlag) {
                        dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80000L;
                }
            }

                // read viewModel.publicationEndDate.isEmpty()
                viewModelPublicationEndDateIsEmpty = (viewModelPublicationEndDate != null ? viewModelPublicationEndDate.isEmpty() : false);
            // A null publicationEndDate counts as not empty, so the date view stays VISIBLE and
            // setText receives null; only an empty string hides it.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelPublicationEndDateIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read viewModel.downloadStatus == DownloadStatus.DURING
                viewModelDownloadStatusDURING = (viewModelDownloadStatus) == (com.oblara.ttfc.data.database.DownloadStatus.DURING);

                // read viewModel.expand ? View.VISIBLE : View.GONE
                viewModelExpandViewVISIBLEViewGONE = ((viewModelExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.expand ? View.GONE : View.VISIBLE
                viewModelExpandViewGONEViewVISIBLE = ((viewModelExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(),viewModel.favoriteFlag ? R.drawable.icon_favorite_on: R.drawable.icon_favorite_off)
                viewModelFavoriteFlagIconFavoriteOnIconFavoriteOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(),(viewModelFavoriteFlag) ? (com.oblara.ttfc.R.drawable.icon_favorite_on) : (com.oblara.ttfc.R.drawable.icon_favorite_off));
                // read viewModel.favoriteFlag ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15
                viewModelFavoriteFlagBackgroundRadius15 = (viewModelFavoriteFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), com.oblara.ttfc.R.drawable.background_common_ellipse_white_radius_15)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), com.oblara.ttfc.R.drawable.background_common_round_frame_white_radius_15));
                // read viewModel.purchasedFlag ? View.VISIBLE : View.GONE
                viewModelPurchasedFlagViewVISIBLEViewGONE = ((viewModelPurchasedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.purchasedFlag ? View.GONE : View.VISIBLE
                viewModelPurchasedFlagViewGONEViewVISIBLE = ((viewModelPurchasedFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read String.format(productionYear.getResources().getString(R.string.content_episode_production_year_label),viewModel.productionYear)
                productionYearLabel = java.lang.String.format(this.productionYear.getResources().getString(com.oblara.ttfc.R.string.content_episode_production_year_label),viewModelProductionYear);
                // read viewModel.product == null
                viewModelProductNull = (viewModelProduct) == (null);
            // The status is compared by identity with the DURING constant, so a null status hides
            // the progress bar.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDownloadStatusDURING) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // A null product hides the product area in slot 19, and with it the target for pack
            // taps.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelProductNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.downloadStatus == DownloadStatus.DURING ? View.VISIBLE : View.GONE
                viewModelDownloadStatusDURINGViewVISIBLEViewGONE = ((viewModelDownloadStatusDURING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.product == null ? View.GONE : View.VISIBLE
                viewModelProductNullViewGONEViewVISIBLE = ((viewModelProductNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.publicationEndDate.isEmpty() ? View.GONE : View.VISIBLE
                viewModelPublicationEndDateIsEmptyViewGONEViewVISIBLE = ((viewModelPublicationEndDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only when expand was true in this pass, because bit 0x10000000 is set only in that
        // branch. A collapsed header leaves this visibility at its default and hides the year
        // through productionYearVisibility instead.
        if ((dirtyFlags & 0x10000000L) != 0) {

                // read viewModel.productionYear == null
                viewModelProductionYearNull = (viewModelProductionYear) == (null);
            if ((dirtyFlags & 0x10000000L) != 0) {
                if(viewModelProductionYearNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.productionYear == null ? View.GONE : View.VISIBLE
                viewModelProductionYearNullViewGONEViewVISIBLE = ((viewModelProductionYearNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The age-limit check is also gated on expand through bit 0x1000000; a null view model
        // reads as a null age limit.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read viewModel.ageLimit == null
                viewModelAgeLimitNull = (viewModel != null ? viewModel.getAgeLimit() : null) == (null);
            if ((dirtyFlags & 0x1000000L) != 0) {
                if(viewModelAgeLimitNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // For example, expand true with a null productionYear gives GONE, expand true with a year
        // gives VISIBLE, and expand false gives GONE whatever the year.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.expand ? (viewModel.productionYear == null ? View.GONE : View.VISIBLE) : View.GONE
                productionYearVisibility = ((viewModelExpand) ? (viewModelProductionYearNullViewGONEViewVISIBLE) : (android.view.View.GONE));
        }
        // originalAgeLimit is read only when ageLimit was null (bit 0x400000), because the
        // combined test below needs it only then.
        if ((dirtyFlags & 0x400000L) != 0) {
                // read viewModel.originalAgeLimit == null
                viewModelOriginalAgeLimitNull = (viewModel != null ? viewModel.getOriginalAgeLimit() : null) == (null);
        }
        // The list is hidden only when both limits are null. For example, ageLimit null with
        // originalAgeLimit set gives VISIBLE, and ageLimit set gives VISIBLE without reading the
        // original.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read viewModel.ageLimit == null ? viewModel.originalAgeLimit == null : false
                viewModelAllAgeLimitsNull = ((viewModelAgeLimitNull) ? (viewModelOriginalAgeLimitNull) : (false));
            if ((dirtyFlags & 0x1000000L) != 0) {
                if(viewModelAllAgeLimitsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read viewModel.ageLimit == null && viewModel.originalAgeLimit == null ? View.GONE : View.VISIBLE
                viewModelAllAgeLimitsNullViewGONEViewVISIBLE = ((viewModelAllAgeLimitsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A collapsed header always hides the age-limit list, whatever the limits hold.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.expand ? (no age limits ? View.GONE : View.VISIBLE) : View.GONE
                ageLimitListVisibility = ((viewModelExpand) ? (viewModelAllAgeLimitsNullViewGONEViewVISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.ageLimitList.setVisibility(ageLimitListVisibility);
            this.closeButton.setVisibility(viewModelExpandViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyright, viewModelCopyright);
            this.copyright.setVisibility(viewModelExpandViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionCollapse, viewModelDescription);
            this.descriptionCollapse.setVisibility(viewModelExpandViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionExpand, viewModelDescription);
            this.descriptionExpand.setVisibility(viewModelExpandViewVISIBLEViewGONE);
            // The image resource id goes through the app's DataBindingAdapter, and it is 0 when
            // the view model is null. The visibility comes from downloadIconVisibility, not from
            // downloadStatus.
            com.oblara.ttfc.ui.view.DataBindingAdapter.setImageResource(this.downloadButton, viewModelDownloadButtonIcon);
            this.downloadButton.setVisibility(viewModelDownloadIconVisibility);
            // The background and the icon both follow favoriteFlag. A favorited item gets the
            // ellipse background and icon_favorite_on; otherwise it gets the round-frame
            // background and icon_favorite_off.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelFavoriteFlagBackgroundRadius15);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelFavoriteFlagIconFavoriteOnIconFavoriteOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteCount, viewModelFavoriteCount);
            this.mboundView19.setVisibility(viewModelProductNullViewGONEViewVISIBLE);
            // Slots 21 and 22 swap on purchasedFlag, so exactly one of them is visible after each
            // bind.
            this.mboundView21.setVisibility(viewModelPurchasedFlagViewGONEViewVISIBLE);
            this.mboundView22.setVisibility(viewModelPurchasedFlagViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelProductLabel);
            this.mboundView7.setVisibility(viewModelDownloadStatusDURINGViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.setDownloadProgress(this.mboundView7, viewModelDownloadProgress);
            this.metaDataList.setVisibility(viewModelExpandViewVISIBLEViewGONE);
            this.metaDataListClickArea.setVisibility(viewModelExpandViewVISIBLEViewGONE);
            this.openButton.setVisibility(viewModelExpandViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packTitle, viewModelPackTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, viewModelPostCount);
            // The text is the production-year label resource formatted with the year, and it is
            // set even when the view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productionYear, productionYearLabel);
            this.productionYear.setVisibility(productionYearVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publicationEndDate, viewModelPublicationEndDate);
            this.publicationEndDate.setVisibility(viewModelPublicationEndDateIsEmptyViewGONEViewVISIBLE);
        }
        // Only a full rebind (bit 0x4, set by invalidateAll) attaches the click listeners;
        // setViewModel sets only 0x2 and leaves them as they are. This holds because the listener
        // fields are final and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback22);
            this.commentButton.setOnClickListener(mCallback13);
            this.copyright.setOnClickListener(mCallback14);
            this.descriptionCollapse.setOnClickListener(mCallback16);
            this.descriptionExpand.setOnClickListener(mCallback18);
            this.downloadButton.setOnClickListener(mCallback23);
            this.favoriteButton.setOnClickListener(mCallback17);
            this.favoriteCount.setOnClickListener(mCallback24);
            // The product area in slot 19 reaches onPackClicked through source id 13.
            this.mboundView19.setOnClickListener(mCallback19);
            this.metaDataListClickArea.setOnClickListener(mCallback21);
            this.openButton.setOnClickListener(mCallback26);
            this.postCount.setOnClickListener(mCallback25);
            this.shareButton.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the tapped view's source id to a listener call. Each case copies mListener, and
        // mViewModel where needed, into locals first, and does nothing when the listener is null,
        // so taps before setListener are ignored. The view model is passed on even when it is
        // null, and unknown ids are ignored.
        switch(sourceId) {
            // favoriteButton: passes the view model to onContentFavoriteButtonClicked.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onContentFavoriteButtonClicked(viewModel);
                }
                break;
            }
            // Product area in slot 19: passes the view model to onPackClicked.
            case 13: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onPackClicked(viewModel);
                }
                break;
            }
            // favoriteCount: calls onContentFavoriteCountClicked with no argument.
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onContentFavoriteCountClicked();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            // shareButton: calls onContentShareButtonClicked with no argument.
            case 5: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onContentShareButtonClicked();
                }
                break;
            }
            // descriptionCollapse: calls onDescriptionOpenButtonClicked, the same call made by
            // openButton (11).
            case 7: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDescriptionOpenButtonClicked(viewModel);
                }
                break;
            }
            // commentButton: calls onContentCommentButtonClicked.
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onContentCommentButtonClicked();
                }
                break;
            }
            // postCount: calls onContentCommentCountClicked.
            case 4: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onContentCommentCountClicked();
                }
                break;
            }
            // openButton, which is visible only while collapsed.
            case 11: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDescriptionOpenButtonClicked(viewModel);
                }
                break;
            }
            // closeButton, which is visible only while expanded.
            case 12: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            // metaDataListClickArea, which is visible only while expanded.
            case 9: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            // downloadButton needs both a listener and a view model. It passes the tapped view and
            // the downloadStatus read at tap time, which can differ from the status last bound.
            case 6: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {





                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        listener.onContentDownloadButtonClicked(callbackArg_0, viewModel.getDownloadStatus());
                    }
                }
                break;
            }
            // descriptionExpand, which is visible only while expanded.
            case 8: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListHeaderItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            // Any id outside 1 to 13 does nothing.
            default:
                break;
        }
    }
}
