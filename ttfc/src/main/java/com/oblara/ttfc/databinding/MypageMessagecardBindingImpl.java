/*
 * Connects the mypage_messagecard layout to a MyPageViewModel so that a tap on the root
 * ConstraintLayout calls onMessagecardFieldClicked on the model. The constructor collects the
 * layout's views into an array, passes three of them to the superclass, keeps the root, builds a
 * single click listener and invalidates all bindings. Changes are recorded as bits in mDirtyFlags
 * and applied later in executeBindings. Only the 0x2 bit leads to any view work, namely attaching
 * the listener to the root. Each tap looks up mViewModel afresh, so the model can be swapped at
 * any time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class MypageMessagecardBindingImpl extends MypageMessagecardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final android.view.View.OnClickListener mCallback350;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mypage_messagecard_label, 1);
        sViewsWithIds.put(R.id.mypage_messagecard_list, 2);
        sViewsWithIds.put(R.id.separator1, 3);
    }


    /**
     * Four slots cover the root and the three views listed in sViewsWithIds.
     */
    public MypageMessagecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MypageMessagecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 is the source id passed back to _internalCallbackOnClick, which ignores it because
        // this binding has only one callback.
        mCallback350 = new OnClickListener(this, 1);
        // Placed after the listener is created because the resulting rebind attaches mCallback350
        // to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. For example, 0x1 becomes 0x2, so the next
                // executeBindings re-attaches the listener.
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
        // Id 14 is the only id routed to setViewModel. Every other id returns false and changes
        // nothing.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set here, and executeBindings never checks that bit, so a new model
            // leaves the listener as it was. The new model takes effect through the read of
            // mViewModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means that bits set during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        // Set after construction and after every invalidateAll, so the first pass always attaches
        // mCallback350.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback350);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps are dropped while no model is set or after the model is set to null.
        if (viewModelJavaLangObjectNull) {
            viewModel.onMessagecardFieldClicked();
        }
    }

    /**
     * All 64 bits start set. The constructor's invalidateAll runs after this initializer and
     * reduces the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
