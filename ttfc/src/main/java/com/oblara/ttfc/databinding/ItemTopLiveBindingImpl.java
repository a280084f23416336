/*
 * Binds one live item in the top list. It shows the LiveItem's title in liveTitle, loads its
 * thumbnail URL into an image view, and turns a click on the row root into listener.onLiveClicked.
 * Setters mark bit 0x1 for the listener or 0x2 for the view model and request a rebind;
 * invalidateAll sets 0x4. executeBindings refreshes title and image on 0x2 or 0x4 and attaches the
 * click wrapper only on 0x4. The click handler reads both fields when the click happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemTopLiveBindingImpl extends ItemTopLiveBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card with id thumbnail is found by id and lands in slot 3. Slots 0 to 2 hold the
        // root, the image view and the title.
        sViewsWithIds.put(R.id.thumbnail, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback666;

    public ItemTopLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled from the inflated root before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because onFieldChange never reports an observed change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.liveTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback666 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting flags with 0x4, so the first pass binds the views and
        // attaches the click.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setListener and 14 to setViewModel; other ids return false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ILive) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ILive Listener) {
        this.mListener = Listener;
        // Bit 0x1 is outside both masks, so changing only the listener redraws nothing.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 hits mask 0x6, so the next pass rereads title and URL but leaves the click
            // wrapper as it is.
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
            // The lock makes the copy and the clear one step, so bits set after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ILive listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveItem viewModel = mViewModel;
        java.lang.String viewModelLiveTitle = null;
        java.lang.String viewModelThumbnailUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model both values stay null, so the title gets null text and
                // loadImage gets a null URL.
                if (viewModel != null) {
                    // read viewModel.liveTitle
                    viewModelLiveTitle = viewModel.getLiveTitle();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitle, viewModelLiveTitle);
            // The URL goes through the app's loadImage into the image view in slot 1; the
            // thumbnail card gets no binding of its own.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole row root takes the click, and it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback666);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // localize variables for thread safety
            // listener
            com.oblara.ttfc.ui.viewmodel.interfaces.ILive listener = mListener;
            // viewModel
            com.oblara.ttfc.ui.viewmodel.items.LiveItemViewModel.LiveItem viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            // Both the listener and the view model must be non-null. For example, with a listener
            // set but no item yet, the click calls nothing.
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Sends the literal false with the live id and title, both read from the item
                    // at click time rather than from the bound views.
                    listener.onLiveClicked(false, viewModel.getLiveId(), viewModel.getLiveTitle());
                }
            }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
