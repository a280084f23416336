/*
 * Links the mypage_playlist layout to a MyPageViewModel so that tapping the playlist label calls
 * onPlaylistLabelClicked on the model. The constructor fills a three-slot view array, clears the
 * tags on the root and the label, creates one listener and invalidates all bindings. Setting the
 * model or invalidating sets bits in mDirtyFlags. executeBindings takes those bits and, when 0x2
 * is set, attaches the listener to the label. The model is read at tap time, not at bind time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class MypagePlaylistBindingImpl extends MypagePlaylistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final android.view.View.OnClickListener mCallback346;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 2);
    }


    /**
     * The array size 3 covers the root, the label and the separator.
     */
    public MypagePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MypagePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both the root's and the label's tags are cleared before setRootTag stores this binding
        // on the root.
        this.mypagePlaylistLabel.setTag(null);
        setRootTag(root);
        // The 1 is the source id given back to _internalCallbackOnClick, where it goes unchecked
        // because there is a single callback.
        mCallback346 = new OnClickListener(this, 1);
        // Called after mCallback346 exists because the rebind it requests is what attaches that
        // listener to the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, so pending 0x1 becomes 0x2 and the next pass
                // re-attaches the listener.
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
        // Id 14 is the only id accepted. Any other id returns false without touching the model.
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
            // Bit 0x1 is never tested in executeBindings, so swapping the model does not rebind
            // the label. The tap handler reads the new model directly.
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
        // Snapshotting and clearing the flags under the same lock keeps any bits set during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        // Holds on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mypagePlaylistLabel.setOnClickListener(mCallback346);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, or with the model set to null, a tap on the label is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onPlaylistLabelClicked();
        }
    }

    /**
     * Every bit starts set, and the constructor's invalidateAll reduces this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
