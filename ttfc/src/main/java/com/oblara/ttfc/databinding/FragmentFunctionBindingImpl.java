/*
 * Binds the function fragment's layout to a FunctionViewModel and passes that model on to five
 * included section bindings. The constructor maps the inflated view tree into a 12-slot array and
 * hands the included bindings, app bar, toolbar and scroll view to the superclass by index. It
 * then calls invalidateAll to schedule the first full bind. Setters and LiveData callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, then updates only the views whose inputs changed, before running each section binding's
 * own pass.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.ui.view.DataBindingAdapter;

public class FragmentFunctionBindingImpl extends FragmentFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 must match the slot count given to mapBindings. setIncludes on slot 1 says
        // the five section layouts sit inside the view in slot 1 and that their bindings land in
        // slots 4 to 8, which the constructor reads back.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"function_section1", "function_section2", "function_section3", "function_section4", "function_section5"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.oblara.ttfc.R.layout.function_section1, com.oblara.ttfc.R.layout.function_section2, com.oblara.ttfc.R.layout.function_section3, com.oblara.ttfc.R.layout.function_section4, com.oblara.ttfc.R.layout.function_section5});
        // These views carry ids but no binding expressions, so they get fixed slots 9 to 11 that
        // the constructor can cast out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.oblara.ttfc.R.id.app_bar_layout, 9);
        sViewsWithIds.put(com.oblara.ttfc.R.id.toolbar, 10);
        sViewsWithIds.put(com.oblara.ttfc.R.id.scroll_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public FragmentFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 12-entry array. The private constructor
        // reads that array by index, so the indices here, in sIncludes and in sViewsWithIds must
        // all agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observed-field slots that onFieldChange dispatches on: 0
        // for the indicator LiveData and 1 to 5 for the sections.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.oblara.ttfc.databinding.FunctionSection1Binding) bindings[4]
            , (com.oblara.ttfc.databinding.FunctionSection2Binding) bindings[5]
            , (com.oblara.ttfc.databinding.FunctionSection3Binding) bindings[6]
            , (com.oblara.ttfc.databinding.FunctionSection4Binding) bindings[7]
            , (com.oblara.ttfc.databinding.FunctionSection5Binding) bindings[8]
            , (android.widget.ScrollView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Each section binding is registered as contained in this one, so its binding pass runs as
        // part of this binding's pass.
        setContainedBinding(this.functionSection1);
        setContainedBinding(this.functionSection2);
        setContainedBinding(this.functionSection3);
        setContainedBinding(this.functionSection4);
        setContainedBinding(this.functionSection5);
        // Views are cleared of the layout tag that was used to find them during mapping, leaving
        // their tags free for other use.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The initial value of mDirtyFlags is all ones, but invalidateAll replaces it with the
        // single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because 0x80 appears in every mask that
                // executeBindings tests: 0xc1, 0xc0 and 0x80. That one bit therefore makes every
                // branch run.
                mDirtyFlags = 0x80L;
        }
        // Each section keeps its own dirty flags, so it must be invalidated separately for its
        // views to be redrawn too.
        functionSection1.invalidateAll();
        functionSection2.invalidateAll();
        functionSection3.invalidateAll();
        functionSection4.invalidateAll();
        functionSection5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or any of its five sections has dirty bits; all
        // six must be clear for false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (functionSection1.hasPendingBindings()) {
            return true;
        }
        if (functionSection2.hasPendingBindings()) {
            return true;
        }
        if (functionSection3.hasPendingBindings()) {
            return true;
        }
        if (functionSection4.hasPendingBindings()) {
            return true;
        }
        if (functionSection5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id this layout assigns to its view model. Any other id returns false
        // so the caller knows nothing was set.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.FunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FunctionViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model. Flag 0x40 makes executeBindings re-read indicatorVisibility and pass the model on
        // to the sections.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that LiveData in the section layouts is observed against the
        // same lifecycle as this one's.
        super.setLifecycleOwner(lifecycleOwner);
        functionSection1.setLifecycleOwner(lifecycleOwner);
        functionSection2.setLifecycleOwner(lifecycleOwner);
        functionSection3.setLifecycleOwner(lifecycleOwner);
        functionSection4.setLifecycleOwner(lifecycleOwner);
        functionSection5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot: 0 is the LiveData registered in executeBindings, and
        // 1 to 5 are the sections. A true result makes the base class schedule a rebind, while
        // unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFunctionSection1((com.oblara.ttfc.databinding.FunctionSection1Binding) object, fieldId);
            case 2 :
                return onChangeFunctionSection2((com.oblara.ttfc.databinding.FunctionSection2Binding) object, fieldId);
            case 3 :
                return onChangeFunctionSection3((com.oblara.ttfc.databinding.FunctionSection3Binding) object, fieldId);
            case 4 :
                return onChangeFunctionSection4((com.oblara.ttfc.databinding.FunctionSection4Binding) object, fieldId);
            case 5 :
                return onChangeFunctionSection5((com.oblara.ttfc.databinding.FunctionSection5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Only fieldId 0, which marks a change of the whole observed object, sets flag 0x1; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The five section handlers follow the same pattern, each setting its own bit from 0x2 up to
     * 0x20.
     */
    private boolean onChangeFunctionSection1(com.oblara.ttfc.databinding.FunctionSection1Binding FunctionSection1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionSection2(com.oblara.ttfc.databinding.FunctionSection2Binding FunctionSection2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionSection3(com.oblara.ttfc.databinding.FunctionSection3Binding FunctionSection3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionSection4(com.oblara.ttfc.databinding.FunctionSection4Binding FunctionSection4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionSection5(com.oblara.ttfc.databinding.FunctionSection5Binding FunctionSection5, int fieldId) {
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
        // The flags are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityValue = null;
        // The model is read once into a local, so a concurrent setViewModel cannot mix two models
        // within one pass.
        com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;

        // The mask 0xc1 covers flag 0 (a LiveData value change), flag 6 (the model was replaced)
        // and flag 7 (a full rebind).
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                // Registering at slot 0 on every pass makes the observed LiveData follow the
                // current model's getIndicatorVisibility result.
                updateLiveDataRegistration(0, viewModelIndicatorVisibility);


                if (viewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityValue = viewModelIndicatorVisibility.getValue();
                }
                // safeUnbox turns null into 0, so with no model or an empty LiveData the
                // visibility passed on is 0, which is View.VISIBLE.
                viewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityValue);
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // This branch runs only under mask 0xc0 (model replaced or full rebind). A
            // LiveData-only change (0x1) gives 0x1 & 0xc0 = 0 and skips re-sending the model.
            this.functionSection1.setViewModel(viewModel);
            this.functionSection2.setViewModel(viewModel);
            this.functionSection3.setViewModel(viewModel);
            this.functionSection4.setViewModel(viewModel);
            this.functionSection5.setViewModel(viewModel);
        }
        // This uses the same mask as the read above, so visibility is applied only when it was
        // actually computed in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView2.setVisibility(viewModelIndicatorVisibilityGetValue);
            this.mboundView3.setVisibility(viewModelIndicatorVisibilityGetValue);
        }
        // The loading GIF is set only on a full rebind, not when the model or the indicator value
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {

            DataBindingAdapter.loadGif(this.mboundView3, com.oblara.ttfc.R.drawable.icon_loading_transparent);
        }
        // The sections run after their setViewModel calls above, so they bind against the current
        // model.
        executeBindingsOn(functionSection1);
        executeBindingsOn(functionSection2);
        executeBindingsOn(functionSection3);
        executeBindingsOn(functionSection4);
        executeBindingsOn(functionSection5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorVisibility
        flag 1 (0x2L): functionSection1
        flag 2 (0x4L): functionSection2
        flag 3 (0x8L): functionSection3
        flag 4 (0x10L): functionSection4
        flag 5 (0x20L): functionSection5
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
