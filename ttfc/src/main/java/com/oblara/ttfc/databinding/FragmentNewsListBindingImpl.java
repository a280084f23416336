/*
 * Copies values from a NewsListViewModel onto the news list screen and sends pull-to-refresh
 * gestures back to it. The model's four LiveData values (no-result flag, title, refresh state and
 * indicator visibility) each own one bit of mDirtyFlags. A change arriving through onFieldChange
 * or setViewModel sets bits and requests a rebind. executeBindings then reads the bits, fetches
 * only the affected LiveData again and updates the matching views. The full-invalidation bit 0x20
 * runs every section plus a one-time setup of the loading image and refresh listener. A refresh
 * gesture reaches _internalCallbackOnRefresh, which calls the model's onEventListSwiped.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class FragmentNewsListBindingImpl extends FragmentNewsListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has nothing to nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The app bar, toolbar and list have no expressions and are found by id. They take slots 6 to
     * 8 of the bindings array, after slots 0 to 5, which hold views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.news_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view whose text and visibility both follow viewModel.title.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Visible only while isNoResult holds true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * This frame and the image below share the indicatorVisibility value; the image also receives
     * the loading drawable.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback352;

    /**
     * mapBindings walks the hierarchy under root and fills a 9-slot array: slots 0 to 5 for bound
     * views and 6 to 8 for the ids listed above. The private constructor then unpacks that array.
     */
    public FragmentNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots. It matches the cases in onFieldChange and the indexes
        // passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each bound view's tag removes the layout marker that mapBindings used to find
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeRefresh.setTag(null);
        // Marks the root with this binding so DataBindingUtil can return this instance for that
        // view later.
        setRootTag(root);
        // listeners
        mCallback352 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 1);
        // Must come after every field is assigned, because it schedules the first executeBindings
        // pass, which reads them. It also replaces the all-ones starting value of mDirtyFlags with
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 0x20 alone is enough. Every section mask
                // (0x31, 0x32, 0x34, 0x38) contains it, so each value is read again and the
                // one-time setup runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; executeBindings clears the bits only at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted, and it is routed to setViewModel; a value of another type makes
        // the cast throw. Any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.NewsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.NewsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four section masks, so the next pass fetches every LiveData
            // from the new model and moves its observers there. The 0x20 setup does not run again.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its property 14 changed, before the rebind is
        // requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration.
        // Returning true makes the base class schedule a rebind; false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // LiveData reports its changes with fieldId 0, and any other id sets nothing. Example: a
        // new isNoResult value sets 0x1. Of the section masks, only 0x31 contains that bit, so
        // only the no-result view is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x2 falls only inside mask 0x32, so only the title text and its visibility are
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Only mask 0x34 tests bit 0x4, and that section drives setRefreshing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Bit 0x8 selects mask 0x38, which updates both indicator views.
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsNoResultGetValue = null;
        com.oblara.ttfc.ui.viewmodel.NewsListViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        int viewModelIsNoResultViewModelBooleanViewVISIBLEViewGONE = 0;
        int textUtilsIsEmptyViewModelTitleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;

        // 0x3f covers bits 0 to 5. Each inner section adds the 0x10 (new model) and 0x20 (full)
        // bits to its own LiveData bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Registering again on each pass points slot 0 at the current model's
                    // LiveData. With no model the value is null, and the slot stops observing.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }

                boolean viewModelIsNoResultViewModelBoolean = false;
            // safeUnbox turns a null Boolean into false, so an unset isNoResult hides the
            // no-result view.
            viewModelIsNoResultViewModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsNoResultViewModelBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewModelBooleanViewVISIBLEViewGONE = ((viewModelIsNoResultViewModelBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 1 now observes the current model's title LiveData, or nothing when
                    // there is no model.
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }

                boolean textUtilsIsEmptyViewModelTitleGetValue = false;
                // isEmpty is true for both null and an empty string, so the title view stays GONE
                // until the title has at least one character.
                textUtilsIsEmptyViewModelTitleGetValue = android.text.TextUtils.isEmpty(viewModelTitleGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(textUtilsIsEmptyViewModelTitleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(viewModel.title.getValue()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyViewModelTitleViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelTitleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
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
        }
        // Each view is written under the same mask that computed its value, so a skipped section
        // never writes its default local.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
            this.mboundView1.setVisibility(textUtilsIsEmptyViewModelTitleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(viewModelIsNoResultViewModelBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The model's Integer is used directly as a View visibility value for both views.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        // Runs only when the full-invalidation bit is set, as on the first pass after
        // construction. The loading image and listener are therefore not applied again on each
        // model change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView5, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback352);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Keeps the spinner state in step with the model's isRefreshUpdate.
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
    }
    /**
     * Reads mViewModel once into a local so the null check and the call see the same model.
     * Without a model a swipe does nothing. sourceId is not consulted because this binding has
     * only one callback.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.NewsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isRefreshUpdate
        flag 3 (0x8L): viewModel.indicatorVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): android.text.TextUtils.isEmpty(viewModel.title.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): android.text.TextUtils.isEmpty(viewModel.title.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
