/*
 * Fills a special feature card from its item view model and reports a click on the whole card to
 * the listener, passing that item's content id, type and title. Setters mark a dirty bit and
 * request a rebind. executeBindings then takes the bits, reads the title, thumbnail URL and
 * free-label flag, and writes the text, the image and the label visibility. The click listener
 * goes on the root once, on the full-refresh pass, and the click handler reads both variables at
 * click time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemProductionSpecialFeatureBindingImpl extends ItemProductionSpecialFeatureBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The thumbnail card has an id but no binding tag, so mapBindings finds it by id and puts it
     * in slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view that receives the thumbnail URL through the app's loadImage adapter.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listener callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback395;

    public ItemProductionSpecialFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 title and 3 free label come from binding tags, and 4, the
        // thumbnail card, comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProductionSpecialFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.freeLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback395 = new OnClickListener(this, 1);
        // Schedules the first pass with only the full-refresh bit set, after the single click
        // wrapper with source id 1 is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: content is rebound when 0x2 or 0x4 is set, and the
                // click listener only when 0x4 is set.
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
        // Id 8 is the listener and 14 the view model; any other id leaves the binding unchanged
        // and returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature Listener) {
        // No pass reacts to bit 0x1 alone; the click handler reads mListener when the card is
        // clicked.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that bits set by a concurrent setter wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrl = null;
        int viewModelShowFreeLabelViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature Listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureItem ViewModel = mViewModel;
        boolean viewModelShowFreeLabel = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the defaults: a null URL goes to loadImage, the title
                // is cleared and the free label is hidden.
                if (ViewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = ViewModel.getThumbnailUrl();
                    // read viewModel.showFreeLabel
                    viewModelShowFreeLabel = ViewModel.isShowFreeLabel();
                    // read viewModel.title
                    viewModelTitle = ViewModel.getTitle();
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
                viewModelShowFreeLabelViewVISIBLEViewGONE = ((viewModelShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showFreeLabel true gives View.VISIBLE; false gives View.GONE, so the hidden
        // label takes no layout space.
        if ((dirtyFlags & 0x6L) != 0) {

            this.freeLabel.setVisibility(viewModelShowFreeLabelViewVISIBLEViewGONE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView1, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole card is the click target, attached only on a full refresh because the
            // callback object never changes.
            this.mboundView0.setOnClickListener(mCallback395);
        }
    }
    /**
     * The only click source is the root card; the content id, type and title are read from the
     * current view model at click time.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISpecialFeature Listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.SpecialFeatureItemViewModel.SpecialFeatureItem viewModel = mViewModel;
        // Listener != null
        boolean ListenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        ListenerJavaLangObjectNull = (Listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click is dropped unless both a listener and a view model are set.
        if ((ListenerJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {


            // Listener.onSpecialFeatureClicked(viewModel.getContentId(), viewModel.getContentType(), viewModel.getTitle())
            Listener.onSpecialFeatureClicked(viewModel.getContentId(), viewModel.getContentType(), viewModel.getTitle());
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // all bits set: every binding is pending until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
