/*
 * Connects the favorite-production edit screen's views to a FavoriteProductionEditViewModel. Four
 * LiveData values from the view model drive four things: the no-result text's visibility, the
 * loading indicator's visibility, the delete button's alpha and the swipe-refresh spinner. Two
 * click listeners and one refresh listener send user actions back to the view model. A bit mask,
 * mDirtyFlags, guarded by this object's lock, records which inputs changed. setViewModel and the
 * LiveData change handlers set bits in it and ask for a rebind; executeBindings then takes and
 * clears the mask, reads only the affected values and pushes them to the views.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentFavoriteProductionEditBindingImpl extends FragmentFavoriteProductionEditBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to fixed slots 7, 8 and 9 of the bindings array, so mapBindings puts
        // those views at those indexes while the other views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.favorite_production_edit_list, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text shown only when isNoResult holds true; otherwise it is GONE.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * This view and mboundView6 always receive the same visibility value from indicatorVisibility.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Receives the loading GIF once on full invalidation and is then shown or hidden with the
     * indicator.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    /**
     * Refresh callback built with source id 3; it routes swipes to _internalCallbackOnRefresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback192;
    /**
     * Cancel-button callback with source id 1; mCallback191 uses id 2 for the delete button, and
     * both reach _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    public FragmentFavoriteProductionEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the views into an array of 10 slots, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteProductionEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching LiveData registration ids 0 to
        // 3 used in executeBindings; array slots 7, 1, 2, 9, 3 and 8 become the superclass's view
        // fields in that order.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The tags only served to locate views during mapping, so they are cleared once each view
        // has been captured.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.swipeRefresh.setTag(null);
        // Associates this binding with the root view so a later lookup on that root can find it.
        setRootTag(root);
        // listeners
        mCallback192 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 3);
        mCallback191 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback190 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully dirty so the first executeBindings wires the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 alone is enough, because every group mask in
                // executeBindings (0x31, 0x38, 0x32, 0x34) contains 0x20, so all groups run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the check is taken under the same lock that
            // the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the view model variable; for any other id the method returns false, telling the
        // caller the variable was not accepted.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FavoriteProductionEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FavoriteProductionEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is included in all four group masks, so a new view model makes every
            // LiveData be read again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 14 changed, before the rebind is
        // requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 isNoResult, 1
        // isDeleteButtonEnabled, 2 isRefreshUpdate, 3 indicatorVisibility. A true result reports a
        // change that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeleteButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, is treated as a change; it sets
        // bit 0x1, which belongs to group mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleteButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleteButtonEnabled, int fieldId) {
        // Sets bit 0x2, which belongs to the delete-button alpha mask 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Sets bit 0x4, which belongs to the refresh mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Sets bit 0x8, which belongs to the indicator mask 0x38.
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a LiveData is null: safeUnbox turns a null
        // Boolean into false and a null Integer into 0.
        java.lang.Boolean viewModelIsNoResultGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = false;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleteButtonEnabled = null;
        float viewModelIsDeleteButtonEnabledViewAlphaFloat05F10F = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        java.lang.Boolean viewModelIsDeleteButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue = false;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        com.oblara.ttfc.ui.viewmodel.FavoriteProductionEditViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5; if none of them is set, nothing is read and only the branches
        // below run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1 (isNoResult) plus 0x10 (view model) plus 0x20 (full invalidation).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Observes the current LiveData under local id 0, switching observation when
                    // the view model supplies a different instance.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                // Records in the local copy of the flags which branch of the visibility ternary
                // was taken.
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x38 is 0x8 (indicatorVisibility) plus 0x10 plus 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            // 0x32 is 0x2 (isDeleteButtonEnabled) plus 0x10 plus 0x20. A true value gives alpha
            // 1.0; false or null gives 0.5.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleteButtonEnabled
                        viewModelIsDeleteButtonEnabled = viewModel.isDeleteButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelIsDeleteButtonEnabled);


                    if (viewModelIsDeleteButtonEnabled != null) {
                        // read viewModel.isDeleteButtonEnabled.getValue()
                        viewModelIsDeleteButtonEnabledGetValue = viewModelIsDeleteButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleteButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeleteButtonEnabledGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleteButtonEnabled.getValue()) ? 1.0f : 0.5f
                    viewModelIsDeleteButtonEnabledViewAlphaFloat05F10F = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabledGetValue) ? (1.0f) : (0.5f));
            }
            // 0x34 is 0x4 (isRefreshUpdate) plus 0x10 plus 0x20; a null value unboxes to false,
            // which stops the spinner.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // View.setAlpha exists only from API 11, so the call is guarded on the build SDK
            // level.
            if (getBuildSdkInt() >= 11) {
            this.deleteButton.setAlpha(viewModelIsDeleteButtonEnabledViewAlphaFloat05F10F);
            }
        }
        // This runs only on full invalidation; the listeners and the GIF are set once, because the
        // callback objects never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelButton.setOnClickListener(mCallback190);
            this.deleteButton.setOnClickListener(mCallback191);
            // The loading GIF is loaded through the app's DataBindingAdapter.loadGif binding
            // adapter.
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback192);
        }
        // For example, an isNoResult value of null unboxes to false and hides the text with GONE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The Integer from the view model is used directly as the visibility constant; a null
            // value becomes 0, which is View.VISIBLE.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The spinner mirrors isRefreshUpdate, so the view model has to reset that value to
            // stop it.
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.FavoriteProductionEditViewModel viewModel = mViewModel;



        // If no view model is set, the swipe does nothing, and the spinner stays under the control
        // of isRefreshUpdate bindings.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEventListSwiped();
        }
    }
    /**
     * sourceId 2 is the delete button and 1 is the cancel button; any other id is ignored, and a
     * null view model makes either click a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.FavoriteProductionEditViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeleteButtonClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.isDeleteButtonEnabled
        flag 2 (0x4L): viewModel.isRefreshUpdate
        flag 3 (0x8L): viewModel.indicatorVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleteButtonEnabled.getValue()) ? 1.0f : 0.5f
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleteButtonEnabled.getValue()) ? 1.0f : 0.5f
    flag mapping end*/
}
