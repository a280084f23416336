/*
 * Binds one favorite-content row in edit mode to a FavoriteContentEditItem and an IFavoriteContent
 * listener. Each setter records a dirty bit and requests a rebind. executeBindings takes a
 * snapshot of the bits and copies view-model values into views when bit 0x2 or 0x4 is set. It also
 * shows or hides the mboundView10 container from the item's checked state. Click listeners on the
 * row root and on mboundView10 are attached only on the full-invalidate pass. Both route through
 * _internalCallbackOnClick, which reads the current listener and view model when the click
 * happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the callback Listener interface so that both click callbacks end in one method, keyed
 * by source id.
 */
public class ItemFavoriteContentEditBindingImpl extends ItemFavoriteContentEditBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 11 to 13 to the thumbnail card, the barrier and the separator, which are looked
     * up by id and never updated in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.separator, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Container whose visibility follows the checked state and which also takes clicks.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listener
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 carries source id 1 and is set on the root; mCallback5 above carries id 2 and is
     * set on mboundView10.
     */
    private final android.view.View.OnClickListener mCallback4;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 14-slot array (indices 0 to 13); the extra slot compared with the plain
     * row holds mboundView10.
     */
    public ItemFavoriteContentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has this type; a changed layout fails here with a
     * ClassCastException.
     */
    private ItemFavoriteContentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.contentLabel.setTag(null);
        this.contentTitle.setTag(null);
        this.deliveryDate.setTag(null);
        this.genreLabelParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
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
        mCallback5 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Ids 2 and 1 are the cases in _internalCallbackOnClick.
        mCallback4 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, replacing the initial -1, so the first pass applies every value and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because each block in executeBindings tests a mask that
                // contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A listener-only change (0x1) counts as pending even though it updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 14 are the ids that the setters pass to notifyPropertyChanged; any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentEditItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 lies outside the 0x6 mask, so no view is touched; clicks still see the new
            // listener because it is read when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentEditItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread every view-model value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing can trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs mid-binding keeps its
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentEditItem viewModel = mViewModel;
        int viewModelCheckedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDatadeliveryDate = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelNewArrivalsCountEqualsDatastring0 = false;
        int viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = 0;
        int viewModelVisibilityDeliveryDateLabel = 0;
        java.lang.String viewModelContentLabel = null;
        java.lang.String viewModelGenreIconUrl = null;
        boolean viewModelGenreIconUrlIsEmpty = false;
        int viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelFavoriteFlag = false;
        int viewModelVisibilityContentLabel = 0;
        int viewModelNewArrivalsCountEqualsDatastring0Boolean0ViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelGenreLabel = null;
        java.lang.String viewModelNewArrivalsCount = null;
        boolean viewModelChecked = false;
        java.lang.String viewModelThumbnailUrl = null;

        // Skipped when only the listener changed; the view values depend on the view model alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves strings null and flags false, so checked reads as false
                // and the container is GONE.
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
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

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.checked ? View.VISIBLE : View.GONE
                viewModelCheckedViewVISIBLEViewGONE = viewModelChecked ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.favoriteFlag ? View.VISIBLE : View.INVISIBLE
                viewModelFavoriteFlagViewVISIBLEViewINVISIBLE = viewModelFavoriteFlag ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

                // read viewModel.genreIconUrl.isEmpty()
                viewModelGenreIconUrlIsEmpty = ((viewModelGenreIconUrl) != null) ? (viewModelGenreIconUrl.isEmpty()) : (false);
                // read viewModel.newArrivalsCount.equals("0")
                viewModelNewArrivalsCountEqualsDatastring0 = ((viewModelNewArrivalsCount) != null) ? (viewModelNewArrivalsCount.equals("0")) : (false);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelGenreIconUrlIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.genreIconUrl.isEmpty() ? View.GONE : View.VISIBLE
                viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE = viewModelGenreIconUrlIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewArrivalsCountEqualsDatastring0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.newArrivalsCount.equals("0") ? View.INVISIBLE : View.VISIBLE
                viewModelNewArrivalsCountEqualsDatastring0Boolean0ViewINVISIBLEViewVISIBLE = (viewModelNewArrivalsCountEqualsDatastring0) ? (4) : (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applies the values computed above, in the same order as the non-edit row, plus the
            // mboundView10 visibility.
            this.contentLabel.setVisibility(viewModelVisibilityContentLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentLabel, viewModelContentLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDatadeliveryDate);
            this.deliveryDate.setVisibility(viewModelVisibilityDeliveryDateLabel);
            // An empty genre icon URL gives GONE; null or any other URL gives VISIBLE.
            this.genreLabelParent.setVisibility(viewModelGenreIconUrlIsEmptyViewGONEViewVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            // checked true gives VISIBLE; false or a null view model gives GONE, which also
            // removes the container's space from the layout.
            this.mboundView10.setVisibility(viewModelCheckedViewVISIBLEViewGONE);
            // The favorite icon is INVISIBLE unless favoriteFlag is true, so it keeps its space
            // either way.
            this.mboundView2.setVisibility(viewModelFavoriteFlagViewVISIBLEViewINVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView6, viewModelGenreIconUrl);
            // A count of "0" gives 4 (INVISIBLE); "5" gives 0 (VISIBLE); null gives VISIBLE with
            // null text.
            this.mboundView3.setVisibility(viewModelNewArrivalsCountEqualsDatastring0Boolean0ViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNewArrivalsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGenreLabel);
        }
        // Listeners are attached only on a full-invalidate pass, so later setter calls never
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            // A root tap sends id 1 and a tap on mboundView10 sends id 2.
            this.mboundView0.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback5);
        }
    }
    /**
     * Dispatches a click by source id to the listener, with the view model current at click time,
     * which may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteContent listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel.FavoriteContentEditItem viewModel = mViewModel;



        switch(sourceId) {
            // Id 2 (mboundView10) calls onFavoriteContentClicked with the same arguments as id 1,
            // so the listener gets no sign of which view was tapped; with no listener the tap is
            // ignored.
            case 2: {
                // listener.onFavoriteContentClicked
                boolean listenerJavaLangObjectNull = false;
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavoriteContentClicked(viewModel);
                }
                break;
            }
            // Id 1 (row root): if a listener is set it gets onFavoriteContentClicked with the
            // current view model.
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
