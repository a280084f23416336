/*
 * Binds the production content header: it shows the favorite and post counts, switches the
 * favorite button's icon and background by the view model's favorite flag, and routes clicks from
 * five views to the content listener. Each clickable view has its own listener object with its own
 * source id, and _internalCallbackOnClick switches on that id to pick the listener method. Setters
 * set dirty bits and request a rebind. executeBindings takes the bits under the lock, recomputes
 * values when the view model or a full pass is dirty, and attaches the click listeners only on the
 * full pass that invalidateAll starts.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.ContentItemViewModel;

public class ItemProductionContentHeaderBindingImpl extends ItemProductionContentHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra view ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids by view, as wired in executeBindings: mCallback148 is 1 for the favorite button,
     * 149 is 2 for the favorite count, 150 is 3 for the comment button, 151 is 4 for the post
     * count, and 152 is 5 for the share button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback148;

    public ItemProductionContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bindings: index 0 is the root, 1 the favorite button, 2 the favorite count, 3 the
        // comment button, 4 the post count and 5 the share button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProductionContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not by index, so bindings[3]
        // comes first and becomes commentButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            );
        // Every mapped view, root included, has its tag reset to null.
        this.commentButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.favoriteCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postCount.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback149 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback152 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback150 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback148 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must follow the five callback assignments, because the first pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 (flag 2) is the full-pass bit; both tests in executeBindings, 0x4 and 0x6,
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 8 and 14 are accepted; any other id returns false and leaves this binding
        // unchanged.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IContent) variable);
        }
        else if (14 == variableId) {
            setViewModel((ContentItemViewModel.ProductionContentListHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IContent Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view test reads bit 0x1; the listener is looked up only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContentItemViewModel.ProductionContentListHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both counts and the favorite flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during this pass leaves its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
        ContentItemViewModel.ProductionContentListHeaderItem viewModel = mViewModel;
        boolean viewModelGetFavoriteFlag = false;
        java.lang.String viewModelGetFavoriteCount = null;
        android.graphics.drawable.Drawable viewModelGetFavoriteFlagDrawableIconFavoriteOnDrawableIconFavoriteOff = null;
        android.graphics.drawable.Drawable viewModelGetFavoriteFlagDrawableBackgroundCommonEllipseWhiteRadius15DrawableBackgroundCommonRoundFrameWhiteRadius15 = null;
        java.lang.String viewModelGetPostCount = null;

        // With a null view model both counts stay null and the flag stays false, so the favorite
        // button falls back to the off icon and the round frame background.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getFavoriteCount()
                    viewModelGetFavoriteCount = viewModel.getFavoriteCount();
                    // read viewModel.getPostCount()
                    viewModelGetPostCount = viewModel.getPostCount();
                    // read viewModel.getFavoriteFlag()
                    viewModelGetFavoriteFlag = viewModel.getFavoriteFlag();
                }
            // Both drawables are looked up with the favorite button's context on every such pass:
            // a true flag picks the ellipse background and icon_favorite_on, and false picks the
            // round frame background and icon_favorite_off.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelGetFavoriteFlag) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.getFavoriteFlag() ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
        viewModelGetFavoriteFlagDrawableBackgroundCommonEllipseWhiteRadius15DrawableBackgroundCommonRoundFrameWhiteRadius15 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteButton.getContext(),viewModelGetFavoriteFlag ? (R.drawable.background_common_ellipse_white_radius_15) : (R.drawable.background_common_round_frame_white_radius_15));
                // read viewModel.getFavoriteFlag() ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
        viewModelGetFavoriteFlagDrawableIconFavoriteOnDrawableIconFavoriteOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteButton.getContext(),viewModelGetFavoriteFlag ? (R.drawable.icon_favorite_on) : (R.drawable.icon_favorite_off));
        }
        // The listeners are attached only on a full pass; each callback object is fixed and reads
        // mListener itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.commentButton.setOnClickListener(mCallback150);
            this.favoriteButton.setOnClickListener(mCallback148);
            this.favoriteCount.setOnClickListener(mCallback149);
            this.postCount.setOnClickListener(mCallback151);
            this.shareButton.setOnClickListener(mCallback152);
        }
        // Background, icon and both count texts change together under the same test, so one
        // favorite change updates the whole button in a single pass.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelGetFavoriteFlagDrawableBackgroundCommonEllipseWhiteRadius15DrawableBackgroundCommonRoundFrameWhiteRadius15);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelGetFavoriteFlagDrawableIconFavoriteOnDrawableIconFavoriteOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteCount, viewModelGetFavoriteCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, viewModelGetPostCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mListener at click time and does nothing when it is null; an id outside
        // 1 to 5 matches no case and is ignored.
        switch(sourceId) {
            case 4: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onProductionCommentCountClicked();
                }
                break;
            }
            case 2: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onProductionFavoriteCountClicked();
                }
                break;
            }
            case 5: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onProductionShareButtonClicked();
                }
                break;
            }
            case 3: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onProductionCommentButtonClicked();
                }
                break;
            }
            // Id 1 is the favorite button, and only this case forwards the view model, read at
            // click time and possibly null.
            case 1: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IContent listener = mListener;
                // viewModel
                ContentItemViewModel.ProductionContentListHeaderItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onProductionFavoriteButtonClicked(viewModel);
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
        flag 3 (0x8L): !viewModel.getFavoriteFlag()
        flag 4 (0x10L): viewModel.getFavoriteFlag()
        flag 5 (0x20L): !viewModel.getFavoriteFlag()
        flag 6 (0x40L): viewModel.getFavoriteFlag()
    flag mapping end*/
}
