/*
 * Binds one favourite-scene list row. It fills the content title, episode title, label and
 * thumbnail image from a SceneItem, and shows the play-from-here button only when the item has a
 * start time. Taps on three views go to an IFavoriteScene listener: the thumbnail card, a second
 * clickable view and the button. Setters OR bits into mDirtyFlags and request a rebind, and
 * executeBindings takes and clears them. The click wrappers read the current listener and view
 * model when tapped.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemFavoriteSceneListBindingImpl extends ItemFavoriteSceneListBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator is found by its view id instead of by a layout tag, and it is placed
        // at index 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.view.View mboundView6;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback365;
    @Nullable
    private final android.view.View.OnClickListener mCallback364;
    @Nullable
    private final android.view.View.OnClickListener mCallback363;
    // 0x1: listener, 0x2: viewModel, 0x4: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFavoriteSceneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 to 7 are tagged views and 8 is the separator from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteSceneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3, 4 and 5 are the three text views, 7 is the button, 8 the separator and 1 the
        // thumbnail card. The root (0), the image (2) and a clickable view (6) stay private here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.contentTitle.setTag(null);
        this.episodeTitle.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.playFromHereButton.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback365 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback364 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback363 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning just 0x4 drops pending bits, but 0x4 passes both tests in
                // executeBindings, so every view is still refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the listener and 14 the view model. Other ids return false, and a wrongly typed
        // object fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 matches neither test in executeBindings, so a listener change alone updates
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads all five view-model
            // values.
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
            // Taking and clearing the flags under one lock means a setter during this bind
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
        java.lang.String contentTitle = null;
        int playFromHereButtonViewModelPostGetPlayStartTimeNullViewGONEViewVISIBLE = 0;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem viewModel = mViewModel;
        java.lang.String viewModelGetLabel = null;
        java.lang.String episodeTitle = null;
        java.lang.String thumbnailUrl = null;
        java.lang.Integer viewModelGetStartTime = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // When viewModel is null every value stays null, so the texts are cleared,
                // loadImage gets a null URL and startTime counts as null.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelGetLabel = viewModel.getLabel();
                    // read viewModel.startTime
                    viewModelGetStartTime = viewModel.getStartTime();
                    // read viewModel.thumbnailUrl
                    thumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.contentTitle
                    contentTitle = viewModel.getContentTitle();
                    // read viewModel.episodeTitle
                    episodeTitle = viewModel.getEpisodeTitle();
                }


                // read viewModel.getStartTime() == null
                boolean viewModelGetStartTimeNull = (viewModelGetStartTime) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelGetStartTimeNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.getStartTime() == null ? View.GONE : View.VISIBLE
                playFromHereButtonViewModelPostGetPlayStartTimeNullViewGONEViewVISIBLE = ((viewModelGetStartTimeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, contentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, episodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelGetLabel);
            // The image goes into mboundView2, not the thumbnail card; the card only receives the
            // tap listener.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, thumbnailUrl);
            this.playFromHereButton.setVisibility(playFromHereButtonViewModelPostGetPlayStartTimeNullViewGONEViewVISIBLE);
        }
        // The click listeners are attached only on the initial bind, since the wrapper objects are
        // final and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView6.setOnClickListener(mCallback364);
            this.playFromHereButton.setOnClickListener(mCallback365);
            this.thumbnail.setOnClickListener(mCallback363);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneItemViewModel.SceneItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IFavoriteScene listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Locals keep the null check and the call on the same listener. A null listener makes the
        // tap a no-op, while a null viewModel is still passed on.
        switch(sourceId) {
            case 1: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onFavoriteSceneClicked(viewModel);
                }
                break;
            }
            case 2: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onTitleAreaClicked(viewModel);
                }
                break;
            }
            // Source 3 is the play-from-here button. That button is GONE when startTime is null,
            // so in that state it cannot receive this tap.
            case 3: {

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onPlayFromHereClicked(viewModel);
                }
                break;
            }
        }
    }
}
