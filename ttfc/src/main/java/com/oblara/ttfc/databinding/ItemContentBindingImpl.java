/*
 * Binds one content list item. It copies a ContentItem view model and an IContent listener into a
 * card's texts, images and visibilities, and routes three clicks back to the listener. Each setter
 * stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object's lock, and only then touches views. View-model
 * values are reapplied when the view-model bit or the initial-bind bit is set, while click
 * listeners are attached only on the initial bind.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemContentBindingImpl extends ItemContentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound expression are found by resource id and given binding slots 15 to 20.
     * mapBindings fills slots 0 to 14 from the layout's binding tags, so these indices must stay
     * in step with the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.open_button, 17);
        sViewsWithIds.put(R.id.close_button, 18);
        sViewsWithIds.put(R.id.description_bottom_margin, 19);
        sViewsWithIds.put(R.id.separator, 20);
    }
    // 0x1: listener, 0x2: viewModel, 0x4: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * Each callback wraps this binding with a fixed source id that _internalCallbackOnClick
     * switches on: 1 for the root card, 2 for the description open button and 3 for the close
     * button. The numbers in the field names do not follow that id order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback368;
    @Nullable
    private final android.view.View.OnClickListener mCallback370;
    @Nullable
    private final android.view.View.OnClickListener mCallback369;

    /**
     * Builds the 21-slot view array with mapBindings over the inflated root and hands it to the
     * private constructor, so the views are located only once per binding.
     */
    public ItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast below must
        // match the view type found at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (android.view.View) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[15]
            );
        // Clearing each tag removes the marker mapBindings used to place the view in its slot,
        // which leaves the tag free for other use.
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.deliveryDate.setTag(null);
        this.descriptionCloseButton.setTag(null);
        this.descriptionCollapse.setTag(null);
        this.descriptionExpand.setTag(null);
        this.descriptionOpenButton.setTag(null);
        this.freeLabel.setTag(null);
        this.genreLabelParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view back to this binding so DataBindingUtil can find the binding from
        // the view later.
        setRootTag(root);
        // listeners
        mCallback368 = new OnClickListener(this, 1);
        mCallback370 = new OnClickListener(this, 3);
        mCallback369 = new OnClickListener(this, 2);
        // Must run after the three callbacks are assigned, because the first executeBindings pass
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces the flags with the initial-bind bit alone instead of ORing into them. That one bit
     * is enough, because executeBindings treats 0x4 as covering both the view-model values (mask
     * 0x6) and the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, that is, between a setter or invalidateAll and the next
     * executeBindings, which zeroes the flags.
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
     * Dispatches on the ids that setListener and setViewModel also pass to notifyPropertyChanged:
     * 8 for the listener and 14 for the view model. An unknown id changes nothing and returns
     * false, while a known id with an object of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IContent) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which executeBindings never tests, so a new listener causes no view
     * updates. It still takes effect, because clicks read mListener at the moment they happen.
     */
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IContent Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass reread every view-model getter and reset all bound texts, images
     * and visibilities. Passing null resets them to the defaults traced in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ContentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ContentItem viewModel = mViewModel;
        java.lang.String viewModelGetDeliveryDate = null;
        java.lang.String viewModelGetThumbnailUrl = null;
        boolean viewModelIsExpand = false;
        java.lang.String viewModelGetContentTitle = null;
        int viewModelGetVisibilityContentLabel = 0;
        java.lang.String viewModelGetGenreIconUrl = null;
        java.lang.String viewModelGetDescription = null;
        java.lang.String viewModelGetGenreLabel = null;
        java.lang.String viewModelGetContentLabel = null;
        java.lang.String viewModelGetNewArrivalsCount = null;
        int viewModelExpandViewVisibility = 0;
        int viewModelFavoriteViewVisibilityInt4ViewGONE = 0;
        int viewModelGetGenreIconUrlIsEmptyViewGONEViewVisible = 0;
        boolean viewModelIsShowFreeLabel = false;
        int viewModelFreeLabelViewVisibility = 0;
        int viewModelNewArrivalsCountEqual0ViewINVISIBLEViewVisible = 0;
        int viewModelFavoriteViewVisibility = 0;
        int viewModelVisibilityDeliveryDateLabel = 0;
        boolean viewModelGetGenreIconUrlIsEmpty = false;
        boolean viewModelNewArrivalsCountEqual0 = false;
        int expandViewVisibilityInt8ViewGONEViewVisible = 0;
        boolean viewModelFavoriteFlag = false;

        // With a null view model the defaults stay in place. contentLabel and deliveryDate get
        // visibility 0 (View.VISIBLE), freeLabel and descriptionExpand are GONE,
        // descriptionCollapse shows and the favorite icon is INVISIBLE. A null genre icon URL or
        // count is not treated as empty or "0", so genreLabelParent and the count view stay
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFreeLabel
                    viewModelIsShowFreeLabel = viewModel.isShowFreeLabel();
                    // read viewModel.visibilityContentLabel
                    viewModelGetVisibilityContentLabel = viewModel.getVisibilityContentLabel();
                    // read viewModel.isExpand()
                    viewModelIsExpand = viewModel.isExpand();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.deliveryDate
                    viewModelGetDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.thumbnailUrl
                    viewModelGetThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.contentTitle
                    viewModelGetContentTitle = viewModel.getContentTitle();
                    // read viewModel.genreLabel
                    viewModelGetGenreLabel = viewModel.getGenreLabel();
                    // read viewModel.genreIconUrl
                    viewModelGetGenreIconUrl = viewModel.getGenreIconUrl();
                    // read viewModel.description
                    viewModelGetDescription = viewModel.getDescription();
                    // read viewModel.contentLabel
                    viewModelGetContentLabel = viewModel.getContentLabel();
                    // read viewModel.newArrivalsCount
                    viewModelGetNewArrivalsCount = viewModel.getNewArrivalsCount();
                    // read viewModel.visibilityDeliveryDateLabel
                    viewModelVisibilityDeliveryDateLabel = viewModel.getVisibilityDeliveryDateLabel();
                }
                // The extra high bits only mark, in the local copy, which branch was chosen. Being
                // local, they are dropped when the method returns and never reach mDirtyFlags.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsShowFreeLabel) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsExpand) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelFavoriteFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.isShowFreeLabel() ? View.VISIBLE : View.GONE
                    viewModelFreeLabelViewVisibility = ((viewModelIsShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isExpand() ? View.VISIBLE : View.GONE
                    viewModelExpandViewVisibility = ((viewModelIsExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isExpand() ? View.GONE : View.VISIBLE
                    expandViewVisibilityInt8ViewGONEViewVisible = ((viewModelIsExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.favoriteFlag ? View.VISIBLE : View.INVISIBLE
                    viewModelFavoriteViewVisibility = ((viewModelFavoriteFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // A null URL counts as not empty. genreLabelParent is therefore hidden only for an
                // empty string and stays visible when the URL is missing.
                if((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.genreIconUrl.empty
                    viewModelGetGenreIconUrlIsEmpty = (viewModelGetGenreIconUrl) != null ? (viewModelGetGenreIconUrl).isEmpty() : false;
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelGetGenreIconUrlIsEmpty) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read viewModel.genreIconUrl.empty ? View.GONE : View.VISIBLE
                        viewModelGetGenreIconUrlIsEmptyViewGONEViewVisible = ((viewModelGetGenreIconUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Only the exact string "0" hides the count, and it uses INVISIBLE rather than
                // GONE, so the view keeps its space in the layout. For example "00", "" or null
                // all leave it visible.
                if((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.newArrivalsCount.equals("0")
                    viewModelNewArrivalsCountEqual0 = (viewModelGetNewArrivalsCount) != null ? (viewModelGetNewArrivalsCount).equals("0") : false;
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelNewArrivalsCountEqual0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewModel.newArrivalsCount.equals("0") ? View.INVISIBLE : View.VISIBLE
                        viewModelNewArrivalsCountEqual0ViewINVISIBLEViewVisible = ((viewModelNewArrivalsCountEqual0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
        }
        // Both description views get the same text but opposite visibilities from isExpand, so
        // exactly one of descriptionCollapse and descriptionExpand shows at a time.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelGetContentLabel);
            this.contentLabel.setVisibility(viewModelGetVisibilityContentLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelGetContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelGetDeliveryDate);
            this.deliveryDate.setVisibility(viewModelVisibilityDeliveryDateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionCollapse, viewModelGetDescription);
            this.descriptionCollapse.setVisibility(expandViewVisibilityInt8ViewGONEViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionExpand, viewModelGetDescription);
            this.descriptionExpand.setVisibility(viewModelExpandViewVisibility);
            this.freeLabel.setVisibility(viewModelFreeLabelViewVisibility);
            this.genreLabelParent.setVisibility(viewModelGetGenreIconUrlIsEmptyViewGONEViewVisible);
            // The thumbnail and the genre icon go through the app's loadImage adapter with the raw
            // URL, which is null when there is no view model.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelGetThumbnailUrl);
            this.mboundView2.setVisibility(viewModelFavoriteViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGetNewArrivalsCount);
            this.mboundView3.setVisibility(viewModelNewArrivalsCountEqual0ViewINVISIBLEViewVisible);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView7, viewModelGetGenreIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelGetGenreLabel);
        }
        // Listeners are attached only when the initial-bind bit is set. That is enough because the
        // callback objects never change and they look up the listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.descriptionCloseButton.setOnClickListener(mCallback370);
            this.descriptionOpenButton.setOnClickListener(mCallback369);
            this.mboundView0.setOnClickListener(mCallback368);
        }
    }
    /**
     * A null listener drops the click. The view model may be null and is passed to the listener as
     * it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ContentItem viewModel = mViewModel;
        com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;



        switch(sourceId) {
            case 3: {
                if (listener != null) {

                    listener.onContentDescriptionCloseButtonClicked(viewModel);
                }
                break;
            }
            case 2: {
                if (listener != null) {

                    listener.onContentDescriptionOpenButtonClicked(viewModel);
                }
                break;
            }
            case 1: {
                if (listener != null) {

                    listener.onContentClicked(viewModel);
                }
                break;
            }
        }
    }
    /**
     * Returns false because the binding registered no observed fields. Changes made inside the
     * view model object therefore reach the views only through another setViewModel call or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
