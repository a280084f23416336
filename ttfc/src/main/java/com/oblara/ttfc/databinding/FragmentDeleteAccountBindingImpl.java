/*
 * Keeps a delete-account screen's views in step with a DeleteAccountViewModel. Changing the model
 * or either of its two LiveData values sets bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. That method takes the mask once under the lock, clears it, and updates only the
 * views whose bits were set. Clicks on the check and delete buttons pass through two numbered
 * callbacks into _internalCallbackOnClick, which forwards them to the model when one is set. Bit 3
 * covers one-time setup that runs after invalidateAll.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5 to 10 are views with ids but no
        // expressions. Slots 0 to 4 are the root and the tagged views, which are found by their
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.label1, 8);
        sViewsWithIds.put(R.id.label2, 9);
        sViewsWithIds.put(R.id.not_display_after_next_time, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback425;
    private final android.view.View.OnClickListener mCallback426;

    public FragmentDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: checked (id 0) and indicatorVisibility (id 1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The layout tags used to locate these views in mapBindings are cleared once the views are
        // held in fields.
        this.checkButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback425 = new OnClickListener(this, 1);
        mCallback426 = new OnClickListener(this, 2);
        // With the mask at 0x8, both 0xd and 0xe test non-zero, so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than OR-ing into it. Bit 3 alone is enough because every
            // group mask (0xd, 0xe, 0x8) contains it.
            mDirtyFlags = 0x8L;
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
        // 14 is the variable id for viewModel. Any other id leaves the binding unchanged and
        // returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe, so a new model causes both LiveData values to be read
            // again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the checked bit. Returning true signals that the change needs a
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        java.lang.Boolean viewModelCheckedGetValue = null;
        boolean viewModelCheckedGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        android.graphics.drawable.Drawable viewModelCheckedCheckButtonAndroidDrawableIconCheckOnViewModelCheckedBoolean13152 = null;
        int viewModelIndicatorVisibilityGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChecked = null;
        android.graphics.drawable.Drawable viewModelCheckedCheckButtonAndroidDrawableBackgroundCommonRoundFrameWhiteRadius15ViewModelCheckedBoolean13110 = null;
        com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3: checked changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
                }
                // Observes the current checked LiveData under local id 0, so its later changes
                // reach onFieldChange. With no model this passes null.
                updateLiveDataRegistration(0, viewModelChecked);


                if (viewModelChecked != null) {
                    // read viewModel.checked.getValue()
                    viewModelCheckedGetValue = viewModelChecked.getValue();
                }


                // read viewModel.checked.getValue() == true
                viewModelCheckedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCheckedGetValueBoolean) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read viewModel.checked.getValue() == true ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
                viewModelCheckedCheckButtonAndroidDrawableBackgroundCommonRoundFrameWhiteRadius15ViewModelCheckedBoolean13110 = viewModelCheckedGetValueBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(checkButton.getContext(), R.drawable.background_common_ellipse_white_radius_15) : androidx.appcompat.content.res.AppCompatResources.getDrawable(checkButton.getContext(), R.drawable.background_common_round_frame_white_radius_15);
                // A true value gives the ellipse background and the check icon. False, or null
                // (which safeUnbox turns into false), gives the round-frame background and no
                // image.
                if(viewModelCheckedGetValueBoolean) {
                    // read @drawable/icon_check_on
                    viewModelCheckedCheckButtonAndroidDrawableIconCheckOnViewModelCheckedBoolean13152 = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkButton.getContext(), R.drawable.icon_check_on);
                }
                else {
                    viewModelCheckedCheckButtonAndroidDrawableIconCheckOnViewModelCheckedBoolean13152 = null;
                }
            }
            // 0xe is bits 1, 2 and 3: indicatorVisibility changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                updateLiveDataRegistration(1, viewModelIndicatorVisibility);


                // A missing model or value leaves the Integer null, and safeUnbox turns it into 0,
                // which is View.VISIBLE.
                if (viewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                }


                // read safeUnbox(viewModel.indicatorVisibility.getValue())
                viewModelIndicatorVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
        }
        // The computed drawables are only applied under the same mask that computed them, so stale
        // locals are never pushed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.checkButton, viewModelCheckedCheckButtonAndroidDrawableBackgroundCommonRoundFrameWhiteRadius15ViewModelCheckedBoolean13110);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkButton, viewModelCheckedCheckButtonAndroidDrawableIconCheckOnViewModelCheckedBoolean13152);
        }
        // Only invalidateAll sets bit 3, so replacing the model does not re-attach listeners or
        // restart the GIF.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkButton.setOnClickListener(mCallback425);
            this.deleteButton.setOnClickListener(mCallback426);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, com.oblara.ttfc.R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The overlay view and the loading image always share one visibility value.
            this.mboundView3.setVisibility(viewModelIndicatorVisibilityGetValueInt);
            this.mboundView4.setVisibility(viewModelIndicatorVisibilityGetValueInt);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.DeleteAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The model is read once into a local, so the null check and the call use the same
        // reference.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        switch(sourceId) {
            // sourceId 1 is mCallback425, attached to checkButton.
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCheckButtonClicked();

                }
                break;
            }
            // sourceId 2 is mCallback426, attached to deleteButton.
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteButtonClicked();

                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.indicatorVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
