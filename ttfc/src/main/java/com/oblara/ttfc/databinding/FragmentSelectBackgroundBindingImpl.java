/*
 * Connects the select-background screen's views to a SelectBackgroundViewModel, tracking what
 * needs redrawing in the bit set mDirtyFlags. The view model can change in three ways: observed
 * LiveData reports through onFieldChange, which sets one bit per field; setViewModel sets bit
 * 0x40; and invalidateAll replaces the flags with 0x80. executeBindings takes and clears the flags
 * under a lock, recomputes only the values whose bits are set, and writes tab colours, panel
 * visibility, labels and the loading indicator. It then hands the view model to the two included
 * bindings. Clicks on four views come back through _internalCallbackOnClick, which picks a
 * view-model method by source id.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Implementing the click listener interface lets a single method serve all four clickable views,
 * with each listener carrying its own source id.
 */
public class FragmentSelectBackgroundBindingImpl extends FragmentSelectBackgroundBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * Slot 9 (the inner ConstraintLayout) hosts two included layouts, stored at binding slots 12
     * and 13; 16 is the total slot count used by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(9, 
            new String[] {"select_background_original", "select_background_scene"},
            new int[] {12, 13},
            new int[] {com.oblara.ttfc.R.layout.select_background_original, 
                com.oblara.ttfc.R.layout.select_background_scene});
        // These views are found by id only and get no expressions; they land in slots 14 and 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblara.ttfc.R.id.app_bar_layout, 14);
        sViewsWithIds.put(com.oblara.ttfc.R.id.select_background_title, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 and mboundView11 both take their visibility from indicatorVisibility;
     * mboundView11 also shows the loading GIF.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    /**
     * mboundView5 and mboundView8 are tab backgrounds whose colours swap with tabIndex.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback342;
    /**
     * Each callback wraps this binding with a source id from 1 to 4: 1 cancel, 2 submit, 3
     * original tab, 4 scene tab.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback343;
    @Nullable
    private final android.view.View.OnClickListener mCallback344;
    @Nullable
    private final android.view.View.OnClickListener mCallback341;

    /**
     * mapBindings walks the root view and fills a 16-slot array, using the include and id tables
     * above to place each view at its index.
     */
    public FragmentSelectBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSelectBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields match onFieldChange cases 0–5. The casts must follow the superclass
        // constructor's parameter order, since each slot is passed positionally.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.oblara.ttfc.databinding.SelectBackgroundOriginalBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.oblara.ttfc.databinding.SelectBackgroundSceneBinding) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.selectBackgroundCancelButton.setTag(null);
        // Registers the included binding as a child of this one; the same is done for the scene
        // include below.
        setContainedBinding(this.selectBackgroundOriginal);
        this.selectBackgroundOriginalLabel.setTag(null);
        this.selectBackgroundOriginalTab.setTag(null);
        setContainedBinding(this.selectBackgroundScene);
        this.selectBackgroundSceneLabel.setTag(null);
        this.selectBackgroundSceneTab.setTag(null);
        this.selectBackgroundSubmitButton.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // listeners
        mCallback342 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback343 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback344 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback341 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, so the first executeBindings pass (flag 0x80) can
        // attach them as click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits. 0x80 is enough on its own because
                // every mask tested in executeBindings (0xfc, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0, 0x80)
                // includes it, so every value is recomputed.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full rebind reaches their views as well.
        selectBackgroundOriginal.invalidateAll();
        selectBackgroundScene.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if this binding has any bit set or if either child has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectBackgroundOriginal.hasPendingBindings()) {
            return true;
        }
        if (selectBackgroundScene.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id returns false, so the caller knows the
        // variable was not applied.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model-dependent mask (0xc4, 0xc8, 0xd0, 0xe0, 0xc0) includes 0x40, so a
            // new view model re-reads all four LiveData fields and is passed on to the includes.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so LiveData observed inside the included bindings follows the
        // same lifecycle.
        selectBackgroundOriginal.setLifecycleOwner(lifecycleOwner);
        selectBackgroundScene.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets dirty bit 1<<n. Ids 2–5 are the LiveData slots registered in
        // executeBindings; ids 0 and 1 are the two includes. A true result asks for a rebind, and
        // an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectBackgroundScene((com.oblara.ttfc.databinding.SelectBackgroundSceneBinding) object, fieldId);
            case 1 :
                return onChangeSelectBackgroundOriginal((com.oblara.ttfc.databinding.SelectBackgroundOriginalBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOriginalTabTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSceneTabTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectBackgroundScene(com.oblara.ttfc.databinding.SelectBackgroundSceneBinding SelectBackgroundScene, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id is ignored and returns false. The
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectBackgroundOriginal(com.oblara.ttfc.databinding.SelectBackgroundOriginalBinding SelectBackgroundOriginal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalTabTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOriginalTabTitle, int fieldId) {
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
    private boolean onChangeViewModelSceneTabTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSceneTabTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing under the lock means changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTabIndex = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOriginalTabTitle = null;
        com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
        int viewModelSceneLabelColor = 0;
        int viewModelSceneTabSceneTabActiveOriginalTabSceneTabInactive = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSceneTabTitle = null;
        java.lang.String viewModelOriginalTabTitleGetValue = null;
        int viewModelTabIndexGetValue1 = 0;
        boolean viewModelTabIndexGetValue2 = false;
        java.lang.String viewModelSceneTabTitleGetValue = null;
        java.lang.Integer viewModelTabIndexGetValue = null;
        int selectBackgroundOriginalRootViewVISIBLESelectBackgroundOriginalRootViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        boolean tabIndexViewModelTabIndexInt1 = false;
        int viewModelIndicatorVisibilityViewVISIBLEViewGONE = 0;
        int selectBackgroundSceneRootViewVISIBLESelectBackgroundSceneRootViewGONE = 0;
        int viewModelOriginalLabelColorAndroidColorLightBlueViewModelSceneLabelColorViewModelOriginalLabelColorViewModelSceneLabelColorAndroidColorWhite = 0;
        int viewModelOriginalTabSceneTabActiveSceneTabInactiveOriginalTabSceneTabInactiveSceneTabActive = 0;

        // 0xfc covers bits 2–7: any of the four LiveData fields, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xfcL) != 0) {


            // 0xc4 means tabIndex changed, the view model changed, or a full rebind was requested.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tabIndex
                        viewModelTabIndex = viewModel.getTabIndex();
                    }
                    // Switches observation at slot 2 to the current LiveData. It is called even
                    // when that is null, for example when no view model is set.
                    updateLiveDataRegistration(2, viewModelTabIndex);


                    // safeUnbox below turns a null value into 0, so a missing tabIndex behaves
                    // like tab 0: the original panel shows and the scene panel is hidden.
                    if (viewModelTabIndex != null) {
                        // read ViewModel.tabIndex.getValue()
                        viewModelTabIndexGetValue = viewModelTabIndex.getValue();
                    }


                    // read safeUnbox(ViewModel.tabIndex.getValue())
                    viewModelTabIndexGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabIndexGetValue);
                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 0
                    viewModelTabIndexGetValue2 = (viewModelTabIndexGetValue1) == (0);
                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 1
                    tabIndexViewModelTabIndexInt1 = (viewModelTabIndexGetValue1) == (1);
                // These higher bits go into the local copy only and record which side of each
                // tabIndex conditional applies.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelTabIndexGetValue2) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Worked cases: with tabIndex 1, the scene panel is VISIBLE, the original panel is
                // GONE, the scene label is light_blue, the original label is white, mboundView5 is
                // white and mboundView8 is light_blue. With tabIndex 2, both panels are GONE and
                // the colours follow the non-zero side.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(tabIndexViewModelTabIndexInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 0 ? @color/white : @color/light_blue
                    viewModelSceneLabelColor = ((viewModelTabIndexGetValue2) ? getColorFromResource(selectBackgroundSceneLabel, R.color.white) : getColorFromResource(selectBackgroundSceneLabel, R.color.light_blue));
                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 0 ? @color/light_blue : @color/white
                    viewModelOriginalLabelColorAndroidColorLightBlueViewModelSceneLabelColorViewModelOriginalLabelColorViewModelSceneLabelColorAndroidColorWhite = ((viewModelTabIndexGetValue2) ? getColorFromResource(selectBackgroundOriginalLabel, R.color.light_blue) : getColorFromResource(selectBackgroundOriginalLabel, R.color.white));
                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 0 ? View.VISIBLE : View.GONE
                    selectBackgroundOriginalRootViewVISIBLESelectBackgroundOriginalRootViewGONE = ((viewModelTabIndexGetValue2) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 0 ? @color/light_blue : @color/white
                    viewModelSceneTabSceneTabActiveOriginalTabSceneTabInactive = ((viewModelTabIndexGetValue2) ? getColorFromResource(mboundView5, R.color.light_blue) : getColorFromResource(mboundView5, R.color.white));
                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 0 ? @color/white : @color/light_blue
                    viewModelOriginalTabSceneTabActiveSceneTabInactiveOriginalTabSceneTabInactiveSceneTabActive = ((viewModelTabIndexGetValue2) ? getColorFromResource(mboundView8, R.color.white) : getColorFromResource(mboundView8, R.color.light_blue));
                    // read safeUnbox(ViewModel.tabIndex.getValue()) == 1 ? View.VISIBLE : View.GONE
                    selectBackgroundSceneRootViewVISIBLESelectBackgroundSceneRootViewGONE = ((tabIndexViewModelTabIndexInt1) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // 0xc8 means originalTabTitle, the view model, or a full rebind; the title stays null
            // when there is no view model.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.originalTabTitle
                        viewModelOriginalTabTitle = viewModel.getOriginalTabTitle();
                    }
                    updateLiveDataRegistration(3, viewModelOriginalTabTitle);


                    if (viewModelOriginalTabTitle != null) {
                        // read ViewModel.originalTabTitle.getValue()
                        viewModelOriginalTabTitleGetValue = viewModelOriginalTabTitle.getValue();
                    }
            }
            // 0xd0 means indicatorVisibility, the view model, or a full rebind.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelIndicatorVisibility);


                    // The value is used directly as a visibility constant. A null unboxes to 0,
                    // which is View.VISIBLE, so a missing value shows the indicator.
                    if (viewModelIndicatorVisibility != null) {
                        // read ViewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read safeUnbox(ViewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            // 0xe0 means sceneTabTitle, the view model, or a full rebind.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sceneTabTitle
                        viewModelSceneTabTitle = viewModel.getSceneTabTitle();
                    }
                    updateLiveDataRegistration(5, viewModelSceneTabTitle);


                    if (viewModelSceneTabTitle != null) {
                        // read ViewModel.sceneTabTitle.getValue()
                        viewModelSceneTabTitleGetValue = viewModelSceneTabTitle.getValue();
                    }
            }
        }

        // Both indicator views get the same visibility, so they always appear and disappear
        // together.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView10.setVisibility(viewModelIndicatorVisibilityViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelIndicatorVisibilityViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation, so setViewModel alone never reloads the GIF or
        // reattaches the listeners; they stay bound to this binding and read mViewModel at click
        // time.
        if ((dirtyFlags & 0x80L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView11, R.drawable.icon_loading_transparent);
            this.selectBackgroundCancelButton.setOnClickListener(mCallback341);
            this.selectBackgroundOriginalTab.setOnClickListener(mCallback343);
            this.selectBackgroundSceneTab.setOnClickListener(mCallback344);
            this.selectBackgroundSubmitButton.setOnClickListener(mCallback342);
        }
        // Applies the colours and panel visibility computed in the tabIndex block, using the same
        // 0xc4 mask so values and writes stay in step.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelSceneTabSceneTabActiveOriginalTabSceneTabInactive));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelOriginalTabSceneTabActiveSceneTabInactiveOriginalTabSceneTabInactiveSceneTabActive));
            // Visibility is set on each included layout's root, so the whole panel is shown or
            // hidden.
            this.selectBackgroundOriginal.getRoot().setVisibility(selectBackgroundOriginalRootViewVISIBLESelectBackgroundOriginalRootViewGONE);
            this.selectBackgroundOriginalLabel.setTextColor(viewModelOriginalLabelColorAndroidColorLightBlueViewModelSceneLabelColorViewModelOriginalLabelColorViewModelSceneLabelColorAndroidColorWhite);
            this.selectBackgroundScene.getRoot().setVisibility(selectBackgroundSceneRootViewVISIBLESelectBackgroundSceneRootViewGONE);
            this.selectBackgroundSceneLabel.setTextColor(viewModelSceneLabelColor);
        }
        // On a new view model or a full rebind, the same instance is passed to both included
        // bindings.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.selectBackgroundOriginal.setViewModel(viewModel);
            this.selectBackgroundScene.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null title, for example with no view model set, is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBackgroundOriginalLabel, viewModelOriginalTabTitleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBackgroundSceneLabel, viewModelSceneTabTitleGetValue);
        }
        // The children run after this binding, so they bind with the view model just passed to
        // them.
        executeBindingsOn(selectBackgroundOriginal);
        executeBindingsOn(selectBackgroundScene);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the callback constructed with it; any unknown id falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel vm = mViewModel;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // If no view model is set, the cancel click does nothing.
                if (vmJavaLangObjectNull) {




                    vm.onSelectBackgroundCancelButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel vm = mViewModel;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onSelectBackgroundSubmitButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Tab index 0 matches the tabIndex == 0 case in executeBindings, which shows the
                // original panel.
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onTabClicked(0)
                    viewModel.onTabClicked(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.SelectBackgroundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Tab index 1 matches the tabIndex == 1 case, which shows the scene panel.
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onTabClicked(1)
                    viewModel.onTabClicked(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectBackgroundScene
        flag 1 (0x2L): selectBackgroundOriginal
        flag 2 (0x4L): viewModel.tabIndex
        flag 3 (0x8L): viewModel.originalTabTitle
        flag 4 (0x10L): viewModel.indicatorVisibility
        flag 5 (0x20L): viewModel.sceneTabTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
