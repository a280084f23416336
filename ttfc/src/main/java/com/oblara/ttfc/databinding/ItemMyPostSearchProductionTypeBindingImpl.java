/*
 * Binds a type chip. The view model's type name becomes the chip text, and its checked state picks
 * both the text colour and the background drawable. A tap on the chip's text view goes to the
 * listener's onMyPostSearchTypeClicked with the current view model. Each setter records a dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits under the lock, then
 * applies only what they mark. The listener is read at tap time, so changing it alone updates no
 * view.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.oblara.ttfc.R;

public class ItemMyPostSearchProductionTypeBindingImpl extends ItemMyPostSearchProductionTypeBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {



    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. mapBindings fills its 2 slots with the root and the text view,
     * and both of their tags are cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Attached to the text view rather than the root, so only the chip itself responds to taps. It
     * is created once with source id 1.
     */
    private final android.view.View.OnClickListener mCallback378;

    public ItemMyPostSearchProductionTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyPostSearchProductionTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback378 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The pending bits are replaced with 0x4, which matches both the 0x6 mask (text,
                // colour, background) and the 0x4 mask (click listener), so the first pass sets
                // everything.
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
        // Id 8 routes to setListener and id 14 to setViewModel. Any other id returns false with no
        // change.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Bit 0x1 matches neither mask in executeBindings, so this rebind changes no view. The new
        // listener is picked up on the next tap.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchTypeItem ViewModel) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken under the lock, so a setter that runs mid-pass sets bits for
            // the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        // Defaults to false, so a null view model renders as unchecked.
        boolean viewModelChecked = false;
        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchTypeItem viewModel = mViewModel;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBackgroundDrawableOf01283779629585 = null;
        int javaLangStringMboundView1AndroidColorWhiteC0 = 0;
        java.lang.String viewModelTypeName = null;
        int viewModelCheckedViewColorBlack540540540 = 0;
        android.graphics.drawable.Drawable viewModelCheckedMboundView1AndroidContentContextGetDrawableR = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // Worked case: with viewModel null, checked stays false and typeName stays null,
                // so the chip shows white text, the round-frame background and no text.
                if (viewModel != null) {
                    // read viewModel.typeName
                    viewModelTypeName = viewModel.getTypeName();
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelChecked) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // read viewModel.checked ? @color/black_two : @color/white
                viewModelCheckedViewColorBlack540540540 = ((viewModelChecked) ? (getColorFromResource(mboundView1, R.color.black_two)) : (getColorFromResource(mboundView1, R.color.white)));
                // read viewModel.checked ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
                viewModelCheckedMboundView1AndroidContentContextGetDrawableR = ((viewModelChecked) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_ellipse_white_radius_15)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_round_frame_white_radius_15)));
            // Checked true gives black_two text on the ellipse background, and false gives white
            // text on the round-frame background. Both values are resolved from the text view's
            // context on every pass that matches 0x6, not cached.
            mboundView1AndroidDrawableBackgroundDrawableOf01283779629585 = viewModelCheckedMboundView1AndroidContentContextGetDrawableR;
            javaLangStringMboundView1AndroidColorWhiteC0 = viewModelCheckedViewColorBlack540540540;
        }
        // Reached only on a full rebind (0x4). mCallback378 is final, so setting it once is
        // enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback378);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Background, text and colour are applied together, so all three come from the same
            // checked value in one snapshot.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableBackgroundDrawableOf01283779629585);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTypeName);
            this.mboundView1.setTextColor(javaLangStringMboundView1AndroidColorWhiteC0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.interfaces.IMyPostSearchType listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.MyPostSearchProductionItemViewModel.MyPostSearchTypeItem viewModel = mViewModel;

            // With no listener set, the tap is dropped. The view model is passed as it stands and
            // may be null.
            if (listener != null) {
                listener.onMyPostSearchTypeClicked(viewModel);
            }
    }
    // dirty flag bits: 0x1 listener, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
