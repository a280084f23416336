/*
 * Binds one row of the playback-speed settings list: the root ConstraintLayout and an
 * AppCompatTextView styled from a PlaybackSpeedSettingItem, with clicks sent to an IVideoSetting
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits and refreshes only the covered parts. Clicks read
 * the current fields when they happen, so they do not depend on a pending rebind having run.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemVideoSettingPlaybackSpeedBindingImpl extends ItemVideoSettingPlaybackSpeedBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback127;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVideoSettingPlaybackSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives two slots: index 0 for the root layout and index 1 for the text view,
        // cast in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVideoSettingPlaybackSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // The root is tagged with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback127 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // This swaps the all-ones starting mask for 0x4 and schedules the first pass. That pass
        // attaches the click listener and shows the unchecked style before any view model arrives.
        invalidateAll();
    }

    /**
     * Bit 0x1 means the listener changed, 0x2 the view model changed and 0x4 a full refresh. The
     * assignment clears pending 0x1 or 0x2, but 0x4 already satisfies every check in
     * executeBindings.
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
            // Any set bit reports pending work, even 0x1, which executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setListener and id 14 to setViewModel. A value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.PlaybackSpeedSettingItem) variable);
        }
        else {
            // For any other id nothing is stored and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener) {
        // Bit 0x1 alone redraws nothing. A new listener still applies at once, because the click
        // callback reads mListener when it fires.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.PlaybackSpeedSettingItem ViewModel) {
        // Bit 0x2 lies inside the 0x6 mask, so the next pass reads name and isChecked again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the view model are not observed here; setting it again via setViewModel
        // marks bit 0x2 and redraws.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter running mid-pass sets new
        // bits and requests another rebind instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;
        java.lang.String viewModelName = null;
        boolean viewModelIsChecked = false;
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.PlaybackSpeedSettingItem viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsChecked = false;
        android.graphics.drawable.Drawable textViewAndroidBackgroundViewModelIsCheckedBackgroundCommonEllipseWhiteRadius15ViewExtViewModelIsCheckedBackgroundCommonRoundFrameWhiteRadius15 = null;
        int textViewTextColor = 0;

        // Mask 0x6 is a new view model (0x2) or a full refresh (0x4). Example: a binding built and
        // then given a view model holds 0x6, so this block and the click block both run.
        if ((dirtyFlags & 0x6L) != 0) {



                    // A null view model leaves the name null and isChecked false, which gives
                    // empty text, the round-frame background and white text.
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
        // Example: isChecked true gives the ellipse background with black_two text; false gives
        // the round-frame background with white text. The text is the name either way.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, textViewAndroidBackgroundViewModelIsCheckedBackgroundCommonEllipseWhiteRadius15ViewExtViewModelIsCheckedBackgroundCommonRoundFrameWhiteRadius15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(textViewTextColor);
        }
        // The click listener is set only on a full refresh. The same final object reads both
        // fields at click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback127);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.PlaybackSpeedSettingItem viewModel = mViewModel;
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;


        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Without a listener the click does nothing. The view model is forwarded even if null, and
        // sourceId is unused because there is one callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onPlaybackSpeedSettingChange(viewModel);
        }
    }
}
