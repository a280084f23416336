/*
 * Binds a NewsListSmallThumbnailItem view model and an INews listener onto a small-thumbnail news
 * row. The constructor maps the inflated view tree into an array, passes the widgets to the
 * superclass, builds a click callback and marks everything dirty. Each setter stores its variable,
 * sets one dirty bit and requests a rebind. executeBindings later copies and clears those bits
 * under the object lock and updates only the widgets whose bits were set. A click on the root goes
 * through mCallback1 to _internalCallbackOnClick, which passes the view model's news id and free
 * flag to the listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the click Listener interface so that mCallback1 can call back into
 * _internalCallbackOnClick with source id 1.
 */
public class ItemNewsListSmallThumbnailBindingImpl extends ItemNewsListSmallThumbnailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has an id but no bound expression, so mapBindings finds it by id and puts
        // it in slot 6, after the tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemNewsListSmallThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array that the private constructor
        // then unpacks; the count must reach the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewsListSmallThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false; the
        // casts must follow the order in which the superclass constructor declares its views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings relied on, so the views keep no stale
        // tag values.
        this.deliveryDate.setTag(null);
        this.freeLabel.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        // setRootTag links this binding to the root view so that a later lookup on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 is built because the first bind pass, driven by bit 0x4,
        // attaches that callback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; it satisfies both the 0x6 and 0x4 checks in
                // executeBindings, so every widget and the click listener are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones value the field starts
            // with before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setListener and id 14 goes to setViewModel; a value of the wrong type fails
        // the cast, and any other id changes nothing and returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.INews) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListSmallThumbnailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INews Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no mask tested by executeBindings, so a new listener redraws nothing;
            // clicks still use it because the callback reads mListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListSmallThumbnailItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so a new view model redraws all five bound widgets
            // on the next pass.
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
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // keeps its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        int viewModelIsShowFreeLabelViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListSmallThumbnailItem viewModel = mViewModel;
        com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;
        java.lang.String viewModelDeliveryDate = null;
        java.lang.String viewModelThumbnailUrl = null;
        int viewModelLabelViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyViewModelLabel = false;
        boolean viewModelIsShowFreeLabel = false;
        java.lang.String viewModelTitle = null;

        // With a null view model every string stays null and showFreeLabel stays false, so the
        // texts are cleared and the free label is GONE; TextUtils.isEmpty(null) is true, so the
        // label is GONE as well.
        if ((dirtyFlags & 0x6L) != 0) {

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
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsShowFreeLabel) {
                        // These extra bits only record, in the local copy, which branch was taken;
                        // they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(viewModel.label)
                textUtilsIsEmptyViewModelLabel = android.text.TextUtils.isEmpty(viewModelLabel);
                // read viewModel.showFreeLabel ? View.VISIBLE : View.GONE
                viewModelIsShowFreeLabelViewVISIBLEViewGONE = ((viewModelIsShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                // Example: a label of null or "" gives GONE, while a label of "New" gives VISIBLE
                // and shows that text.
                if(textUtilsIsEmptyViewModelLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(viewModel.label) ? View.GONE : View.VISIBLE
                viewModelLabelViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only a full invalidation reaches this branch, so the root gets its click listener once
        // after construction and not on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            this.freeLabel.setVisibility(viewModelIsShowFreeLabelViewVISIBLEViewGONE);
            // The URL is passed on even when it is null, so the image adapter decides what an
            // absent URL shows.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
            this.label.setVisibility(viewModelLabelViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.INews listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel.NewsListSmallThumbnailItem viewModel = mViewModel;
        // listener != null && viewModel != null
        boolean listenerViewModelJavaLangObjectNull = false;



        // Both fields are copied to locals, so the null check and the call use the same objects;
        // if either is null the click is dropped, and sourceId is not read because there is only
        // one callback.
        listenerViewModelJavaLangObjectNull = ((listener) != (null)) && ((viewModel) != (null));
        if (listenerViewModelJavaLangObjectNull) {


            listener.onNewsClicked(viewModel.getNewsId(), viewModel.getFreeFlag());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
