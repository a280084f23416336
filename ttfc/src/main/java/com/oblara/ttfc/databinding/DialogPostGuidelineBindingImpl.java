/*
 * Binds a dialog layout to a PostGuidelineViewModel. The view model's guidelineUrl LiveData is
 * loaded into the WebView through DataBindingAdapter.loadPage, and clicks on the top and close
 * buttons go back to the view model. setViewModel, the LiveData observer (via onFieldChange) and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the same lock and updates the views the bits cover. Click listeners
 * carry source ids 1 and 2, which return through _internalCallbackOnClick.
 */
package com.oblara.ttfc.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class DialogPostGuidelineBindingImpl extends DialogPostGuidelineBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to bindings-array slots 4 to 7;
        // slots 0 to 3 hold the root, top button, close button and web view, as the private
        // constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.title_area, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.separator1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogPostGuidelineBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 is the array size: slots 0 to 7, the four mapped ids plus the four expression views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPostGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the number of observed fields; slot 0 holds the guidelineUrl LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topButton.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listeners and loads the initial page.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone still matches both the 0x7 and 0x4 masks, so
                // the next pass redoes everything.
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
        // 14 is the id this binding accepts for viewModel; any other id leaves state unchanged and
        // returns false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read guidelineUrl from the new model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGuidelineUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGuidelineUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGuidelineUrl, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true lets ViewDataBinding schedule
        // a rebind for flag 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a change flagged during this pass sets new
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel viewModel = mViewModel;
        java.lang.String viewModelGuidelineUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGuidelineUrl = null;

        // Any of 0x1 (url changed), 0x2 (model replaced) or 0x4 (full refresh) re-reads the url.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.guidelineUrl
                    viewModelGuidelineUrl = viewModel.getGuidelineUrl();
                }
                // Registers slot 0 with the current LiveData, or null when there is no model, so
                // the old model's LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelGuidelineUrl);


                // With no model, no LiveData or no value yet, loadPage receives null.
                if (viewModelGuidelineUrl != null) {
                    // read viewModel.guidelineUrl.getValue()
                    viewModelGuidelineUrlGetValue = viewModelGuidelineUrl.getValue();
                }
        }
        // Listeners never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback2);
            this.topButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadPage(this.webview, viewModelGuidelineUrlGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.PostGuidelineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // both the top button (1) and the close button (2) close the dialog
        if (viewModelJavaLangObjectNull && (sourceId == 1 || sourceId == 2)) {




            viewModel.onCloseButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.guidelineUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

}
