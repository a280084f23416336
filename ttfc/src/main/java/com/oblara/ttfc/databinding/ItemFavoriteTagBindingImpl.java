/*
 * Binds one favorite-tag row. It pushes a FavoriteTagItem's title, post count and favorite state
 * into the row's views, shows or hides the top separator and spacer from the isFirst flag, and
 * routes taps on the favorite button and title to the two listeners. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * same lock and refreshes only the view groups whose bits are set. Click wrappers are built once
 * in the constructor, attached only on a full invalidation, and read the current listener fields
 * at tap time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemFavoriteTagBindingImpl extends ItemFavoriteTagBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps R.id.icon_comment to slot 6 of the
     * bindings array, so mapBindings finds that view by its id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_comment, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * This wrapper carries source id 2 and is attached to favoriteButton. mCallback51 carries id 1
     * and goes on the title text view. Both dispatch into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ItemFavoriteTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has seven slots: the tagged views fill indices 0 to 5 and the
        // icon_comment id entry fills index 6. The private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.Space) bindings[2]
            );
        // Each bound view's tag is cleared once mapBindings has located it.
        this.favoriteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.topSeparator.setTag(null);
        this.topSpacer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Starts the first bind with every view group marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. executeBindings tests it inside the 0x14 and 0x18
                // masks, and on its own for attaching click listeners, so this one value refreshes
                // every group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true right after construction, because invalidateAll leaves 0x10. It turns
            // false once executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw.
        if (7 == variableId) {
            setListListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag) variable);
        }
        else if (5 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList ListListener) {
        // This only sets bit 0x1, and no block in executeBindings tests it, so the rebind changes
        // no view. The new listener takes effect when _internalCallbackOnClick reads mListListener
        // at tap time.
        this.mListListener = ListListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * As with setListListener, bit 0x2 drives no view update; the listener is read only when a
     * click arrives.
     */
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x4 selects only the separator and spacer visibility block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 selects the drawable and text block and leaves the separator visibility
            // alone.
            mDirtyFlags |= 0x8L;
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter running during
            // this pass adds its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList listListener = mListListener;
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag listener = mListener;
        java.lang.Boolean isFirst = mIsFirst;
        java.lang.String viewModelPostCount = null;
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelFavoriteFlagBackground = null;
        int isFirstViewVISIBLEViewGONE = 0;
        boolean viewModelFavoriteFlag = false;
        android.graphics.drawable.Drawable viewModelFavoriteFlagIcon = null;

        // Example: setIsFirst(true) leaves dirtyFlags at 0x4, so this block yields VISIBLE. A null
        // or false value yields GONE, because only Boolean.TRUE matches.
        if ((dirtyFlags & 0x14L) != 0) {
            // read isFirst ? View.VISIBLE : View.GONE
            isFirstViewVISIBLEViewGONE = (java.lang.Boolean.TRUE.equals(isFirst)) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x14L) != 0) {
                if(isFirstViewVISIBLEViewGONE == android.view.View.VISIBLE) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
            }
        }
        // With a null viewModel, the texts stay null and favoriteFlag stays false. The row then
        // shows an empty title and count, with icon_favorite_off on the round-frame background.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postCount
                    viewModelPostCount = viewModel.getPostCount();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelFavoriteFlag) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }

        // read viewModel.favoriteFlag ? icon_favorite_on : icon_favorite_off
        viewModelFavoriteFlagIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteButton.getContext(), viewModelFavoriteFlag ? com.oblara.ttfc.R.drawable.icon_favorite_on : com.oblara.ttfc.R.drawable.icon_favorite_off);
        // read viewModel.favoriteFlag ? background_common_ellipse_white_radius_15 : background_common_round_frame_white_radius_15
        viewModelFavoriteFlagBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteButton.getContext(), viewModelFavoriteFlag ? com.oblara.ttfc.R.drawable.background_common_ellipse_white_radius_15 : com.oblara.ttfc.R.drawable.background_common_round_frame_white_radius_15);
        }
        // Background and icon both switch on the one flag: true gives icon_favorite_on on the
        // ellipse background, false gives icon_favorite_off on the round frame.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelFavoriteFlagBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelFavoriteFlagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPostCount);
        }
        // Click listeners are attached only on a full invalidation; later setter calls never
        // re-attach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback52);
            this.mboundView3.setOnClickListener(mCallback51);
        }
        // Separator and spacer share one visibility value, so a first row shows both and every
        // other row collapses both.
        if ((dirtyFlags & 0x14L) != 0) {

            this.topSeparator.setVisibility(isFirstViewVISIBLEViewGONE);
            this.topSpacer.setVisibility(isFirstViewVISIBLEViewGONE);
        }
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTagList listListener = mListListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel.FavoriteTagItem viewModel = mViewModel;
        // listListener != null
        boolean listListenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteTag listener = mListener;


        // Id 2 (favoriteButton) goes to the list listener and id 1 (title text) goes to the tag
        // listener. Both pass the current viewModel, which may be null, and a null listener makes
        // the tap do nothing.
        switch(sourceId) {
            case 2: {
                // listListener != null
                listListenerJavaLangObjectNull = (listListener) != (null);
                if (listListenerJavaLangObjectNull) {



                    listListener.onFavoriteButtonClicked(viewModel);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteTagClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
