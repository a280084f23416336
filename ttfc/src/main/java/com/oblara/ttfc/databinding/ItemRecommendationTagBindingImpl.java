/*
 * Concrete binding for the recommended tag item: it shows the tag title and post count, switches
 * the favorite button's icon and background with the favorite flag, and sends clicks on the title
 * and button to the listener. Setters record a dirty bit (0x1 listener, 0x2 view model, 0x4 full
 * invalidation) and ask for a rebind. executeBindings consumes the bits and refreshes the views
 * when 0x2 or 0x4 is set. Click callbacks are built once and look up the listener and view model
 * at click time, so later setListener calls take effect without re-attaching.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemRecommendationTagBindingImpl extends ItemRecommendationTagBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // icon_comment and separator1 are found by resource id and stored in slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_comment, 4);
        sViewsWithIds.put(R.id.separator1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback with source id 2, set on favoriteButton; mCallback554 uses id 1 and is set on
     * the tag title.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback555;
    @Nullable
    private final android.view.View.OnClickListener mCallback554;

    public ItemRecommendationTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 tag, 2 postCount, 3 favoriteButton, 4 iconComment, 5 separator1,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Drops the tags that located these views, now that fields hold them.
        this.favoriteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postCount.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback555 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback554 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Overrides the all-ones initial flags with 0x4, so the first pass binds values and
        // attaches listeners.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without touching any state.
        boolean variableSet = true;
        // 8: listener, 14: viewModel
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch in executeBindings tests 0x1 alone; the click path reads mListener
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationTagItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new item refreshes both texts and both
            // drawables.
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
            // Flags are taken and cleared in one locked step, so changes made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser mListener = this.mListener;
        com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationTagItem mViewModel = this.mViewModel;
        java.lang.String ViewModelPostCount = null;
        java.lang.String ViewModelTitle = null;
        android.graphics.drawable.Drawable ViewModelFavoriteFlagIconDrawable = null;
        android.graphics.drawable.Drawable ViewModelFavoriteFlagBackgroundDrawable = null;
        boolean ViewModelFavoriteFlag = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves both texts null and the flag false, which selects the
                // off-state drawables.
                if (mViewModel != null) {
                    // read viewModel.postCount
                    ViewModelPostCount = mViewModel.getPostCount();
                    // read viewModel.favoriteFlag
                    ViewModelFavoriteFlag = mViewModel.getFavoriteFlag();
                    // read viewModel.title
                    ViewModelTitle = mViewModel.getTitle();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(ViewModelFavoriteFlag) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.favoriteFlag ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_ellipse_light_black_radius_15
                ViewModelFavoriteFlagBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteButton.getContext(), ((ViewModelFavoriteFlag) ? (R.drawable.background_common_ellipse_white_radius_15) : (R.drawable.background_common_ellipse_light_black_radius_15)));
                // read viewModel.favoriteFlag ? R.drawable.icon_favorite_on : R.drawable.icon_favorite_off
                ViewModelFavoriteFlagIconDrawable = ((ViewModelFavoriteFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteButton.getContext(), R.drawable.icon_favorite_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favoriteButton.getContext(), R.drawable.icon_favorite_off)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Background and image are both set on favoriteButton, so the icon is drawn over the
            // chosen ellipse.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, ViewModelFavoriteFlagBackgroundDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, ViewModelFavoriteFlagIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCount, ViewModelPostCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, ViewModelTitle);
        }
        // The click callbacks never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback555);
            this.tag.setOnClickListener(mCallback554);
        }
    }
    /**
     * Dispatches by source id: 2 is the favorite button and 1 is the tag title, each with its own
     * listener method.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser mListener = this.mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationTagItem mViewModel = this.mViewModel;
                // listener != null
                boolean mListenerJavaLangObjectNull = false;



                mListenerJavaLangObjectNull = (mListener) != (null);
                // Ignored when no listener is set; the current view model, possibly null, is
                // passed along.
                if (mListenerJavaLangObjectNull) {


                    mListener.onTagFavoriteIconClicked(mViewModel);
                }
                break;
            }
            case 1: {
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser mListener = this.mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationTagItem mViewModel = this.mViewModel;
                // listener != null
                boolean mListenerJavaLangObjectNull = false;



                mListenerJavaLangObjectNull = (mListener) != (null);
                // Same null check as the button path, but reports a title click instead.
                if (mListenerJavaLangObjectNull) {


                    mListener.onTagLabelClicked(mViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
