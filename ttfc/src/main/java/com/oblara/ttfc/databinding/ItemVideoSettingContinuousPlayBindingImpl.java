/*
 * Shows a setting item's name in a text view whose background drawable and text color follow the
 * item's checked state, and passes the item to the listener's onContinuousSettingChange on a tap.
 * setListener and setViewModel set bits 0x1 and 0x2 and request a rebind. executeBindings takes
 * and clears the bits, restyles the text view when the view model changed or on a full rebind
 * (0x4), and attaches the click callback only on a full rebind. The listener is read at tap time,
 * so its bit changes no view.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class ItemVideoSettingContinuousPlayBindingImpl extends ItemVideoSettingContinuousPlayBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public ItemVideoSettingContinuousPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: bindings[0] is the root layout, and bindings[1] is the text view
        // that carries every binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVideoSettingContinuousPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 is in both masks of executeBindings, so the first pass styles the text view and
        // attaches its click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 is the listener and id 14 the view model. Other ids return false, and a value of
        // the wrong type fails the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.ContinuousSettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new listener changes no view; the
            // click handler picks it up from the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.ContinuousSettingItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // Taking and zeroing mDirtyFlags in one locked step keeps any bit set by a concurrent
        // setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.ContinuousSettingItem viewModel = mViewModel;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_background_common_ellipse_white_radius_15MboundView1AndroidDrawableMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_background_common_round_frame_white_radius_15 = null;
        boolean viewModelIsChecked = false;
        int mboundView1AndroidColorMboundView1AndroidColorR_ColorWhiteMboundView1AndroidColorR_ColorBlackTwo = 0;

        // Example: setViewModel with a checked item gives flags 0x2, and 0x2 & 0x6 is nonzero, so
        // the ellipse drawable and the black_two color are chosen. An unchecked item gets the
        // round-frame drawable and white text. Both resources are resolved with the text view's
        // own context.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the name null and the checked state false, so the view
                // is styled as unchecked and setText receives null.
                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                    // read viewModel.isChecked()
                    viewModelIsChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsChecked) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), (viewModelIsChecked) ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15)
                mboundView1AndroidDrawableMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_background_common_ellipse_white_radius_15MboundView1AndroidDrawableMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_background_common_round_frame_white_radius_15 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((viewModelIsChecked) ? (R.drawable.background_common_ellipse_white_radius_15) : (R.drawable.background_common_round_frame_white_radius_15)));
                // read (viewModelIsChecked) ? R.color.black_two : R.color.white
                mboundView1AndroidColorMboundView1AndroidColorR_ColorWhiteMboundView1AndroidColorR_ColorBlackTwo = ((viewModelIsChecked) ? (getColorFromResource(mboundView1, R.color.black_two)) : (getColorFromResource(mboundView1, R.color.white)));
        }
        // Background, text and color are applied under the same mask, so a view model change never
        // leaves them out of step.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_background_common_ellipse_white_radius_15MboundView1AndroidDrawableMboundView1AppCompatResourcesGetDrawableMboundView1ContextR_drawable_background_common_round_frame_white_radius_15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(mboundView1AndroidColorMboundView1AndroidColorR_ColorWhiteMboundView1AndroidColorR_ColorBlackTwo);
        }
        // Only a full rebind attaches the callback. It reads mListener and mViewModel at tap time,
        // so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.ContinuousSettingItem viewModel = mViewModel;

        

        // A tap with no listener is dropped. Otherwise the current view model goes to
        // onContinuousSettingChange as it is, even when null.
        if ((listener != null)) {


                listener.onContinuousSettingChange((viewModel));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
