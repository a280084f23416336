/*
 * Binds one recommended-user row: a view model supplies an icon URL, a name, a self-introduction
 * and a favorite flag, and a listener is told when the icon or the favorite button is tapped. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits, reads the view model once, and pushes values
 * into the views only for the bits that were set. Both click handlers lead into
 * _internalCallbackOnClick, which reads the listener and view model current at tap time, so either
 * can be replaced without re-attaching handlers.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemRecommendationUserBindingImpl extends ItemRecommendationUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are listed here so mapBindings stores them at
        // a fixed slot; separator1 lands in slot 5, which the constructor hands to the base class
        // as the separator view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Icon handler, created with source id 1 so _internalCallbackOnClick routes it to
     * onUserIconClicked; the favorite button's handler below uses source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public ItemRecommendationUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at 0, the icon at 1, the name at 2, the self-introduction at 3,
        // the favorite button at 4 and the separator at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.favoriteButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.selfIntroduction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        mCallback80 = new OnClickListener(this, 2);
        // Must run after both handlers exist, because the pass it triggers attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the starting all-ones value is replaced by 0x4 alone.
                // Since 0x4 falls inside both the 0x6 and the 0x4 masks in executeBindings, the
                // first pass still refreshes every view and also attaches the click handlers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction only bits 0x1, 0x2 and 0x4 are stored here; the higher bits
            // executeBindings adds live in its local copy, so this returns false right after a
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 select the listener and the view model; any other id is refused with false,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationUserItem) variable);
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
            // Bit 0x1 falls outside both masks tested in executeBindings, so a new listener
            // changes no view; it is simply read the next time a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationUserItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so any view-model change reloads the image, both
            // texts and both favorite drawables together.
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
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFavoriteFlag = false;
        java.lang.String viewModelIconUrl = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationUserItem viewModel = mViewModel;
        java.lang.String viewModelSelfIntroduction = null;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable viewModelFavoriteButtonBackground = null;
        android.graphics.drawable.Drawable viewModelFavoriteButtonIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the defaults stand: null texts, a null icon URL and
                // favoriteFlag false, so the button shows its off state.
                if (viewModel != null) {
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = viewModel.getFavoriteFlag();
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.getIconUrl();
                    // read viewModel.selfIntroduction
                    viewModelSelfIntroduction = viewModel.getSelfIntroduction();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelFavoriteFlag) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModel.favoriteFlag?R.drawable.background_common_ellipse_white_radius_15:R.drawable.background_common_ellipse_light_black_radius_15)
                viewModelFavoriteButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelFavoriteFlag ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_ellipse_light_black_radius_15);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModel.favoriteFlag?R.drawable.icon_favorite_on:R.drawable.icon_favorite_off)
                viewModelFavoriteButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), viewModelFavoriteFlag ? R.drawable.icon_favorite_on : R.drawable.icon_favorite_off);
        }
        // The two drawables applied here were picked from favoriteFlag above: true gives the white
        // ellipse background with icon_favorite_on, false the light-black ellipse with
        // icon_favorite_off, both loaded through the button's own context.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelFavoriteButtonBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelFavoriteButtonIcon);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModelIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfIntroduction, viewModelSelfIntroduction);
        }
        // Handlers are attached only on a pass carrying 0x4, which invalidateAll sets; once is
        // enough because each handler looks up the listener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback80);
            this.icon.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationUserItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // A tap with no listener set is dropped; the view model is passed on even when it
                // is null, so the listener may receive null.
                if (listenerJavaLangObjectNull) {


                    listener.onUserIconClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendationTagUser listener = mListener;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationUserItem viewModel = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // As with the icon, only the listener is checked, so a null view model can
                    // reach onUserFavoriteIconClicked.
                    listener.onUserFavoriteIconClicked(viewModel);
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
    flag mapping end*/
}
