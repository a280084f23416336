/*
 * Keeps the sticky header views in step with its listener and view model, and forwards its three
 * clicks to the listener. Setters store the variable, OR a dirty bit into mDirtyFlags under the
 * lock, notify observers and request a rebind. executeBindings later takes and clears those bits,
 * reads the search text and two flags, picks drawables and writes them to the views. Click
 * listeners are attached once, on the full-refresh pass, and each carries a source id that
 * _internalCallbackOnClick turns into a listener call.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemProductionContentStickyHeaderBindingImpl extends ItemProductionContentStickyHeaderBinding implements OnClickListener.Listener {

    /**
     * Both tables are null: there are no included layouts and no views reached only by id, so
     * mapBindings finds all four views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listener callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;

    /**
     * mapBindings fills a four-slot array from the layout: 0 root, 1 search text, 2 favorite
     * button, 3 sort button, matching the casts in the private constructor.
     */
    public ItemProductionContentStickyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductionContentStickyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        // The binding tags were needed only to locate the views, so they are cleared once each
        // view is held in a field.
        this.favoriteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sortButton.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback197 = new OnClickListener(this, 2);
        // Source ids tie each wrapper to a branch of _internalCallbackOnClick: 1 is the search
        // text, 2 the favorite button, 3 the sort button.
        mCallback198 = new OnClickListener(this, 3);
        mCallback196 = new OnClickListener(this, 1);
        // Replaces the all-bits initial value with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: executeBindings rebinds content when 0x2 or 0x4 is
                // set and attaches click listeners only when 0x4 is set, so this one bit covers
                // both.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // share one pass.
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
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IContent) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ProductionContentListStickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IContent Listener) {
        // No branch of executeBindings tests bit 0x1; clicks read mListener when they happen, so a
        // new listener applies without touching the views.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ProductionContentListStickyHeaderItem ViewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the text and both flags.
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
            // Taking and clearing the bits in one locked step means a setter that runs during the
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchButtonText = null;
        boolean viewModelFavoriteFlag = false;
        boolean viewModelOrderFlag = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.IContent Listener = mListener;
        android.graphics.drawable.Drawable viewModelSortButtonCompatGetDrawableSortButtonContextViewModelOrderFlagIconAscendingIconDescending = null;
        com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel.ProductionContentListStickyHeaderItem ViewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelFavoriteFlagFavoriteButtonContextFavoriteButtonDrawableGetDrawableFavoriteButtonContextViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the defaults stand: the text is cleared and both flags
                // read false, giving the descending sort icon and the favorite-off icon.
                if (ViewModel != null) {
                    // read viewModel.searchButtonText
                    viewModelSearchButtonText = ViewModel.getSearchButtonText();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = ViewModel.getFavoriteFlag();
                    // read viewModel.orderFlag
                    viewModelOrderFlag = ViewModel.getOrderFlag();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelOrderFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), viewModel.orderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending)
                viewModelSortButtonCompatGetDrawableSortButtonContextViewModelOrderFlagIconAscendingIconDescending = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), viewModelOrderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModel.favoriteFlag ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_off)
                viewModelFavoriteFlagFavoriteButtonContextFavoriteButtonDrawableGetDrawableFavoriteButtonContextViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelFavoriteFlag ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_off);
        }
        // Example: orderFlag true and favoriteFlag false put icon_ascending on the sort button and
        // icon_favorite_off on the favorite button.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelFavoriteFlagFavoriteButtonContextFavoriteButtonDrawableGetDrawableFavoriteButtonContextViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchButtonText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, viewModelSortButtonCompatGetDrawableSortButtonContextViewModelOrderFlagIconAscendingIconDescending);
        }
        // The callback objects never change, so they are attached only on a full refresh and not
        // on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback197);
            this.mboundView1.setOnClickListener(mCallback196);
            this.sortButton.setOnClickListener(mCallback198);
        }
    }
    /**
     * Runs on every click of the three views; the listener is read at click time, not at bind
     * time.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IContent Listener = mListener;
        // Listener != null
        boolean ListenerJavaLangObjectNull = false;



        ListenerJavaLangObjectNull = (Listener) != (null);
        // Without a listener the click is dropped; a source id other than 1, 2 or 3 also does
        // nothing.
        if (ListenerJavaLangObjectNull) {


            switch(sourceId) {
                case 2: {
                    // Listener.onFavoriteButtonClicked()
                    Listener.onFavoriteButtonClicked();
                    break;
                }
                case 3: {
                    // Listener.onSortButtonClicked()
                    Listener.onSortButtonClicked();
                    break;
                }
                case 1: {
                    // Listener.onContentSearchButtonClicked()
                    Listener.onContentSearchButtonClicked();
                    break;
                }
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // all bits set: every binding is pending until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
