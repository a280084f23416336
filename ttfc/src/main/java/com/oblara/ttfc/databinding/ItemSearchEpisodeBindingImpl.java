/*
 * Binds one episode search result row: a view model supplies the title, description, a free-label
 * flag and a thumbnail URL, and an ISearch listener receives clicks on the whole row. Setters
 * store a variable, set a dirty bit and request a rebind; executeBindings later copies and clears
 * the bits under the instance lock and pushes values into the views. The row's click handler is
 * attached only on a full invalidation and reads the current listener and view model when a click
 * arrives, so a listener change needs no view update.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSearchEpisodeBindingImpl extends ItemSearchEpisodeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The thumbnail card is found by its id rather than by a binding tag, and mapBindings stores
     * it in slot 5 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mThumbnailImage;
    // listeners
    private final android.view.View.OnClickListener mCallback;
    // dirty flags: 0x1 listener, 0x2 viewModel, 0x4 all bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree into a six-slot array: slot 0 is the root layout, 1 the
     * thumbnail image, 2 to 4 the text views and 5 the card registered above.
     */
    public ItemSearchEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which matches onFieldChange returning false
        // for every change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.description.setTag(null);
        this.episodeTitle.setTag(null);
        this.freeLabel.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mThumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mThumbnailImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone; that bit falls inside the 0x6 mask, so the next
     * pass refreshes every view and also attaches the click handler.
     */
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

    /**
     * Variable id 8 routes to setListener and 14 to setViewModel; any other id returns false so
     * the caller knows this layout has no such variable, and a value of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.EpisodeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies outside both masks in executeBindings, so a listener change alone writes to no
     * view; clicks see the new listener because they read mListener directly.
     */
    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISearch Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.EpisodeItem ViewModel) {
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

    /**
     * Flags are copied and zeroed under the lock, so a setter called during this pass sets fresh
     * bits and causes another rebind rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
        java.lang.String viewModelThumbnailUrl = null;
        com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.EpisodeItem viewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelShowFreeLabel = false;

        // With a null view model the defaults stay: both texts become null, the free label is
        // hidden and loadImage receives a null URL.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.showFreeLabel
                    viewModelShowFreeLabel = viewModel.isShowFreeLabel();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                if(viewModelShowFreeLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }

        // Example: setViewModel after the first bind leaves dirtyFlags at 0x2; 0x2 & 0x6 is
        // nonzero, so the two texts, the label visibility and the image are all rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelTitle);
            // GONE rather than INVISIBLE, so a hidden free label takes no layout space.
            this.freeLabel.setVisibility((viewModelShowFreeLabel) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mThumbnailImage, viewModelThumbnailUrl);
        }
        // Only bit 0x4, set by invalidateAll, reattaches the handler; with dirtyFlags 0x2, 0x2 &
        // 0x4 is zero and the existing handler stays.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.EpisodeItem viewModel = mViewModel;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNull = false;

        // A click is dropped while either the listener or the view model is null.
        listenerJavaLangObjectNull = (listener) != (null) && (viewModel) != (null);
        if (listenerJavaLangObjectNull) {


            // All five values are read from the view model at click time, so they reflect the item
            // bound at that moment even if no binding pass has run since.
            listener.onEpisodeClicked(viewModel.getEpisodeId(), viewModel.getContentId(), viewModel.getContentType(), viewModel.getTitle(), viewModel.getFreeFlag());
        }
    }
}
