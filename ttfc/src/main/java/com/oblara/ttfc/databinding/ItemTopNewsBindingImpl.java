/*
 * Binds a top-news view model onto the item_top_news views and turns taps on the inner container
 * into a listener call. Each setter stores its variable, sets a bit in mDirtyFlags (0x1 listener,
 * 0x2 view model, 0x4 full refresh) and requests a rebind. executeBindings later takes and clears
 * those bits, reads the view model once and pushes text, visibility and image into the views. The
 * click path reads the current listener and view model when the tap arrives, so a new listener
 * works without any rebind. Every read or write of the dirty bits happens under the instance lock.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemTopNewsBindingImpl extends ItemTopNewsBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the card view is looked up by its id, landing in slot 7; the other views are
        // located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * One shared click handler that reports source id 1 back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback207;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4, so the binding
     * reports pending work from the start.
     */
    private long mDirtyFlags = -1L;

    public ItemTopNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Eight slots: 0 root, 1 inner container, 2 thumbnail, 3 title, 4 delivery date, 5 label,
        // 6 free label, 7 card view; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemTopNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Each view found through its tag has that tag reset to null; the card view is left alone,
        // since it was found by id.
        this.deliveryDate.setTag(null);
        this.freeLabel.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback207 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x4 alone already passes both masks used in
            // executeBindings: 0x6 for the view-model views and 0x4 for the click handler.
            mDirtyFlags = 0x4L;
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
        // Routes a variable id to its typed setter; any other id returns false, telling the caller
        // this layout has no such variable.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.INews) variable);
        } else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.TopNewsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INews Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 lies outside both masks 0x6 and 0x4, so a new listener alone reapplies no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.TopNewsItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass rereads every view-model property.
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
        // The bits are copied and cleared in one locked step, so a setter running on another
        // thread either lands in this pass or leaves its bit set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.TopNewsItem viewModel = mViewModel;
        java.lang.String viewModelLabel = null;
        boolean viewModelIsShowFreeLabel = false;
        java.lang.String viewModelDeliveryDate = null;
        int viewModelIsShowFreeLabelViewVISIBLEViewGONE = 0;
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelLabelJavaLangStringEmptyInt2Int8 = false;
        java.lang.String viewModelTitle = null;
        int viewModelLabelJavaLangStringEmptyInt2Int80 = 0;

        // Example: a label of "" or null makes TextUtils.isEmpty true, so the label is GONE;
        // "Sale" makes it VISIBLE. showFreeLabel false hides the free label with GONE, so it takes
        // no layout space.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null view model the defaults stay: all texts null and showFreeLabel false.
            if (viewModel != null) {
                // read viewModel.label
                viewModelLabel = viewModel.getLabel();
                // read viewModel.deliveryDate
                viewModelDeliveryDate = viewModel.getDeliveryDate();
                // read viewModel.thumbnailUrl
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                // read viewModel.showFreeLabel
                viewModelIsShowFreeLabel = viewModel.isShowFreeLabel();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelIsShowFreeLabel) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(viewModel.label)
            viewModelLabelJavaLangStringEmptyInt2Int8 = android.text.TextUtils.isEmpty(viewModelLabel);
            // read viewModel.showFreeLabel ? View.VISIBLE : View.GONE
            viewModelIsShowFreeLabelViewVISIBLEViewGONE = ((viewModelIsShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelLabelJavaLangStringEmptyInt2Int8) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(viewModel.label) ? View.GONE : View.VISIBLE
            viewModelLabelJavaLangStringEmptyInt2Int80 = ((viewModelLabelJavaLangStringEmptyInt2Int8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This uses the same mask as the reads, so views are written only after the values above
        // were computed. A null view model clears the three texts and hides both labels.
        if ((0x6L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            this.freeLabel.setVisibility(viewModelIsShowFreeLabelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
            this.label.setVisibility(viewModelLabelJavaLangStringEmptyInt2Int80);
            // The thumbnail URL goes through the app's own image-loading adapter rather than a
            // standard text adapter.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Only the initial or invalidateAll pass attaches the click handler; it reads the fields
        // at tap time, so later setter calls need no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback207);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.TopNewsItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;


        // Both fields are copied into locals first, so the checks and the call use one consistent
        // pair. A tap is dropped unless the listener and view model are both set. sourceId is not
        // checked, since this binding has a single callback.
        if (listener != null && viewModel != null) {
            listener.onTopNewsClicked(viewModel.getSmallCategoryIdList(), viewModel.getNewsId(), viewModel.getFreeFlag());
        }
    }
}
