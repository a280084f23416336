/*
 * Binds the onboarding layout to an OnboardingViewModel. executeBindings observes the model's
 * getFinishButtonVisibility LiveData, gives startButton that visibility and gives nextButton the
 * opposite. Two click listeners, built once, call back into _internalCallbackOnClick with source
 * ids 1 and 2. The dirty bits share one long guarded by this: 0x1 for the LiveData, 0x2 for the
 * model and 0x4 for a full invalidate, which alone attaches the click listeners.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Onboarding slides: pager with page dots; next moves on, start (shown on the last slide) opens the app.
 */
public class FragmentOnboardingBindingImpl extends FragmentOnboardingBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 follow the constructor's argument order; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id; only the root carries the layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.next_button, 1);
        sViewsWithIds.put(R.id.start_button, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    /**
     * Source id 1, routed to onNextButtonClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mClickCallback1;
    /**
     * Source id 2, routed to onStartButtonClicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mClickCallback2;

    public FragmentOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the finish-button LiveData at id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        mClickCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mClickCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags so that only 0x4 is set; executeBindings reads every value
            // again anyway.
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
        // 14 is the viewModel variable; other ids return false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.OnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData marks its own bit; executeBindings reads them all again
        if (fieldId == com.oblara.ttfc.BR._all && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // Id 0 marks bit 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a change during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        com.oblara.ttfc.ui.viewmodel.OnboardingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> live0 = viewModel != null ? viewModel.getFinishButtonVisibility() : null;
        // Registering null when there is no model stops observing the old model's LiveData.
        updateLiveDataRegistration(0, live0);
        java.lang.Integer live0Value = live0 != null ? live0.getValue() : null;
        // safeUnbox maps null to 0, which equals View.VISIBLE. So with no model or no value, the
        // start button shows and next is hidden.
        int finishVisibility = androidx.databinding.ViewDataBinding.safeUnbox(live0Value);
        this.startButton.setVisibility(finishVisibility);
        // Only VISIBLE turns next to GONE. With GONE (8), start is removed and next is VISIBLE;
        // with INVISIBLE (4), start is blank and next is VISIBLE.
        this.nextButton.setVisibility(finishVisibility == android.view.View.VISIBLE ? android.view.View.GONE : android.view.View.VISIBLE);
        // Listeners are set only on a full invalidate, since the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextButton.setOnClickListener(mClickCallback1);
            this.startButton.setOnClickListener(mClickCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.OnboardingViewModel viewModel = mViewModel;
        // Any other source id is ignored.
        switch (sourceId) {
            case 1: {
                // Clicks before a model is set call nothing.
                if (viewModel != null) {
                    viewModel.onNextButtonClicked();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onStartButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
