/*
 * Binds the top post section to a TopViewModel. Two visibility LiveData values each drive a group
 * of views, and two labels forward taps to the view model. Four dirty bits split the work: 0x1
 * marks a change in officialPostVisibility, 0x2 a change in userPostVisibility, 0x4 a new view
 * model and 0x8 a full refresh. executeBindings takes and clears these bits under the lock,
 * rereads only the groups whose bits are set, and attaches both click listeners only on a full
 * refresh.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.generated.callback.OnClickListener;

public class TopPostBindingImpl extends TopPostBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public TopPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root layout and slots 1 to 7 are the tagged child views. None
        // is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TopPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed field slots: 0 for officialPostVisibility and 1 for
        // userPostVisibility. The casts follow the parent's parameter order, so slot 7 becomes
        // seeMoreLabel and slot 1 becomes topPostLabel.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.officialPostLabel.setTag(null);
        this.officialPostList.setTag(null);
        this.seeMoreLabel.setTag(null);
        this.separator.setTag(null);
        this.topPostLabel.setTag(null);
        this.userPostLabel.setTag(null);
        this.userPostList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. 1
        // goes to topPostLabel and 2 to seeMoreLabel.
        mCallback141 = new OnClickListener(this, 2);
        // This runs after the all-ones field initializer and replaces it with 0x8, so the first
        // pass refreshes both groups and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only id 14 is accepted. It is also the id that setViewModel reports to property
        // listeners.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.TopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.TopViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both the 0xd and 0xe masks, so a new view model refreshes both
            // visibility groups.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the one given to updateLiveDataRegistration in executeBindings.
        // Other slots are not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfficialPostVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUserPostVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfficialPostVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOfficialPostVisibility, int fieldId) {
        // Returning true after setting 0x1 asks for a rebind that touches only the official post
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the official handler but sets 0x2, so only the user post views are refreshed.
     */
    private boolean onChangeViewModelUserPostVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserPostVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock keeps any bit set by another thread after this
            // point for the next pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOfficialPostVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOfficialPostVisibility = null;
        com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
        java.lang.Integer viewModelOfficialPostVisibilityGetValue = null;
        java.lang.Integer viewModelUserPostVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUserPostVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUserPostVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1: a full refresh, a new view model or an official LiveData
            // change. For example, a user LiveData change alone leaves the flags at 0x2, and 0x2 &
            // 0xd is 0, so this branch and the official views are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.officialPostVisibility
                    viewModelOfficialPostVisibility = viewModel.getOfficialPostVisibility();
                }
                // Moves slot 0's observation to the current LiveData, or drops it when that
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelOfficialPostVisibility);


                // A missing view model, LiveData or value ends as 0 after safeUnbox, which sets
                // the views to View.VISIBLE.
                if (viewModelOfficialPostVisibility != null) {
                    // read viewModel.officialPostVisibility.getValue()
                    viewModelOfficialPostVisibilityGetValue = viewModelOfficialPostVisibility.getValue();
                }


                // read safeUnbox(viewModel.officialPostVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOfficialPostVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfficialPostVisibilityGetValue);
            }
            // 0xe is 0x8, 0x4 and 0x2, the user group's counterpart to 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userPostVisibility
                    viewModelUserPostVisibility = viewModel.getUserPostVisibility();
                }
                // Slot 1 follows the user LiveData the same way slot 0 follows the official one.
                updateLiveDataRegistration(1, viewModelUserPostVisibility);


                if (viewModelUserPostVisibility != null) {
                    // read viewModel.userPostVisibility.getValue()
                    viewModelUserPostVisibilityGetValue = viewModelUserPostVisibility.getValue();
                }


                // read safeUnbox(viewModel.userPostVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelUserPostVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserPostVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The label and the list share one value, so the official group always shows or hides
            // as a whole.
            this.officialPostLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOfficialPostVisibilityGetValue);
            this.officialPostList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOfficialPostVisibilityGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full refresh. Later view model changes reach them
            // through mViewModel at tap time.
            this.seeMoreLabel.setOnClickListener(mCallback141);
            this.topPostLabel.setOnClickListener(mCallback140);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All four user post views, including seeMoreLabel and separator, take the same value.
            this.seeMoreLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUserPostVisibilityGetValue);
            this.separator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUserPostVisibilityGetValue);
            this.userPostLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUserPostVisibilityGetValue);
            this.userPostList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUserPostVisibilityGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a tap on topPostLabel is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPostLabelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.TopViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, a tap on seeMoreLabel is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUserPostMoreSeeMoreClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
