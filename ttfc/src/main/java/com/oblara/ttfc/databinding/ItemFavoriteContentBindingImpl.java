/*
 * Binds one favorite-content list row to a FavoriteContentItem and an IFavoriteContent listener.
 * Each setter records a dirty bit and requests a rebind. executeBindings later takes a snapshot of
 * those bits; when the view-model bit or the full-invalidate bit is set, it copies text, image
 * URLs and visibilities into the row's views. Click listeners are attached only on the
 * full-invalidate pass and lead to _internalCallbackOnClick. That method reads the current
 * listener and view model when the click happens, so setting a new listener needs no
 * re-attachment. The meaning of each dirty bit is listed in the flag mapping at the end.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the callback Listener interface so that both click callbacks end in one method, keyed
 * by the source id each callback was built with.
 */
public class ItemFavoriteContentBindingImpl extends ItemFavoriteContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 10 to 12 of the bindings array to the thumbnail card, the barrier and the
     * separator; this is how the constructor finds these views, which executeBindings never
     * updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.separator, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listener
    private final android.view.View.OnClickListener mCallback6;
    /**
     * mCallback5 carries source id 1 and is set on the row root; mCallback6 above carries source
     * id 2 and is set on the favorite icon mboundView2.
     */
    private final android.view.View.OnClickListener mCallback5;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root into a 13-slot array (indices 0 to 12), and the private
     * constructor reads each view from its slot.
     */
    public ItemFavoriteContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has this type, so a layout whose views change type
     * fails here with a ClassCastException.
     */
    private ItemFavoriteContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        // Clears the tag that mapBindings used to find each bound view, so the views' tags are
        // free again.
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.deliveryDate.setTag(null);
        this.genreLabelParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // The ids 2 and 1 given here are the cases handled by the switch in
        // _internalCallbackOnClick.
        mCallback5 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with bit 0x4 alone; because every block in executeBindings tests
        // a mask that includes 0x4, the first pass sets all values and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough, because 0x4 by itself already selects
                // every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Asks the base class to schedule executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener-only bit 0x1, even though that
            // bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 14 are the same ids that setListener and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false to tell the caller that this layout
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 is outside the 0x6 mask, so a new listener alone changes no view; clicks still
            // reach it because the callbacks read mListener when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that the listener changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next executeBindings recomputes and reapplies
            // every value from the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setter that runs during binding
            // then sets bits in the fresh mDirtyFlags and gets its own rebind, instead of having
            // its bits wiped at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentItem viewModel = mViewModel;
        java.lang.String viewModelDatadeliveryDate = null;
        boolean viewModelFavoriteFlag = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelGenreIconUrlIsEmpty = false;
        int viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelGenreLabel = null;
        boolean viewModelNewArrivalsCountEqualsDatastring0 = false;
        java.lang.String viewModelContentLabel = null;
        java.lang.String viewModelGenreIconUrl = null;
        int viewModelVisibilityContentLabel = 0;
        int viewModelVisibilityDeliveryDateLabel = 0;
        java.lang.String viewModelNewArrivalsCount = null;
        java.lang.String viewModelThumbnailUrl = null;
        int viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = 0;
        int viewModelNewArrivalsCountEqualsDatastring0Boolean0ViewINVISIBLEViewVISIBLE = 0;

        // Runs only when the view model changed or everything was invalidated; a listener-only
        // change skips all view updates.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every string stays null and every flag false, so the
                // views get null text and the default visibilities worked out below.
                if (viewModel != null) {
                    // read viewModel.deliveryDate
                    viewModelDatadeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.genreLabel
                    viewModelGenreLabel = viewModel.getGenreLabel();
                    // read viewModel.contentLabel
                    viewModelContentLabel = viewModel.getContentLabel();
                    // read viewModel.genreIconUrl
                    viewModelGenreIconUrl = viewModel.getGenreIconUrl();
                    // read viewModel.visibilityContentLabel
                    viewModelVisibilityContentLabel = viewModel.getVisibilityContentLabel();
                    // read viewModel.visibilityDeliveryDateLabel
                    viewModelVisibilityDeliveryDateLabel = viewModel.getVisibilityDeliveryDateLabel();
                    // read viewModel.newArrivalsCount
                    viewModelNewArrivalsCount = viewModel.getNewArrivalsCount();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }


                // read viewModel.genreIconUrl.isEmpty()
                viewModelGenreIconUrlIsEmpty = ((viewModelGenreIconUrl) != null) ? (viewModelGenreIconUrl.isEmpty()) : (false);
                // read viewModel.newArrivalsCount.equals("0")
                viewModelNewArrivalsCountEqualsDatastring0 = ((viewModelNewArrivalsCount) != null) ? (viewModelNewArrivalsCount.equals("0")) : (false);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.favoriteFlag ? View.VISIBLE : View.INVISIBLE
                viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = viewModelFavoriteFlag ? android.view.View.VISIBLE : android.view.View.INVISIBLE;


            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelGenreIconUrlIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.genreIconUrl.isEmpty() ? View.GONE : View.VISIBLE
                viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE = viewModelGenreIconUrlIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;


            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewArrivalsCountEqualsDatastring0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.newArrivalsCount.equals("0") ? View.INVISIBLE : View.VISIBLE
                viewModelNewArrivalsCountEqualsDatastring0Boolean0ViewINVISIBLEViewVISIBLE = (viewModelNewArrivalsCountEqualsDatastring0) ? (4) : (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentLabel.setVisibility(viewModelVisibilityContentLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelContentLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDatadeliveryDate);
            this.deliveryDate.setVisibility(viewModelVisibilityDeliveryDateLabel);
            // The genre row is GONE only for an empty icon URL: "" gives GONE, while null (isEmpty
            // treated as false) or any other URL gives VISIBLE.
            this.genreLabelParent.setVisibility(viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            // The favorite icon is shown only when favoriteFlag is true; INVISIBLE hides it but
            // keeps its space in the layout.
            this.mboundView2.setVisibility(viewModelFavoriteFlagViewVISIBLEViewINVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView6, viewModelGenreIconUrl);
            // A count of "0" gives 4 (INVISIBLE); "12" gives 0 (VISIBLE) and shows "12"; null
            // gives VISIBLE with null text.
            this.mboundView3.setVisibility(viewModelNewArrivalsCountEqualsDatastring0Boolean0ViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNewArrivalsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGenreLabel);
        }
        // Listeners are attached only when 0x4 is set. After construction that means the first
        // pass, and later only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // A tap on the root sends source id 1 and a tap on the favorite icon sends source id
            // 2.
            this.mboundView0.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
        }
    }
    /**
     * Turns a click from either callback into the matching listener call, passing the view model
     * as it is when the click happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent listener = mListener;



        switch(sourceId) {
            // Favorite-icon tap: if a listener is set, it gets onFavoriteIconClicked with the
            // current view model, which may be null; with no listener the tap is ignored.
            case 2: {
                // listener.onFavoriteIconClicked
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavoriteIconClicked(viewModel);
                }
                break;
            }
            // Row tap: same null-listener rule, but calls onFavoriteContentClicked.
            case 1: {
                // listener.onFavoriteContentClicked
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavoriteContentClicked(viewModel);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
