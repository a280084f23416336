/*
 * Binds one series row: it maps four views, keeps a SeriesItem and an ISeries listener, and pushes
 * the item's name and thumbnail URL into the views on rebind. setListener sets bit 0x1,
 * setViewModel sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings takes the bits under
 * the lock and updates the image and title only when the item changed or a full refresh is
 * pending. A click on the root goes through mCallback3 to _internalCallbackOnClick, which hands
 * the whole item to the listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSeriesBindingImpl extends ItemSeriesBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail card is mapped by id, into slot 3. The root, image and title in slots
        // 0 to 2 are found by their tags.
        sViewsWithIds.put(R.id.thumbnail, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 the image, 2 the title and 3 the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 3 as thumbnail and slot 2 as title.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // The click listener and the first values reach the views only through this full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and is included in both masks in executeBindings
                // (0x4 and 0x6).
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
        // Ids 14 and 8 select viewModel and listener. Any other id returns false, and a value of
        // the wrong type fails at the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesItem) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISeries) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the image and the series name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISeries Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 changes no view because the listener is read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a setter that runs during this
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeries listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesItem viewModel = mViewModel;
        java.lang.String viewModelSeriesName = null;
        java.lang.String viewModelThumbnailUrl = null;

        // Mask 0x6 matches an item change (0x2) or a full refresh (0x4). A change to the listener
        // alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the item is null, the name and URL stay null and are still applied below.
                if (viewModel != null) {
                    // read viewModel.seriesName
                    viewModelSeriesName = viewModel.getSeriesName();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh because mCallback3 never changes.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image and the title are updated together from the same item read.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSeriesName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeries listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.SeriesItemViewModel.SeriesItem viewModel = mViewModel;



        // Only the listener is checked here, so the item is passed as the field holds it at the
        // moment of the click.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // The listener receives the whole SeriesItem rather than an id.
            listener.onSeriesClicked(viewModel);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
