/*
 * Ties the mypage_my_post_draft layout to a MyPageViewModel so that a tap on the draft text view
 * calls onMyPostDraftLabelClicked on the model. The constructor resolves the root, the text view
 * and the separator into an array, clears the tags on the root and the text view, creates one
 * click listener and invalidates everything. setViewModel and invalidateAll record bits in
 * mDirtyFlags. executeBindings consumes them and attaches the listener when the 0x2 bit is
 * present. The model is read only when a tap happens.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class MypageMyPostDraftBindingImpl extends MypageMyPostDraftBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final android.view.View.OnClickListener mCallback423;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 2);
    }


    /**
     * Three slots hold the root, the text view and the separator.
     */
    public MypageMyPostDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MypageMyPostDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text view's tag is cleared just as the root's is, and setRootTag then stores this
        // binding on the root.
        this.mypageMyPostDraft.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which has only one callback and does
        // not check the id.
        mCallback423 = new OnClickListener(this, 1);
        // Must come after the listener is built, because the rebind it requests attaches
        // mCallback423 to the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending flags with exactly 0x2. For example, 0x1 turns into 0x2,
                // which makes the next binding pass attach the listener.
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
        // Only id 14 maps to setViewModel. Any other id returns false and leaves the model as it
        // was.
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
            // Marks bit 0x1, which executeBindings does not read, so a new model causes no view
            // update. Clicks reach the new model because the callback reads the field at tap time.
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
        // The flags are read and zeroed in one locked step, so updates made during binding are
        // kept for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        // True on the first pass and after any invalidateAll, which is when the listener is
        // attached to the text view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mypageMyPostDraft.setOnClickListener(mCallback423);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // While no model is set, or after the model is set to null, taps on the text view do
        // nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onMyPostDraftLabelClicked();
        }
    }

    /**
     * Starts as all ones. The constructor's invalidateAll then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
