/*
 * Fills one track row from a TrackItem. The view model supplies the thumbnail and the title, and
 * the top separator is visible only when isFirst is true. Touches on the handle tap area go to
 * ICreatePlaylist.onDragHandleTouched, and the close button passes the item id to
 * onDeleteButtonClicked. Each setter stores its value, sets one dirty bit (isFirst 0x1, listener
 * 0x2, view model 0x4) and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemCreatePlaylistTrackBindingImpl extends ItemCreatePlaylistTrackBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id and placed at indexes 6, 7 and 8; the other views fill
        // indexes 0 to 5.
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.track_handle, 7);
        sViewsWithIds.put(R.id.bottom_separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * This touch adapter is created for the first non-null listener and reused afterwards;
     * setValue points it at the current listener, so each rebind does not allocate a new one.
     */
    private OnTouchListenerImpl mListenerOnDragHandleTouchedAndroidViewViewOnTouchListener;

    public ItemCreatePlaylistTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots: indexes 0 to 5, plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCreatePlaylistTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.topSeparator.setTag(null);
        this.trackHandleTapArea.setTag(null);
        this.trackTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x8 (0x9, 0xa, 0xc and 0x8
                // itself), so a full invalidation refreshes all views and attaches the
                // close-button listener.
                mDirtyFlags = 0x8L;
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
        // Ids 5, 8 and 14 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setIsFirst((Boolean) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel.TrackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFirst(@Nullable Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 affects only the touch helper, because the close-button callback reads
            // mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel.TrackItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFirst = mIsFirst;
        com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel.TrackItem viewModel = mViewModel;
        int isFirstViewVISIBLEViewGONE = 0;
        android.view.View.OnTouchListener listenerOnDragHandleTouchedAndroidViewViewOnTouchListener = null;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelTitle = null;

        // Runs when isFirst changes or on a full invalidation. For example, a null isFirst unboxes
        // to false, which gives GONE, so the top separator is hidden.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read safeUnbox(isFirst), a null isFirst counts as false
                    boolean safeUnboxIsFirst = ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxIsFirst) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                    // read isFirst ? View.VISIBLE : View.GONE
                    isFirstViewVISIBLEViewGONE = ((safeUnboxIsFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // If the listener is null, the touch listener passed to setOnTouchHelper stays null.
            // Otherwise the cached adapter is created if needed, set to this listener, and
            // returned by setValue.
            if (listener != null) {
                // read (listener)::onDragHandleTouched
                listenerOnDragHandleTouchedAndroidViewViewOnTouchListener = (((mListenerOnDragHandleTouchedAndroidViewViewOnTouchListener == null) ? (mListenerOnDragHandleTouchedAndroidViewViewOnTouchListener = new OnTouchListenerImpl()) : mListenerOnDragHandleTouchedAndroidViewViewOnTouchListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model leaves the URL and the title null, and the two calls below still
            // run with those nulls.
            if (viewModel != null) {
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This listener is attached only on a full invalidation, because the callback reads
            // the current listener and view model on each click.
            this.closeButton.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The image and the text change together when the view model changes (0x4) or
            // everything is invalidated (0x8).
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView3, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.topSeparator.setVisibility(isFirstViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.setOnTouchHelper(this.trackHandleTapArea, listenerOnDragHandleTouchedAndroidViewViewOnTouchListener);
        }
    }
    /**
     * Adapts View.OnTouchListener to onDragHandleTouched on the listener that setValue last
     * stored. For a null listener, setValue returns null, so the caller gets no listener to
     * install.
     */
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener {
        private com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist value;
        public OnTouchListenerImpl setValue(com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
            return value.onDragHandleTouched(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.ICreatePlaylist listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.CreatePlaylistItemViewModel.TrackItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A delete needs both a listener and a view model, and the click does nothing if either is
        // missing. The id is read at click time, so if the row has been rebound to another track,
        // that track's id is sent.
        if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {


            listener.onDeleteButtonClicked(viewModel.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
