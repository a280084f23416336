/*
 * Binds the download-storage settings screen to a DownloadStorageSettingViewModel: it wires two
 * tappable groups to the view model's internal- and external-storage click handlers and shows one
 * of two check images according to the destinationStorage LiveData. Changes set bits in
 * mDirtyFlags under a lock, and requestRebind later leads to executeBindings, which copies and
 * clears those bits and updates only the views those bits cover. setViewModel and LiveData changes
 * reported through onFieldChange are the two ways state comes in. Taps come back through
 * _internalCallbackOnClick with the source id each listener was built with.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the click Listener interface so both OnClickListener wrappers can route taps into one
 * method, told apart by source id.
 */
public class FragmentDownloadStorageSettingBindingImpl extends FragmentDownloadStorageSettingBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 11 of the bindings array; slots 0 to 4 hold the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.internal_label, 8);
        sViewsWithIds.put(R.id.separator1, 9);
        sViewsWithIds.put(R.id.external_label, 10);
        sViewsWithIds.put(R.id.separator2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback390;
    @Nullable
    private final android.view.View.OnClickListener mCallback391;

    public FragmentDownloadStorageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 12 views, one per slot index used below, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadStorageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.highQualityGroup.setTag(null);
        this.highestQualityGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback390 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback391 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so the click listeners are attached even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them: 0x8 is the full-rebind bit, which
                // alone attaches the listeners and also falls inside the 0xd mask that refreshes
                // the images.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of this binding's viewModel variable; any other id returns false so the
        // caller knows nothing was set, and an object of the wrong type fails the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xd mask, so the next pass re-reads destinationStorage from
            // the new model and moves the observer to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the viewModel property before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind; an unknown local id returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDestinationStorage((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage>) object, fieldId);
            case 1 :
                return onChangeViewModelDestinationStorage1((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDestinationStorage(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage> ViewModelDestinationStorage, int fieldId) {
        // Field id 0 means the LiveData value changed; bit 0x1 lies inside 0xd, so the check
        // images refresh on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDestinationStorage1(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage> ViewModelDestinationStorage, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage> viewModelDestinationStorage = null;
        com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage viewModelDestinationStorageGetValue = null;
        int viewModelDestinationStorageGetValueOrdinal = -1;
        boolean viewModelDestinationStorageGetValueInternal = false;
        boolean viewModelDestinationStorageGetValueExternal = false;
        int viewModelDestinationStorageGetValueInternalViewVISIBLEViewINVISIBLE = 0;
        int viewModelDestinationStorageGetValueExternalViewVISIBLEViewINVISIBLE = 0;

        // 0xd covers bits 0x1, 0x4 and 0x8: a new LiveData value, a new view model or a full
        // invalidation re-reads the storage choice.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.destinationStorage
                    viewModelDestinationStorage = viewModel.getDestinationStorage();
                }
                // Registers slot 0 even with null; a null argument drops the observer on any
                // earlier model's LiveData, so only the current model's changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelDestinationStorage);

                if (viewModelDestinationStorage != null) {
                    // read viewModel.destinationStorage.getValue()
                    viewModelDestinationStorageGetValue = viewModelDestinationStorage.getValue();
                }
                // a missing value keeps ordinal -1 and matches no option
                if (viewModelDestinationStorageGetValue != null) {
                    viewModelDestinationStorageGetValueOrdinal = viewModelDestinationStorageGetValue.ordinal();
                }
                // A null value matches neither INTERNAL nor EXTERNAL, so neither check is shown.
                viewModelDestinationStorageGetValueInternal = viewModelDestinationStorageGetValueOrdinal == com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage.INTERNAL.ordinal();
                viewModelDestinationStorageGetValueExternal = viewModelDestinationStorageGetValueOrdinal == com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel.DestinationStorage.EXTERNAL.ordinal();
            if(viewModelDestinationStorageGetValueInternal) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if(viewModelDestinationStorageGetValueExternal) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // read viewModel.destinationStorage.getValue() == INTERNAL ? View.VISIBLE : View.INVISIBLE
            viewModelDestinationStorageGetValueInternalViewVISIBLEViewINVISIBLE = ((viewModelDestinationStorageGetValueInternal) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read viewModel.destinationStorage.getValue() == EXTERNAL ? View.VISIBLE : View.INVISIBLE
            viewModelDestinationStorageGetValueExternalViewVISIBLEViewINVISIBLE = ((viewModelDestinationStorageGetValueExternal) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
            // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first
            // bind and after each full invalidation.
            if ((dirtyFlags & 0x8L) != 0) {
                // highQualityGroup gets source id 2, which calls onExternalStorageClicked;
                // highestQualityGroup gets source id 1, which calls onInternalStorageClicked.
                this.highQualityGroup.setOnClickListener(mCallback391);
                this.highestQualityGroup.setOnClickListener(mCallback390);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // INVISIBLE rather than GONE keeps each image's space in the layout. Example: a
                // value of EXTERNAL gives Internal false and External true, so mboundView2 is
                // hidden and mboundView4 shown; INTERNAL does the reverse.
                this.mboundView2.setVisibility(viewModelDestinationStorageGetValueInternalViewVISIBLEViewINVISIBLE);
                this.mboundView4.setVisibility(viewModelDestinationStorageGetValueExternalViewVISIBLEViewINVISIBLE);
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback390 and 2 from mCallback391; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap before setViewModel, or after the model is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInternalStorageClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadStorageSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onExternalStorageClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.destinationStorage
        flag 1 (0x2L): viewModel.destinationStorage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.destinationStorage.getValue() == EXTERNAL is false
        flag 5 (0x20L): viewModel.destinationStorage.getValue() == EXTERNAL is true
        flag 6 (0x40L): viewModel.destinationStorage.getValue() == INTERNAL is false
        flag 7 (0x80L): viewModel.destinationStorage.getValue() == INTERNAL is true
    flag mapping end*/
}
