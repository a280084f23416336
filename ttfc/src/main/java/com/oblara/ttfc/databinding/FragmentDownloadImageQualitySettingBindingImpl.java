/*
 * Binds the download image-quality screen to a DownloadImageQualitySettingViewModel. Three
 * clickable row groups report a choice to the view model, and the view model's quality LiveData
 * decides which of three check images is visible. Changes reach the views through mDirtyFlags:
 * setViewModel, invalidateAll and the LiveData change callback OR bits into it under the object's
 * lock, and requestRebind schedules executeBindings. executeBindings takes and clears the bits,
 * then compares the current quality's ordinal with each constant. Bit 0x8 from invalidateAll is
 * also the one that attaches the click listeners.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements Listener so that the three group listeners can call back into
 * _internalCallbackOnClick with their ids.
 */
public class FragmentDownloadImageQualitySettingBindingImpl extends FragmentDownloadImageQualitySettingBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression take slots 7 to 15. Slots 0 to 6 hold the bound
     * views, which makes 16 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.highest_quality_label, 10);
        sViewsWithIds.put(R.id.separator1, 11);
        sViewsWithIds.put(R.id.high_quality_label, 12);
        sViewsWithIds.put(R.id.separator2, 13);
        sViewsWithIds.put(R.id.middle_quality_label, 14);
        sViewsWithIds.put(R.id.separator3, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The check images by slot: 2 is shown for HIGHEST, 4 for HIGH and 6 for MIDDLE.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDownloadImageQualitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of binding slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadImageQualitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves LiveData registration ids 0 and 1, the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ScrollView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Tags are cleared only on the bound views: the three groups, the root and the three check
        // images.
        this.highQualityGroup.setTag(null);
        this.highestQualityGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.middleQualityGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Must come last, because it schedules the first executeBindings, which reads the fields
        // and listeners assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x8, replacing the all-ones start value. Both masks tested in
                // executeBindings, 0xd and 0x8, contain 0x8, so one pass recomputes all three
                // images and attaches the listeners.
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
        // Only variable id 14 is accepted, the same id setViewModel reports. Any other id returns
        // false, and a model of another type fails at the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new model causes quality to be re-read and its LiveData
            // re-registered. It is not in the 0x8-only block, so the listeners stay as they are;
            // they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration. executeBindings registers
        // the quality LiveData at id 0, so its changes arrive through case 0 and set bit 0x1.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuality((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality>) object, fieldId);
            case 1 :
                return onChangeViewModelQuality1((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuality(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality> ViewModelQuality, int fieldId) {
        // Only fieldId 0 dirties the binding. Other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuality1(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality> ViewModelQuality, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock lets a quality change that lands mid-pass set
            // new bits for the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelQualityMIDDLEOrdinal = 0;
        int viewModelQualityHIGHESTOrdinal = 0;
        int viewModelQualityHIGHOrdinal = 0;
        int viewModelQualityGetValueOrdinal = 0;
        boolean viewModelQualityGetValueOrdinalViewModelQualityHIGHOrdinal = false;
        boolean viewModelQualityGetValueOrdinalViewModelQualityMIDDLEOrdinal = false;
        com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality viewModelQualityGetValue = null;
        boolean viewModelQualityGetValueOrdinalViewModelQualityHIGHESTOrdinal = false;
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality> viewModelQuality = null;
        // Read once so every comparison in this pass uses the same view-model instance.
        com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel viewModel = mViewModel;
        int viewModelQualityViewModelQualityHIGHAndroidX1AppCompatAppCompatImageViewFinal1 = 0;
        int viewModelQualityViewModelQualityHIGHESTAndroidX1AppCompatAppCompatImageViewFinal = 0;
        int viewModelQualityViewModelQualityMIDDLEAndroidX1AppCompatAppCompatImageViewFinal = 0;

        // 0xd combines 0x1 (quality changed), 0x4 (new model) and 0x8 (invalidateAll). For
        // example, a quality change alone leaves 0x1, and 0x1 & 0xd = 0x1, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read ViewModelQuality.MIDDLE.ordinal()
                    viewModelQualityMIDDLEOrdinal = com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality.MIDDLE.ordinal();
                    // read ViewModelQuality.HIGHEST.ordinal()
                    viewModelQualityHIGHESTOrdinal = com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality.HIGHEST.ordinal();
                    // read ViewModelQuality.HIGH.ordinal()
                    viewModelQualityHIGHOrdinal = com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel.Quality.HIGH.ordinal();

                    // The constant ordinals are already read at this point, so the comparisons
                    // below need only the current value's ordinal.
                    if (viewModel != null) {
                        // read viewModel.quality
                        viewModelQuality = viewModel.getQuality();
                    }
                    // Called even with a null LiveData, which replaces anything previously
                    // registered at id 0.
                    updateLiveDataRegistration(0, viewModelQuality);


                    if (viewModelQuality != null) {
                        // read viewModel.quality.getValue()
                        viewModelQualityGetValue = viewModelQuality.getValue();
                    }


                    // A missing LiveData or a null value leaves the ordinal at 0. The comparisons
                    // then match whichever Quality constant has ordinal 0, and that constant's
                    // check image is shown.
                    if (viewModelQualityGetValue != null) {
                        // read viewModel.quality.getValue().ordinal()
                        viewModelQualityGetValueOrdinal = viewModelQualityGetValue.ordinal();
                    }


                    // read viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGH.ordinal()
                    viewModelQualityGetValueOrdinalViewModelQualityHIGHOrdinal = (viewModelQualityGetValueOrdinal) == (viewModelQualityHIGHOrdinal);
                    // read viewModel.quality.getValue().ordinal() == ViewModelQuality.MIDDLE.ordinal()
                    viewModelQualityGetValueOrdinalViewModelQualityMIDDLEOrdinal = (viewModelQualityGetValueOrdinal) == (viewModelQualityMIDDLEOrdinal);
                    // read viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGHEST.ordinal()
                    viewModelQualityGetValueOrdinalViewModelQualityHIGHESTOrdinal = (viewModelQualityGetValueOrdinal) == (viewModelQualityHIGHESTOrdinal);


                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelQualityGetValueOrdinalViewModelQualityHIGHOrdinal) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelQualityGetValueOrdinalViewModelQualityMIDDLEOrdinal) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGH.ordinal() ? View.VISIBLE : View.INVISIBLE
                    viewModelQualityViewModelQualityHIGHAndroidX1AppCompatAppCompatImageViewFinal1 = ((viewModelQualityGetValueOrdinalViewModelQualityHIGHOrdinal) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.quality.getValue().ordinal() == ViewModelQuality.MIDDLE.ordinal() ? View.VISIBLE : View.INVISIBLE
                    viewModelQualityViewModelQualityMIDDLEAndroidX1AppCompatAppCompatImageViewFinal = ((viewModelQualityGetValueOrdinalViewModelQualityMIDDLEOrdinal) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelQualityGetValueOrdinalViewModelQualityHIGHESTOrdinal) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGHEST.ordinal() ? View.VISIBLE : View.INVISIBLE
                    viewModelQualityViewModelQualityHIGHESTAndroidX1AppCompatAppCompatImageViewFinal = ((viewModelQualityGetValueOrdinalViewModelQualityHIGHESTOrdinal) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.highQualityGroup.setOnClickListener(mCallback10);
            // Attached only on passes that carry 0x8. The highest group gets id 1, the high group
            // id 2 and the middle group id 3.
            this.highestQualityGroup.setOnClickListener(mCallback9);
            this.middleQualityGroup.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView2.setVisibility(viewModelQualityViewModelQualityHIGHESTAndroidX1AppCompatAppCompatImageViewFinal);
            // Example: if quality is HIGH, only the HIGH comparison is true, so slot 4 is VISIBLE
            // while slots 2 and 6 are INVISIBLE. INVISIBLE keeps each image's space, so the rows
            // do not shift when the choice changes.
            this.mboundView4.setVisibility(viewModelQualityViewModelQualityHIGHAndroidX1AppCompatAppCompatImageViewFinal1);
            this.mboundView6.setVisibility(viewModelQualityViewModelQualityMIDDLEAndroidX1AppCompatAppCompatImageViewFinal);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 highest, 2 high, 3 middle. Each case
        // reads mViewModel into a local once and skips the call when it is null, so clicks before
        // setViewModel do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHighestQualityClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHighQualityClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadImageQualitySettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMiddleQualityClicked();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.quality
//   flag 1 (0x2L): viewModel.quality
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): null
//   flag 4 (0x10L): viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGH.ordinal() ? View.VISIBLE : View.INVISIBLE
//   flag 5 (0x20L): viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGH.ordinal() ? View.VISIBLE : View.INVISIBLE
//   flag 6 (0x40L): viewModel.quality.getValue().ordinal() == ViewModelQuality.MIDDLE.ordinal() ? View.VISIBLE : View.INVISIBLE
//   flag 7 (0x80L): viewModel.quality.getValue().ordinal() == ViewModelQuality.MIDDLE.ordinal() ? View.VISIBLE : View.INVISIBLE
//   flag 8 (0x100L): viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGHEST.ordinal() ? View.VISIBLE : View.INVISIBLE
//   flag 9 (0x200L): viewModel.quality.getValue().ordinal() == ViewModelQuality.HIGHEST.ordinal() ? View.VISIBLE : View.INVISIBLE
// end
