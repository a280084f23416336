/*
 * Connects DownloadSettingViewModel to the download settings views. It shows two LiveData strings
 * as text, toggles four storage views from a LiveData Boolean, and turns clicks on three groups
 * into view-model calls. The mDirtyFlags bits record what changed: 0x1, 0x2 and 0x4 come from the
 * observed LiveData, 0x8 from setViewModel and 0x10 from invalidateAll. Each change sets its bit
 * under the object lock and requests a rebind. executeBindings then takes and clears all bits and
 * updates only the views whose inputs are marked.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class FragmentDownloadSettingBindingImpl extends FragmentDownloadSettingBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 through 34 of the bindings array; for example, R.id.toolbar lands
     * in slot 11 and becomes the toolbar field. Slots 0 through 9 hold the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.quality_label, 13);
        sViewsWithIds.put(R.id.separator1, 14);
        sViewsWithIds.put(R.id.communication_setting_group, 15);
        sViewsWithIds.put(R.id.communication_setting_label, 16);
        sViewsWithIds.put(R.id.tablayout_group, 17);
        sViewsWithIds.put(R.id.tablayout, 18);
        sViewsWithIds.put(R.id.off, 19);
        sViewsWithIds.put(R.id.on, 20);
        sViewsWithIds.put(R.id.separator2, 21);
        sViewsWithIds.put(R.id.destination_label, 22);
        sViewsWithIds.put(R.id.download_bar, 23);
        sViewsWithIds.put(R.id.others_bar, 24);
        sViewsWithIds.put(R.id.free_space_bar, 25);
        sViewsWithIds.put(R.id.storage_color_download, 26);
        sViewsWithIds.put(R.id.storage_download_label, 27);
        sViewsWithIds.put(R.id.storage_color_others, 28);
        sViewsWithIds.put(R.id.storage_others_label, 29);
        sViewsWithIds.put(R.id.storage_color_free_space, 30);
        sViewsWithIds.put(R.id.storage_free_space_label, 31);
        sViewsWithIds.put(R.id.separator3, 32);
        sViewsWithIds.put(R.id.download_device_label, 33);
        sViewsWithIds.put(R.id.separator4, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback645;
    private final android.view.View.OnClickListener mCallback646;
    /**
     * Three click listeners, each with a source id that _internalCallbackOnClick switches on: 644
     * has 1, 645 has 2 and 646 has 3. They are created once and reused for the life of the
     * binding.
     */
    private final android.view.View.OnClickListener mCallback644;

    /**
     * mapBindings walks the root view tree and fills a 35-slot array covering slots 0 through 34.
     * The private constructor then unpacks that array.
     */
    public FragmentDownloadSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed LiveData fields, which use local ids 0, 1
     * and 2 in onFieldChange. Each slot is cast to its field's type, so a layout with a different
     * view type at that slot throws ClassCastException here.
     */
    private FragmentDownloadSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.view.View) bindings[25]
            , (com.google.android.material.tabs.TabItem) bindings[19]
            , (com.google.android.material.tabs.TabItem) bindings[20]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Views that receive bound values or listeners have their tags reset to null after
        // mapping. setRootTag then marks the root view with this binding.
        this.downloadDeviceGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quality.setTag(null);
        this.qualityGroup.setTag(null);
        this.selectedStorageLabel.setTag(null);
        this.storageBarGroup.setTag(null);
        this.storageDownloadGroup.setTag(null);
        this.storageFreeSpaceGroup.setTag(null);
        this.storageGroup.setTag(null);
        this.storageOthersGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback645 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback646 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback644 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x10 alone. Because 0x10 is in every mask
        // tested in executeBindings, the first pass sets every text, visibility and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 already forces every update and any other
                // bits it drops add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports any set bit not yet consumed by an executeBindings pass. The read uses the same
        // lock as the writers.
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
        // 14 is the id this binding uses for the view model; setViewModel passes the same id to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type fails the cast with ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of masks 0x19, 0x1a and 0x1c. The next pass therefore re-reads all three
     * LiveData from the new view model and moves the observers to them. The click listeners,
     * guarded only by 0x10, are left as they are.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQualityLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedStorageLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsStorageBarVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQualityLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQualityLabel, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other id returns false and causes no rebind;
        // the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedStorageLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedStorageLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStorageBarVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStorageBarVisible, int fieldId) {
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
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being updated sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsStorageBarVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStorageBarVisible = null;
        boolean viewModelIsStorageBarVisibleGetValue = false;
        com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelQualityLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQualityLabel = null;
        java.lang.String viewModelSelectedStorageLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedStorageLabel = null;

        // 0x1f covers all five input bits. When none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the quality label is re-read after a full invalidate, a
            // new view model, or a change in that LiveData.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qualityLabel
                        viewModelQualityLabel = viewModel.getQualityLabel();
                    }
                    // Called even with null, which drops the observer on slot 0 when the view
                    // model or its LiveData is absent. A non-null LiveData is observed, so its
                    // later values come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelQualityLabel);


                    if (viewModelQualityLabel != null) {
                        // read viewModel.qualityLabel.getValue()
                        viewModelQualityLabelGetValue = viewModelQualityLabel.getValue();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the same rule applied to the selected storage label on
            // slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedStorageLabel
                        viewModelSelectedStorageLabel = viewModel.getSelectedStorageLabel();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedStorageLabel);


                    if (viewModelSelectedStorageLabel != null) {
                        // read viewModel.selectedStorageLabel.getValue()
                        viewModelSelectedStorageLabelGetValue = viewModelSelectedStorageLabel.getValue();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, which covers the storage-bar visibility on slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStorageBarVisible
                        viewModelIsStorageBarVisible = viewModel.isStorageBarVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsStorageBarVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isStorageBarVisible.getValue())
                    viewModelIsStorageBarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStorageBarVisible != null ? viewModelIsStorageBarVisible.getValue() : null);


                    if (viewModelIsStorageBarVisibleGetValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }


                    // safeUnbox turns a missing view model, LiveData or value into false. True
                    // maps to 0 (View.VISIBLE) and false to 8 (View.GONE); for example,
                    // Boolean.TRUE gives 0 and all four storage views show.
                    viewModelIsStorageBarVisibleViewVISIBLEViewGONE = ((viewModelIsStorageBarVisibleGetValue) ? 0 : 8);
            }
        }
        // Listeners are set only on a full invalidate, which the constructor triggers. They read
        // mViewModel at click time, so a later setViewModel needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.downloadDeviceGroup.setOnClickListener(mCallback646);
            this.qualityGroup.setOnClickListener(mCallback644);
            this.storageGroup.setOnClickListener(mCallback645);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A missing view model or an unset LiveData passes null text to the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quality, viewModelQualityLabelGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedStorageLabel, viewModelSelectedStorageLabelGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The four storage views always receive the same visibility value.
            this.storageBarGroup.setVisibility(viewModelIsStorageBarVisibleViewVISIBLEViewGONE);
            this.storageDownloadGroup.setVisibility(viewModelIsStorageBarVisibleViewVISIBLEViewGONE);
            this.storageFreeSpaceGroup.setVisibility(viewModelIsStorageBarVisibleViewVISIBLEViewGONE);
            this.storageOthersGroup.setVisibility(viewModelIsStorageBarVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 come from the quality group, the storage group and the download device
        // group. Each case reads mViewModel once into a local and skips the call when it is null,
        // so a click with no view model does nothing. An unknown id also does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStorageGroupClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDownloadDeviceGroupClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQualityGroupClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
