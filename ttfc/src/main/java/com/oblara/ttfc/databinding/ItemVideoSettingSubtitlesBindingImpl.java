/*
 * Binds one subtitle option row, a constraint-layout root holding a single text view. The text
 * view's label, background and text colour follow the row's SubtitleSettingItem, and a click on it
 * is reported to an IVideoSetting listener. Each setter stores its variable, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views the set bits affect. The click handler reads the current
 * listener and item when the click happens, so swapping either needs no view update for clicks to
 * use the new value.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ItemVideoSettingSubtitlesBindingImpl extends ItemVideoSettingSubtitlesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts and no views looked up by id alone; mapBindings finds the
        // two views, at indexes 0 and 1, from the layout itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback282;

    public ItemVideoSettingSubtitlesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of two views: slot 0 is the root layout and slot 1 the text
        // view, both cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVideoSettingSubtitlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The view is held in a field from here on, so its tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback282 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, so the first executeBindings both binds the
        // item views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind: executeBindings tests it inside the 0x6 mask for
                // the item views and on its own for the click listener.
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
        // listener
        if (8 == variableId) {
            setListener((com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting) variable);
        }
        // viewModel
        else if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SubtitleSettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener; no view depends on it, so this bit alone changes nothing
            // on screen when bindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SubtitleSettingItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the item and lies inside the 0x6 mask that refreshes the text,
            // background and colour.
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
        // Reading and zeroing the flags in one locked step means a setter running after this point
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SubtitleSettingItem viewModel = mViewModel;
        java.lang.String viewModelName = null;
        boolean viewModelIsChecked = false;
        int viewModelIsCheckedTextColor = 0;
        android.graphics.drawable.Drawable viewModelIsCheckedBackground = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves name null and isChecked false, so the row shows no text, the
                // round-frame background and white text.
                if (viewModel != null) {
                    // read viewModel.name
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

            // read viewModel.isChecked() ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
            viewModelIsCheckedBackground = AppCompatResources.getDrawable(this.mboundView1.getContext(), viewModelIsChecked ? R.drawable.background_common_ellipse_white_radius_15 : R.drawable.background_common_round_frame_white_radius_15);
            // read viewModel.isChecked() ? @color/black_two : @color/white
            viewModelIsCheckedTextColor = getColorFromResource(this.mboundView1, viewModelIsChecked ? R.color.black_two : R.color.white);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsCheckedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            this.mboundView1.setTextColor(viewModelIsCheckedTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object is final, so attaching it once on a full rebind is enough.
            this.mboundView1.setOnClickListener(mCallback282);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.oblara.ttfc.ui.viewmodel.interfaces.IVideoSetting listener = mListener;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.VideoSettingItemViewModel.SubtitleSettingItem viewModel = mViewModel;



        // With no listener the click is dropped; the item is passed as currently held, possibly
        // null, and sourceId is not checked because only one callback exists.
        if(listener != null) {
            listener.onSubtitleSettingChange(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
