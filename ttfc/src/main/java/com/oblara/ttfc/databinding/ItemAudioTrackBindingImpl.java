/*
 * Binds one audio track entry to a row with a thumbnail image and a title, and passes the whole
 * view model to the listener when the row is clicked. setListener and setViewModel set bits 0x1
 * and 0x2 and request a rebind, and invalidateAll sets 0x4. executeBindings takes the bits under a
 * lock, refreshes the image and title under mask 0x6 and attaches the click listener only under
 * 0x4.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemAudioTrackBindingImpl extends ItemAudioTrackBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The thumbnail card and bottom separator have ids but no bound values, so they take fixed
     * slots 3 and 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.bottom_separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback229;

    public ItemAudioTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 title, 3 thumbnail card, 4 bottom separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAudioTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.trackTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback229 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Without this call mCallback229 would never be attached, since only bit 0x4 does that.
        // Its source id 1 is the only one, so the click stub ignores sourceId.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value. It lies in mask 0x6 too, so the first
                // pass also fills the image and title.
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
        // Id 8 selects the listener and id 14 the view model, as in each setter's
        // notifyPropertyChanged; other ids return false.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel.AudioTrack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 gates nothing in executeBindings, because the click stub reads mListener at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel.AudioTrack ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so a new view model refreshes the image and title but
            // leaves the click listener alone.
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
            // The bits are copied and cleared under one lock, so a setter running during this pass
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel.AudioTrack viewModel = mViewModel;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelTitle = null;

        // Example: setViewModel(null) gives bits 0x2, so this block runs. Both strings stay null,
        // which clears the title and passes null to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // The whole row root is the click target. Its mask differs from the content mask, so the
        // two blocks run independently.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel.AudioTrack viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IAudioTrackList listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        // Only the listener is checked; the view model is handed over as it stands, null included.
        if (listenerJavaLangObjectNull) {




            // The whole view model, read at click time, goes to the listener rather than one of
            // its fields.
            listener.onAudioTrackClicked(viewModel);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
