/*
 * Binds the playlist screen's views to a PlaylistViewModel. Five LiveData values from the model
 * drive the top thumbnail, two indicator views, the refresh spinner, and the edit button's text,
 * background and alpha. Swipe-to-refresh and edit-button clicks call back into the model. Changes
 * arrive through onFieldChange or setViewModel, which set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose mask matches. The bits are 0x1 enabledDeleteButton, 0x2 thumbnailUrl, 0x4
 * isRefreshUpdate, 0x8 indicatorVisibility, 0x10 isEditMode, 0x20 model replaced and 0x40 full
 * rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

/**
 * Implements both callback listener interfaces so the two listener objects built in the
 * constructor can route refresh and click events back to this binding.
 */
public class FragmentPlaylistBindingImpl extends FragmentPlaylistBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions. The numbers are their slots in the
        // bindings array, after the bound views at 0 to 6, so the base class can fill appBarLayout
        // and playlist.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.playlist, 8);
    }
    // views
    @NonNull
    private final com.oblara.ttfc.ui.view.NestedCoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 9 views, indexes 0 to 8,
        // which the private constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding can observe. It matches the registration
        // indexes 0 to 4 used in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (com.oblara.ttfc.ui.view.NestedCoordinatorLayout) bindings[0];
        // Clears the tags the layout used to locate each bound view, which leaves those tags free
        // for app code.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.profileEditButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        this.topThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 2);
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough, because every mask in executeBindings includes it.
                // The next pass therefore reads every value and rebinds every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including a change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller knows nothing was
        // applied. A non-PlaylistViewModel value for id 14 fails the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PlaylistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 reruns every LiveData block, so the new model's LiveData are read and
            // re-registered. A null model unregisters all five slots and resets the views to their
            // default values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case casts to the
        // LiveData type registered there. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabledDeleteButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelThumbnailUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabledDeleteButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelEnabledDeleteButton, int fieldId) {
        // Only a fieldId of BR._all marks the bit. The true result lets the base class schedule a
        // rebind, and any other fieldId leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThumbnailUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        // Bit 0x10 controls both the button text and its background in executeBindings, so an
        // edit-mode change redraws both.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that lands mid-bind sets
        // fresh bits and is handled by a later pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailUrlGetValue = null;
        java.lang.String viewModelEditButtonText = null;
        com.oblara.ttfc.ui.viewmodel.PlaylistViewModel viewModel = mViewModel;
        boolean viewModelIsRefreshUpdateGetValue = false;
        int viewModelIndicatorVisibilityGetValue = 0;
        java.lang.Integer viewModelIndicatorVisibilityGetValueBoxed = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelEnabledDeleteButton = null;
        java.lang.Boolean viewModelEnabledDeleteButtonGetValue = null;
        java.lang.Boolean viewModelIsEditModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledDeleteButtonGetValue = false;
        java.lang.Boolean viewModelIsRefreshUpdateGetValueJavaLangBooleanFalse = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThumbnailUrl = null;
        float viewViewViewModelEnabledDeleteButtonGetValue1f05f = 0f;
        android.graphics.drawable.Drawable viewModelEditButtonDrawable = null;

        // 0x7f covers every bit this class sets. With none set, no value is read, though the view
        // branches below are still tested.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is enabledDeleteButton (0x1) plus model replaced (0x20) plus full rebind
            // (0x40). Each block below follows the same pattern of its own bit plus 0x60.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.enabledDeleteButton
                        viewModelEnabledDeleteButton = viewModel.getEnabledDeleteButton();
                    }
                    // Registration comes before the null check, so a missing LiveData clears slot
                    // 0's old observer instead of leaving it attached to a previous model.
                    updateLiveDataRegistration(0, viewModelEnabledDeleteButton);


                    if (viewModelEnabledDeleteButton != null) {
                        // read ViewModel.enabledDeleteButton.getValue()
                        viewModelEnabledDeleteButtonGetValue = viewModelEnabledDeleteButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.enabledDeleteButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledDeleteButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledDeleteButtonGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledDeleteButtonGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.enabledDeleteButton.getValue()) ? 1f : 0.5f
                    viewViewViewModelEnabledDeleteButtonGetValue1f05f = androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledDeleteButtonGetValue ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.thumbnailUrl
                        viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                    }
                    updateLiveDataRegistration(1, viewModelThumbnailUrl);


                    if (viewModelThumbnailUrl != null) {
                        // read ViewModel.thumbnailUrl.getValue()
                        viewModelThumbnailUrlGetValue = viewModelThumbnailUrl.getValue();
                    }
            }
            // A null model or a null value unboxes to false, which stops the refresh spinner.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read ViewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValueJavaLangBooleanFalse = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValueJavaLangBooleanFalse);
            }
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A model without a
            // value therefore shows both indicator views.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read ViewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValueBoxed = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValueBoxed);
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.isEditMode
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    updateLiveDataRegistration(4, viewModelIsEditMode);


                    if (viewModelIsEditMode != null) {
                        // read ViewModel.isEditMode.getValue()
                        viewModelIsEditModeGetValue = viewModelIsEditMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEditMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // Edit mode true picks the delete label with the light blue background. False
                    // or null picks the edit label with the clear background. Both are read
                    // through profileEditButton's own resources and context.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                        viewModelEditButtonText = profileEditButton.getResources().getString(R.string.playlist_delete_button);
                        viewModelEditButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(profileEditButton.getContext(), R.drawable.background_common_ellipse_light_blue_radius_15);
                    } else {
                        viewModelEditButtonText = profileEditButton.getResources().getString(R.string.playlist_edit_button);
                        viewModelEditButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(profileEditButton.getContext(), R.drawable.background_common_ellipse_clear_black_three_radius_15);
                    }
            }
        }

        // Each view branch reuses its block's mask. For example, a thumbnailUrl change sets only
        // 0x2, so 0x2 & 0x62 is nonzero and, of all these branches, only loadImage runs.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        // These views are set only on a full rebind (0x40), which the constructor triggers. The
        // loading gif, both listeners and the toolbar title are not redone on ordinary changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
            this.profileEditButton.setOnClickListener(mCallback1);
            this.swipeRefresh.setOnRefreshListener(mCallback2);
            this.toolbar.setTitle(toolbar.getResources().getString(R.string.playlist_label));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.profileEditButton, viewModelEditButtonDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEditButton, viewModelEditButtonText);
        }
        // Alpha is 1.0 when enabledDeleteButton is true and 0.5 when it is false or null. It is
        // applied only when the build SDK is 11 or higher.
        if ((dirtyFlags & 0x61L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11

            this.profileEditButton.setAlpha(viewViewViewModelEnabledDeleteButtonGetValue1f05f);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValue);
        }
        // A null model or URL passes null to loadImage, so what the thumbnail shows then depends
        // on that adapter.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.topThumbnail, viewModelThumbnailUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId  ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.PlaylistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the swipe is dropped. Otherwise it is forwarded once to
        // onEventListSwiped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.PlaylistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks go to onEditButtonClicked only while a view model is set. The button's look
        // changes only through a later isEditMode or enabledDeleteButton update.
        if (viewModelJavaLangObjectNull) {




            viewModel.onEditButtonClicked();
        }
    }
}
