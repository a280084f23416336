/*
 * Binds the sticky header item of a genre content list to a layout with a search text button, a
 * favorite button and a sort button. The view model supplies the search button text and two flags
 * that choose each button's icon, and the listener receives the clicks. The setters store a
 * variable, set a dirty bit under the lock and request a rebind. executeBindings reads the view
 * model, applies text and drawables, and attaches click listeners only on full invalidation.
 * Clicks route through numbered callbacks to _internalCallbackOnClick, which reads mListener at
 * click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.IContent;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

/**
 * Implements the callback listener interface so each OnClickListener created in the constructor
 * calls back into _internalCallbackOnClick with its source id.
 */
public class ItemGenreContentStickyHeaderBindingImpl extends ItemGenreContentStickyHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings fills slots only for views with bindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView searchButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener searchButtonListener;
    @Nullable
    private final android.view.View.OnClickListener sortButtonListener;
    @Nullable
    private final android.view.View.OnClickListener favoriteButtonListener;

    public ItemGenreContentStickyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 searchButton, 2 favoriteButton and 3 sortButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGenreContentStickyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 as favoriteButton and slot 3 as sortButton, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        this.favoriteButton.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        // searchButton is kept private here because the base class exposes only the two image
        // buttons.
        this.searchButton = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.searchButton.setTag(null);
        this.sortButton.setTag(null);
        setRootTag(root);
        // listeners
        searchButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        sortButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        favoriteButtonListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x6 and 0x4 checks in executeBindings, so one bit
                // rebinds everything.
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
        // Ids other than 8 and 14 return false. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // listener
        if (8 == variableId) {
            setListener((IContent) variable);
        }
        // viewModel
        else if (14 == variableId) {
            setViewModel((ContentItemViewModel.GenreContentListStickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable IContent Listener) {
        // Bit 0x1 is tested nowhere in executeBindings, because the callbacks read mListener at
        // click time rather than at bind time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContentItemViewModel.GenreContentListStickyHeaderItem viewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so text and icons refresh on the next rebind.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so bits set by a setter during binding survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IContent Listener = mListener;
        ContentItemViewModel.GenreContentListStickyHeaderItem viewModel = mViewModel;
        boolean viewModelOrderFlag = false;
        android.graphics.drawable.Drawable sortButtonAndroidDrawableViewModelOrderFlagIconAscendingIconDescending = null;
        java.lang.String viewModelSearchButtonText = null;
        android.graphics.drawable.Drawable favoriteButtonAndroidDrawableViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = null;
        boolean viewModelFavoriteFlag = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, both flags stay false and the text stays null. The sort
                // button then gets icon_descending, the favorite button gets icon_favorite_off,
                // and the search button shows no text.
                if (viewModel != null) {
                    // read viewModel.orderFlag
                    viewModelOrderFlag = viewModel.getOrderFlag();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.searchButtonText
                    viewModelSearchButtonText = viewModel.getSearchButtonText();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // orderFlag true selects icon_ascending and false selects icon_descending. The
                // drawable is loaded through AppCompatResources with the sort button's own
                // context.
                if(viewModelOrderFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // favoriteFlag true selects icon_favorite_filter_on and false selects
                // icon_favorite_off, loaded with the favorite button's context.
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), viewModel.orderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending)
                sortButtonAndroidDrawableViewModelOrderFlagIconAscendingIconDescending = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), viewModelOrderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModel.favoriteFlag ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_off)
                favoriteButtonAndroidDrawableViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelFavoriteFlag ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_off);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Text and both icons are reapplied together whenever the view model changes or
            // everything is invalidated.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteButtonAndroidDrawableViewModelFavoriteFlagIconFavoriteFilterOnIconFavoriteOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchButton, viewModelSearchButtonText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, sortButtonAndroidDrawableViewModelOrderFlagIconAscendingIconDescending);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects are final, so they only need attaching on full invalidation.
            this.favoriteButton.setOnClickListener(favoriteButtonListener);
            this.searchButton.setOnClickListener(searchButtonListener);
            this.sortButton.setOnClickListener(sortButtonListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mListener into a local before the null check, so a concurrent
        // setListener(null) cannot cause a null call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                IContent Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Unlike the non-sticky header, these callbacks pass no view model to the
                    // listener.
                    Listener.onContentSearchButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                IContent Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onSortButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                IContent Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                // listener != null
                listenerJavaLangObjectNull = (Listener) != (null);
                if (listenerJavaLangObjectNull) {


                    Listener.onFavoriteButtonClicked();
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
        flag 3 (0x8L): viewModel.favoriteFlag ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_off
        flag 4 (0x10L): viewModel.favoriteFlag ? R.drawable.icon_favorite_filter_on : R.drawable.icon_favorite_off
        flag 5 (0x20L): viewModel.orderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending
        flag 6 (0x40L): viewModel.orderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending
    flag mapping end*/
}
