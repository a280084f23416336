/*
 * Binds a SeriesProductionViewModel to the series production screen: a no-result message, a pair
 * of loading indicator views, a pull-to-refresh spinner and an included header binding. Setting
 * the view model, or a change in any observed LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and recomputes only the views whose
 * masks match. LiveData observers are re-registered on each pass in slots 0, 2 and 3, while slot 1
 * belongs to the header. A swipe on the refresh layout comes back through
 * _internalCallbackOnRefresh, which forwards it to the view model.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnRefreshListener;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements OnRefreshListener.Listener so that the single refresh listener instance can route
 * swipes back into this binding along with a source id.
 */
public class FragmentSeriesProductionBindingImpl extends FragmentSeriesProductionBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven views are mapped in total; the header layout is included inside the view at index
        // 1, and its binding lands at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"series_production_header"}, new int[] {6}, new int[] {R.layout.series_production_header});
        // Views found by id rather than by binding tag take indices 7 to 10, which the private
        // constructor casts out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.series_production_title, 9);
        sViewsWithIds.put(R.id.series_production_list, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final AppCompatImageView mboundView5;
    /**
     * One listener object is kept for the life of the binding; it is attached to swipeRefresh only
     * on the full-rebind pass (bit 0x20).
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback348;
    /**
     * Bits are 0x1 isNoResult, 0x2 header, 0x4 isRefreshUpdate, 0x8 indicatorVisibility, 0x10 view
     * model and 0x20 full rebind. The field starts with all bits set, and the constructor then
     * replaces that with 0x20 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSeriesProductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the eleven views, indexed as
        // sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesProductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[7]
            , (SeriesProductionHeaderBinding) bindings[6]
            , (EpoxyRecyclerView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (SwipeRefreshLayout) bindings[2]
            , (Toolbar) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Marks the included header as owned by this binding; its rebinding is then driven from
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.seriesProductionHeader);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback348 = new OnRefreshListener(this, 1);
        // Forces the first pass to set every view, attach the refresh listener and start the
        // loading gif.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask in executeBindings
                // and so covers any other pending bits.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        seriesProductionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if this binding has any dirty bit or if the included
            // header still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seriesProductionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // pass the lifecycle owner on to the included header binding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seriesProductionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled, and it is routed to setViewModel; any other id returns
        // false to tell the caller it was not set.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new view model re-reads all three LiveData values
            // and the series name.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 isNoResult, 2 isRefreshUpdate, 3
        // indicatorVisibility, while 1 is the header. Returning true makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSeriesProductionHeader((com.oblara.ttfc.databinding.SeriesProductionHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only field id 0, the whole value, marks the flag; any other id returns false and
        // triggers nothing. The other three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeriesProductionHeader(com.oblara.ttfc.databinding.SeriesProductionHeaderBinding SeriesProductionHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isNoResultViewVisibility = 0;
        boolean isNoResultViewModelIsNoResultGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isNoResult = null;
        int indicatorVisibilityViewVisibility = 0;
        java.lang.String viewModelSeriesNameTextViewResourcesGetStringViewModelSeriesNameString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isRefreshUpdate = null;
        boolean isRefreshUpdateGetValue = false;
        java.lang.String javaLangStringViewModelSeriesName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> indicatorVisibility = null;
        java.lang.Integer indicatorVisibilityGetValue = null;
        com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel ViewModel = mViewModel;

        // 0x31 covers isNoResult, the view model and a full rebind. For example, if only
        // isNoResult changed, dirtyFlags is 0x1: this block and the matching visibility apply
        // below run, while the indicator, refresh and name blocks are skipped.
        if ((dirtyFlags & 0x31L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.isNoResult
                    isNoResult = ViewModel.isNoResult();
                }
                // Moves the slot 0 observer onto the current LiveData; with no view model the
                // value passed is null, so nothing is observed.
                updateLiveDataRegistration(0, isNoResult);


                // safeUnbox turns a null Boolean into false, so an unset value leaves the message
                // GONE.
                if (isNoResult != null) {
                    // read viewModel.isNoResult.getValue()
                    isNoResultViewModelIsNoResultGetValue = ViewDataBinding.safeUnbox(isNoResult.getValue());
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(isNoResultViewModelIsNoResultGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewModel.isNoResult.getValue() ? View.VISIBLE : View.GONE
                isNoResultViewVisibility = ((isNoResultViewModelIsNoResultGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x38 covers indicatorVisibility, the view model and a full rebind.
        if ((dirtyFlags & 0x38L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.indicatorVisibility
                    indicatorVisibility = ViewModel.getIndicatorVisibility();
                }
                updateLiveDataRegistration(3, indicatorVisibility);


                // The Integer is used directly as a View visibility constant; safeUnbox maps null
                // to 0, which equals View.VISIBLE, so an unset value shows the indicator.
                if (indicatorVisibility != null) {
                    // read ViewModel.indicatorVisibility.getValue()
                    indicatorVisibilityGetValue = indicatorVisibility.getValue();
                }


                // unbox ViewModel.indicatorVisibility.getValue(), null becomes 0
                indicatorVisibilityViewVisibility = ViewDataBinding.safeUnbox(indicatorVisibilityGetValue);
        }
        // This block runs only for a new view model or a full rebind; the series name is read
        // through a plain getter, not observed, so a change to it alone does not refresh the text.
        if ((dirtyFlags & 0x30L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.seriesName
                    viewModelSeriesNameTextViewResourcesGetStringViewModelSeriesNameString = ViewModel.getSeriesName();
                }


                // read mboundView3.getResources().getString(R.string.series_production_no_result, viewModel.seriesName)
                javaLangStringViewModelSeriesName = mboundView3.getResources().getString(R.string.series_production_no_result, viewModelSeriesNameTextViewResourcesGetStringViewModelSeriesNameString);
        }
        // 0x34 covers isRefreshUpdate, the view model and a full rebind; a null value unboxes to
        // false and stops the spinner.
        if ((dirtyFlags & 0x34L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.isRefreshUpdate
                    isRefreshUpdate = ViewModel.isRefreshUpdate();
                }
                updateLiveDataRegistration(2, isRefreshUpdate);


                if (isRefreshUpdate != null) {
                    // read ViewModel.isRefreshUpdate.getValue()
                    isRefreshUpdateGetValue = ViewDataBinding.safeUnbox(isRefreshUpdate.getValue());
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringViewModelSeriesName);
            // The header receives the same view model and does its own change tracking.
            this.seriesProductionHeader.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(isNoResultViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both indicator views share one visibility value, so they appear and disappear
            // together.
            this.mboundView4.setVisibility(indicatorVisibilityViewVisibility);
            this.mboundView5.setVisibility(indicatorVisibilityViewVisibility);
        }
        // Runs only on the full-rebind pass, so the loading gif is loaded once and the refresh
        // listener is attached once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView5, R.drawable.icon_loading_transparent);
            this.swipeRefresh.setOnRefreshListener(mCallback348);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.swipeRefresh.setRefreshing(isRefreshUpdateGetValue);
        }
        // The header's pending bindings run last, after its view model was set above.
        executeBindingsOn(seriesProductionHeader);
    }
    /**
     * Runs when the user swipes to refresh. It reads mViewModel at that moment and does nothing if
     * none is set; sourceId is not used.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.SeriesProductionViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.onEventListSwiped();
        }
    }
}
