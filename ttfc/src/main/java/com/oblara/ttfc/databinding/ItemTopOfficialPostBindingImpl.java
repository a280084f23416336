/*
 * Keeps the official-post item views in step with its view model through a bit mask of pending
 * changes. The setters record which variable changed and request a rebind, and executeBindings
 * later copies and clears the mask. It then pushes title, text, date, label, free-label visibility
 * and thumbnail, but only when a view-model change or a full invalidation is pending. The click
 * listener on the inner container is attached only on full invalidation. Taps go through a
 * generated callback into _internalCallbackOnClick, which reads the current listener and view
 * model at tap time and forwards the post's id, label and free flag.
 */
package com.oblara.ttfc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemTopOfficialPostBindingImpl extends ItemTopOfficialPostBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag are listed here, and this entry puts the
        // card view in slot 8 of the array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // click callback for the post card
    private final android.view.View.OnClickListener mCallback354;

    public ItemTopOfficialPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the inner container at 1, the six data-bound views at 2 to 7,
        // and the card view at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTopOfficialPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view, so no binding markers remain on
        // them.
        this.deliveryDate.setTag(null);
        this.freeLabel.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        // The root tag links the root view back to this binding, which lets a later lookup on that
        // view find it.
        setRootTag(root);
        // listeners
        mCallback354 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind: it matches both the 0x6 mask for view-model values
                // and the 0x4 test that attaches the click listener. Assigning instead of OR-ing
                // replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings resets the
            // mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to the listener setter and 14 to the view-model setter; any other id returns
        // false to say this layout has no such variable. A value of the wrong type for a known id
        // throws ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopOfficialTopUserPostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new listener rebinds nothing; it
            // still takes effect because the tap handler reads mListener when the tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopOfficialTopUserPostItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass refreshes every displayed value;
            // without 0x4 it does not reattach the click listener.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopOfficialTopUserPostItem viewModel = mViewModel;
        // viewModelLabel
        java.lang.String viewModelLabel = null;
        boolean viewModelIsShowFreeLabel = false;
        java.lang.String viewModelDeliveryDate = null;
        java.lang.String viewModelThumbnailUrl = null;
        // viewModelText
        java.lang.String viewModelText = null;
        // viewModelTitle
        java.lang.String viewModelTitle = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModelIsShowFreeLabel ? View.VISIBLE : View.GONE
        int viewModelIsShowFreeLabelViewVISIBLEViewGONE = 0;
        // TextUtils.isEmpty(viewModelLabel)
        boolean textUtilsIsEmptyViewModelLabel = false;
        // textUtilsIsEmptyViewModelLabel ? View.GONE : View.VISIBLE
        int textUtilsIsEmptyViewModelLabelViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model every string stays null and the flag stays false, so the
            // texts are set to null, loadImage gets null and both labels end up GONE.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLabel = viewModel.getLabel();
                viewModelDeliveryDate = viewModel.getDeliveryDate();
                viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                viewModelIsShowFreeLabel = viewModel.isShowFreeLabel();
                viewModelText = viewModel.getText();
                viewModelTitle = viewModel.getTitle();
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsShowFreeLabel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: isShowFreeLabel true shows freeLabel, while false sets GONE so the label
            // takes no layout space.
            viewModelIsShowFreeLabelViewVISIBLEViewGONE = ((viewModelIsShowFreeLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read TextUtils.isEmpty(viewModelLabel)
            textUtilsIsEmptyViewModelLabel = TextUtils.isEmpty(viewModelLabel);
            if((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyViewModelLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            textUtilsIsEmptyViewModelLabelViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDate, viewModelDeliveryDate);
            this.freeLabel.setVisibility(viewModelIsShowFreeLabelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
            this.label.setVisibility(textUtilsIsEmptyViewModelLabelViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelText);
            // Image loading goes to the app's loadImage adapter, which receives the URL even when
            // it is null.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only after invalidateAll, because only that call sets 0x4; the same callback
            // object is reused on every full rebind.
            this.mboundView1.setOnClickListener(mCallback354);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.ITopUserPost listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.TopUserPostItemViewModel.TopOfficialTopUserPostItem viewModel = mViewModel;


        // java.lang.Object viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && listener != null
        boolean viewModelJavaLangObjectNullListenerJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both must be non-null, otherwise the tap is dropped without any effect.
        viewModelJavaLangObjectNullListenerJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((listener) != (null));
        if (viewModelJavaLangObjectNullListenerJavaLangObjectNull) {



            // The values come from the view model current at tap time, which may be newer than
            // what is on screen if a rebind is still pending.
            listener.onOfficialPostClicked(viewModel.getPostId(), viewModel.getLabel(), viewModel.getFreeFlag());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
