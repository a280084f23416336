/*
 * Binds a ContentItem to a search-result row and routes three clicks to an ISearch listener.
 * Setting a variable ORs a bit into mDirtyFlags (0x1 listener, 0x2 view model) and requests a
 * rebind, while invalidateAll sets 0x4. When 0x2 or 0x4 is present, executeBindings reads each
 * view model value once, derives visibilities from the expand, free-label and genre-icon state,
 * and writes texts, images and visibilities; it attaches the three fixed click callbacks only when
 * 0x4 is set. Each callback carries a source id that _internalCallbackOnClick maps back to an
 * action, reading the current listener and view model at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSearchContentBindingImpl extends ItemSearchContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // thumbnail and barrier carry no bound values but are still located by id, into slots 12
        // and 13.
        sViewsWithIds.put(R.id.thumbnail, 12);
        sViewsWithIds.put(R.id.barrier, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback580;
    /**
     * The constructor gives mCallback579 source id 1 (root), mCallback580 id 2 (open button) and
     * mCallback581 id 3 (close button).
     */
    private final android.view.View.OnClickListener mCallback579;
    private final android.view.View.OnClickListener mCallback581;

    public ItemSearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 through 13: slots 12 and 13 come from sViewsWithIds, and the private
        // constructor reads the rest, e.g. slot 10 as the close button and slot 9 as the open
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[12]
            );
        // Clears the locating tag on each view that has bindings; thumbnail and barrier are left
        // as they are.
        this.closeButton.setTag(null);
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.deliveryDate.setTag(null);
        this.episodeList.setTag(null);
        this.freeLabel.setTag(null);
        this.genreLabelParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.openButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback580 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback579 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback581 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks exist, so the first pass, with 0x4 set, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces both the all-ones start value and any pending 0x1 or 0x2
                // bits, because the 0x4 pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, because invalidateAll leaves 0x4
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setListener and 14 to setViewModel, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false, telling the caller the variable is
        // not in this layout.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISearch Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone matches neither mask tested in executeBindings, so a listener change
            // rewrites no views; clicks already read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ContentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only this bit the flags are 0x2; 0x2 & 0x6 is nonzero, so every
            // data-driven view is rewritten, but 0x2 & 0x4 is zero, so the click listeners are not
            // reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setter called mid-pass leaves
            // new bits that schedule another pass.
            mDirtyFlags = 0;
        }
        // Reading mViewModel once into a local keeps every value in this pass from one object,
        // even if setViewModel runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ContentItem viewModel = mViewModel;
        boolean viewModelIsShowFreeLabel = false;
        int viewModelVisibilityContentLabel = 0;
        boolean viewModelIsExpand = false;
        java.lang.String viewModelDeliveryDate = null;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelGenreLabel = null;
        java.lang.String viewModelGenreIconUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContentLabel = null;
        int viewModelVisibilityDeliveryDateLabel = 0;
        int viewModelIsShowFreeLabelViewVISIBLEViewGONE = 0;
        int viewModelIsExpandViewVISIBLEViewGONE = 0;
        int viewModelIsExpandViewGONEViewVISIBLE = 0;
        boolean viewModelGenreIconUrlIsEmpty = false;
        int viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the defaults stand: texts and URLs null, booleans false,
                // and the two visibility ints 0, which is View.VISIBLE. Traced through,
                // contentLabel and deliveryDate show with null text, freeLabel is GONE,
                // closeButton and episodeList are GONE, openButton is VISIBLE, and
                // genreLabelParent stays VISIBLE.
                if (viewModel != null) {
                    // read viewModel.isShowFreeLabel()
                    viewModelIsShowFreeLabel = viewModel.isShowFreeLabel();
                    // read viewModel.getVisibilityContentLabel()
                    viewModelVisibilityContentLabel = viewModel.getVisibilityContentLabel();
                    // read viewModel.isExpand()
                    viewModelIsExpand = viewModel.isExpand();
                    // read viewModel.getDeliveryDate()
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.getThumbnailUrl()
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.getGenreLabel()
                    viewModelGenreLabel = viewModel.getGenreLabel();
                    // read viewModel.getGenreIconUrl()
                    viewModelGenreIconUrl = viewModel.getGenreIconUrl();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getContentLabel()
                    viewModelContentLabel = viewModel.getContentLabel();
                    // read viewModel.getVisibilityDeliveryDateLabel()
                    viewModelVisibilityDeliveryDateLabel = viewModel.getVisibilityDeliveryDateLabel();
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsShowFreeLabel) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsExpand) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }
                // read viewModel.isShowFreeLabel() ? View.VISIBLE : View.GONE
                viewModelIsShowFreeLabelViewVISIBLEViewGONE = ((viewModelIsShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isExpand() ? View.VISIBLE : View.GONE
                viewModelIsExpandViewVISIBLEViewGONE = ((viewModelIsExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isExpand() ? View.GONE : View.VISIBLE
                viewModelIsExpandViewGONEViewVISIBLE = ((viewModelIsExpand) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.getGenreIconUrl() != null && viewModel.getGenreIconUrl().isEmpty()
                if (viewModelGenreIconUrl != null) {
                    // Only a non-null URL can hide the genre label: null leaves the flag false and
                    // the parent VISIBLE, while a URL with no characters sets it true and the
                    // parent GONE.
                    viewModelGenreIconUrlIsEmpty = viewModelGenreIconUrl.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGenreIconUrlIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.getGenreIconUrl().isEmpty() ? View.GONE : View.VISIBLE
                viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE = ((viewModelGenreIconUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Same 0x6 mask as the block above, so values are written only when they were just
        // derived; with only 0x1 set, the views keep their state.
        if ((dirtyFlags & 0x6L) != 0) {
            // closeButton and episodeList share one visibility and openButton takes the inverse,
            // so exactly one button shows: expanded shows close and the list, collapsed shows
            // open.
            this.closeButton.setVisibility(viewModelIsExpandViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelContentLabel);
            // contentLabel and deliveryDate take visibility ints straight from the view model, so
            // those getters must return View visibility constants.
            this.contentLabel.setVisibility(viewModelVisibilityContentLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            this.deliveryDate.setVisibility(viewModelVisibilityDeliveryDateLabel);
            this.episodeList.setVisibility(viewModelIsExpandViewVISIBLEViewGONE);
            this.freeLabel.setVisibility(viewModelIsShowFreeLabelViewVISIBLEViewGONE);
            this.genreLabelParent.setVisibility(viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE);
            // The thumbnail URL goes to mboundView1 and the genre icon URL to mboundView5; either
            // may be null.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView5, viewModelGenreIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGenreLabel);
            this.openButton.setVisibility(viewModelIsExpandViewGONEViewVISIBLE);
        }
        // Only the 0x4 pass attaches the callbacks; they never change and look up the listener and
        // view model when clicked, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback581);
            this.mboundView0.setOnClickListener(mCallback579);
            this.openButton.setOnClickListener(mCallback580);
        }
    }

    /**
     * Unknown source ids match no case and do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ContentItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Only the listener is checked, so the open handler may receive a null view
                    // model.
                    listener.onContentEpisodeOpenButtonClicked(viewModel);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ContentItem viewModel = mViewModel;



                // The root click needs both listener and view model because it reads the content
                // id and type from the view model; if either is null, the click is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        listener.onContentClicked(viewModel.getContentId(), viewModel.getContentType());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ContentItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // As with the open button, the view model is passed unchecked and may be null.
                    listener.onContentEpisodeCloseButtonClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
