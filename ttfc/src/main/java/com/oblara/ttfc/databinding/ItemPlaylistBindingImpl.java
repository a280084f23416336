/*
 * Implements the item_playlist binding. Setters store the playlist view model, listener or
 * first-row flag, raise a dirty bit and request a rebind, and executeBindings later pushes the
 * values into the views. The view model drives the thumbnail image, the name text and the check
 * overlay's visibility. The first-row flag shows or hides the top separator. A click anywhere on
 * the root row forwards the current view model to the listener. Dirty bits are shared by the
 * setters and executeBindings under the instance lock, and the full-invalidate bit 0x8 is what
 * attaches the click listener.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.view.DataBindingAdapter;
import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel;

public class ItemPlaylistBindingImpl extends ItemPlaylistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Thumbnail and bottom separator are captured by id into slots 5 and 6; nothing in this
        // binding sets values on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.bottom_separator, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 top separator, 2 thumbnail image, 3 name, 4 check overlay, and 5
        // and 6 for the id-captured views. The casts below follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (FrameLayout) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (CardView) bindings[5]
                , (View) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Only tag-located views have their tag cleared; slots 5 and 6 were found by id.
        this.overlayCheck.setTag(null);
        this.playlistName.setTag(null);
        this.topSeparator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks 0x9 and 0xc and is also tested alone for the click listener,
            // so it forces every step.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5, 8 and 14 map to isFirst, listener and viewModel; unknown ids return false.
        if (5 == variableId) {
            setIsFirst((Boolean) variable);
        } else if (8 == variableId) {
            setListener((IPlaylist) variable);
        } else if (14 == variableId) {
            setViewModel((PlaylistItemViewModel.PlaylistItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFirst(@Nullable Boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized (this) {
            // Only the top separator depends on this bit, through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable IPlaylist Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No step tests 0x2, because the click callback reads the listener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlaylistItemViewModel.PlaylistItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears under the lock, so a bit set by a concurrent setter survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isFirst
        Boolean isFirst = mIsFirst;
        // listener
        IPlaylist listener = mListener;
        // viewModel
        PlaylistItemViewModel.PlaylistItem viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE = 0;
        String viewModelName = null;
        boolean viewModelSelected = false;
        String viewModelThumbnailUrl = null;
        int viewModelSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null isFirst into false, so an unset flag hides the top separator.
            boolean safeUnboxIsFirst = safeUnbox(isFirst);
            if ((dirtyFlags & 0x9L) != 0) {
                if (safeUnboxIsFirst) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read ViewDataBinding.safeUnbox(isFirst) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE = ((safeUnboxIsFirst) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: setViewModel sets 0x4, and 0x4 & 0xc is nonzero, so the image, name and overlay
        // refresh. The top separator, under mask 0x9, is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {


            // With a null view model the url and name stay null and selected stays false, so the
            // overlay becomes GONE.
            if (viewModel != null) {
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                // read viewModel.selected
                viewModelSelected = viewModel.isSelected();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read viewModel.selected ? View.VISIBLE : View.GONE
            viewModelSelectedViewVISIBLEViewGONE = viewModelSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The whole row, not a child view, receives clicks.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // loadImage may receive a null url when no view model is set.
            DataBindingAdapter.loadImage(this.mboundView2, viewModelThumbnailUrl);
            this.overlayCheck.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.playlistName, viewModelName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.topSeparator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PlaylistItemViewModel.PlaylistItem viewModel = mViewModel;
        // listener
        IPlaylist listener = mListener;


        // Without a listener the click is ignored; the view model may be null.
        if (listener != null) {
            listener.onPlayListClicked(viewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isFirst
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(isFirst) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(isFirst) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.selected ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
