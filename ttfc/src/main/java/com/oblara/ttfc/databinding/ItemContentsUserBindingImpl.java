/*
 * Binds one contents-user row: user name, self-introduction text, icon image, and a favorite
 * button whose icon and background follow the view model's favorite flag. Setters store the
 * listener or view model, set a dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock, and updates views only for the view-model or initial-bind bits.
 * Clicks on the icon and on the favorite button are routed through _internalCallbackOnClick to the
 * IContentsUser listener read at click time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemContentsUserBindingImpl extends ItemContentsUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator has no bound expression, so it is found by resource id and placed in slot
     * 5. Slots 0 to 4 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
    }
    // 0x1: listener, 0x2: viewModel, 0x4: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1 is wired to userIcon and source id 2 to favoriteButton in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback691;
    @Nullable
    private final android.view.View.OnClickListener mCallback692;

    /**
     * Six slots: the root, four bound views and the separator.
     */
    public ItemContentsUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContentsUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the mapping markers so the views' tags are free again.
        this.contentsUserName.setTag(null);
        this.favoriteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selfIntroduction.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback691 = new OnClickListener(this, 1);
        mCallback692 = new OnClickListener(this, 2);
        // Sets only the initial-bind bit, which executeBindings needs in order to attach the two
        // callbacks.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4, which alone triggers both the view-model update (mask
     * 0x6) and the listener wiring.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids 8 and 14 match the ones setListener and setViewModel report to notifyPropertyChanged.
     * Any other id returns false with no side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel.ContentsUserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings, so changing the listener never redraws the row.
     */
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Null is allowed. The next pass then clears both texts, passes a null URL to loadImage and
     * shows the not-favorite drawables.
     */
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel.ContentsUserItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The snapshot and the reset happen together under the lock, so bits set by a concurrent
     * setter are kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel.ContentsUserItem viewModel = mViewModel;
        java.lang.String viewModelGetIconUrl = null;
        boolean viewModelGetFavoriteFlag = false;
        java.lang.String viewModelGetSelfIntroduction = null;
        java.lang.String viewModelGetName = null;
        android.graphics.drawable.Drawable viewModelFavoriteButtonAndroidDrawableBackgroundCommonRoundFrameWhiteRadius15ViewModelFavoriteButtonAndroidDrawableBackgroundCommonEllipseWhiteRadius15 = null;
        android.graphics.drawable.Drawable viewModelFavoriteButtonAndroidDrawableIconFavoriteOnViewModelFavoriteButtonAndroidDrawableIconFavoriteOff = null;

        // Both drawables are resolved from favoriteButton's context on every view-model pass. True
        // gives icon_favorite_on on the ellipse background; false, or a null view model, gives
        // icon_favorite_off on the round frame.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.favoriteFlag
                    viewModelGetFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.iconUrl
                    viewModelGetIconUrl = viewModel.getIconUrl();
                    // read viewModel.selfIntroduction
                    viewModelGetSelfIntroduction = viewModel.getSelfIntroduction();
                    // read viewModel.name
                    viewModelGetName = viewModel.getName();
                }
                // The branch bits are written to the local copy only and are gone when the method
                // returns.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGetFavoriteFlag) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read viewModel.favoriteFlag ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
                    viewModelFavoriteButtonAndroidDrawableIconFavoriteOnViewModelFavoriteButtonAndroidDrawableIconFavoriteOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), ((viewModelGetFavoriteFlag) ? (com.oblara.ttfc.R.drawable.icon_favorite_on) : (com.oblara.ttfc.R.drawable.icon_favorite_off)));
                    // read viewModel.favoriteFlag ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
                    viewModelFavoriteButtonAndroidDrawableBackgroundCommonRoundFrameWhiteRadius15ViewModelFavoriteButtonAndroidDrawableBackgroundCommonEllipseWhiteRadius15 = ((viewModelGetFavoriteFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), com.oblara.ttfc.R.drawable.background_common_ellipse_white_radius_15)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), com.oblara.ttfc.R.drawable.background_common_round_frame_white_radius_15)));
        }
        // Background and image are both set from the same favoriteFlag reading, so the button's
        // shape and icon always agree.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentsUserName, viewModelGetName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelFavoriteButtonAndroidDrawableBackgroundCommonRoundFrameWhiteRadius15ViewModelFavoriteButtonAndroidDrawableBackgroundCommonEllipseWhiteRadius15);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelFavoriteButtonAndroidDrawableIconFavoriteOnViewModelFavoriteButtonAndroidDrawableIconFavoriteOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfIntroduction, viewModelGetSelfIntroduction);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.userIcon, viewModelGetIconUrl);
        }
        // The callbacks are fixed objects, so attaching them once on the initial bind is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback692);
            this.userIcon.setOnClickListener(mCallback691);
        }
    }
    /**
     * A null listener ignores the click, and a null view model is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.items.ContentsUserItemViewModel.ContentsUserItem viewModel = mViewModel;
        com.oblara.ttfc.ui.viewmodel.interfaces.IContentsUser listener = mListener;



        switch(sourceId) {
            case 2: {
                if (listener != null) {

                    listener.onFavoriteButtonClicked(viewModel);
                }
                break;
            }
            case 1: {
                if (listener != null) {

                    listener.onFavoriteUserClicked(viewModel);
                }
                break;
            }
        }
    }
    /**
     * No observed fields are registered, so edits made inside the view model reach the views only
     * after setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
