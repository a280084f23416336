/*
 * Binds the online store banner to a TopViewModel. The banner's visibility follows the view
 * model's onlineStoreBannerVisibility LiveData, and a tap on the banner calls
 * onOnlineStoreBannerClicked. Three dirty bits drive executeBindings: 0x1 when the observed
 * LiveData changes, 0x2 when setViewModel runs and 0x4 for a full refresh from invalidateAll. Any
 * of them recomputes the visibility, while the click listener is attached only on a full refresh.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class TopOnlineStoreBindingImpl extends TopOnlineStoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback249;

    public TopOnlineStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TopOnlineStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, slot 0, which holds the banner visibility
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topOnlineStoreBanner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new OnClickListener(this, 1);
        // This replaces the all-ones initial value with 0x4, so the first pass both attaches the
        // listener and reads the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.TopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TopViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so a change from any other slot is reported
                // as not handled.
                return onChangeViewModelOnlineStoreBannerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnlineStoreBannerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOnlineStoreBannerVisibility, int fieldId) {
        // A LiveData value change arrives as BR._all. Setting 0x1 and returning true asks for a
        // rebind that rereads only the visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOnlineStoreBannerVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOnlineStoreBannerVisibility = null;
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        java.lang.Integer viewModelOnlineStoreBannerVisibilityGetValue = null;

        // 0x7 covers all three bits, so a LiveData change, a new view model and a full refresh
        // each reread the value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onlineStoreBannerVisibility
                    viewModelOnlineStoreBannerVisibility = viewModel.getOnlineStoreBannerVisibility();
                }
                // Moves the observation in slot 0 to the current LiveData, or drops it when the
                // view model or its LiveData is null. Changes only arrive once a lifecycle owner
                // is set on the binding.
                updateLiveDataRegistration(0, viewModelOnlineStoreBannerVisibility);


                // A null view model, a null LiveData and a null value all end as 0 after
                // safeUnbox, and 0 is View.VISIBLE. A value of 8, View.GONE, hides the banner.
                if (viewModelOnlineStoreBannerVisibility != null) {
                    // read viewModel.onlineStoreBannerVisibility.getValue()
                    viewModelOnlineStoreBannerVisibilityGetValue = viewModelOnlineStoreBannerVisibility.getValue();
                }


                // read safeUnbox(viewModel.onlineStoreBannerVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOnlineStoreBannerVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnlineStoreBannerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.topOnlineStoreBanner.setOnClickListener(mCallback249);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the block that computed the value, so the default 0 reaches
            // the view only in the null cases above.
            this.topOnlineStoreBanner.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOnlineStoreBannerVisibilityGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set the tap does nothing. The local copy keeps the check and the call
        // on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onOnlineStoreBannerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
