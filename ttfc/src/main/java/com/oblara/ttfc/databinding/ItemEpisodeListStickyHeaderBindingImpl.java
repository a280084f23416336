/*
 * Keeps the episode list's sticky header row in step with an EpisodeListStickyHeaderItem view
 * model and passes its two button taps to an IEpisode listener. Each setter records its change as
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and writes only the views the bits cover. Bit 0x1 marks the listener, 0x2
 * the view model and 0x4 a full refresh, and only the full refresh attaches the click callbacks.
 * Taps come back through _internalCallbackOnClick, carrying the id given to each callback.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.oblara.ttfc.R;

public class ItemEpisodeListStickyHeaderBindingImpl extends ItemEpisodeListStickyHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no include table and no id-to-slot map, and every
        // slot is found from the layout itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback54;
    @NonNull
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the episode count text, 2
     * the shuffle button and 3 the sort button, the same order the private constructor casts them
     * in.
     */
    public ItemEpisodeListStickyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEpisodeListStickyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        // Tags are reset to null once the views are mapped, and setRootTag then ties the root to
        // this binding.
        this.episodeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shuffleButton.setTag(null);
        this.sortButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // The ids passed here are what _internalCallbackOnClick switches on: 1 for the shuffle
        // button and 2 for the sort button. Both callbacks exist before invalidateAll, so the
        // first bind can attach them.
        mCallback53 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting flags with 0x4, so the first executeBindings both
        // writes the view model values and attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it is enough, because 0x4 passes both the 0x6
                // test and the 0x4 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the flags. It is true
            // again after any setter call, even a listener-only change that writes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 14 are the ones the setters pass to notifyPropertyChanged. Any other id stores
        // nothing and returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListStickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone passes neither the 0x6 test nor the 0x4 test, so a new listener
            // repaints nothing. The click handler reads mListener at tap time, so the new listener
            // still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListStickyHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // The flags are copied and zeroed inside the lock. A setter running at the same time
            // either lands before this snapshot or leaves its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEpisodeCount = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.EpisodeItemViewModel.EpisodeListStickyHeaderItem viewModel = mViewModel;
        boolean viewModelAudio = false;
        boolean viewModelIsAudio = false;
        android.graphics.drawable.Drawable viewModelOrderFlagSortButtonAndroi = null;
        boolean viewModelOrderFlag = false;
        java.lang.String viewModelEpisodeCount1 = null;
        int viewModelAudioShuffleVisible1 = 0;

        // With a null view model the defaults stand: the count text is null, audio is false so the
        // shuffle button is GONE, and orderFlag is false so the sort button shows icon_descending.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.audio
                viewModelAudio = viewModel.isAudio();
                // read viewModel.episodeCount
                viewModelEpisodeCount1 = viewModel.getEpisodeCount();
                // read viewModel.orderFlag
                viewModelOrderFlag = viewModel.getOrderFlag();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelAudio) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelOrderFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // read viewModel.audio
        viewModelIsAudio = viewModelAudio;
        // read viewModel.episodeCount
        viewModelEpisodeCount = viewModelEpisodeCount1;
            // read (viewModel.audio) ? (View.VISIBLE) : (View.GONE)
            viewModelAudioShuffleVisible1 = ((viewModelIsAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read (viewModel.orderFlag) ? (R.drawable.icon_ascending) : (R.drawable.icon_descending)
            viewModelOrderFlagSortButtonAndroi = ((viewModelOrderFlag) ? (AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_ascending)) : (AppCompatResources.getDrawable(sortButton.getContext(), R.drawable.icon_descending)));
        }
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so all three views
        // are rewritten. The click listeners are skipped, because 0x2 & 0x4 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeCount, viewModelEpisodeCount);
            this.shuffleButton.setVisibility(viewModelAudioShuffleVisible1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, viewModelOrderFlagSortButtonAndroi);
        }
        // The callback objects never change, so attaching them on a full refresh is enough. Later
        // view model or listener changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.shuffleButton.setOnClickListener(mCallback53);
            this.sortButton.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id says which button was tapped. An id other than 1 or 2 matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The listener is read into a local when the tap happens, and a tap with no
                // listener set is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onShuffleButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.oblara.ttfc.ui.viewmodel.interfaces.IEpisode listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onSortButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
