/*
 * Binds the dialog_video_setting layout to a VideoSettingViewModel: the constructor picks 26 views
 * out of the bindings array by index, and the first rebind attaches click listeners to four
 * buttons. Each listener carries a source id, and _internalCallbackOnClick switches on it to call
 * onCloseButtonClicked, onCancelButtonClicked or onConfirmButtonClicked on whatever view model is
 * set at click time. Pending work is kept as bits in mDirtyFlags under synchronized(this):
 * invalidateAll sets 0x2, setViewModel ORs in 0x1, and executeBindings copies and clears them,
 * acting only on 0x2.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogVideoSettingBindingImpl extends DialogVideoSettingBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 5 to 25 are the views found by id; indices 0 to 4, the root and the four
        // clickable buttons, are not listed here, which together with these 21 gives the 26 slots.
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.title_area, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.separator1, 8);
        sViewsWithIds.put(R.id.image_quality_section, 9);
        sViewsWithIds.put(R.id.image_quality_list, 10);
        sViewsWithIds.put(R.id.playback_speed_section, 11);
        sViewsWithIds.put(R.id.playback_speed_value, 12);
        sViewsWithIds.put(R.id.playback_slider_section, 13);
        sViewsWithIds.put(R.id.slider_minus_button, 14);
        sViewsWithIds.put(R.id.playback_speed_slider_frame, 15);
        sViewsWithIds.put(R.id.scale_overlay, 16);
        sViewsWithIds.put(R.id.playback_speed_slider, 17);
        sViewsWithIds.put(R.id.slider_plus_button, 18);
        sViewsWithIds.put(R.id.continuous_setting_section, 19);
        sViewsWithIds.put(R.id.continuous_setting_list, 20);
        sViewsWithIds.put(R.id.subtitles_setting_section, 21);
        sViewsWithIds.put(R.id.subtitle_setting_list, 22);
        sViewsWithIds.put(R.id.skip_setting_section, 23);
        sViewsWithIds.put(R.id.skip_setting_list, 24);
        sViewsWithIds.put(R.id.button_section, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept private with no public field; its clicks reach onCancelButtonClicked through source id
     * 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    /**
     * Private like mboundView3; its clicks reach onConfirmButtonClicked through source id 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback184;
    /**
     * The numbers in the names pair with source ids: mCallback181 is 1 for topButton, 182 is 2 for
     * closeButton, and 183 and 184 are 3 and 4 for the two private buttons.
     */
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback183;
    private final android.view.View.OnClickListener mCallback181;

    public DialogVideoSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogVideoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is by index, so an index whose view has a different type in the layout fails
        // with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.slider.Slider) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[8]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[18]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the tags of the views reached at indices 0 to 4 so they start out with no tag.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.topButton.setTag(null);
        // Ties this binding to the root view for later lookup from it.
        setRootTag(root);
        // listeners
        mCallback184 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback182 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback183 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback181 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, which is what later attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces every other bit, so a pending 0x1 is folded into the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1, though executeBindings changes no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only id accepted; any other returns false, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 14 changed, before the rebind
        // is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a bit set by another thread
            // mid-rebind lands in the fresh mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel viewModel = mViewModel;
        // Only a full invalidation attaches listeners; after a setViewModel alone this block is
        // skipped, and the listeners already in place pick up the new mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback182);
            this.mboundView3.setOnClickListener(mCallback183);
            this.mboundView4.setOnClickListener(mCallback184);
            this.topButton.setOnClickListener(mCallback181);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;



        // Ids 1 and 2 both close, 3 cancels and 4 confirms; an id outside 1 to 4 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the tap is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.onConfirmButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
