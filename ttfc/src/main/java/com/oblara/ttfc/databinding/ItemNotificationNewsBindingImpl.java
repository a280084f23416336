/*
 * Renders one news entry of a notification list from a NotificationItemViewModel.NewsItem, an
 * isFirst flag and an INotificationNews listener. Each setter writes its field, sets its own dirty
 * bit (listener 0x1, isFirst 0x2, view model 0x4) and requests a rebind, while invalidateAll sets
 * bit 0x8. executeBindings copies and clears the bits under the lock, then updates only the groups
 * whose mask matches: 0xc for the view-model widgets, 0xa for the top separator and 0x8 for the
 * root click listener. A root click goes through mCallback1 to _internalCallbackOnClick, which
 * passes the news id and free flag to the listener.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Serves as the target of mCallback1, so root clicks come back here with source id 1.
 */
public class ItemNotificationNewsBindingImpl extends ItemNotificationNewsBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card and the bottom separator have ids but no bound expressions, so mapBindings
        // places them by id in slots 7 and 8, after the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.thumbnail_card_view, 7);
        sViewsWithIds.put(R.id.bottom_separator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The image view, in slot 2, is kept here privately because only the view model writes to it
     * and it is not one of the superclass's public views.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemNotificationNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed to reach index 8, which holds the bottom separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNotificationNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Tags are cleared only on tagged views; the card and the bottom separator were found by
        // id, so they get no setTag call.
        this.deliveryDate.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.thumbnail.setTag(null);
        this.newArrivalsFlag.setTag(null);
        this.title.setTag(null);
        this.topSeparator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 exists so that the first pass, driven by bit 0x8, attaches
        // the callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 meets every mask in executeBindings (0xc, 0xa and 0x8), so all views and
                // the click listener are refreshed.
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
        // Ids 8, 5 and 14 select the listener, isFirst and the view model; any other id changes
        // nothing and returns false.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.INotification.INotificationNews) variable);
        }
        else if (5 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.INotification.INotificationNews Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no mask used by executeBindings, so changing the listener redraws
            // nothing; clicks read mListener at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x2 meets only the 0xa mask, so a new isFirst value changes just the top
            // separator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.NewsItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 meets the 0xc mask, which refreshes the texts, the label, the image and the
            // new-arrivals flag but not the top separator.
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
            // Copying and then clearing the flags under the lock means a setter that runs mid-pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.INotification.INotificationNews listener = mListener;
        int IsFirstViewTopSeparatorVISIBLEViewTopSeparatorGONE = 0;
        com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.NewsItem viewModel = mViewModel;
        boolean safeUnboxIsFirst = false;
        java.lang.String viewModelLabel = null;
        int viewModelNewArrivalsFlagViewVISIBLEViewGONE = 0;
        java.lang.Boolean IsFirst = mIsFirst;
        java.lang.String viewModelDeliveryDate = null;
        java.lang.String viewModelThumbnailUrl = null;
        boolean viewModelNewArrivalsFlag = false;
        int viewModelLabelViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyViewModelLabel = false;
        java.lang.String viewModelTitle = null;

        // Example: an isFirst of null unboxes to false, so the top separator is GONE; Boolean.TRUE
        // makes it VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(IsFirst)
                safeUnboxIsFirst = androidx.databinding.ViewDataBinding.safeUnbox(IsFirst);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxIsFirst) {
                        // These extra bits only note the chosen branch in the local copy; they are
                        // never stored back into mDirtyFlags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeUnbox(IsFirst) ? View.VISIBLE : View.GONE
                IsFirstViewTopSeparatorVISIBLEViewTopSeparatorGONE = ((safeUnboxIsFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model every string stays null and newArrivalsFlag stays false,
                // so the texts are cleared and the new-arrivals flag is GONE; the label, being
                // empty, is GONE too.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.deliveryDate
                    viewModelDeliveryDate = viewModel.getDeliveryDate();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.newArrivalsFlag
                    viewModelNewArrivalsFlag = viewModel.getNewArrivalsFlag();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelNewArrivalsFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read viewModel.newArrivalsFlag ? View.VISIBLE : View.GONE
            viewModelNewArrivalsFlagViewVISIBLEViewGONE = ((viewModelNewArrivalsFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read TextUtils.isEmpty(viewModel.label)
                textUtilsIsEmptyViewModelLabel = android.text.TextUtils.isEmpty(viewModelLabel);
            if((dirtyFlags & 0xcL) != 0) {
                // Example: a label of null or "" hides the label view, while any non-empty label
                // shows it with that text.
                if(textUtilsIsEmptyViewModelLabel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read TextUtils.isEmpty(viewModel.label) ? View.GONE : View.VISIBLE
                viewModelLabelViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
            this.label.setVisibility(viewModelLabelViewGONEViewVISIBLE);
            // A null URL is passed straight through, so the image adapter decides what an absent
            // image shows.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            this.newArrivalsFlag.setVisibility(viewModelNewArrivalsFlagViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Only a full invalidation reaches this branch, so the root listener is set once after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.topSeparator.setVisibility(IsFirstViewTopSeparatorVISIBLEViewTopSeparatorGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.INotification.INotificationNews listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel.NewsItem viewModel = mViewModel;
        // listener != null && viewModel != null
        boolean listenerViewModelJavaLangObjectNull = false;



        // Both fields are copied to locals, so one null check covers the call; if either is null
        // the click is ignored, and sourceId is not read because there is only one callback.
        listenerViewModelJavaLangObjectNull = ((listener) != (null)) && ((viewModel) != (null));
        if (listenerViewModelJavaLangObjectNull) {


            listener.onNewsClicked(viewModel.getNewsId(), viewModel.getFreeFlag());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
