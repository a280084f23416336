/*
 * Wires a news-search dialog layout to a NewsSearchViewModel. The constructor maps the inflated
 * view tree into an 18-slot array, hands the named views to the superclass and keeps the root and
 * two unnamed buttons itself. Setting the view model, or a change in its
 * changeFocusLayerVisibility LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the object's lock, updates the focus
 * layer's visibility and, on the first pass, attaches four click listeners. Each listener carries
 * a numeric id that _internalCallbackOnClick switches on to call the matching view-model method.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class DialogNewsSearchBindingImpl extends DialogNewsSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no bound expression or listener; each number is the
        // view's slot in the bindings array, after slots 0-5, which hold the root and the views
        // this class updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.title_area, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.separator1, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.news_search_label, 11);
        sViewsWithIds.put(R.id.news_search_query_bar, 12);
        sViewsWithIds.put(R.id.category_label, 13);
        sViewsWithIds.put(R.id.category_list, 14);
        sViewsWithIds.put(R.id.tag_label, 15);
        sViewsWithIds.put(R.id.tag_list, 16);
        sViewsWithIds.put(R.id.separator2, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback215;
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback214;

    public DialogNewsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 to 17 as used by the static map
        // and the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogNewsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData slot 0 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[14]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.changeFocusLayer.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.topButton.setTag(null);
        // Tags the root with this binding so later lookups on that view can find it.
        setRootTag(root);
        // listeners
        mCallback215 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback213 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback216 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback214 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x4 so the first executeBindings reads the view model and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x7 mask for visibility and
                // the 0x4 mask for listeners, so one pass redoes everything.
                mDirtyFlags = 0x4L;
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
        // Only variable id 14, the view model, is accepted; any other id returns false so the
        // caller knows nothing was applied.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.NewsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.NewsSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads the LiveData from the
            // new view model and re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the changeFocusLayerVisibility LiveData registered in executeBindings;
                // there are no other slots because the local field count is 1.
                return onChangeViewModelChangeFocusLayerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangeFocusLayerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChangeFocusLayerVisibility, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true tells the base class a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.NewsSearchViewModel viewModel = mViewModel;

        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChangeFocusLayerVisibility = null;
        int viewModelChangeFocusLayerVisibilityGetValueViewVISIBLEViewGONE = 0;

        // The 0x7 mask is true for a LiveData change, a new view model or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.changeFocusLayerVisibility.getValue()
                viewModelChangeFocusLayerVisibility = viewModel != null ? viewModel.getChangeFocusLayerVisibility() : null;

                // Registering in slot 0 replaces the LiveData observed before, so after a
                // view-model swap the old one no longer triggers rebinds; passing null only
                // unregisters.
                updateLiveDataRegistration(0, viewModelChangeFocusLayerVisibility);


                if (viewModelChangeFocusLayerVisibility != null) {
                    // safeUnbox turns a null value into 0, and the variable also stays 0 when the
                    // view model or LiveData is null; 0 is View.VISIBLE, so the layer shows in
                    // those cases.
                    viewModelChangeFocusLayerVisibilityGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangeFocusLayerVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The integer goes straight to setVisibility, so the LiveData has to hold View
            // constants such as VISIBLE, INVISIBLE or GONE.
            this.changeFocusLayer.setVisibility(viewModelChangeFocusLayerVisibilityGetValueViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached once. They need no refresh
        // when the view model changes, because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback214);
            this.mboundView4.setOnClickListener(mCallback215);
            this.mboundView5.setOnClickListener(mCallback216);
            this.topButton.setOnClickListener(mCallback213);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.NewsSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once, so a concurrent setViewModel cannot null it
        // between the check and the call; a click with no view model does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            // Ids 1 and 2 both call onCloseButtonClicked, so topButton and closeButton behave the
            // same.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            // Id 4 is mboundView5 and confirms, while id 3 (mboundView4) cancels.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changeFocusLayerVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
