/*
 * Binds the download-device-list screen to a DownloadDeviceListViewModel. It maps the inflated
 * layout into view fields, watches four LiveData values of the view model and turns them into
 * visibility and alpha changes, and routes four clicks back to view-model methods. All state
 * passes through the mDirtyFlags bit set. setViewModel, invalidateAll and the LiveData change
 * callbacks OR bits into it under the object's lock, then requestRebind schedules executeBindings.
 * executeBindings takes and clears the bits in one locked step before touching any view. Bit 0x20,
 * set by invalidateAll, is the bit that also attaches the click listeners and starts the loading
 * GIF.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements Listener so that the four click listeners built in the constructor can call back into
 * _internalCallbackOnClick with their source ids.
 */
public class FragmentDownloadDeviceListBindingImpl extends FragmentDownloadDeviceListBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression: slots 9, 10 and 11. Slots 0 to 8 belong to the views that carry binding
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.download_device_list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views held by slot number. Slot 5 is the clickable view whose click calls
     * onDeleteButtonClicked and whose visibility and alpha follow isEditMode and
     * isDeleteButtonEnabled. Slot 6 is the text shown by isNoResult. Slots 7 and 8 are the pair
     * driven by indicatorVisibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback382;
    @Nullable
    private final android.view.View.OnClickListener mCallback380;
    @Nullable
    private final android.view.View.OnClickListener mCallback379;
    @Nullable
    private final android.view.View.OnClickListener mCallback381;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root into an array of 12 slots, indices 0 to 11, which
     * matches the highest slot 11 used in sViewsWithIds and in the casts below.
     */
    public FragmentDownloadDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one slot per watched LiveData, ids 0 to 3. These are
        // the ids passed to updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Tags are cleared only on the bound views once mapping is done. Views listed only in
        // sViewsWithIds are not touched.
        this.cancelButton.setTag(null);
        this.editButton.setTag(null);
        this.iconDownloadQuestion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // listeners
        mCallback382 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        // Together with the listener built just above for id 4, these give source ids 1 to 4.
        // executeBindings decides which view gets which listener.
        mCallback380 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback379 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback381 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Must run last, after every view field and listener is assigned, because it schedules
        // executeBindings, which reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value shrinks to the single bit
                // 0x20. Every mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38)
                // contains 0x20, so one pass recomputes every view and also runs the listener
                // block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // executeBindings resets the field to 0 inside the same lock before it updates views,
            // so this turns false as soon as a pass has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 14, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller can see the variable was
        // not set. A value of the wrong type fails at the cast with ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every per-value mask, so a new view model causes all four LiveData to
            // be re-read and re-registered. It is not in the 0x20-only block, so listeners are not
            // reattached; they read mViewModel when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration in
        // executeBindings: 0 isNoResult, 1 isDeleteButtonEnabled, 2 indicatorVisibility, 3
        // isEditMode. Unknown ids return false and dirty nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeleteButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. Any other fieldId leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleteButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleteButtonEnabled, int fieldId) {
        // Bit 0x2 reaches only the 0x32 block, so this change re-reads isDeleteButtonEnabled and
        // updates only the alpha of the slot-5 view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Bit 0x4 reaches only the 0x34 block, which sets the visibility of the slot-7 and slot-8
        // views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        // Bit 0x8 reaches only the 0x38 block, which swaps the four views driven by edit mode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsNoResultGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        float viewModelIsDeleteButtonEnabledAnimateAlpha = 0f;
        boolean viewModelIsDeleteButtonEnabledGetValue = false;
        int viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE = 0;
        int viewModelIndicatorVisibilityGetValue = 0;
        int viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;
        // mViewModel is read once into a local so the whole pass works on one instance, even if
        // setViewModel runs meanwhile.
        com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleteButtonEnabled = null;
        boolean viewModelIsEditModeGetValue = false;
        int viewModelIsNoResultGetValueViewVISIBLEViewGONE = 0;

        // 0x3f covers bits 0 to 5, which are all the input bits. When none of them is set there is
        // nothing to recompute.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines isNoResult (0x1), viewModel (0x10) and invalidateAll (0x20). For
            // example, after setViewModel alone the flags are 0x10, and 0x10 & 0x31 = 0x10, so
            // this block runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Called even when the LiveData is null; the null replaces whatever was
                    // registered at id 0 before, such as a previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    // A missing LiveData leaves the default false, and safeUnbox turns a null
                    // value into false. Either way the no-result view ends up GONE.
                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResult.getValue());
                    }


                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultGetValueViewVISIBLEViewGONE = ((viewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleteButtonEnabled
                        viewModelIsDeleteButtonEnabled = viewModel.isDeleteButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelIsDeleteButtonEnabled);


                    // With no LiveData or a null value the flag stays false, which gives an alpha
                    // of 0.5.
                    if (viewModelIsDeleteButtonEnabled != null) {
                        // read viewModel.isDeleteButtonEnabled.getValue()
                        viewModelIsDeleteButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeleteButtonEnabled.getValue());
                    }


                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsDeleteButtonEnabledGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isDeleteButtonEnabled.getValue() ? 1.0f : 0.5f
                    viewModelIsDeleteButtonEnabledAnimateAlpha = ((viewModelIsDeleteButtonEnabledGetValue) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelIndicatorVisibility);


                    // safeUnbox turns a null Integer into 0, and a missing LiveData leaves the
                    // default 0. Since 0 equals View.VISIBLE, both indicator views are shown in
                    // either case.
                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditMode
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    updateLiveDataRegistration(3, viewModelIsEditMode);


                    // A missing LiveData or a null value counts as not editing.
                    if (viewModelIsEditMode != null) {
                        // read viewModel.isEditMode.getValue()
                        viewModelIsEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditMode.getValue());
                    }


                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsEditModeGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isEditMode.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE = ((viewModelIsEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read !viewModel.isEditMode.getValue()
                    viewModelIsEditModeGetValue = !viewModelIsEditModeGetValue;


                // viewModelIsEditModeGetValue was negated in place just above, so the visibility
                // computed after this point is the inverse of the first one. Reordering these
                // steps would make the two results equal.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsEditModeGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read !viewModel.isEditMode.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE1 = ((viewModelIsEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.cancelButton.setOnClickListener(mCallback379);
            // Listeners are attached and the GIF loaded only on passes that carry 0x20. The cancel
            // button gets id 1, the edit button id 3, the question icon id 2 and the slot-5 view
            // id 4.
            this.editButton.setOnClickListener(mCallback381);
            this.iconDownloadQuestion.setOnClickListener(mCallback380);
            this.mboundView5.setOnClickListener(mCallback382);
            // The GIF is loaded into slot 8 on each full pass. Whether it shows is decided
            // separately by indicatorVisibility.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView8, R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.cancelButton.setVisibility(viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE);
            // When isEditMode is true, the cancel button and the slot-5 view are VISIBLE while the
            // edit button and the toolbar are INVISIBLE; when false it is the reverse. INVISIBLE
            // keeps each view's layout space, so the swap does not shift the layout.
            this.editButton.setVisibility(viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE1);
            this.mboundView5.setVisibility(viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE);
            this.toolbar.setVisibility(viewModelIsEditModeGetValueViewVISIBLEViewINVISIBLE1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // View.setAlpha exists only from API 11, hence the guard. On older builds the
                // alpha is left unchanged.
                this.mboundView5.setAlpha(viewModelIsDeleteButtonEnabledAnimateAlpha);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(viewModelIsNoResultGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(viewModelIndicatorVisibilityGetValue);
            // The Integer from indicatorVisibility goes straight to setVisibility, so the view
            // model has to hold View.VISIBLE, View.INVISIBLE or View.GONE.
            this.mboundView8.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 cancel, 2 question, 3 edit, 4 delete.
        // Each case reads mViewModel once into a local and does nothing if it is null, so a click
        // before setViewModel is ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeleteButtonClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQuestionButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.DownloadDeviceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditButtonClicked();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.isNoResult
//   flag 1 (0x2L): viewModel.isDeleteButtonEnabled
//   flag 2 (0x4L): viewModel.indicatorVisibility
//   flag 3 (0x8L): viewModel.isEditMode
//   flag 4 (0x10L): viewModel
//   flag 5 (0x20L): null
//   flag 6 (0x40L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
//   flag 7 (0x80L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
//   flag 8 (0x100L): viewModel.isEditMode.getValue() ? View.VISIBLE : View.INVISIBLE
//   flag 9 (0x200L): viewModel.isEditMode.getValue() ? View.VISIBLE : View.INVISIBLE
//   flag 10 (0x400L): viewModel.isDeleteButtonEnabled.getValue() ? 1.0f : 0.5f
//   flag 11 (0x800L): viewModel.isDeleteButtonEnabled.getValue() ? 1.0f : 0.5f
//   flag 12 (0x1000L): !viewModel.isEditMode.getValue() ? View.VISIBLE : View.INVISIBLE
//   flag 13 (0x2000L): !viewModel.isEditMode.getValue() ? View.VISIBLE : View.INVISIBLE
// end
