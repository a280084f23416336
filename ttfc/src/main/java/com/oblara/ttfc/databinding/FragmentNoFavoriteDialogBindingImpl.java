/*
 * Binds the no-favorite dialog layout to a NoFavoriteViewModel. The dialog title is a string
 * resource formatted with the view model's title LiveData, and the top and close buttons send
 * their clicks back to the view model. All pending work lives in one dirty-bit word: setViewModel,
 * a title change and invalidateAll each set a bit and request a rebind. executeBindings later
 * takes those bits and refreshes only what they cover. The click listeners are built once in the
 * constructor and attached only on a full rebind.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentNoFavoriteDialogBindingImpl extends FragmentNoFavoriteDialogBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array: card view
     * 4, title area 5, separator 6. Slots 0 to 3 hold the root and the three views the constructor
     * keeps.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.title_area, 5);
        sViewsWithIds.put(R.id.separator1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    // allocate variables to be invalidated
    private long mDirtyFlags = -1L;

    public FragmentNoFavoriteDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, indices 0 to 6, from the root's view tree, and
        // the private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNoFavoriteDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 that
        // holds the title.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // mapBindings found these views through their tags; the tags are reset to null now that
        // fields hold the views.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.topButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback186 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 means the top
        // button and 2 the close button.
        mCallback185 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings both attaches the listeners and sets
        // the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, which executeBindings counts toward the title
                // mask 0x7 and, alone, toward the listener block.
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
        // Only variable id 14 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.NoFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.NoFavoriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as replaced; it falls inside the 0x7 mask, so the
            // title LiveData is looked up again and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title LiveData registered in executeBindings; no other slot exists
                // here, so any other id reports no change.
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0 sets the title bit; returning true lets the base class schedule a
        // rebind.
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitleGetValueFeild1ViewTitleResourcesGetStringViewTitleString = null;
        com.oblara.ttfc.ui.viewmodel.NoFavoriteViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even with a null LiveData, so an observer left on a previous view model's
                // title is dropped; LiveData is observed only once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelTitle);


                // When the view model or its title is null, the format argument handed to
                // getString stays null.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }


                // read title.getResources().getString(R.string.no_favorite_title_label, viewModel.title.getValue())
                ViewModelTitleGetValueFeild1ViewTitleResourcesGetStringViewTitleString = this.title.getResources().getString(R.string.no_favorite_title_label, viewModelTitleGetValue);
        }
        // The listeners never change, so they are attached only on a full invalidate, not on a
        // title or view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback186);
            this.topButton.setOnClickListener(mCallback185);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ViewModelTitleGetValueFeild1ViewTitleResourcesGetStringViewTitleString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.NoFavoriteViewModel viewModel = mViewModel;



        // mViewModel was copied into a local once, so a concurrent setViewModel cannot swap it
        // between the null check and the call. Both source ids call onCloseButtonClicked, and a
        // null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onCloseButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel.onCloseButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
