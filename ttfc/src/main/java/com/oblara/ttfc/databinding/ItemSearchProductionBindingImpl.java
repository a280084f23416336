/*
 * Binds one search-result production row. It maps the inflated layout's views, keeps three
 * variables (an is-first flag, a click listener and a production item) and pushes their values
 * into the views when a rebind runs. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the same lock and updates only the views
 * whose inputs changed. A click on the root view goes through mCallback1 to
 * _internalCallbackOnClick, which reads the listener and item only at click time.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemSearchProductionBindingImpl extends ItemSearchProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The thumbnail and genre icon list have ids but no bound values, so mapBindings places
        // them by id into slots 4 and 5 instead of finding them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.genre_icon_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSearchProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, 1 the top separator, 2 the image and 3 the title,
        // followed by the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on bound views are cleared once mapBindings has collected the views into the
        // array.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        this.topSeparator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Every view gets its first values, and the root gets its click listener, only through
        // this initial full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and appears in every mask in executeBindings
                // (0x8, 0x9 and 0xc), so assigning it instead of OR-ing it still refreshes every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit set by a setter or by invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 8 and 14 select isFirst, listener and viewModel. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false with nothing stored.
        if (5 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISearch) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ProductionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // Bit 0x1 only affects the top separator's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISearch Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 changes no view, because the listener is read only inside the click
            // callback, but the call still schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ProductionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes the thumbnail image and the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFirst = mIsFirst;
        com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ProductionItem viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFirst = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsFirstViewGONEViewVISIBLE = 0;
        java.lang.String viewModelThumbnailUrl = null;

        // For example, setIsFirst(true) leaves the flags at 0x1, and 0x1 & 0x9 is nonzero. The
        // value unboxes to true, so the separator becomes GONE; with false, or with null because
        // safeUnbox turns null into false, it stays VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFirst)
                androidxDatabindingViewDataBindingSafeUnboxIsFirst = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFirst) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isFirst) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsFirstViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // If the item is null, the title and URL stay null and are still passed to the
                // image adapter and to setText below.
                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh because mCallback1 never changes
            // after construction.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The URL and title are applied together whenever the item changes or a full refresh
            // runs.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.topSeparator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISearch listener = mListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.SearchItemViewModel.ProductionItem viewModel = mViewModel;



        // The fields are first copied into locals, so a setter on another thread cannot change
        // them between the null checks and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click is ignored unless both a listener and an item are set.
        if (listener != null && viewModelJavaLangObjectNull) {




            // The listener receives only the production id, not the whole item.
            listener.onProductionClicked(viewModel.getProductionId());
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
