/*
 * Drives the favorite productions section of the profile from a ProfileViewModel. Two Boolean
 * LiveData values, whether favorites are private and whether the list is empty, set the visibility
 * of the list, an image and two text views. A click on the label calls
 * onFavoriteProductionLabelClicked. setViewModel and the LiveData callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings swaps the flags out under the lock, re-reads
 * and re-registers the LiveData, and updates only views whose inputs changed. Unlike the badges
 * binding, the image here follows the private flag alone.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ProfileFavoriteProductionsBindingImpl extends ProfileFavoriteProductionsBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is mapped by id; the other views reach slots 0 to 5 through layout
        // binding tags, so mapBindings fills 7 slots.
        sViewsWithIds.put(R.id.separator1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback290;

    public ProfileFavoriteProductionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileFavoriteProductionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for isPrivateFavoriteProductions and slot 1 for
        // isEmptyFavoriteProductions.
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
        this.profileFavoriteProductionLabel.setTag(null);
        this.profileFavoriteProductionList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback290 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x8 alone, which passes masks 0xf,
                // 0xd and 0x8, so the next pass sets every visibility and the listener.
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
        // 14 is the viewModel variable id; other ids return false, and a non-ProfileViewModel
        // object for id 14 fails the cast with ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xf and 0xd, so replacing the model recomputes all four
            // visibilities from the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number comes from updateLiveDataRegistration; true means a rebind was
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrivateFavoriteProductions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyFavoriteProductions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPrivateFavoriteProductions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPrivateFavoriteProductions, int fieldId) {
        // LiveData changes are reported with fieldId 0; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in both 0xf and 0xd, so a private-flag change refreshes the
                        // image and mboundView4 as well as the list and mboundView5.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyFavoriteProductions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmptyFavoriteProductions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is outside 0xd, so an empty-flag change leaves the image and
                        // mboundView4, which depend only on the private flag.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under one lock means changes during the pass set fresh bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPrivateFavoriteProductions = null;
        java.lang.Boolean viewModelIsPrivateFavoriteProductionsGetValue = null;
        boolean viewModelIsPrivateFavoriteProductionsBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmptyFavoriteProductions = null;
        java.lang.Boolean viewModelIsEmptyFavoriteProductionsGetValue = null;
        boolean viewModelIsEmptyFavoriteProductionsBoolean = false;
        boolean viewModelIsPrivateOrEmptyFavoriteProductions = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValueViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValueViewGONE = 0;
        int mboundView5Visibility = 0;
        int profileFavoriteProductionListAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;

        // Any dirty bit re-reads the private flag; a null model, LiveData or value becomes false
        // through safeUnbox.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.isPrivateFavoriteProductions()
                viewModelIsPrivateFavoriteProductions = viewModel.isPrivateFavoriteProductions();
            }
            // Passing null here drops the observer on a previous model's LiveData when the model
            // is cleared or replaced.
            this.updateLiveDataRegistration(0, viewModelIsPrivateFavoriteProductions);

            if (viewModelIsPrivateFavoriteProductions != null) {
                // read viewModel.isPrivateFavoriteProductions().getValue()
                viewModelIsPrivateFavoriteProductionsGetValue = viewModelIsPrivateFavoriteProductions.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrivateFavoriteProductions().getValue())
            viewModelIsPrivateFavoriteProductionsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPrivateFavoriteProductionsGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsPrivateFavoriteProductionsBoolean) {
                        dirtyFlags |= 0x2020L;
                }
                else {
                        dirtyFlags |= 0x1010L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsPrivateFavoriteProductionsBoolean) {
                        // Scratch bits for this pass: 0x140 (not private) enables the empty-flag
                        // read below, and 0x280 (private) skips it.
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
            // Under 0xd the private flag sets two opposite values: private true makes mboundView4
            // VISIBLE and the image GONE, false makes mboundView4 GONE and the image VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrivateFavoriteProductions().getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValueViewVISIBLEViewGONE = ((viewModelIsPrivateFavoriteProductionsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrivateFavoriteProductions().getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValueViewGONE = ((viewModelIsPrivateFavoriteProductionsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // only reached when the favorites are not private
        if ((dirtyFlags & 0x140L) != 0) {
            if (viewModel != null) {
                // read viewModel.isEmptyFavoriteProductions()
                viewModelIsEmptyFavoriteProductions = viewModel.isEmptyFavoriteProductions();
            }
            // Only this path refreshes slot 1, so while favorites are private the empty-flag
            // registration is left as the last non-private pass set it.
            this.updateLiveDataRegistration(1, viewModelIsEmptyFavoriteProductions);

            if (viewModelIsEmptyFavoriteProductions != null) {
                // read viewModel.isEmptyFavoriteProductions().getValue()
                viewModelIsEmptyFavoriteProductionsGetValue = viewModelIsEmptyFavoriteProductions.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyFavoriteProductions().getValue())
            viewModelIsEmptyFavoriteProductionsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyFavoriteProductionsGetValue);
            // 0x40 is set above whenever favorites are not private, so mboundView5 shows exactly
            // when the list is empty.
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelIsEmptyFavoriteProductionsBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyFavoriteProductions().getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                mboundView5Visibility = ((viewModelIsEmptyFavoriteProductionsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Private favorites hide the empty message whatever the empty flag says, since the
            // empty read was skipped.
            if (viewModelIsPrivateFavoriteProductionsBoolean) {
                mboundView5Visibility = android.view.View.GONE;
            }
            // Worked cases: not private and not empty shows the list; not private and empty hides
            // it and shows mboundView5; private hides the list and mboundView5, shows mboundView4
            // and hides the image.
            viewModelIsPrivateOrEmptyFavoriteProductions = viewModelIsPrivateFavoriteProductionsBoolean || viewModelIsEmptyFavoriteProductionsBoolean;
            if(viewModelIsPrivateOrEmptyFavoriteProductions) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // private or empty: GONE, otherwise VISIBLE
            profileFavoriteProductionListAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelIsPrivateOrEmptyFavoriteProductions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written only under 0xd, since neither value depends on the empty flag.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValueViewGONE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPrivateFavoriteProductionsGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Written under 0xf because both values can change with either LiveData.
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.profileFavoriteProductionList.setVisibility(profileFavoriteProductionListAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidate attaches the listener; the callback reads mViewModel at click
            // time, so a new model needs no reattach.
            this.profileFavoriteProductionLabel.setOnClickListener(mCallback290);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists; a click with no model set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onFavoriteProductionLabelClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
