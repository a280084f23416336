/*
 * Keeps the recommendation item views in step with its view model through a bit mask of pending
 * changes. Setters record which variable changed and request a rebind. executeBindings then copies
 * and clears the mask, and it pushes description, title, thumbnail and free-label visibility only
 * when a view-model change or a full invalidation is pending. The click listener on the inner
 * container is attached only on full invalidation. Taps reach _internalCallbackOnClick, which
 * reads the current listener and view model and forwards the content id, type and title.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemTopRecommendationBindingImpl extends ItemTopRecommendationBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists views found by id rather than by a binding tag; the card view goes into slot 6 of
        // the array mapBindings fills.
        sViewsWithIds.put(R.id.card_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // click callback for the recommendation card
    private final android.view.View.OnClickListener mCallback20;

    public ItemTopRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the inner container at 1, thumbnail 2, title 3, description
        // 4, free label 5, and the card view at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view, so no binding markers remain on
        // them.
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
        mCallback20 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both the 0x6 mask for view-model values and the 0x4 test for the
                // click listener, so one pass refreshes everything.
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
        // Id 8 goes to the listener setter and 14 to the view-model setter; other ids return
        // false. A value of the wrong type for a known id throws ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; a new listener works without a rebind
            // because the tap handler reads mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass refreshes the displayed values;
            // without 0x4 it leaves the click listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass
            // schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationItem viewModel = mViewModel;
        // viewModelIsShowFreeLabel ? View.VISIBLE : View.GONE
        int viewModelIsShowFreeLabelViewVISIBLEViewGONE = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelThumbnailUrl = null;
        // viewModelTitle
        java.lang.String viewModelTitle = null;
        boolean viewModelIsShowFreeLabel = false;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the strings stay null and the flag false, so description and
            // title are set to null, loadImage gets null and the free label becomes GONE.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDescription = viewModel.getDescription();
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                viewModelIsShowFreeLabel = viewModel.isShowFreeLabel();
                viewModelTitle = viewModel.getTitle();
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsShowFreeLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: isShowFreeLabel true makes freeLabel VISIBLE; false makes it GONE, so it
            // takes no layout space.
            viewModelIsShowFreeLabelViewVISIBLEViewGONE = ((viewModelIsShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            this.freeLabel.setVisibility(viewModelIsShowFreeLabelViewVISIBLEViewGONE);
            // Image loading goes to the app's loadImage adapter, which receives the URL even when
            // it is null.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll, since only that call sets 0x4; the same callback is
            // reused on each full rebind.
            this.mboundView1.setOnClickListener(mCallback20);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IRecommendation listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.RecommendationItemViewModel.RecommendationItem viewModel = mViewModel;


        // java.lang.Object viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && listener != null
        boolean viewModelJavaLangObjectNullListenerJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both must be non-null, otherwise the tap is dropped.
        viewModelJavaLangObjectNullListenerJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((listener) != (null));
        if (viewModelJavaLangObjectNullListenerJavaLangObjectNull) {



            // Content id, type and title are read from the view model current at tap time, which
            // may be newer than the shown title if a rebind is pending.
            listener.onRecommendationClicked(viewModel.getContentId(), viewModel.getContentType(), viewModel.getTitle());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
