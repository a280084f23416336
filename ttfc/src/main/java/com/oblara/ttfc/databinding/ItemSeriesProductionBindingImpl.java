/*
 * Binds one series-production row: a listener and a SeriesProductionItem view model arrive through
 * setVariable or the typed setters, and each setter records a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the dirty bits under the instance lock. It copies the
 * item's title, thumbnail URL, new-arrivals count and favorite flag into the views. Thumbnail
 * clicks come back through one OnClickListener callback to _internalCallbackOnClick, which passes
 * the item's production id to the listener. The dirty bits are the shared state: 0x1 means the
 * listener changed, 0x2 means the view model changed, and 0x4 means everything must be rebound.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Implements the callback Listener interface so that the single click callback created in the
 * constructor (id 1) reports back to this binding.
 */
public class ItemSeriesProductionBindingImpl extends ItemSeriesProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps genre_icon_list to slot 6 so mapBindings finds that view by its id; slot 6 is later
        // handed to the superclass as the EpoxyRecyclerView.
        sViewsWithIds.put(R.id.genre_icon_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback274;

    public ItemSeriesProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated tree; slots 0, 1, 2 and 4 become the
        // private views here, and slots 3, 5 and 6 go to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSeriesProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view, which leaves the view's tag free
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback274 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs only after every view field is assigned, so the first executeBindings finds all
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x4 alone is enough because 0x4 & 0x6 is nonzero, so
                // one pass both copies view-model values and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 14 are the variable ids for listener and viewModel; any other id returns false, so
        // the caller knows this layout has no such variable. A value of the wrong type fails the
        // cast with ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel.SeriesProductionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, because the listener is only read when a
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel.SeriesProductionItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so a new view model refreshes the text, image and
            // visibilities on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are watched, so field-change notifications never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction mListener = this.mListener;
        java.lang.String viewModelNewArrivalsCount = null;
        java.lang.String viewModelThumbnailUrl = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelFavoriteFlag = false;
        com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel.SeriesProductionItem mViewModel = this.mViewModel;

        int mboundView1VisibleInt0 = 0;
        boolean viewModelNewArrivalsCountEqual0 = false;
        int mboundView2VisibleInt0 = 0;

        // Entered when the view model changed (0x2) or on full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the values stay at their defaults: null strings and
                // favorite false. The favorite icon then turns INVISIBLE, and the count view stays
                // visible with null text because equals("0") is never evaluated.
                if (mViewModel != null) {
                    // read viewModel.newArrivalsCount
                    viewModelNewArrivalsCount = mViewModel.getNewArrivalsCount();
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = mViewModel.getThumbnailUrl();
                    // read viewModel.title
                    viewModelTitle = mViewModel.getTitle();
                    // read viewModel.favoriteFlag
                    viewModelFavoriteFlag = mViewModel.getFavoriteFlag();
                }


                if (viewModelFavoriteFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read viewModel.favoriteFlag ? 0 : View.INVISIBLE
                mboundView1VisibleInt0 = (viewModelFavoriteFlag) ? 0 : View.INVISIBLE;


                // Only the exact string "0" hides the count. "0" gives INVISIBLE, "3" stays
                // visible showing 3, and null stays visible with no text.
                if (viewModelNewArrivalsCount != null) {
                    // read viewModel.newArrivalsCount.equals("0")
                    viewModelNewArrivalsCountEqual0 = viewModelNewArrivalsCount.equals("0");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelNewArrivalsCountEqual0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.newArrivalsCount.equals("0") ? View.INVISIBLE : 0
                mboundView2VisibleInt0 = (viewModelNewArrivalsCountEqual0) ? View.INVISIBLE : 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(mboundView1VisibleInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNewArrivalsCount);
            this.mboundView2.setVisibility(mboundView2VisibleInt0);
            // Hands the thumbnail URL, possibly null, to the app's loadImage adapter for
            // mboundView4.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView4, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached on the first pass
        // after construction. Later setListener calls need no reattach, because the callback reads
        // mListener at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.thumbnail.setOnClickListener(mCallback274);
        }
    }

    /**
     * Reads both fields at click time, and the click is ignored unless both the listener and the
     * view model are non-null. sourceId is not checked, because only one callback exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ISeriesProduction mListener = this.mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.ProductionItemViewModel.SeriesProductionItem mViewModel = this.mViewModel;



        listenerJavaLangObjectNull = (mListener) != (null);
        if (listenerJavaLangObjectNull && mViewModel != null) {



            mListener.onProductionThumbnailClicked(mViewModel.getProductionId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
