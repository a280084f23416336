/*
 * Binds one special-feature card. The view model's title, description, thumbnail URL and
 * free-label flag are pushed into the views, and a click on the inner ConstraintLayout is routed
 * to the ISpecialFeature listener. Dirty bits drive the work: 0x1 marks the listener, 0x2 the view
 * model and 0x4 a full invalidate, and the setters and invalidateAll mark these bits before
 * requesting a rebind. executeBindings snapshots and clears the bits under the lock, refreshes
 * content when 0x2 or 0x4 is set, and attaches the click callback only on 0x4. The click handler
 * reads both inputs at click time and fires only if both are non-null.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature;

public class ItemTopSpecialFeatureBindingImpl extends ItemTopSpecialFeatureBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is reserved for the card_view view, which mapBindings finds by id. The other
        // slots, 0 to 5, are found by binding tags.
        sViewsWithIds.put(R.id.card_view, 6);
    }
    /**
     * Starting at -1 marks every bit dirty, so hasPendingBindings is true before the first pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback667;

    public ItemTopSpecialFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count (indices 0 to 6). Index 0 is the root layout and index 1 the
        // clickable inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopSpecialFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving
        // view tags free.
        this.description.setTag(null);
        this.freeLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback667 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the value instead of ORing is enough, because 0x4 alone satisfies both
                // the content mask 0x6 and the listener-attach check.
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
        // Id 8 routes to setListener and id 14 to setViewModel. These are the ids the setters pass
        // to notifyPropertyChanged, and any other id returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is outside mask 0x6, so changing only the listener leads to a pass that
            // updates no views. The listener matters only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass re-reads every view-model field.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock as the read means that bits set by a concurrent setter
            // after this point survive for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        ISpecialFeature listener = mListener;
        boolean viewModelShowFreeLabel = false;
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureItem viewModel = mViewModel;
        int viewModelShowFreeLabelViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;

        // 0x6 covers a new view model (0x2) or a full invalidate (0x4). For example, flags 0x1
        // give 0x1 & 0x6 = 0, so the content is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, the defaults stay in place: null text and image URL, and
                // false for the label flag, which hides the label.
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
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShowFreeLabel) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.showFreeLabel ? View.VISIBLE : View.GONE
                viewModelShowFreeLabelViewGONEViewVISIBLE = ((viewModelShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            this.freeLabel.setVisibility(viewModelShowFreeLabelViewGONEViewVISIBLE);
            // Receives a null URL when the view model is null, so how the image clears is left to
            // DataBindingAdapter.loadImage.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // The callback object never changes, so it is attached on a full invalidate only. A new
        // view model alone does not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback667);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.TopSpecialFeatureItem viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && viewModel != null
        boolean listenerJavaLangObjectNullViewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        listenerJavaLangObjectNullViewModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
        // Clicks with either input missing are ignored. For a non-null pair, the content id,
        // content type and title are read from the view model at the moment of the click.
        if (listenerJavaLangObjectNullViewModelJavaLangObjectNull) {

            listener.onSpecialFeatureClicked(viewModel.getContentId(), viewModel.getContentType(), viewModel.getTitle());
        }
    }
}
