/*
 * Fills a browsing content card from the TopViewModel. Content title, episode title and thumbnail
 * all come from the single browsingContentItem LiveData, and taps on the root and on the thumbnail
 * go to two different view model methods. setViewModel and the LiveData change callback set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears them, reads the current
 * item once and, for any input bit, updates all three views together. The listeners are attached
 * only on the invalidate bit and read mViewModel when a click happens.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so both click listener objects route back to
 * _internalCallbackOnClick with their source ids.
 */
public class TopBrowsingContentBindingImpl extends TopBrowsingContentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // separator1, play_label and separator2 have ids but no bound values, so they are mapped
        // by id to slots 4, 5 and 6. Slots 1 to 3 hold the bound title, episode title and
        // thumbnail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 4);
        sViewsWithIds.put(R.id.play_label, 5);
        sViewsWithIds.put(R.id.separator2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TopBrowsingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 3 are the bound views and 4 to 6 are
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopBrowsingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes browsingContentItem.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.contentTitle.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback383 = new OnClickListener(this, 1);
        mCallback384 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0x4, which is inside 0x7, so one pass rebinds all three views
                // and attaches both listeners.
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
        // Only variable id 14 is accepted; other ids return false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.TopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside 0x7 but is not 0x4, so a new model refreshes the texts and image
            // without re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBrowsingContentItem((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.BrowsingContentItemViewModel.BrowsingContentItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBrowsingContentItem(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.BrowsingContentItemViewModel.BrowsingContentItem> ViewModelBrowsingContentItem, int fieldId) {
        // Only field id 0 marks bit 0x1; returning true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change made during the pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.items.BrowsingContentItemViewModel.BrowsingContentItem viewModelBrowsingContentItemGetValue = null;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.items.BrowsingContentItemViewModel.BrowsingContentItem> viewModelBrowsingContentItem = null;
        java.lang.String viewModelBrowsingContentItemGetValueEpisodeTitle = null;
        java.lang.String viewModelBrowsingContentItemGetValueThumbnailUrl = null;
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        java.lang.String viewModelBrowsingContentItemGetValueContentTitle = null;

        // 0x7 covers every input bit, so the item is re-read on any change. For example, an item
        // update sets 0x1: 0x1 & 0x7 = 0x1 refreshes the views, while 0x1 & 0x4 = 0 skips the
        // listeners.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.browsingContentItem
                        viewModelBrowsingContentItem = viewModel.getBrowsingContentItem();
                    }
                    // Moves observer slot 0 to the current LiveData, or releases it when there is
                    // none, so later item changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelBrowsingContentItem);


                    if (viewModelBrowsingContentItem != null) {
                        // read viewModel.browsingContentItem.getValue()
                        viewModelBrowsingContentItemGetValue = viewModelBrowsingContentItem.getValue();
                    }


                    // With no model, LiveData or item, all three strings stay null and are passed
                    // on as null to setText and loadImage.
                    if (viewModelBrowsingContentItemGetValue != null) {
                        // read viewModel.browsingContentItem.getValue().getContentTitle()
                        viewModelBrowsingContentItemGetValueContentTitle = viewModelBrowsingContentItemGetValue.getContentTitle();
                        // read viewModel.browsingContentItem.getValue().getThumbnailUrl()
                        viewModelBrowsingContentItemGetValueThumbnailUrl = viewModelBrowsingContentItemGetValue.getThumbnailUrl();
                        // read viewModel.browsingContentItem.getValue().getEpisodeTitle()
                        viewModelBrowsingContentItemGetValueEpisodeTitle = viewModelBrowsingContentItemGetValue.getEpisodeTitle();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, viewModelBrowsingContentItemGetValueContentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, viewModelBrowsingContentItemGetValueEpisodeTitle);
            // The thumbnail URL is handed to the app's DataBindingAdapter.loadImage rather than
            // set directly.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelBrowsingContentItemGetValueThumbnailUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback383);
            this.thumbnail.setOnClickListener(mCallback384);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback383;
    private final android.view.View.OnClickListener mCallback384;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel once and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1: a tap on the root view.
                    viewModel.onBrowsingContentClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2: a tap on the thumbnail.
                    viewModel.onBrowsingContentThumbnailClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.browsingContentItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
