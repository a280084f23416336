/*
 * Binds the my-post list screen to a MyPostListViewModel. The constructor maps the inflated views,
 * creates five listener objects that call back into this class, and schedules a full bind. Five
 * LiveData properties of the view model are observed as local fields 0 to 4, and each change sets
 * one bit in mDirtyFlags; setting the view model sets 0x20 and invalidateAll sets 0x40.
 * executeBindings takes and clears those bits, re-reads only the properties whose masks match, and
 * then sets visibility, alpha, title text and refresh state on the views. Clicks and
 * swipe-to-refresh come in through the two _internalCallback methods, which forward to whatever
 * view model is set when the event fires.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

/**
 * Implements both listener interfaces so each callback object made in the constructor can call
 * back here with its source id.
 */
public class FragmentMyPostListBindingImpl extends FragmentMyPostListBinding implements com.oblara.ttfc.generated.callback.OnRefreshListener.Listener, com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag; each value is the view's slot in the bindings
        // array, so slots 9 to 12 hold the app bar, toolbar, list and guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.my_post_list, 11);
        sViewsWithIds.put(R.id.bottom_navigation_bar_guideline, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    /**
     * Each callback carries a source id: 4 is the swipe refresh, 1 the edit-cancel button, 2 the
     * edit button, 3 the delete button and 5 the post button.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

    public FragmentMyPostListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 13 views from root, which are the nine tagged views in slots 0 to 8
        // plus the four listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyPostListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields and matches cases 0 to 4 of onFieldChange; the
        // typed views are passed up by slot.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // The tags used to find these views are cleared once the views are mapped.
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.editCancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.postButton.setTag(null);
        this.swipeRefresh.setTag(null);
        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback162 = new com.oblara.ttfc.generated.callback.OnRefreshListener(this, 4);
        mCallback160 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback159 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback163 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 5);
        mCallback161 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // Starts with everything dirty, so the first executeBindings attaches the listeners and
        // sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone passes every mask tested in
                // executeBindings, so other pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable, the same id passed to notifyPropertyChanged
        // below; any other id reports false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MyPostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MyPostListViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a bind started by that bit reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every property mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model
            // makes all five LiveData be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration; an
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDeleteButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScreenTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleteButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleteButtonEnabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScreenTitle, int fieldId) {
        // Same pattern as above, with bit 0x2 for the screen title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditing, int fieldId) {
        // Bit 0x4 for the editing state, which drives three button visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        // Bit 0x8 for the refresh spinner state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Bit 0x10 for the indicator visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit map: 0x1 delete enabled, 0x2 title, 0x4 editing, 0x8 refresh, 0x10 indicator, 0x20
        // new model, 0x40 full invalidate.
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every LiveData stays null, and safeUnbox turns a null value into false
        // or 0.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleteButtonEnabled = null;
        com.oblara.ttfc.ui.viewmodel.MyPostListViewModel viewModel = mViewModel;
        java.lang.String viewModelScreenTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScreenTitle1 = null;
        java.lang.Boolean viewModelIsDeleteButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabled = false;
        float deleteButtonAlpha = 0.0f;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditing = null;
        java.lang.Boolean viewModelIsEditingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValueNot = false;
        int viewModelIsEditingViewVISIBLEViewGONE = 0;
        int viewModelIsEditingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;

        // 0x7f covers the five property bits plus the model and full-invalidate bits; when none of
        // them is set, nothing needs reading.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Worked case: if only isEditing changed, dirtyFlags is 0x4, so this 0x61 test
                // fails and only the 0x64 block runs, leaving the delete button's alpha untouched.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel.isDeleteButtonEnabled()
                        viewModelIsDeleteButtonEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.isDeleteButtonEnabled()
                            viewModelIsDeleteButtonEnabled = viewModel.isDeleteButtonEnabled();
                        }
                        // Points slot 0's observer at the current LiveData; passing null, as
                        // happens with a null model, stops observing.
                        updateLiveDataRegistration(0, viewModelIsDeleteButtonEnabled);


                        // read viewModel.isDeleteButtonEnabled().getValue()
                        viewModelIsDeleteButtonEnabledGetValue = viewModelIsDeleteButtonEnabled != null ? viewModelIsDeleteButtonEnabled.getValue() : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleteButtonEnabled().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeleteButtonEnabledGetValue);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabled) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleteButtonEnabled().getValue())) ? (1.0f) : (0.5f)
                        deleteButtonAlpha = androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteButtonEnabled ? 1.0f : 0.5f;
                }

                // The title is read as a plain String, and a null value is passed on to setText as
                // null.
                if ((dirtyFlags & 0x62L) != 0) {



                        // read viewModel.getScreenTitle()
                        viewModelScreenTitle1 = null;
                        if (viewModel != null) {
                            // read viewModel.getScreenTitle()
                            viewModelScreenTitle1 = viewModel.getScreenTitle();
                        }
                        // Slot 1 observes the title LiveData, so a new title value sets bit 0x2
                        // through onFieldChange.
                        updateLiveDataRegistration(1, viewModelScreenTitle1);


                        // read viewModel.getScreenTitle().getValue()
                        viewModelScreenTitleGetValue = viewModelScreenTitle1 != null ? viewModelScreenTitle1.getValue() : null;
                }

                // One read gives two visibilities: true shows the delete and cancel buttons and
                // hides edit, while false or null does the opposite.
                if ((dirtyFlags & 0x64L) != 0) {

                        // read viewModel.isEditing()
                        viewModelIsEditing = null;
                        if (viewModel != null) {
                            // read viewModel.isEditing()
                            viewModelIsEditing = viewModel.isEditing();
                        }
                        // Slot 2 observes the editing LiveData, which maps to bit 0x4.
                        updateLiveDataRegistration(2, viewModelIsEditing);


                        // read viewModel.isEditing().getValue()
                        viewModelIsEditingGetValue = viewModelIsEditing != null ? viewModelIsEditing.getValue() : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditing().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditingGetValue);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditing().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue;
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValueNot) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditing().getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsEditingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditing().getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsEditingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditingGetValueNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x68L) != 0) {

                        // read viewModel.isRefreshUpdate()
                        viewModelIsRefreshUpdate = null;
                        if (viewModel != null) {
                            // read viewModel.isRefreshUpdate()
                            viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                        }
                        // Slot 3 observes the refresh LiveData, which maps to bit 0x8.
                        updateLiveDataRegistration(3, viewModelIsRefreshUpdate);


                        // read viewModel.isRefreshUpdate().getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate != null ? viewModelIsRefreshUpdate.getValue() : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshUpdate().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
                }

                // The indicator value is an Integer passed straight to setVisibility; a null value
                // unboxes to 0, which equals View.VISIBLE.
                if ((dirtyFlags & 0x70L) != 0) {



                        // read viewModel.getIndicatorVisibility()
                        viewModelIndicatorVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.getIndicatorVisibility()
                            viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                        }
                        // Slot 4 observes the indicator LiveData, which maps to bit 0x10.
                        updateLiveDataRegistration(4, viewModelIndicatorVisibility);


                        // read viewModel.getIndicatorVisibility().getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility != null ? viewModelIndicatorVisibility.getValue() : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIndicatorVisibility().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
                }
        }
        // The delete and cancel buttons share one visibility value, and the edit button uses its
        // inverse.
        if ((dirtyFlags & 0x64L) != 0) {

            this.deleteButton.setVisibility(viewModelIsEditingViewVISIBLEViewGONE);
            this.editButton.setVisibility(viewModelIsEditingViewGONEViewVISIBLE);
            this.editCancelButton.setVisibility(viewModelIsEditingViewVISIBLEViewGONE);
        }
        // deleteButtonAlpha is 1.0f when delete is enabled and 0.5f when it is false or null, so a
        // null model leaves the button half transparent.
        if ((dirtyFlags & 0x61L) != 0) {

            // setAlpha needs API level 11 or higher, so older platforms skip the alpha update.
            if (getBuildSdkInt() >= 11) {
                this.deleteButton.setAlpha(deleteButtonAlpha);
            }
        }
        // Listeners and the GIF are set only on a full invalidate. They do not depend on the
        // model, because the callbacks read mViewModel when the event fires, so setViewModel alone
        // does not need this block.
        if ((dirtyFlags & 0x40L) != 0) {

            this.deleteButton.setOnClickListener(mCallback161);
            this.editButton.setOnClickListener(mCallback160);
            this.editCancelButton.setOnClickListener(mCallback159);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView8, R.drawable.icon_loading_transparent);
            this.postButton.setOnClickListener(mCallback163);
            this.swipeRefresh.setOnRefreshListener(mCallback162);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Sets the title through the library's TextView adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelScreenTitleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The indicator view and the loading image always take the same visibility value.
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Shows or hides the refresh spinner to match isRefreshUpdate, with null counting as
            // false.
            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshUpdateGetValue);
        }
    }
    /**
     * sourceId is not checked here, because the only refresh listener created carries id 4.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.MyPostListViewModel viewModel = mViewModel;



        // When no model is set, the swipe is ignored here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onEventListSwiped();
        }
    }
    /**
     * Routes clicks by source id: 1 is cancel, 2 edit, 3 delete and 5 post; an id without a case
     * does nothing, and a null model makes every click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.MyPostListViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onOwnPostDeleteCancelClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onOwnPostEditClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onOwnPostDeleteClicked();
                }
                break;
            }
            // Case 5 uses the outer null-check flag instead of a block-local one; the result is
            // the same.
            case 5: {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPostFloatButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
