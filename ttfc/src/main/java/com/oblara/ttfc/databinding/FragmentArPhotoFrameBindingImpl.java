/*
 * Keeps an AR photo frame screen's views in step with an ArPhotoFrameViewModel. Calling
 * setViewModel, or a change in one of six observed LiveData values, sets a bit in the shared
 * mDirtyFlags mask. executeBindings later reads and clears that mask and refreshes only the views
 * whose bits are set. The constructor picks views out of the inflated layout, builds four click
 * callbacks and marks everything dirty, so the first pass also attaches listeners and starts the
 * loading image. Clicks come back through _internalCallbackOnClick, which dispatches on the
 * callback's source id to the view model; the mask is always read and written under this object's
 * lock.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements the click-listener interface so each callback built in the constructor can route back
 * here carrying its own source id.
 */
public class FragmentArPhotoFrameBindingImpl extends FragmentArPhotoFrameBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings relies only on tags and the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into binding slots 12 to 15; slots 0 to 11 are the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texture_view, 12);
        sViewsWithIds.put(R.id.gesture_image_view, 13);
        sViewsWithIds.put(R.id.frame_list, 14);
        sViewsWithIds.put(R.id.preview_image_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 and mboundView11 both follow indicatorVisibility; mboundView11 also gets the
     * loading image on the full pass.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    /**
     * Shows the logo; it is hidden when logoUrl's value is null or empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Cancel button, wired to callback source id 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    /**
     * Save button, wired to callback source id 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback279;
    /**
     * Field numbers do not match source ids: 278 to 281 carry ids 1 to 4, as set in the
     * constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback281;
    @Nullable
    private final android.view.View.OnClickListener mCallback278;
    @Nullable
    private final android.view.View.OnClickListener mCallback280;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array, one entry per bound view,
     * which the private constructor then unpacks.
     */
    public FragmentArPhotoFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentArPhotoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots this binding may observe, matching the local ids 0 to
        // 5 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (com.oblara.ttfc.ui.customview.StrokeTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.alexvasilkov.gestures.views.GestureImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.oblara.ttfc.ui.customview.StrokeTextView) bindings[3]
            , (com.oblara.ttfc.ui.customview.Camera2PreviewTextureView) bindings[12]
            );
        // Clears the tags that marked these views for mapping, now that each is held in a field.
        this.cameraChangeButton.setTag(null);
        this.captureView.setTag(null);
        this.closeButton.setTag(null);
        this.copyright.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        this.previewParent.setTag(null);
        this.promotionalText.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback279 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback281 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback278 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback280 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass; it comes after the callbacks exist because the 0x80 pass
        // attaches them.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x80 rather than OR-ing it in; every write block in executeBindings
     * tests 0x80, so all of them run, including the one-time listener and image setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning executeBindings still has work; that method clears the
     * mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 14, the view model; any other id returns false and changes nothing.
     * An object of the wrong type for id 14 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x40 so the next pass reads the new one. 0x40 reruns all six
     * LiveData groups, re-registering observers on the new model's LiveData, but not the 0x80
     * listener setup.
     */
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property observers using the same id that setVariable accepts, then schedules a
        // pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration: slot 0 is promotionalText and slot 5 is previewVisibility.
     * Returns whether a flag was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromotionalText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLogoUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCaptureViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCopyright((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPreviewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 5 sets no flag.
        return false;
    }
    /**
     * Each of these handlers treats only fieldId 0 as a change and sets its own bit, from 0x1 here
     * up to 0x20 for previewVisibility; any other fieldId is ignored.
     */
    private boolean onChangeViewModelPromotionalText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPromotionalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptureViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCaptureViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyright(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCopyright, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPreviewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads values for each dirty group, then writes them to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a LiveData is null: null text, and 0 for
        // visibilities.
        int androidXDatabindingViewDataBindingSafeUnboxViewModelPreviewVisibility = 0;
        boolean textUtilsIsEmptyViewModelLogoUrl = false;
        int textUtilsIsEmptyViewModelLogoUrlViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPromotionalText = null;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility = 0;
        java.lang.String viewModelCopyright = null;
        java.lang.String viewModelLogoUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPromotionalText1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCopyright1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCaptureViewVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPreviewVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoUrl1 = null;
        com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel viewModel = mViewModel;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelCaptureViewVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the group's own bit plus 0x40 (new model) and 0x80 (full rebind). For
            // example, 0xc1 = 0x80|0x40|0x1, so a setViewModel call (0x40) reruns this group too.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.promotionalText
                        viewModelPromotionalText1 = viewModel.getPromotionalText();
                    }
                    // Points slot 0 at the LiveData just read, so that later changes return
                    // through onFieldChange case 0. With no model, the registration is made with
                    // null.
                    updateLiveDataRegistration(0, viewModelPromotionalText1);


                    if (viewModelPromotionalText1 != null) {
                        // read viewModel.promotionalText.getValue()
                        viewModelPromotionalText = viewModelPromotionalText1.getValue();
                    }
            }
            // For example, a logoUrl change arrives as slot 1 and sets 0x2; a pass then runs only
            // this group and the 0xc2 writes below.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.logoUrl
                        viewModelLogoUrl1 = viewModel.getLogoUrl();
                    }
                    updateLiveDataRegistration(1, viewModelLogoUrl1);


                    if (viewModelLogoUrl1 != null) {
                        // read viewModel.logoUrl.getValue()
                        viewModelLogoUrl = viewModelLogoUrl1.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.logoUrl.getValue())
                    textUtilsIsEmptyViewModelLogoUrl = android.text.TextUtils.isEmpty(viewModelLogoUrl);

                    // TextUtils.isEmpty is true for both null and "", so a model without a logo
                    // URL ends up with View.GONE.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(textUtilsIsEmptyViewModelLogoUrl) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.logoUrl.getValue()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyViewModelLogoUrlViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelLogoUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captureViewVisibility
                        viewModelCaptureViewVisibility = viewModel.getCaptureViewVisibility();
                    }
                    // Slot 2 must match case 2 in onFieldChange, or captureView changes would be
                    // missed.
                    updateLiveDataRegistration(2, viewModelCaptureViewVisibility);


                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a
                    // missing value leaves the capture view shown.
                    androidXDatabindingViewDataBindingSafeUnboxViewModelCaptureViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCaptureViewVisibility != null ? viewModelCaptureViewVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyright
                        viewModelCopyright1 = viewModel.getCopyright();
                    }
                    updateLiveDataRegistration(3, viewModelCopyright1);


                    if (viewModelCopyright1 != null) {
                        // read viewModel.copyright.getValue()
                        viewModelCopyright = viewModelCopyright1.getValue();
                    }
            }
            // A single indicatorVisibility value later drives two views.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelIndicatorVisibility);


                    androidXDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.previewVisibility
                        viewModelPreviewVisibility = viewModel.getPreviewVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelPreviewVisibility);


                    // A null previewVisibility value unboxes to 0, View.VISIBLE.
                    androidXDatabindingViewDataBindingSafeUnboxViewModelPreviewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreviewVisibility != null ? viewModelPreviewVisibility.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // Each write uses the same mask as its read, so a view is only set from a value read
            // in this same pass.
            this.previewParent.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelPreviewVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Goes through the text adapter; the string is null when the model or the LiveData
            // value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotionalText, viewModelPromotionalText);
        }
        // Runs only on the first pass or after invalidateAll. setViewModel alone never repeats
        // this, so the listeners stay attached across model swaps and read the current model at
        // click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cameraChangeButton.setOnClickListener(mCallback279);
            this.closeButton.setOnClickListener(mCallback278);
            // mboundView11 shares indicatorVisibility with mboundView10, so the loading image
            // appears only when the indicator does.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView11, R.drawable.icon_loading_transparent);
            this.mboundView8.setOnClickListener(mCallback280);
            this.mboundView9.setOnClickListener(mCallback281);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Visibility is set before the load; with an empty URL the view is GONE, and loadImage
            // still receives the null or empty value.
            this.mboundView2.setVisibility(textUtilsIsEmptyViewModelLogoUrlViewGONEViewVISIBLE);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.mboundView2, viewModelLogoUrl);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyright, viewModelCopyright);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView10.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility);
            this.mboundView11.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility);
        }
        // captureView visibility comes from slot 2, flag 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.captureView.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelCaptureViewVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ArPhotoFrameViewModel viewModel = mViewModel != null ? mViewModel : null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel is read once, so the null check and the call use the same object; with no
        // model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source ids match the constructor: 1 is close, 2 is camera change, 3 is cancel on
            // mboundView8 and 4 is save on mboundView9.
            switch(sourceId) {
                case 3: {
                    viewModel.onCancelButtonClicked();
                    break;
                }
                case 1: {
                    viewModel.onCloseButtonClicked();
                    break;
                }
                case 2: {
                    viewModel.onCameraChangeButtonClicked();
                    break;
                }
                case 4: {
                    viewModel.onSaveButtonClicked();
                    break;
                }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.promotionalText
        flag 1 (0x2L): viewModel.logoUrl
        flag 2 (0x4L): viewModel.captureViewVisibility
        flag 3 (0x8L): viewModel.copyright
        flag 4 (0x10L): viewModel.indicatorVisibility
        flag 5 (0x20L): viewModel.previewVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): android.text.TextUtils.isEmpty(viewModel.logoUrl.getValue())?View.GONE:View.VISIBLE
        flag 9 (0x200L): android.text.TextUtils.isEmpty(viewModel.logoUrl.getValue())?View.GONE:View.VISIBLE
    flag mapping end*/
}
