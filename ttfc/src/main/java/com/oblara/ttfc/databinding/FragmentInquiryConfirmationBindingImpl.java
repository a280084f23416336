/*
 * Binds the inquiry confirmation layout to an InquiryConfirmationViewModel and routes button
 * clicks back to it. The constructor collects the layout's views into a 16-slot array, keeps the
 * views that have expressions as fields, installs a click callback and schedules the first bind.
 * mDirtyFlags records what changed: 0x1 for the indicatorVisibility LiveData, 0x2 for a new view
 * model and 0x4 for the one-time setup. setViewModel and LiveData notifications set bits under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits and updates
 * only the views that depend on them.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class FragmentInquiryConfirmationBindingImpl extends FragmentInquiryConfirmationBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so nothing extra is passed to mapBindings.
        sIncludes = null;
        // Maps views that have an id but no expression to their slot in the bindings array. Slots
        // 0 to 6 hold the tagged views, so these occupy 7 to 15, which is why mapBindings is asked
        // for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.separator_top, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.mail_text, 11);
        sViewsWithIds.put(R.id.inquiry_type, 12);
        sViewsWithIds.put(R.id.inquiry_text_content, 13);
        sViewsWithIds.put(R.id.inquiry_warning_text, 14);
        sViewsWithIds.put(R.id.cancel_action, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The button in slot 4; its click reaches inquirySubmitButtonClick through mCallback212.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    /**
     * A view whose visibility follows indicatorVisibility together with mboundView6.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Shows the loading drawable through loadGif and takes the same visibility as mboundView5.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback212;

    public FragmentInquiryConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the highest slot, 15 (cancel_action), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentInquiryConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves registration slot 0, which executeBindings uses for indicatorVisibility.
        // Slots 1 to 3 are the text views that have expressions.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.inquiryConfirmText.setTag(null);
        this.inquiryTypeContent.setTag(null);
        this.mailTextContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback212 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, the views show only what the layout file
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass: it falls inside both the 0x7 and 0x6 masks
                // and also triggers the listener and gif setup. This assignment replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still lags behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable id this binding accepts. For any other id it returns false, so
        // the caller knows the variable is not part of this layout. A value of the wrong type
        // fails at the cast.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.InquiryConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.InquiryConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 and 0x6 masks, so the LiveData registration and all three
            // texts are redone. The 0x4 listener and gif step is not repeated.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its bindable property 14 changed, before the
        // views themselves rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the slot passed to updateLiveDataRegistration. Any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // A LiveData reports whole-value changes with field id 0. Returning true makes the base
        // class schedule a rebind for bit 0x1.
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
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = 0;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        java.lang.String viewModelInquiryContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        com.oblara.ttfc.ui.viewmodel.InquiryConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelUserEmail = null;
        java.lang.String viewModelInquiryItemName = null;

        // Any of the three bits re-reads indicatorVisibility, including a new view model (0x2) and
        // the first pass (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.indicatorVisibility
                    viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                // With a null LiveData this drops the previous observer, so the LiveData of a
                // replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelIndicatorVisibility);


                // A null LiveData or a null value unboxes to 0, which is View.VISIBLE. The
                // indicator therefore shows when there is no model or no value yet.
                if (viewModelIndicatorVisibility != null) {
                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
        }
        // The mask 0x6 leaves out 0x1, so a visibility change alone does not re-read the three
        // strings.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the three strings stay null and are passed to setText as
                // null.
                if (viewModel != null) {
                    // read viewModel.userEmail
                    viewModelUserEmail = viewModel.getUserEmail();
                    // read viewModel.inquiryContent
                    viewModelInquiryContent = viewModel.getInquiryContent();
                    // read viewModel.inquiryItemName
                    viewModelInquiryItemName = viewModel.getInquiryItemName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The text views are inquiryConfirmText from slot 3, inquiryTypeContent from slot 2
            // and mailTextContent from slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inquiryConfirmText, viewModelInquiryContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inquiryTypeContent, viewModelInquiryItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailTextContent, viewModelUserEmail);
        }
        // Only invalidateAll sets 0x4, so the click listener and the gif load run on the first
        // bind and on explicit invalidation, not when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback212);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView6, R.drawable.icon_loading_transparent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views take the same value, so they appear and disappear together.
            this.mboundView5.setVisibility(viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView6.setVisibility(viewModelIndicatorVisibilityGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.InquiryConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference. Without a view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.inquirySubmitButtonClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
