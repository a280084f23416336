/*
 * Binds one favorite-user row. It shows a FavoriteUserItem's name, self-introduction and icon, and
 * picks which of two favorite buttons is visible from the item's favorite flag and the listener's
 * isMyself answer. Setters mark bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears the bits under the lock and updates only the affected views. Taps on the icon and the
 * two buttons go through three click wrappers to the single mListener, which is read at tap time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFavoriteUserBindingImpl extends ItemFavoriteUserBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Neither includes nor id-only views exist here. All six views, the root plus five children,
     * are found by their binding tags and fill bindings[0] to bindings[5].
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 3 goes on favoriteFalseButton, id 2 on favoriteButton and id 1 on userIcon. Each
     * wrapper dispatches into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback533;
    @Nullable
    private final android.view.View.OnClickListener mCallback532;
    @Nullable
    private final android.view.View.OnClickListener mCallback531;

    public ItemFavoriteUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.favoriteButton.setTag(null);
        this.favoriteFalseButton.setTag(null);
        this.favoriteUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selfIntroduction.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback533 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback532 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback531 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside both the 0x07 and 0x06 masks, and
                // on its own it attaches the click listeners.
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
        // Ids 8 and 14 match those passed to notifyPropertyChanged. An unknown id returns false
        // and leaves the state unchanged.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 also recomputes button visibility, because isMyself is read from the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the texts, the icon and the button visibility.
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set by a concurrent
            // setter survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int favoriteFalseButtonVisibility = 0;
        boolean isMyself = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser listener = mListener;
        java.lang.String viewModelSelfIntroduction = null;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem viewModel = mViewModel;
        java.lang.String viewModelIconUrl = null;
        boolean viewModelFavoriteFlag = false;
        java.lang.String viewModelName = null;
        int favoriteButtonVisibility = 0;


        // A change to the listener, the viewModel or a full refresh recomputes isMyself, and a
        // null listener counts as not myself. The branch bits record the path: 0x0110 when
        // isMyself, 0x0088 otherwise. Bits 0x08 and 0x80 gate the favoriteFlag read below.
        if ((dirtyFlags & 0x07L) != 0) {

            if(listener != null) {
                // read listener.isMyself()
                isMyself = listener.isMyself();
            }


            if((dirtyFlags & 0x07L) != 0) {
                    if(isMyself) {
                            dirtyFlags |= 0x0110L;
                    }
                    else {
                            dirtyFlags |= 0x0088L;
                    }
            }
        }
        // A null viewModel leaves the name, introduction and icon URL null, which clears both
        // texts and passes null to loadImage.
        if ((dirtyFlags & 0x06L) != 0) {



                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.getIconUrl();
                    // read viewModel.selfIntroduction
                    viewModelSelfIntroduction = viewModel.getSelfIntroduction();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // This block is entered when isMyself is false, since that path sets 0x08 and 0x80. On the
        // isMyself path favoriteFlag is never read, and both visibilities keep their initial 0
        // (VISIBLE) until they are overridden below.
        if ((dirtyFlags & 0x88L) != 0) {



                if (viewModel != null) {
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                }


                // Example: when favoriteFlag is true, favoriteFalseButton becomes INVISIBLE and
                // favoriteButton stays VISIBLE. When it is false, including with a null viewModel,
                // favoriteButton becomes INVISIBLE and favoriteFalseButton VISIBLE, so exactly one
                // of the two shows.
                if((dirtyFlags & 0x08L) != 0) {
                    if(viewModelFavoriteFlag) {
                            dirtyFlags |= 0x0040L;
                    }
                    else {
                            dirtyFlags |= 0x0020L;
                    }
                }
                if((dirtyFlags & 0x80L) != 0) {
                    if(viewModelFavoriteFlag) {
                            dirtyFlags |= 0x0400L;
                    }
                    else {
                            dirtyFlags |= 0x0200L;
                    }
                }

            // read (viewModel.favoriteFlag) ? (View.INVISIBLE) : (View.VISIBLE)
            favoriteFalseButtonVisibility = ((dirtyFlags & 0x08L) != 0 && viewModelFavoriteFlag) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            // read (viewModel.favoriteFlag) ? (View.VISIBLE) : (View.INVISIBLE)
            favoriteButtonVisibility = ((dirtyFlags & 0x80L) != 0 && !viewModelFavoriteFlag) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // isMyself overrides the flag result and makes both buttons INVISIBLE, so a row for the
        // listener's own user shows no favorite button.
        if ((dirtyFlags & 0x07L) != 0) {

                // read isMyself ? View.INVISIBLE : (viewModel.favoriteFlag) ? View.INVISIBLE : View.VISIBLE
                favoriteFalseButtonVisibility = ((isMyself) ? (android.view.View.INVISIBLE) : (favoriteFalseButtonVisibility));
                // read isMyself ? View.INVISIBLE : (viewModel.favoriteFlag) ? View.VISIBLE : View.INVISIBLE
                favoriteButtonVisibility = ((isMyself) ? (android.view.View.INVISIBLE) : (favoriteButtonVisibility));
        }
        if ((dirtyFlags & 0x07L) != 0) {

            this.favoriteButton.setVisibility(favoriteButtonVisibility);
            this.favoriteFalseButton.setVisibility(favoriteFalseButtonVisibility);
        }
        // Click listeners are attached only on a full refresh; the setters never re-attach them.
        if ((dirtyFlags & 0x04L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback532);
            this.favoriteFalseButton.setOnClickListener(mCallback533);
            this.userIcon.setOnClickListener(mCallback531);
        }
        if ((dirtyFlags & 0x06L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteUserName, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfIntroduction, viewModelSelfIntroduction);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelIconUrl);
        }
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.items.FavoriteUserItemViewModel.FavoriteUserItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteUser listener = mListener;


        // Every case passes the current viewModel, possibly null, and does nothing when mListener
        // is null. Id 3 (favoriteFalseButton) calls onFavoriteFalseButtonClicked, id 2
        // (favoriteButton) calls onFavoriteButtonClicked, and id 1 (userIcon) calls
        // onFavoriteUserClicked.
        switch(sourceId) {
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteFalseButtonClicked(viewModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteButtonClicked(viewModel);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteUserClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
