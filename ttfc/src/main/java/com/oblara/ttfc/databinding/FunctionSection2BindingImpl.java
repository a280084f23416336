/*
 * Connects the function_section2 layout to a FunctionViewModel with two clickable labels.
 * mapBindings fills six slots (root, contact label, QA label, three separators), and the private
 * constructor passes them on and creates one callback per label, tagged 1 and 2. executeBindings
 * attaches both listeners when bit 0x2 is pending. _internalCallbackOnClick switches on the
 * callback tag to call onContactLabelClicked or onQALabelClicked on the view model current at
 * click time. Dirty bits live in mDirtyFlags under this object's monitor.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FunctionSection2BindingImpl extends FunctionSection2Binding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Separator slots start at 3 because 0 is the root and 1 and 2 are the labels.
        sViewsWithIds.put(R.id.separator1, 3);
        sViewsWithIds.put(R.id.separator2, 4);
        sViewsWithIds.put(R.id.separator3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback292;
    private final android.view.View.OnClickListener mCallback291;

    public FunctionSection2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FunctionSection2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to find the labels.
        this.functionContactLabel.setTag(null);
        this.functionQaLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback292 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback291 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 leads to work in executeBindings; it is set here, including the
                // call from the constructor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including bit 0x1 from setViewModel even though
            // executeBindings does nothing with that bit.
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
            setViewModel((com.oblara.ttfc.ui.viewmodel.FunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.FunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; notifyPropertyChanged(14) then tells this
            // binding's property observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;
        // Both listeners are attached together, only after a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.functionContactLabel.setOnClickListener(mCallback291);
            this.functionQaLabel.setOnClickListener(mCallback292);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and does nothing; in each case a null view
        // model also makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQALabelClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContactLabelClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passed a local
        // field count of 0.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
