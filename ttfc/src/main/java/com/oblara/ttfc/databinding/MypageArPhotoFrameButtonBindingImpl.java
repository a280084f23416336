/*
 * Implements the mypage_ar_photo_frame_button binding so that tapping the LinearLayout button
 * calls onArPhotoFrameLabelClicked on the view model. Construction maps the layout, stores the
 * views, creates one click callback and calls invalidateAll to queue a first pass. executeBindings
 * sets the listener only when bit 0x2 is pending. A model change sets only bit 0x1. The lock on
 * the instance guards mDirtyFlags. The callback looks up mViewModel on each click, so replacing
 * the model needs no new listener.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class MypageArPhotoFrameButtonBindingImpl extends MypageArPhotoFrameButtonBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator is the only view registered by id, at slot 2. The button takes slot 1
        // through its layout tag, and the root takes slot 0.
        sViewsWithIds.put(R.id.separator1, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mCallback1;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields; the count passed to super is 0.
        return false;
    }

    public MypageArPhotoFrameButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 slots: the root, the button and the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MypageArPhotoFrameButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the button.
        this.rootLayout.setTag(null);
        this.mypageArPhotoFrameButton.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId when the button is tapped.
        mCallback1 = new OnClickListener(this, 1);
        // The first pass has to run so that the click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, even the initial all-ones one, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 maps to the view model. Unknown ids return false without touching the
        // binding.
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
            // Adds bit 0x1 only. A later pass with flags 0x1 finds 0x1 & 0x2 == 0 and leaves the
            // existing listener in place.
            mDirtyFlags |= 0x1L;
        }
        // Property 14 is notified first, then a rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means bits set mid-pass are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        // Example: if invalidateAll left 0x2 and setViewModel added 0x1, then 0x3 & 0x2 = 0x2, so
        // the listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mypageArPhotoFrameButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.oblara.ttfc.ui.viewmodel.MyPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null model turns the tap into a no-op. sourceId is not inspected since callback 1 is
        // the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onArPhotoFrameLabelClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
