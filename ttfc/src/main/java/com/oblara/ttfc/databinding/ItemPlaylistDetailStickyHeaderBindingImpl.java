/*
 * Binds a StickyHeaderItem to the header row and routes its two button clicks to an
 * IPlaylistDetail listener. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits under the object lock and
 * writes only the parts they cover. The episode count and the order and shuffle flags become the
 * text and the two icons, and the click callbacks are attached only on a full rebind. Clicks read
 * the listener and the view model when they happen, so a new listener needs no view update.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemPlaylistDetailStickyHeaderBindingImpl extends ItemPlaylistDetailStickyHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds all four
     * views by their binding tags.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both callbacks are built once in the constructor: mCallback2 carries source id 1 for the
     * shuffle button, and mCallback3 carries id 2 for the sort button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty bits: 0x1 listener, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPlaylistDetailStickyHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 holds the root layout and indexes 1 to 3 hold episodeCount,
        // shuffleButton and sortButton, unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistDetailStickyHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        this.episodeCount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shuffleButton.setTag(null);
        this.sortButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with only the full-rebind bit, so the first pass sets
        // the text and icons and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bit; this is harmless
                // because 0x4 redoes every view write those bits would cause.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from a listener change alone, even though that bit
            // leads to no view write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setListener and id 14 to setViewModel. A value of the wrong type throws
        // ClassCastException, and any other id returns false and changes nothing.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.StickyHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests 0x1; the new listener takes effect because clicks read
            // mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.StickyHeaderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass rereads the view model and rewrites
            // the text and both icons, but does not reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.StickyHeaderItem viewModel = mViewModel;
        java.lang.String viewModelEpisodeCount = null;
        android.graphics.drawable.Drawable sortButtonAndroidDrawableJavaLangObjectDrawSortButtonDrawableSortButtonViewModelOrderFlag = null;
        android.graphics.drawable.Drawable shuffleButtonAndroidDrawableJavaLangObjectDrawShuffleButtonDrawableShuffleButtonViewModelShuffleFlag = null;
        boolean viewModelShuffleFlag = false;
        boolean viewModelOrderFlag = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves both flags false and the count null, which gives empty
                // text, the descending icon and the shuffle-off icon.
                if (viewModel != null) {
                    // read viewModel.orderFlag
                    viewModelOrderFlag = viewModel.getOrderFlag();
                    // read viewModel.shuffleFlag
                    viewModelShuffleFlag = viewModel.getShuffleFlag();
                    // read viewModel.episodeCount
                    viewModelEpisodeCount = viewModel.getEpisodeCount();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelOrderFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShuffleFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), viewModel.orderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending)
                sortButtonAndroidDrawableJavaLangObjectDrawSortButtonDrawableSortButtonViewModelOrderFlag = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortButton.getContext(), viewModelOrderFlag ? R.drawable.icon_ascending : R.drawable.icon_descending);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(shuffleButton.getContext(), viewModel.shuffleFlag ? R.drawable.icon_shuffle_on : R.drawable.icon_shuffle_off)
                shuffleButtonAndroidDrawableJavaLangObjectDrawShuffleButtonDrawableShuffleButtonViewModelShuffleFlag = androidx.appcompat.content.res.AppCompatResources.getDrawable(shuffleButton.getContext(), viewModelShuffleFlag ? R.drawable.icon_shuffle_on : R.drawable.icon_shuffle_off);
        }
        // For example, orderFlag true and shuffleFlag false give the sort button icon_ascending
        // and the shuffle button icon_shuffle_off.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeCount, viewModelEpisodeCount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shuffleButton, shuffleButtonAndroidDrawableJavaLangObjectDrawShuffleButtonDrawableShuffleButtonViewModelShuffleFlag);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sortButton, sortButtonAndroidDrawableJavaLangObjectDrawSortButtonDrawableSortButtonViewModelOrderFlag);
        }
        // The click listeners depend on no variable, so they are attached only when 0x4 is set;
        // the constructor's invalidateAll sets it for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.shuffleButton.setOnClickListener(mCallback2);
            this.sortButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.PlaylistDetailItemViewModel.StickyHeaderItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylistDetail listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Case 1 is the shuffle button and case 2 is the sort button. Each passes the current view
        // model, which may be null, and does nothing when no listener is set.
        switch(sourceId) {
            case 1: {
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onShufflePlayButtonClicked(viewModel);
                }
                break;
            }
            case 2: {
                // listener
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onSortButtonClicked(viewModel);
                }
                break;
            }
        }
    }
}
