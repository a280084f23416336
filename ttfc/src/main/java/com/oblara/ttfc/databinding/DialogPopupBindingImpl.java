/*
 * Binds the popup dialog's check button and next-or-close button to a PopupViewModel. The view
 * model's checked LiveData is observed in slot 0. A change to it, a new view model or a full
 * invalidate sets bits in mDirtyFlags and requests a rebind. executeBindings then picks the check
 * button's background and icon from the checked value. On the first pass it also attaches two
 * click listeners, whose ids 1 and 2 _internalCallbackOnClick routes to onCheckButtonClicked and
 * onNextOrCloseButton.
 */
package com.oblara.ttfc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;
import com.oblara.ttfc.ui.viewmodel.PopupViewModel;
import com.google.android.material.tabs.TabLayout;

public class DialogPopupBindingImpl extends DialogPopupBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no bound expression and take slots 3-5, after the root (0), the check
        // button (1) and the next-or-close button (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.not_display_after_next_time, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback77;

    public DialogPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single checked LiveData slot.
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[3]
            );
        this.checkButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextOrCloseButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new OnClickListener(this, 2);
        mCallback77 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x4 masks, so the next pass redoes everything.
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
        // Only variable id 14, the view model, is accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((PopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read checked from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(MutableLiveData<Boolean> ViewModelChecked, int fieldId) {
        // fieldId 0 signals a new LiveData value; true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable viewModelCheckedGetValueIconCheckOn = null;
        Drawable viewModelCheckedGetValueCheckButtonBackground = null;
        boolean viewModelCheckedGetValue = false;
        MutableLiveData<Boolean> viewModelChecked = null;
        // Copy and clear under the lock, so changes made during the pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PopupViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.checked
                viewModelChecked = viewModel != null ? viewModel.isChecked() : null;

                // Moves the slot-0 observer to the current view model's LiveData; null just
                // unregisters.
                updateLiveDataRegistration(0, viewModelChecked);

                // read viewModel.checked.getValue()
                viewModelCheckedGetValue = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.getValue() : null);
            // Bits 0x8-0x40 record which branch of checked was taken, only on the local copy;
            // mDirtyFlags is not touched, so they last for this pass alone.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckedGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.checked.getValue() ? @drawable/background_common_ellipse_white_radius_15 : @drawable/background_common_round_frame_white_radius_15
                viewModelCheckedGetValueCheckButtonBackground = AppCompatResources.getDrawable(this.checkButton.getContext(), (viewModelCheckedGetValue) ? (R.drawable.background_common_ellipse_white_radius_15) : (R.drawable.background_common_round_frame_white_radius_15));

                // read viewModel.checked.getValue() ? @drawable/icon_check_on : null
                viewModelCheckedGetValueIconCheckOn = ((viewModelCheckedGetValue) ? (AppCompatResources.getDrawable(this.checkButton.getContext(), R.drawable.icon_check_on)) : null);
        }
        // Example: checked true gives the ellipse background plus icon_check_on. Checked false
        // gives the round-frame background and a null image, which clears any icon shown before.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.checkButton, viewModelCheckedGetValueCheckButtonBackground);
            ImageViewBindingAdapter.setImageDrawable(this.checkButton, viewModelCheckedGetValueIconCheckOn);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached once; each click reads
        // mViewModel when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkButton.setOnClickListener(mCallback77);
            this.nextOrCloseButton.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PopupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once, so it cannot become null between check and
        // call; clicks with no view model are ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextOrCloseButton();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of viewModel.checked.getValue()
    flag mapping end*/
}
