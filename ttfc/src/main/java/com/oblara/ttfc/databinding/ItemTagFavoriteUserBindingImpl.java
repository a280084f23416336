/*
 * Binds one favourite-user row. It copies the name, self-introduction, icon URL and favourite flag
 * of a TagFavoriteUserItem into the row's views, and it turns clicks on the icon and on the
 * favourite button into calls on an ITagFavoriteUser listener. Each setter stores its value, sets
 * a bit in mDirtyFlags and calls requestRebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views that the bits cover. Bit 0x1 marks the listener, 0x2
 * the view model and 0x4 a full refresh, which also attaches the two click wrappers.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemTagFavoriteUserBindingImpl extends ItemTagFavoriteUserBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with id separator1 into slot 5 of the array that mapBindings fills, so the
        // constructor can pass it on as bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback650;
    /**
     * Both wrappers are built once in the constructor, each with a source id: mCallback650 gets 2
     * for the favourite button and this one gets 1 for the icon. _internalCallbackOnClick switches
     * on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback649;

    /**
     * Asks mapBindings to collect six views from the inflated root, then hands the filled array to
     * the private constructor.
     */
    public ItemTagFavoriteUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTagFavoriteUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched, as onFieldChange always
        // returns false. The five views follow from their array slots.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tag each view carried while it was being looked up. setRootTag then stores
        // this binding on root so it can be found from the view later.
        this.favoriteButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.selfIntroduction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback650 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback649 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone makes executeBindings redo both the
                // view-model views (mask 0x6) and the click attachment (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass has been requested whose executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setListener and 14 to setViewModel. Any other id changes nothing and
        // returns false, so the caller can tell the variable belongs elsewhere.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel.TagFavoriteUserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser Listener) {
        this.mListener = Listener;
        // Bit 0x1 falls outside both masks in executeBindings, so a listener change alone updates
        // no view. Clicks still pick up the new listener because they read mListener when they
        // happen.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel.TagFavoriteUserItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass rereads all four view-model values.
            // Without 0x4 it does not reattach the click wrappers.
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
        // Copies and clears the flags under the lock. A setter that runs after this point sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel.TagFavoriteUserItem viewModel = mViewModel;
        java.lang.String viewModelSelfIntroduction = null;
        java.lang.String viewModelName = null;
        boolean viewModelFavoriteFlag = false;
        java.lang.String viewModelIconUrl = null;
        android.graphics.drawable.Drawable viewModelFavoriteFlagFavoriteButtonContextGetDrawableViewModelFavoriteFlagIconFavoriteOnIconFavoriteOff = null;
        android.graphics.drawable.Drawable viewModelFavoriteFlagFavoriteButtonContextGetDrawableViewModelFavoriteFlagBackgroundCommonEllipseWhiteRadius15BackgroundCommonEllipseLightBlackRadius15 = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every value keeps its default: the flag stays false and
                // the three strings stay null. The row then gets null text and the "off"
                // drawables.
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
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.favoriteFlag ? @drawable/icon_favorite_on : @drawable/icon_favorite_off
                viewModelFavoriteFlagFavoriteButtonContextGetDrawableViewModelFavoriteFlagIconFavoriteOnIconFavoriteOff = ((viewModelFavoriteFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.icon_favorite_off)));

                // read viewModel.favoriteFlag ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_ellipse_light_black_radius_15
                viewModelFavoriteFlagFavoriteButtonContextGetDrawableViewModelFavoriteFlagBackgroundCommonEllipseWhiteRadius15BackgroundCommonEllipseLightBlackRadius15 = ((viewModelFavoriteFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.background_common_ellipse_white_radius_15)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.background_common_ellipse_light_black_radius_15)));
        }
        // Example: favoriteFlag true puts icon_favorite_on on the white ellipse background, and
        // false puts icon_favorite_off on the light black ellipse. Both drawables are fetched
        // through AppCompatResources from favoriteButton's context on every such pass.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelFavoriteFlagFavoriteButtonContextGetDrawableViewModelFavoriteFlagBackgroundCommonEllipseWhiteRadius15BackgroundCommonEllipseLightBlackRadius15);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, viewModelFavoriteFlagFavoriteButtonContextGetDrawableViewModelFavoriteFlagIconFavoriteOnIconFavoriteOff);
            // The icon URL goes to the app's own DataBindingAdapter.loadImage rather than to a
            // stock adapter.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModelIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfIntroduction, viewModelSelfIntroduction);
        }
        // Only a full refresh attaches the wrappers. Because they read the listener and view model
        // at click time, they need no reattaching when either changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.favoriteButton.setOnClickListener(mCallback650);
            this.icon.setOnClickListener(mCallback649);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source id 1 is the icon wrapper and 2 the favourite-button wrapper; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel.TagFavoriteUserItem viewModel = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // Only the listener is required. The view model is passed as read, so the listener
                // receives null if no item was set.
                listenerJavaLangObjectNull = (listener) != (null);



                if (listenerJavaLangObjectNull) {

                    listener.onUserIconClicked(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.items.TagFavoriteUserItemViewModel.TagFavoriteUserItem viewModel1 = mViewModel;
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.ITagFavoriteUser listener1 = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;
                listenerJavaLangObjectNull1 = (listener1) != (null);



                // Same rule for the favourite button: without a listener, the click is silently
                // dropped.
                if (listenerJavaLangObjectNull1) {

                    listener1.onFavoriteIconClicked(viewModel1);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
