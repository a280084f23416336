/*
 * Binds the password-completion layout to a MembershipInheritingPasswordCompletionViewModel. It
 * has no observed fields, so the dirty flags change only through invalidateAll and setViewModel.
 * The constructor collects the views, creates one click listener for topButton and calls
 * invalidateAll. executeBindings clears the flags and attaches that listener on a full invalidate.
 * A click calls onTopButtonClicked on the view model if one is set.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import com.oblara.ttfc.R;

public class FragmentMembershipInheritingPasswordCompletionBindingImpl extends FragmentMembershipInheritingPasswordCompletionBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Lists only views found by id. Slot 0, the root, and slot 1, topButton, are read from the
        // array and their tags are cleared.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.description, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatButton topButton;
    // click listeners
    private final android.view.View.OnClickListener topButtonClickListener;

    public FragmentMembershipInheritingPasswordCompletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the length of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMembershipInheritingPasswordCompletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.topButton.setTag(null);
        setRootTag(root);
        // listeners
        topButtonClickListener = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops bit 0x1. That bit triggers no work in
                // executeBindings anyway.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; other ids return false so the caller knows nothing was
        // set.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 leads to a rebind pass, but executeBindings acts only on 0x2, so a new view
            // model changes no view here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel viewModel = mViewModel;

        // The listener is final, so it is attached only when invalidateAll has run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topButton.setOnClickListener(this.topButtonClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.MembershipInheritingPasswordCompletionViewModel viewModel = mViewModel;


        // A click with no view model attached is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTopButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
