/*
 * Binds one content row to a ContentItem view model and an ISceneSearch listener. It shows the
 * genre name and switches the button icon between minus and plus to match isEpisodeListOpened.
 * Clicks on the button and on the genre name go to the listener. Each setter stores its value,
 * sets a dirty bit under the object's lock and asks for a rebind. executeBindings then takes and
 * clears those bits and updates only the views they cover. Both click wrappers call
 * _internalCallbackOnClick with a source id, and that method reads the listener and view model at
 * the moment of the click.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSceneSearchContentBindingImpl extends ItemSceneSearchContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions get fixed slots in the bindings array: separator1 goes to slot
        // 3 and the episode list to slot 4. Slots 0 to 2 hold the root, the switch button and the
        // genre name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 3);
        sViewsWithIds.put(R.id.scene_search_episode_list, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * mCallback81 carries source id 1 and goes on the switch button. This one carries id 2 and
     * goes on the genre name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;

    public ItemSceneSearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the casts in the private constructor: 0 is the root, 1 the button,
        // 2 the genre name, 3 the separator and 4 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSceneSearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.genreName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAppearanceButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback81 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback82 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist because the first binding pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x6 and 0x4 masks in
                // executeBindings, so one bit means a full refresh.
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
        // Id 8 goes to setListener and id 14 to setViewModel. Any other id returns false, so the
        // caller can tell the variable was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, so a new listener changes no view. It
            // still takes effect because the click handler reads mListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ContentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh the genre text and the button icon.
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
        // Reads and clears the flags under the same lock the setters use. A setter that runs
        // during this pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGenreName = null;
        boolean viewModelIsEpisodeListOpened = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ContentItem viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsEpisodeListOpenedSwitchAppearanceButtonAndroidDrawableIconMinusSwitchAppearanceButtonAndroidDrawableIconPlus = null;

        // Example: setViewModel alone leaves 0x2. Since 0x2 & 0x6 is nonzero, text and icon
        // refresh. Since 0x2 & 0x4 is zero, the listeners are not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the text stays null and the opened state stays false, so
                // the genre name is cleared and the plus icon is shown.
                if (viewModel != null) {
                    // read viewModel.getGenreName()
                    viewModelGenreName = viewModel.getGenreName();
                    // read viewModel.isEpisodeListOpened()
                    viewModelIsEpisodeListOpened = viewModel.isEpisodeListOpened();
                }
            // An open list picks icon_minus and a closed list picks icon_plus. The drawable is
            // loaded through AppCompatResources with the button's context.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsEpisodeListOpened) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelIsEpisodeListOpened ? @drawable/icon_minus : @drawable/icon_plus
                viewModelIsEpisodeListOpenedSwitchAppearanceButtonAndroidDrawableIconMinusSwitchAppearanceButtonAndroidDrawableIconPlus = androidx.appcompat.content.res.AppCompatResources.getDrawable(switchAppearanceButton.getContext(), ((viewModelIsEpisodeListOpened) ? (R.drawable.icon_minus) : (R.drawable.icon_plus)));
        }
        // Only a full invalidate reaches this block, so the listeners are attached on the first
        // pass and after later invalidateAll calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.genreName.setOnClickListener(mCallback82);
            this.switchAppearanceButton.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreName, viewModelGenreName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.switchAppearanceButton, viewModelIsEpisodeListOpenedSwitchAppearanceButtonAndroidDrawableIconMinusSwitchAppearanceButtonAndroidDrawableIconPlus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize instance fields
        com.oblara.ttfc.ui.viewmodel.interfaces.ISceneSearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.FavoriteSceneSearchItemViewModel.ContentItem viewModel = mViewModel;

        switch(sourceId) {
            // Source id 1 comes from the switch button. The view model passed on may be null if
            // none was set.
            case 1: {
                // listener (not null) != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;

                // A null listener makes the click do nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNull1 = listenerJavaLangObjectNull;
                if (listenerJavaLangObjectNull1) {




                    // listener.onSwitchEpisodeAppearanceButtonClicked(viewModel)
                    listener.onSwitchEpisodeAppearanceButtonClicked(viewModel);
                }
                break;
            }
            // Source id 2 comes from the genre name.
            case 2: {
                // listener (not null) != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;

                listenerJavaLangObjectNull = (listener) != (null);
                listenerJavaLangObjectNull1 = listenerJavaLangObjectNull;
                if (listenerJavaLangObjectNull1) {




                    // listener.onContentClicked(viewModel)
                    listener.onContentClicked(viewModel);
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
