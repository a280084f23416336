/*
 * Binds one row of the video image-quality settings list: the root ConstraintLayout and an
 * AppCompatTextView whose text, background and text colour come from a RenditionSettingItem, and
 * whose clicks go to an IVideoSetting listener. The setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and refreshes
 * only the parts they cover. Clicks read the current listener and view model at click time, so
 * they see the latest values even before a rebind runs.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemVideoSettingImageQualityBindingImpl extends ItemVideoSettingImageQualityBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-mapped views; only
     * the two tagged views are collected.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    @NonNull
    private final android.view.View.OnClickListener mCallback571;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVideoSettingImageQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views: slot 0 holds the root layout and slot 1 the text
        // view, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVideoSettingImageQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable fields are watched; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // The root is tagged with this binding so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback571 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting mask with 0x4 and schedules the first pass. That
        // pass attaches the click listener and draws the unchecked style even if no view model is
        // ever set.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new listener, 0x2 a new view model and 0x4 a full refresh. The plain
     * assignment drops any pending 0x1 or 0x2, which is harmless because 0x4 alone passes both
     * checks in executeBindings.
     */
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
            // Any set bit, including 0x1 from a listener change that executeBindings never tests,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setListener and id 14 to setViewModel. A value of the wrong type fails
        // the cast with a ClassCastException.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.RenditionSettingItem) variable);
        }
        else {
            // An unknown id stores nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener) {
        // Bit 0x1 does not make executeBindings touch any view. A new listener still takes effect
        // at once, because the click callback reads mListener when the click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.RenditionSettingItem ViewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so the next pass reads name and isChecked again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside the view model object are not detected here; calling setViewModel
        // again sets bit 0x2 and triggers a redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setter that runs during the pass then
        // sets fresh bits and requests another rebind instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;
        java.lang.String viewModelName = null;
        boolean viewModelIsChecked = false;
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.RenditionSettingItem viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = false;
        android.graphics.drawable.Drawable textViewAndroidBackgroundViewModelIsCheckedBackgroundCommonEllipseWhiteRadius15ViewExtViewModelIsCheckedBackgroundCommonRoundFrameWhiteRadius15 = null;
        int textViewTextColor = 0;

        // Mask 0x6 covers a new view model (0x2) and a full refresh (0x4). Example: after the
        // constructor and one setViewModel call the flags are 0x6, so this block runs once and the
        // click block below also runs.
        if ((dirtyFlags & 0x6L) != 0) {



                    // With a null view model the name stays null and isChecked stays false. The
                    // row then shows empty text with the round-frame background and white text.
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                        // read viewModel.isChecked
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
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChecked)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChecked);
                    // read ViewModel.isChecked ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
                        textViewAndroidBackgroundViewModelIsCheckedBackgroundCommonEllipseWhiteRadius15ViewExtViewModelIsCheckedBackgroundCommonRoundFrameWhiteRadius15 = androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_ellipse_white_radius_15) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.background_common_round_frame_white_radius_15);
                    // read ViewModel.isChecked ? @color/black_two : @color/white
                        textViewTextColor = androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked ? getColorFromResource(mboundView1, R.color.black_two) : getColorFromResource(mboundView1, R.color.white);
            }
        // Example: isChecked true gives the ellipse background and black_two text; false gives the
        // round-frame background and white text. The name is set as the text in both cases.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, textViewAndroidBackgroundViewModelIsCheckedBackgroundCommonEllipseWhiteRadius15ViewExtViewModelIsCheckedBackgroundCommonRoundFrameWhiteRadius15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(textViewTextColor);
        }
        // The click listener is attached only on a full refresh. It is one final object that reads
        // both fields when clicked, so it does not need attaching again after later setter calls.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback571);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.RenditionSettingItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;


        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener a click is ignored. The view model is passed as it is, null included,
        // and sourceId is not checked because this row has a single callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onImageQualitySettingChange(viewModel);
        }
    }
}
