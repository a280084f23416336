/*
 * Connects the post search dialog to a PostSearchViewModel. The view model's
 * changeFocusLayerVisibility LiveData sets the visibility of changeFocusLayer, and four buttons
 * send clicks back to the view model. setViewModel, the LiveData observer through onFieldChange,
 * and invalidateAll each record bits in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, then re-reads the LiveData and sets listeners as the bits require. Clicks arrive
 * at _internalCallbackOnClick with a source id from 1 to 4, fixed when the listeners are built.
 */
package com.oblara.ttfc.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class DialogPostSearchBindingImpl extends DialogPostSearchBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 6 to 18; slots 0 to 5 go to the root, top button, close button,
        // change focus layer, cancel button and confirm button.
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.title_area, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.separator1, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.post_search_label, 11);
        sViewsWithIds.put(R.id.post_search_query_bar, 12);
        sViewsWithIds.put(R.id.production_icon_search, 13);
        sViewsWithIds.put(R.id.category_label, 14);
        sViewsWithIds.put(R.id.category_list, 15);
        sViewsWithIds.put(R.id.tag_label, 16);
        sViewsWithIds.put(R.id.tag_list, 17);
        sViewsWithIds.put(R.id.separator2, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held privately rather than as fields of DialogPostSearchBinding; they are used only to
     * attach click listeners.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton confirmButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public DialogPostSearchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 19 slots: 0 to 5 for expression views plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogPostSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts must follow the parent constructor's parameter order, for example bindings[3] is
        // changeFocusLayer and bindings[2] is closeButton.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[15]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.oblara.ttfc.ui.view.ClearFocusEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the tags by which mapBindings located these views.
        this.changeFocusLayer.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.cancelButton.setTag(null);
        this.confirmButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.confirmButton.setTag(null);
        this.topButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which applies the layer visibility and attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone suffices: it matches both the 0x7 and 0x4 masks in
                // executeBindings.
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
        // Only id 14 (viewModel) is accepted; other ids return false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.PostSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.PostSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass fetch changeFocusLayerVisibility from the new model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the changeFocusLayerVisibility LiveData; no other slot exists.
                return onChangeViewModelChangeFocusLayerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangeFocusLayerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChangeFocusLayerVisibility, int fieldId) {
        switch (fieldId) {
            // A value change sets flag 0x1; returning true lets ViewDataBinding schedule the
            // rebind.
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
            // Reads and clears the bits under the lock so changes made meanwhile land in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.PostSearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChangeFocusLayerVisibility = null;
        java.lang.Integer viewModelChangeFocusLayerVisibilityGetValue = null;
        int viewModelChangeFocusLayerVisibilityViewVISIBLEViewINVISIBLE = 0;

        // Bits 0x1, 0x2 and 0x4 each require re-reading the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.changeFocusLayerVisibility
                    viewModelChangeFocusLayerVisibility = viewModel.getChangeFocusLayerVisibility();
                }
                // Observes the current model's LiveData in slot 0, or none when the model is null,
                // dropping the previous registration.
                updateLiveDataRegistration(0, viewModelChangeFocusLayerVisibility);


                // safeUnbox then turns a null Integer into 0, which equals View.VISIBLE, so with
                // no model or no value yet the layer is shown.
                if (viewModelChangeFocusLayerVisibility != null) {
                    // read viewModel.changeFocusLayerVisibility.getValue()
                    viewModelChangeFocusLayerVisibilityGetValue = viewModelChangeFocusLayerVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.changeFocusLayerVisibility.getValue())
                viewModelChangeFocusLayerVisibilityViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangeFocusLayerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {




                // The Integer is used unchanged: a value of View.INVISIBLE (4) hides the layer but
                // keeps its space.
                this.changeFocusLayer.setVisibility(viewModelChangeFocusLayerVisibilityViewVISIBLEViewINVISIBLE);
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback11);
            this.cancelButton.setOnClickListener(mCallback12);
            this.confirmButton.setOnClickListener(mCallback13);
            this.topButton.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.oblara.ttfc.ui.viewmodel.PostSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, every click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // Ids 1 and 2 both call onCloseButtonClicked, 3 calls onCancelButtonClicked and 4
            // onConfirmButtonClicked; any other id does nothing.
            switch(sourceId) {
                case 2: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull1 = false;

                    // viewModel
                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {




                        viewModel.onCloseButtonClicked();
                    }
                    break;
                }
                case 4: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull1 = false;

                    // viewModel
                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {




                        viewModel.onConfirmButtonClicked();
                    }
                    break;
                }
                case 3: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull1 = false;

                    // viewModel
                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {




                        viewModel.onCancelButtonClicked();
                    }
                    break;
                }
                case 1: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull1 = false;

                    // viewModel
                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {




                        viewModel.onCloseButtonClicked();
                    }
                    break;
                }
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
