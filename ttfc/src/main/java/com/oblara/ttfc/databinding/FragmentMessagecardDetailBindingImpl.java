/*
 * Binds the message-card detail layout to a MessagecardDetailViewModel by observing two LiveData
 * values: toolVisibility controls the toolbar's visibility and thumbnailUrl feeds the image
 * loader. Each source of change has its own dirty bit. executeBindings tests combined masks so
 * each view is updated only when an input it depends on has changed. Three click listeners route
 * through _internalCallbackOnClick: taps on the root or the image toggle the tools, and a tap on
 * the toolbar asks the view model to close. The constructor's invalidateAll guarantees a first
 * pass that registers both observers, attaches the listeners and sets both views.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import com.oblara.ttfc.R;

public class FragmentMessagecardDetailBindingImpl extends FragmentMessagecardDetailBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the app bar is found by id. Slots 0 to 2 (root, toolbar, thumbnail) are read from
        // the array, and the constructor clears their tags.
        sViewsWithIds.put(R.id.app_bar_layout, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    private final android.view.View.OnClickListener rootClickListener;
    private final android.view.View.OnClickListener thumbnailClickListener;
    private final android.view.View.OnClickListener closeClickListener;

    public FragmentMessagecardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the length of the bindings array, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMessagecardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for toolVisibility and 1 for thumbnailUrl, matching the ids
        // in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.ortiz.touchview.TouchImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        thumbnailClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        closeClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit common to every mask in executeBindings, so this one bit
                // refreshes everything.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both the 0xd and 0xe masks, so a new view model re-reads both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        // Returning true makes the base class request a rebind that reloads only the image.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrlGetValue = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelToolVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelToolVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelToolVisibility = 0;
        com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;

        // 0xf is any of the four bits; with none set, no LiveData is read at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. A change to thumbnailUrl alone (0x2) skips this block: 0x2
            // & 0xd is 0, while 0x2 & 0xe is 0x2, so only the image is reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolVisibility
                    viewModelToolVisibility = viewModel.getToolVisibility();
                }
                // Re-observes slot 0 on the current view model's LiveData, or on none when the
                // view model is null.
                updateLiveDataRegistration(0, viewModelToolVisibility);


                if (viewModelToolVisibility != null) {
                    // read viewModel.toolVisibility.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelToolVisibilityGetValue = viewModelToolVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toolVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelToolVisibility = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelToolVisibilityGetValue);
            }
            // 0xe is 0x2, 0x4 and 0x8, so the URL is read only on a URL change, a new view model
            // or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.thumbnailUrl
                if (viewModel != null) {
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
                updateLiveDataRegistration(1, viewModelThumbnailUrl);

                if (viewModelThumbnailUrl != null) {
                    // read viewModel.thumbnailUrl.getValue()
                    viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                }
            }
        }
        // The listeners are final fields, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.thumbnail.setOnClickListener(this.thumbnailClickListener);
            this.toolbar.setOnClickListener(this.closeClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The URL may be null when no view model or no value is set;
            // DataBindingAdapter.loadImage receives it as is.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.thumbnail, viewModelThumbnailUrlGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null visibility value is unboxed to 0, View.VISIBLE, so the toolbar shows until
            // the view model sets a value.
            this.toolbar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelToolVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 3 and 1 both call changeToolVisibility, so a tap on either the image or the
        // background toggles the tools. Id 2, the toolbar, closes.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Clicks before a view model is set, or after it is cleared, are ignored in all
                // three cases.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeToolVisibility();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.changeToolVisibility();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MessagecardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolVisibility
        flag 1 (0x2L): viewModel.thumbnailUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
