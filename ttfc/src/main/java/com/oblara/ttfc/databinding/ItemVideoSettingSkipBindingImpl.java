/*
 * Binds one row of the skip settings list: the root ConstraintLayout and an AppCompatTextView
 * styled from a SkipSettingItem, with clicks sent to an IVideoSetting listener. Setters save a
 * value, set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears the
 * bits and refreshes only what they cover. The click path reads the live fields, so clicks use the
 * newest listener and view model whether or not a rebind has run yet.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemVideoSettingSkipBindingImpl extends ItemVideoSettingSkipBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-mapped views; only
     * the two tagged views are gathered.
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
    private final android.view.View.OnClickListener mCallback356;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVideoSettingSkipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives index 0 for the root layout and index 1 for the text view, which are
        // cast in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVideoSettingSkipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tagging the root with this binding lets a later bind on the same view find it.
        setRootTag(root);
        // listeners
        mCallback356 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This sets the mask to 0x4 in place of all ones and schedules the first pass. That pass
        // attaches the click listener and applies the unchecked style before a view model exists.
        invalidateAll();
    }

    /**
     * Bit 0x1 flags a new listener, 0x2 a new view model and 0x4 a full refresh. Assigning 0x4
     * drops pending 0x1 or 0x2, yet 0x4 passes both tests in executeBindings.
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
            // Any nonzero mask counts as pending, including 0x1, which executeBindings never
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 maps to setListener and id 14 to setViewModel. A value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SkipSettingItem) variable);
        }
        else {
            // An unrecognised id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener) {
        // Bit 0x1 triggers no view update. A new listener applies immediately anyway, because the
        // click callback fetches mListener on each click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SkipSettingItem ViewModel) {
        // Bit 0x2 is inside the 0x6 mask, so the next pass rereads name and isChecked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the view model are not watched; calling setViewModel again marks bit 0x2
        // and causes a redraw.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setter running during the pass sets
        // new bits and requests another rebind instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;
        java.lang.String viewModelName = null;
        boolean viewModelIsChecked = false;
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SkipSettingItem viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = false;
        android.graphics.drawable.Drawable textViewAndroidBackgroundViewModelIsCheckedBackgroundCommonEllipseWhiteRadius15ViewExtViewModelIsCheckedBackgroundCommonRoundFrameWhiteRadius15 = null;
        int textViewTextColor = 0;

        // Mask 0x6 matches a new view model (0x2) or a full refresh (0x4). Example: a fresh
        // binding given a view model holds 0x6, so this block and the click block both run.
        if ((dirtyFlags & 0x6L) != 0) {



                    // With no view model the name stays null and isChecked false, so the row shows
                    // no text, the round-frame background and white text.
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
        // Example: isChecked true applies the ellipse background with black_two text; false
        // applies the round-frame background with white text. The name becomes the text in either
        // case.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, textViewAndroidBackgroundViewModelIsCheckedBackgroundCommonEllipseWhiteRadius15ViewExtViewModelIsCheckedBackgroundCommonRoundFrameWhiteRadius15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(textViewTextColor);
        }
        // The click listener is bound only on a full refresh. That single final listener reads
        // both fields when clicked, so later setter calls do not need to bind it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback356);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SkipSettingItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;


        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With a null listener the click is dropped. The view model is passed through even when
        // null, and sourceId is ignored because there is only one callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onSkipSettingChange(viewModel);
        }
    }
}
