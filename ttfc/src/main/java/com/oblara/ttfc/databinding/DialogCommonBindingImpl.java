/*
 * Concrete binding for the shared dialog that shows a title, a message and up to two buttons,
 * whose labels, visibility and clicks all come from a CommonDialogViewModel. Four MutableLiveData
 * values of the view model (message, negative, title, positive) are observed in slots 0 to 3. A
 * change to one of them, or a new view model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the values whose bits are set, registers the current LiveData
 * objects, and applies text and visibility: a button with an empty label is hidden, and the button
 * row is hidden when both labels are empty. Clicks go through _internalCallbackOnClick to the view
 * model's negative or positive handler.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCommonBindingImpl extends DialogCommonBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback512;
    /**
     * mCallback512 carries source id 1 and is set on the negative text view. mCallback513 carries
     * id 2 and is set on the positive one.
     */
    private final android.view.View.OnClickListener mCallback513;

    public DialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, one per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves observer slots 0 to 3, used for message, negative, title
        // and positive.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.message.setTag(null);
        this.separator1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback512 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback513 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Called after the callbacks are built, because the rebind it schedules sets them as click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in the mask of every flag test in executeBindings except 0x20040. The
                // 0x3a block reaches that test by setting 0x40 or 0x20000, so a full rebind reads
                // all four values and sets the listeners.
                mDirtyFlags = 0x20L;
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
        // 14 matches the id that setViewModel reports. Other ids return false with nothing
        // changed.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.CommonDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.CommonDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every per-value mask (0x31, 0x3a, 0x34, 0x38, 0x32), so a new view model
            // re-reads all four values. It does not re-set the click listeners, which are set only
            // under 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each case marks the dirty
        // flag of that slot's value.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNegative((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPositive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNegative(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNegative, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps flags raised during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblara.ttfc.ui.viewmodel.CommonDialogViewModel viewModel = mViewModel;
        // All locals start null, false or 0. With a null view model every text is set to null and
        // both labels count as empty, so both buttons and the row go GONE and separator1 goes
        // INVISIBLE.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNegative = null;
        java.lang.String viewModelNegativeGetValue = null;
        boolean textUtilsIsEmptyViewModelNegativeGetValue = false;
        int viewModelNegativeViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPositive = null;
        java.lang.String viewModelPositiveGetValue = null;
        boolean textUtilsIsEmptyViewModelPositiveGetValue = false;
        int viewModelPositiveViewGONEViewVISIBLE = 0;
        int mboundView4Visibility = 0;
        int mboundView6Visibility = 0;
        int separator1Visibility = 0;

        // 0x3f covers every value flag plus the view-model and full-rebind flags. The 0x20040 test
        // sits outside this block because its bits are set inside it.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Registering on every pass, even with null, moves slot 0's observer to the
                // current view model's LiveData, or drops it when that LiveData is null.
                updateLiveDataRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.negative
                    viewModelNegative = viewModel.getNegative();
                }
                updateLiveDataRegistration(1, viewModelNegative);
                if (viewModelNegative != null) {
                    // read viewModel.negative.getValue()
                    viewModelNegativeGetValue = viewModelNegative.getValue();
                }
                // read TextUtils.isEmpty(viewModel.negative.getValue())
                textUtilsIsEmptyViewModelNegativeGetValue = android.text.TextUtils.isEmpty(viewModelNegativeGetValue);
                // the button layout also depends on viewModel.positive, so mark it to be read below
                if (textUtilsIsEmptyViewModelNegativeGetValue) {
                        // Either bit satisfies the 0x20040 test below, so the positive value is
                        // re-read whenever negative is.
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if (textUtilsIsEmptyViewModelNegativeGetValue) {
                    viewModelNegativeViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    viewModelNegativeViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // Runs when positive itself, the view model or the whole binding is dirty (0x8, 0x10
            // or 0x20).
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.positive
                    viewModelPositive = viewModel.getPositive();
                }
                updateLiveDataRegistration(3, viewModelPositive);
                if (viewModelPositive != null) {
                    // read viewModel.positive.getValue()
                    viewModelPositiveGetValue = viewModelPositive.getValue();
                }
                // read TextUtils.isEmpty(viewModel.positive.getValue())
                textUtilsIsEmptyViewModelPositiveGetValue = android.text.TextUtils.isEmpty(viewModelPositiveGetValue);
                if (textUtilsIsEmptyViewModelPositiveGetValue) {
                    viewModelPositiveViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    viewModelPositiveViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
        }

        // Example: only negative changes, to an empty string (flags 0x2), and its block sets
        // 0x20000. This block then reads positive, say "OK", which is not empty. The button row
        // and separator1 stay VISIBLE, the divider goes GONE, and the negative button gets empty
        // text and goes GONE. The positive button is left untouched because 0x38 is clear.
        if ((dirtyFlags & 0x20040L) != 0) {
            if (viewModel != null) {
                // read viewModel.positive
                viewModelPositive = viewModel.getPositive();
            }
            updateLiveDataRegistration(3, viewModelPositive);
            if (viewModelPositive != null) {
                // read viewModel.positive.getValue()
                viewModelPositiveGetValue = viewModelPositive.getValue();
            }
            // read TextUtils.isEmpty(viewModel.positive.getValue())
            textUtilsIsEmptyViewModelPositiveGetValue = android.text.TextUtils.isEmpty(viewModelPositiveGetValue);
        }

        // TextUtils.isEmpty treats null and empty labels alike. Both empty hides the row and makes
        // separator1 INVISIBLE, so it keeps its space. One empty keeps the row but removes the
        // divider. Neither empty shows all three.
        if ((dirtyFlags & 0x3aL) != 0) {
            // the divider between the buttons is hidden if either button has no text
            boolean anyButtonEmpty = textUtilsIsEmptyViewModelNegativeGetValue || textUtilsIsEmptyViewModelPositiveGetValue;
            // the button area is hidden if neither button has text
            boolean bothButtonsEmpty = textUtilsIsEmptyViewModelNegativeGetValue && textUtilsIsEmptyViewModelPositiveGetValue;
            if (bothButtonsEmpty) {
                separator1Visibility = android.view.View.INVISIBLE;
                mboundView4Visibility = android.view.View.GONE;
            } else {
                separator1Visibility = android.view.View.VISIBLE;
                mboundView4Visibility = android.view.View.VISIBLE;
            }
            if (anyButtonEmpty) {
                mboundView6Visibility = android.view.View.GONE;
            } else {
                mboundView6Visibility = android.view.View.VISIBLE;
            }
        }

        // Same mask as the computation above, so the three visibilities are applied only when they
        // were just computed.
        if ((dirtyFlags & 0x3aL) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.separator1.setVisibility(separator1Visibility);
        }
        // 0x32 fires for negative, the view model or a full rebind. Its text and visibility come
        // from the 0x3a block, which any of those bits also triggers.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNegativeGetValue);
            this.mboundView5.setVisibility(viewModelNegativeViewGONEViewVISIBLE);
        }
        // Only a full rebind sets the listeners. A new view model needs no re-set because the
        // callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView5.setOnClickListener(mCallback512);
            this.mboundView7.setOnClickListener(mCallback513);
        }
        // Uses the values from the 0x38 block, which this same mask triggers.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPositiveGetValue);
            this.mboundView7.setVisibility(viewModelPositiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (negative text view) calls onNegativeButtonClicked and id 2 (positive) calls
        // onPositiveButtonClicked. A null view model makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.CommonDialogViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNegativeButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.CommonDialogViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPositiveButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.negative
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.positive
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
