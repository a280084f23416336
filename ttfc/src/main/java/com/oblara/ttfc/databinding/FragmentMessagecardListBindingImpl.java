/*
 * Concrete binding for the message card list screen. It mirrors three LiveData values of the view
 * model onto views: the no-result flag sets one text view's visibility, the title sets another
 * text view's text, and the refresh flag sets the swipe-refresh spinner. It also sends a
 * pull-to-refresh gesture to the view model. Updates happen in two steps. First, setViewModel,
 * invalidateAll or a LiveData change sets bits in mDirtyFlags and requests a rebind. Later,
 * executeBindings takes and clears those bits under the object lock and updates only the views
 * whose bits are set.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.generated.callback.OnRefreshListener;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentMessagecardListBindingImpl extends FragmentMessagecardListBinding implements OnRefreshListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 0 to 3 hold
        // the views with bound expressions, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.messagecard_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Created once in the constructor; it forwards refresh gestures to _internalCallbackOnRefresh
     * with source id 1.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentMessagecardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 to 6, and must cover the highest slot
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMessagecardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData registrations this binding keeps: ids 0, 1 and 2 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefresh.setTag(null);
        // After the bound views' tags are cleared, setRootTag records this binding on the root
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnRefreshListener(this, 1);
        // Schedules a first full pass, so every view gets filled and the refresh listener is
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x10 is enough because every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c, 0x10) includes 0x10, so all branches run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id that routes to setViewModel, the same id announced by notifyPropertyChanged
        // below; any other id returns false, meaning this layout has no such variable.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MessagecardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MessagecardListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model rereads all three
            // LiveData and moves the registrations to its objects; it is not part of 0x10, so the
            // listener is not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration: 0 for
        // no-result, 1 for title, 2 for refresh. A true result tells ViewDataBinding the binding
        // is dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the rest of
            // this method runs sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a LiveData is null. The text view becomes GONE,
        // the title text becomes null, and refreshing becomes false, because safeUnbox turns a
        // null Boolean into false.
        java.lang.Boolean viewModelIsNoResultGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoResult = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelIsRefreshUpdateGetValue = false;
        int viewModelIsNoResultViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshUpdate = null;
        boolean viewModelIsNoResultGetValueBoolean = false;
        com.oblara.ttfc.ui.viewmodel.MessagecardListViewModel viewModel = mViewModel;
        boolean viewModelIsRefreshUpdateGetValueBoolean = false;

        // 0x1f covers bits 0 to 4; if none of them is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines no-result (0x1), viewModel (0x8) and invalidateAll (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModel.isNoResult();
                    }
                    // Points registration 0 at the current LiveData, or clears it when there is no
                    // model, so the old model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.getValue()
                        viewModelIsNoResultGetValue = viewModelIsNoResult.getValue();
                    }


                    // read safeUnbox(viewModel.isNoResult.getValue())
                    viewModelIsNoResultGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoResultGetValue);
                // Records in the local flags which way the ternary below goes: 0x40 for true, 0x20
                // for false.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsNoResultGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.isNoResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsNoResultViewVISIBLEViewGONE = ((viewModelIsNoResultGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a combines title (0x2) with the viewModel and invalidateAll bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0x1c combines refresh (0x4) with the viewModel and invalidateAll bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshUpdate
                        viewModelIsRefreshUpdate = viewModel.isRefreshUpdate();
                    }
                    updateLiveDataRegistration(2, viewModelIsRefreshUpdate);


                    if (viewModelIsRefreshUpdate != null) {
                        // read viewModel.isRefreshUpdate.getValue()
                        viewModelIsRefreshUpdateGetValue = viewModelIsRefreshUpdate.getValue();
                    }


                    // read safeUnbox(viewModel.isRefreshUpdate.getValue())
                    viewModelIsRefreshUpdateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshUpdateGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: a title change sets only 0x2. Since 0x2 & 0x1a is nonzero, the text is set
            // here. Since 0x2 & 0x19 and 0x2 & 0x1c are both zero, visibility and the spinner are
            // left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // VISIBLE only when the value is true; false, null or no model gives GONE.
            this.mboundView3.setVisibility(viewModelIsNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the 0x10 pass, meaning construction or invalidateAll. A later
            // setViewModel does not need it, because the callback reads mViewModel at the time of
            // the gesture.
            this.swipeRefresh.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The spinner follows the model's refresh flag; a null value or no model stops it.
            this.swipeRefresh.setRefreshing(viewModelIsRefreshUpdateGetValueBoolean);
        }
    }
    /**
     * mViewModel is read once into a local, so the null check and the call use the same reference.
     * sourceId is not examined, since mCallback1 is the only callback. With no model set, the
     * gesture reaches nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.MessagecardListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEventListSwiped();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoResult
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.isRefreshUpdate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.isNoResult is false
        flag 6 (0x40L): viewModel.isNoResult is true
    flag mapping end*/
}
