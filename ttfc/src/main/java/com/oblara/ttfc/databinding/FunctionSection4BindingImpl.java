/*
 * Binds a layout of four clickable text labels and five divider views to a FunctionViewModel,
 * forwarding each label's click to a matching view-model method. The constructor maps the inflated
 * tree into ten slots and passes the labels and dividers to the superclass. It then creates four
 * OnClickListener objects tagged 1 to 4 and calls invalidateAll. executeBindings attaches those
 * listeners whenever the 0x2 bit is set, and setting a view model only sets 0x1. Clicks return
 * through _internalCallbackOnClick, which reads the view model at click time and ignores the click
 * while it is null.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FunctionSection4BindingImpl extends FunctionSection4Binding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the five separators get id entries, in slots 5 to 9; slots 0 to 4 hold the root and
        // the four labels, which the constructor reads without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 5);
        sViewsWithIds.put(R.id.separator2, 6);
        sViewsWithIds.put(R.id.separator3, 7);
        sViewsWithIds.put(R.id.separator4, 8);
        sViewsWithIds.put(R.id.separator5, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation; the initial -1L is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FunctionSection4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must exceed the highest slot index, 9, used in sViewsWithIds and
        // the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FunctionSection4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable values are tracked. The casts must
        // follow the superclass parameter order, not slot order, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.functionInheritMembersIdLabel.setTag(null);
        this.functionLinkBnidLabel.setTag(null);
        this.functionPushNotificationLabel.setTag(null);
        this.functionSettingToDownloadVideoLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback155 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback156 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback153 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback154 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which is harmless because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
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
        // 14 is the view-model variable id, the same value passed to notifyPropertyChanged; any
        // other id leaves state untouched and returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does nothing for 0x1 alone, because the click handlers read
            // mViewModel when a click happens rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during the pass
        // sets fresh bits and is handled on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidation, since they hold no view-model data.
        if ((dirtyFlags & 0x2L) != 0) {

            this.functionInheritMembersIdLabel.setOnClickListener(mCallback154);
            this.functionLinkBnidLabel.setOnClickListener(mCallback153);
            this.functionPushNotificationLabel.setOnClickListener(mCallback155);
            this.functionSettingToDownloadVideoLabel.setOnClickListener(mCallback156);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback153;
    private final android.view.View.OnClickListener mCallback154;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so the null check and the call see the
        // same reference even if setViewModel runs meanwhile; a click before any view model is set
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLinkBNIDLabelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onInheritMembersIdLabelClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPushNotificationLabelClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.FunctionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSettingToDownloadVideoLabelClicked();
                }
                break;
            }
        }
    }
}
