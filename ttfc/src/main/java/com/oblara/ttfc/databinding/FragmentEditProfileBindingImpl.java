/*
 * Binds the edit-profile screen to an EditProfileViewModel and hands the same view model to two
 * included child bindings for the public and private information sections. It shows or hides a
 * loading overlay and an animated icon from the view model's indicatorVisibility LiveData, and
 * routes the cancel button's tap to onEditProfileCancelButtonClicked. Bits in mDirtyFlags record
 * what changed; executeBindings applies this screen's updates first and then runs the children's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * both children as well.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The LinearLayout in slot 2, held as mboundView2, contains the two included layouts,
        // whose bindings fill slots 5 and 6 of the bindings array.
        sIncludes.setIncludes(2, 
            new String[] {"edit_profile_public_information", "edit_profile_private_information"},
            new int[] {5, 6},
            new int[] {R.layout.edit_profile_public_information,
                R.layout.edit_profile_private_information});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.edit_profile_title, 8);
        sViewsWithIds.put(R.id.edit_profile_save_button, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 4 are the views whose tags the constructor clears, 5 and 6 the
        // included bindings, 7 to 10 the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the indicatorVisibility LiveData and the two included bindings,
        // matching the ids handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.oblara.ttfc.databinding.EditProfilePrivateInformationBinding) bindings[6]
            , (com.oblara.ttfc.databinding.EditProfilePublicInformationBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ScrollView) bindings[10]
            );
        this.editProfileCancelButton.setTag(null);
        // Records this binding as the container of each included binding.
        setContainedBinding(this.editProfilePrivateInformation);
        setContainedBinding(this.editProfilePublicInformation);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; the children are invalidated as well because they
                // bind their own views.
                mDirtyFlags = 0x10L;
        }
        editProfilePublicInformation.invalidateAll();
        editProfilePrivateInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs theirs
        // too.
        if (editProfilePublicInformation.hasPendingBindings()) {
            return true;
        }
        if (editProfilePrivateInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the viewModel variable id; any other id returns false and leaves the binding
        // unchanged.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in both the 0x18 and 0x19 masks, so the next pass hands the model to
            // the children and re-reads indicatorVisibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the children's LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        editProfilePublicInformation.setLifecycleOwner(lifecycleOwner);
        editProfilePrivateInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true requests a rebind; each handler sets its own bit only when field id 0
        // reports a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEditProfilePrivateInformation((com.oblara.ttfc.databinding.EditProfilePrivateInformationBinding) object, fieldId);
            case 2 :
                return onChangeEditProfilePublicInformation((com.oblara.ttfc.databinding.EditProfilePublicInformationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Bit 0x1 lies inside 0x19, so a new indicator value updates both overlay views on the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfilePrivateInformation(com.oblara.ttfc.databinding.EditProfilePrivateInformationBinding EditProfilePrivateInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditProfilePublicInformation(com.oblara.ttfc.databinding.EditProfilePublicInformationBinding EditProfilePublicInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        int viewModelIndicatorVisibilityViewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE = 0;
        com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel = mViewModel;
        java.lang.Integer viewModelIndicatorVisibilityViewModelIndicatorVisibilityGetValue = null;

        // 0x19 covers a new indicator value (0x1), a new view model (0x8) and a full invalidation
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                // Slot 0 follows the current model's LiveData; a null argument removes the
                // registration left from an earlier model.
                updateLiveDataRegistration(0, viewModelIndicatorVisibility);


                if (viewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityViewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                viewModelIndicatorVisibilityViewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityViewModelIndicatorVisibilityGetValue);
        }
            // Only on the first bind and after invalidateAll: the cancel listener is attached and
            // mboundView4 gets the transparent loading drawable through
            // DataBindingAdapter.loadGif.
            if ((dirtyFlags & 0x10L) != 0) {
                this.editProfileCancelButton.setOnClickListener(mCallback200);
                com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView4, R.drawable.icon_loading_transparent);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Both children get the same view model whenever it changes or on a full
                // invalidation.
                this.editProfilePrivateInformation.setViewModel(viewModel);
                this.editProfilePublicInformation.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // The LiveData value is applied as a raw visibility constant; safeUnbox turns a
                // null value into 0, which equals View.VISIBLE, so the overlay and icon show while
                // no value is set.
                this.mboundView3.setVisibility(viewModelIndicatorVisibilityViewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(viewModelIndicatorVisibilityViewModelIndicatorVisibilityGetValueViewVISIBLEViewGONE);
            }
        // The children bind after this pass so they see the view model set above; the public
        // section runs before the private one.
        executeBindingsOn(editProfilePublicInformation);
        executeBindingsOn(editProfilePrivateInformation);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEditProfileCancelButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorVisibility
        flag 1 (0x2L): editProfilePrivateInformation
        flag 2 (0x4L): editProfilePublicInformation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
