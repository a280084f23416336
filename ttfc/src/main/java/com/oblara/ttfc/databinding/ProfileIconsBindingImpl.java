/*
 * Binds the icons section to two Boolean LiveData on ProfileViewModel, the private favorite
 * productions flag and the empty icons flag, and forwards label clicks to the model. Change
 * callbacks and setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits to set the visibility of the image, the two text views and the icon list.
 * Stored bits 0x1, 0x2, 0x4 and 0x8 stand for the private flag, the empty flag, a new model and a
 * full invalidation.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class ProfileIconsBindingImpl extends ProfileIconsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // separator1 is found by its id and placed at index 6, beyond the six views the binding
        // updates.
        sViewsWithIds.put(R.id.separator1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Same visibility as the icon list: shown only when neither private nor empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Visible exactly when favorite productions are private.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when not private and there are no icons.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback550;

    public ProfileIconsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: indexes 0 to 5 for the bound views plus index 6 for separator1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileIconsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observed slots, 0 for the private flag and 1 for the empty icons flag, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.profileIconLabel.setTag(null);
        this.profileIconList.setTag(null);
        // Links this binding to its root view for later lookup.
        setRootTag(root);
        // listeners
        mCallback550 = new OnClickListener(this, 1);
        // Runs after the field initializer, so the first pass is driven by 0x8 alone, which every
        // update mask includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 discards other pending bits, which is harmless since 0x8 reaches
                // every update block.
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
        // Only id 14 is handled; other ids return false with no change.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProfileViewModel ViewModel) {
        // The model is stored first, so the scheduled pass reads it; a null model makes both flags
        // false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result asks ViewDataBinding to rebind; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrivateFavoriteProductions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyIcons((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPrivateFavoriteProductions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPrivateFavoriteProductions, int fieldId) {
        // fieldId 0 marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyIcons(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyIcons, int fieldId) {
        // fieldId 0 marks bit 0x2; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock so updates during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsPrivateFavoriteProductionsGetValue = null;
        java.lang.Boolean viewModelIsEmptyIconsGetValue = null;
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPrivateFavoriteProductions = null;
        boolean viewModelIsPrivateFavoriteProductionsGetValueUnbox = false;
        int viewModelIsPrivateFavoriteProductionsVisibleGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyIcons = null;

        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrivateFavoriteProductions()
                        viewModelIsPrivateFavoriteProductions = viewModel.isPrivateFavoriteProductions();
                    }
                    // Keeps slot 0 observing the LiveData of the current model, following model
                    // swaps.
                    updateLiveDataRegistration(0, viewModelIsPrivateFavoriteProductions);


                    if (viewModelIsPrivateFavoriteProductions != null) {
                        // read viewModel.isPrivateFavoriteProductions().getValue()
                        viewModelIsPrivateFavoriteProductionsGetValue = viewModelIsPrivateFavoriteProductions.getValue();
                    }


                    // read safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())
                    viewModelIsPrivateFavoriteProductionsGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPrivateFavoriteProductionsGetValue);
            // Only the local copy gets 0xa0 or 0x50; 0x50 gates reading the empty flag just below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsPrivateFavoriteProductionsGetValueUnbox) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
                // Mask 0xd skips a change to the empty icons flag alone, which cannot affect
                // mboundView4.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsPrivateFavoriteProductionsGetValueUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    // read (safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsPrivateFavoriteProductionsVisibleGone = ((viewModelIsPrivateFavoriteProductionsGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        boolean viewModelIsEmptyIconsGetValueUnbox = false;
        int viewModelIsEmptyIconsVisibleGone = 0;

        // only read while favorite productions are not private
        if ((dirtyFlags & 0x50L) != 0) {

                    // Runs only when not private. While private, the empty icons LiveData is
                    // neither read nor re-registered, and its unboxed value stays false.
                    if (viewModel != null) {
                        // read viewModel.isEmptyIcons()
                        viewModelIsEmptyIcons = viewModel.isEmptyIcons();
                    }
                    updateLiveDataRegistration(1, viewModelIsEmptyIcons);


                    if (viewModelIsEmptyIcons != null) {
                        // read viewModel.isEmptyIcons().getValue()
                        viewModelIsEmptyIconsGetValue = viewModelIsEmptyIcons.getValue();
                    }


                    // read safeUnbox(viewModel.isEmptyIcons().getValue())
                    viewModelIsEmptyIconsGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyIconsGetValue);
            // Bit 0x40 is set together with 0x10 in the 0x50 branch, so this block runs whenever
            // the empty flag was read.
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelIsEmptyIconsGetValueUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                    // read (safeUnbox(viewModel.isEmptyIcons().getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsEmptyIconsVisibleGone = ((viewModelIsEmptyIconsGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        boolean viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIcons = false;
        int viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIconsGoneVisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // read (safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())) || (safeUnbox(viewModel.isEmptyIcons().getValue()))
                viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIcons = viewModelIsPrivateFavoriteProductionsGetValueUnbox || viewModelIsEmptyIconsGetValueUnbox;
                // Forced to GONE after the OR is taken; the OR uses the booleans, not this value,
                // so the order does not change the result.
                if (viewModelIsPrivateFavoriteProductionsGetValueUnbox) {
                    viewModelIsEmptyIconsVisibleGone = android.view.View.GONE;
                }
            if((dirtyFlags & 0xfL) != 0) {
                // Example: private true gives OR true, so the image and list go GONE, mboundView5
                // goes GONE and mboundView4 shows.
                if(viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIcons) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read (safeUnbox(viewModel.isPrivateFavoriteProductions().getValue()) || safeUnbox(viewModel.isEmptyIcons().getValue())) ? (View.GONE) : (View.VISIBLE)
                viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIconsGoneVisible = ((viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIcons) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // These three views depend on both flags, so any stored bit refreshes them.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView2.setVisibility(viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIconsGoneVisible);
            this.mboundView5.setVisibility(viewModelIsEmptyIconsVisibleGone);
            this.profileIconList.setVisibility(viewModelIsPrivateFavoriteProductionsOrViewModelIsEmptyIconsGoneVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(viewModelIsPrivateFavoriteProductionsVisibleGone);
        }
        // The label listener is set only during a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.profileIconLabel.setOnClickListener(mCallback550);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // With no model set the click is dropped; sourceId and the view argument are unused.
            viewModel.onIconLabelClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
