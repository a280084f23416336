/*
 * Binds the membership-inheriting screen's views to a MembershipInheritingViewModel, using the
 * bitmask mDirtyFlags to record which inputs changed since the last pass. The constructor collects
 * the views into an array, creates three click listeners keyed by source id, and calls
 * invalidateAll so the first pass sets everything. Replacing the view model, or a new value in its
 * codeInputVisibility LiveData, sets a flag bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views those bits cover. Clicks come back
 * through _internalCallbackOnClick and reach the view model only while one is attached.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import com.oblara.ttfc.R;

public class FragmentMembershipInheritingBindingImpl extends FragmentMembershipInheritingBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 4 are not listed
     * here; the constructor reads them from the array and clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.separator1, 9);
        sViewsWithIds.put(R.id.separator2, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listeners
    private final android.view.View.OnClickListener passwordSettingClickListener;
    private final android.view.View.OnClickListener codeInputClickListener;
    private final android.view.View.OnClickListener procedureClickListener;

    public FragmentMembershipInheritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the length of the bindings array, covering slots 0 through 10; 10 is the highest
        // index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipInheritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only codeInputVisibility uses one, as slot
        // 0 in updateLiveDataRegistration. The casts must match the slot order in sViewsWithIds
        // and the layout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The three groups, the root and separator3 come from unlisted slots, so their tags are
        // cleared here once they have been found.
        this.inheritingCodeInputGroup.setTag(null);
        this.inheritingPasswordSettingGroup.setTag(null);
        this.inheritingProcedureGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separator3.setTag(null);
        setRootTag(root);
        // listeners
        passwordSettingClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        codeInputClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        procedureClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4. Every block in executeBindings tests a mask that contains 0x4, so the
        // first pass both registers the observer and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR. Pending bits are replaced, but nothing is
                // skipped, because each mask in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a single invalidate bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled here; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel ViewModel) {
        // Only the flag update is under the lock; the field write happens outside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        // Schedules executeBindings instead of running it now, so several changes made close
        // together can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered for codeInputVisibility. Any other id returns
        // false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeInputVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeInputVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCodeInputVisibility, int fieldId) {
        // Only fieldId 0 marks the LiveData as changed. Returning true tells the base class to
        // request a rebind.
        if (fieldId == 0) {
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
        // The flags are copied and cleared inside the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelCodeInputVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCodeInputVisibility = null;
        com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCodeInputVisibility = 0;

        // 0x7 covers all three bits: codeInputVisibility changed (0x1), the view model was
        // replaced (0x2) or invalidateAll ran (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.codeInputVisibility
                    viewModelCodeInputVisibility = viewModel.getCodeInputVisibility();
                }
                // Observes the current view model's LiveData in slot 0, or none when the view
                // model or its getter gives null. A replaced view model's old LiveData then stops
                // driving this binding.
                updateLiveDataRegistration(0, viewModelCodeInputVisibility);


                if (viewModelCodeInputVisibility != null) {
                    // read viewModel.codeInputVisibility.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCodeInputVisibilityGetValue = viewModelCodeInputVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.codeInputVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCodeInputVisibility = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelCodeInputVisibilityGetValue);
        }
        // The listeners are final fields, so they are attached only on a full invalidate and not
        // on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.inheritingCodeInputGroup.setOnClickListener(this.codeInputClickListener);
            this.inheritingPasswordSettingGroup.setOnClickListener(this.passwordSettingClickListener);
            this.inheritingProcedureGroup.setOnClickListener(this.procedureClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One value drives both the code input group and separator3, so they show and hide
            // together. A null view model or an unset value is unboxed to 0, which is
            // View.VISIBLE.
            this.inheritingCodeInputGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCodeInputVisibility);
            this.separator3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCodeInputVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is procedure, 2 is password setting and 3 is code input, as set in the constructor.
        // An unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before a view model is set, or after it is set to null, is
                // silently ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInheritingPasswordSettingClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInheritingCodeInputClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.MembershipInheritingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInheritingProcedureClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeInputVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
