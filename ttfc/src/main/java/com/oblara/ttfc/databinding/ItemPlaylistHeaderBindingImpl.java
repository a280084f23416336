/*
 * Implements the playlist header binding by recording which inputs changed as bits in mDirtyFlags.
 * On a rebind it copies the view model's description and create-button visibility into the two
 * views. Setters only store the value, set a bit, notify the property id and request a rebind.
 * executeBindings later reads and clears the bits under the instance lock and updates only the
 * views whose inputs changed. Clicks on the create button come back through
 * _internalCallbackOnClick, which forwards them to the listener that is current at click time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist;
import com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel;

public class ItemPlaylistHeaderBindingImpl extends ItemPlaylistHeaderBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single click listener, built with this binding and source id 1 and reused across rebinds.
     * It is attached to the button only when bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings returns an array of 3 views: index 0 is the root ConstraintLayout, 1 the
     * description and 2 the create button. That is why the private constructor passes bindings[2]
     * before bindings[1].
     */
    public ItemPlaylistHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playlistCreateButton.setTag(null);
        this.playlistDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x4, so the first executeBindings attaches the click listener.
        // Because 0x4 also falls in the 0x6 mask, that pass reads the view model even though no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping every other bit. The 0x4 that remains matches
                // both checks in executeBindings, so a full rebind follows.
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
        // Id 8 routes to setListener and 14 to setViewModel, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type makes the cast throw ClassCastException.
        if (8 == variableId) {
            setListener((IPlaylist) variable);
        }
        else if (14 == variableId) {
            setViewModel((PlaylistItemViewModel.PlaylistHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable IPlaylist Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so a new listener updates no
            // view. The click callback reads mListener fresh on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PlaylistItemViewModel.PlaylistHeader ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rereads description and visibility
            // but leaves the click listener alone.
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
        // Flags are copied and cleared under the lock, so bits that a setter sets during binding
        // are kept for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.PlaylistItemViewModel.PlaylistHeader viewModel = mViewModel;
        // These defaults apply when viewModel is null: visibility 0, which is View.VISIBLE, and a
        // null description.
        int viewModelCreateButtonVisibility = 0;
        java.lang.String viewModelDescription = null;

        // Example: after setViewModel alone, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero the
        // getters run, and since 0x2 & 0x4 is zero the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.createButtonVisibility
                    viewModelCreateButtonVisibility = viewModel.getCreateButtonVisibility();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.playlistCreateButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.playlistCreateButton.setVisibility(viewModelCreateButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistDescription, viewModelDescription);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IPlaylist listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked, since only one callback exists. A null listener makes the click
        // a no-op rather than a crash.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCreatePlaylistButtonClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
