/*
 * Binds the production screen's layout to a ProductionViewModel. Each observed LiveData, each
 * included binding and the view model itself has one dirty bit, and executeBindings turns the set
 * bits into view updates. LiveData changes arrive through onFieldChange, which sets a bit and
 * returns true so a rebind is scheduled; setViewModel and invalidateAll set higher bits that force
 * every branch to run. Typed text flows back through an inverse listener into searchKeyword, and
 * clicks and the swipe-to-refresh gesture reach the view model through numbered callbacks. The
 * three included bindings are invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.oblara.ttfc.R;

/**
 * One object receives every click and refresh for this layout, through both callback interfaces;
 * the source id given to each listener in the constructor tells the events apart.
 */
public class FragmentProductionBindingImpl extends FragmentProductionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener, com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 15 is the length of the bindings array that mapBindings fills, covering indices 0
        // through 14 used in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The three included layouts hang under the view at index 2, and their bindings take
        // indices 9, 10 and 11, matching the casts passed to super for series, categories and
        // special feature.
        sIncludes.setIncludes(2,
                new String[]{"production_series", "production_categories", "production_special_feature"},
                new int[]{9, 10, 11},
                new int[]{R.layout.production_series, R.layout.production_categories, R.layout.production_special_feature});
        // Views that have ids but no bound expressions still get slots 12 to 14 so they can be
        // exposed as fields; scroll_view, for example, lands at index 12 and is cast to
        // NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.production_series_label, 13);
        sViewsWithIds.put(R.id.search_icon, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    /**
     * Listener instances are created once in the constructor and attached only in the full-rebind
     * branch of executeBindings, so each view keeps the same listener object across later rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback669;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback668;
    @Nullable
    private final android.view.View.OnClickListener mCallback670;
    // Inverse Binding Event Handlers
    private InverseBindingListener productionQueryBarandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings each time the query bar text
        // changes; if the view model or its searchKeyword LiveData is null, the typed text is
        // simply dropped.
        @Override
        public void onChange() {
            // Writes the query bar text back into viewModel.searchKeyword
            String productionQueryBarandroidTextVMSearchKeyword = null;
            // localize variables for thread safety
            // viewModel
            com.oblara.ttfc.ui.viewmodel.ProductionViewModel viewModel = mViewModel;
            // viewModel.searchKeyword != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;
            // viewModel.searchKeyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;


            productionQueryBarandroidTextVMSearchKeyword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(productionQueryBar);
            // viewModel != null
            viewModelSearchKeywordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSearchKeywordJavaLangObjectNull) {


                viewModelSearchKeyword = viewModel.getSearchKeyword();
                // viewModel.searchKeyword != null
                viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {



                    // setValue notifies the observer registered as local field 1, which sets bit
                    // 0x2 and leads to setText on this same view in the next pass;
                    // LiveData.setValue has to be called on the main thread.
                    viewModelSearchKeyword.setValue(((java.lang.String) (productionQueryBarandroidTextVMSearchKeyword)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills a 15-slot array using the include and id
     * tables; the private constructor then picks each view out by its index.
     */
    public FragmentProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local fields, matching cases 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
            , (com.oblara.ttfc.databinding.ProductionCategoriesBinding) bindings[10]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[4]
            , (com.oblara.ttfc.databinding.ProductionSeriesBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.oblara.ttfc.databinding.ProductionSpecialFeatureBinding) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared here, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Each included binding is registered as contained by this one before the listeners and
        // the first invalidation are set up.
        setContainedBinding(this.productionCategories);
        this.productionQueryBar.setTag(null);
        setContainedBinding(this.productionSeries);
        setContainedBinding(this.productionSpecialFeature);
        this.searchButton.setTag(null);
        this.softwareKeyboardOutside.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback669 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback668 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        mCallback670 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Starting with the full-rebind bit means the first executeBindings installs listeners,
        // loads the GIF and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, not ORed: 0x1000 is part of every mask tested in
                // executeBindings, so this single bit makes every branch run.
                mDirtyFlags = 0x1000L;
        }
        // Included bindings are invalidated before requestRebind so they also rebind fully when
        // executeBindingsOn reaches them.
        productionSeries.invalidateAll();
        productionCategories.invalidateAll();
        productionSpecialFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock every writer uses; the included bindings are then
        // asked in turn, and any one with pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productionSeries.hasPendingBindings()) {
            return true;
        }
        if (productionCategories.hasPendingBindings()) {
            return true;
        }
        if (productionSpecialFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and leaves the binding
        // unchanged. An object that is not a ProductionViewModel under id 14 makes the cast throw
        // ClassCastException.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ProductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ProductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every LiveData mask, so a new view model re-reads and re-registers
            // all eight LiveData fields and is passed on to the included special-feature binding.
            mDirtyFlags |= 0x800L;
        }
        // Property listeners are told about the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe their own LiveData too; without
        // a lifecycle owner, LiveData registrations deliver no updates.
        super.setLifecycleOwner(lifecycleOwner);
        productionSeries.setLifecycleOwner(lifecycleOwner);
        productionCategories.setLifecycleOwner(lifecycleOwner);
        productionSpecialFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1, 2, 3, 5, 7, 8, 10)
        // or assigned to an included binding (4, 6, 9); an unknown id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMaskViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSpecialFeatureVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeProductionSpecialFeature((com.oblara.ttfc.databinding.ProductionSpecialFeatureBinding) object, fieldId);
            case 5 :
                return onChangeViewModelSeriesVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeProductionCategories((com.oblara.ttfc.databinding.ProductionCategoriesBinding) object, fieldId);
            case 7 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeProductionSeries((com.oblara.ttfc.databinding.ProductionSeriesBinding) object, fieldId);
            case 10 :
                return onChangeViewModelCategoriesVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes ViewDataBinding schedule a
        // rebind; every handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaskViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaskViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecialFeatureVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpecialFeatureVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductionSpecialFeature(com.oblara.ttfc.databinding.ProductionSpecialFeatureBinding ProductionSpecialFeature, int fieldId) {
        // Bit 0x10 is not part of any mask in executeBindings; the included binding is still
        // executed on each pass through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeriesVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSeriesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductionCategories(com.oblara.ttfc.databinding.ProductionCategoriesBinding ProductionCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductionSeries(com.oblara.ttfc.databinding.ProductionSeriesBinding ProductionSeries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoriesVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCategoriesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 isNoResult, 0x2 searchKeyword, 0x4 maskViewVisibility, 0x8
     * specialFeatureVisibility, 0x10 special-feature binding, 0x20 seriesVisibility, 0x40
     * categories binding, 0x80 isRefreshUpdate, 0x100 indicatorVisibility, 0x200 series binding,
     * 0x400 categoriesVisibility, 0x800 viewModel, 0x1000 full rebind. Each mask below is one of
     * these bits ORed with 0x1800.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;
        com.oblara.ttfc.ui.viewmodel.ProductionViewModel viewModel = mViewModel;
        java.lang.Integer viewModelMaskViewVisibilityInt0 = null;
        int viewModelSpecialFeatureVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSeriesVisibility = null;
        java.lang.Integer viewModelSpecialFeatureVisibilityInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        boolean viewModelIsNoResultBoolean = false;
        java.lang.Integer viewModelIsNoResultViewVISIBLEViewGONE = null;
        int viewModelCategoriesVisibilityInt = 0;
        int viewModelIndicatorVisibilityInt = 0;
        java.lang.Integer viewModelIndicatorVisibilityInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaskViewVisibility = null;
        java.lang.Boolean viewModelIsNoResultBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        int viewModelSeriesVisibilityInt = 0;
        java.lang.Boolean viewModelIsRefreshUpdateBoolean = null;
        boolean viewModelIsRefreshUpdateUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpecialFeatureVisibility = null;
        java.lang.Integer viewModelSeriesVisibilityInt0 = null;
        int viewModelIsNoResultViewVISIBLEViewGONE0 = 0;
        int viewModelMaskViewVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCategoriesVisibility = null;
        java.lang.Integer viewModelCategoriesVisibilityInt0 = null;

        // 0x1daf is the union of every LiveData bit with 0x800 and 0x1000; when only
        // included-binding bits (0x10, 0x40, 0x200) are set, all reads are skipped.
        if ((dirtyFlags & 0x1dafL) != 0) {


            // Worked example: after setViewModel the flags hold 0x800, and 0x1801 & 0x800 is
            // nonzero, so this block runs; a lone searchKeyword change (0x2) gives 0x1801 & 0x2 =
            // 0 and skips it.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // This is called even with null, so switching to a view model whose LiveData
                    // is null, or to no view model, drops the observer on the old LiveData; slot 0
                    // matches case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    // A null LiveData or value unboxes to false, so the no-result text ends up
                    // GONE.
                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultBoolean1 = viewModelIsNoResult.getValue();
                    }


                    // read safeUnbox(viewModel.isNoResult.getValue())
                    viewModelIsNoResultBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultBoolean1);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelIsNoResultBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultBoolean))?(android.view.View.VISIBLE):(android.view.View.GONE));
                    // read safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE0 = viewModelIsNoResultViewVISIBLEViewGONE;
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.getSearchKeyword();
                    }
                    updateLiveDataRegistration(1, viewModelSearchKeyword);


                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchKeyword.getValue()
                        viewModelSearchKeywordGetValue = viewModelSearchKeyword.getValue();
                    }
            }
            // A missing view model or unset value unboxes to 0, which equals View.VISIBLE, so the
            // mask view is shown in that case; the series, special-feature, indicator and
            // categories values below behave the same way.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maskViewVisibility
                        viewModelMaskViewVisibility = viewModel.getMaskViewVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelMaskViewVisibility);


                    if (viewModelMaskViewVisibility != null) {
                        // read viewModel.maskViewVisibility.getValue()
                        viewModelMaskViewVisibilityInt0 = viewModelMaskViewVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.maskViewVisibility.getValue())
                    viewModelMaskViewVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaskViewVisibilityInt0);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specialFeatureVisibility
                        viewModelSpecialFeatureVisibility = viewModel.getSpecialFeatureVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelSpecialFeatureVisibility);


                    if (viewModelSpecialFeatureVisibility != null) {
                        // read viewModel.specialFeatureVisibility.getValue()
                        viewModelSpecialFeatureVisibilityInt0 = viewModelSpecialFeatureVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.specialFeatureVisibility.getValue())
                    viewModelSpecialFeatureVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpecialFeatureVisibilityInt0);
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seriesVisibility
                        viewModelSeriesVisibility = viewModel.getSeriesVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelSeriesVisibility);


                    if (viewModelSeriesVisibility != null) {
                        // read viewModel.seriesVisibility.getValue()
                        viewModelSeriesVisibilityInt0 = viewModelSeriesVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.seriesVisibility.getValue())
                    viewModelSeriesVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeriesVisibilityInt0);
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(7, viewModelIsRefreshUpdate);


                    // A null Boolean unboxes to false, which stops the refresh spinner.
                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateBoolean = viewModelIsRefreshUpdate.getValue();
                    }


                    // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateBoolean);
            }
            // One indicator value drives two views, mboundView7 and the GIF image mboundView8, so
            // both always share the same visibility.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityInt0 = viewModelIndicatorVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.indicatorVisibility.getValue())
                    viewModelIndicatorVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityInt0);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoriesVisibility
                        viewModelCategoriesVisibility = viewModel.getCategoriesVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelCategoriesVisibility);


                    if (viewModelCategoriesVisibility != null) {
                        // read viewModel.categoriesVisibility.getValue()
                        viewModelCategoriesVisibilityInt0 = viewModelCategoriesVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.categoriesVisibility.getValue())
                    viewModelCategoriesVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoriesVisibilityInt0);
            }
        }
        // The view-update half tests each mask again against the same snapshot, so a view is
        // touched only when its own bit, the view-model bit or the full-rebind bit was set.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView6.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE0);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView7.setVisibility(viewModelIndicatorVisibilityInt);
            this.mboundView8.setVisibility(viewModelIndicatorVisibilityInt);
        }
        // This block runs only on a full rebind, so the loading GIF and all listeners are bound
        // once rather than on every LiveData change. The watcher feeds the inverse listener that,
        // together with setText below, forms the two-way text binding.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView8, R.drawable.icon_loading_transparent);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productionQueryBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productionQueryBarandroidTextAttrChanged);
            this.searchButton.setOnClickListener(mCallback670);
            this.softwareKeyboardOutside.setOnClickListener(mCallback669);
            this.swipeRefresh.setOnRefreshListener(mCallback668);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.productionCategories.getRoot().setVisibility(viewModelCategoriesVisibilityInt);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productionQueryBar, viewModelSearchKeywordGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.productionSeries.getRoot().setVisibility(viewModelSeriesVisibilityInt);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.productionSpecialFeature.getRoot().setVisibility(viewModelSpecialFeatureVisibilityInt);
        }
        // Tested with 0x1800 alone: the included special-feature binding gets this same view model
        // whenever it is replaced or everything is invalidated.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.productionSpecialFeature.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.softwareKeyboardOutside.setVisibility(viewModelMaskViewVisibilityInt);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateUnboxed);
        }
        // Included bindings run after this binding has set their root visibility and view model,
        // so their own pass already sees the new view model.
        executeBindingsOn(productionSeries);
        executeBindingsOn(productionCategories);
        executeBindingsOn(productionSpecialFeature);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProductionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId 2 comes from the mask view and 3 from the search button; any other id does
        // nothing, and with a null view model the click is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onMaskViewClicked()
                    viewModel.onMaskViewClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onSearchButtonClicked()
                    viewModel.onSearchButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Only one refresh listener exists, so sourceId is not checked; a swipe with no view model is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ProductionViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // viewModel.onEventListSwiped()
            viewModel.onEventListSwiped();
        }
    }
}
