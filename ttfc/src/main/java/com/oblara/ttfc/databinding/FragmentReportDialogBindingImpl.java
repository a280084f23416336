/*
 * Binds the report dialog layout to a ReportViewModel and keeps the two in step. The constructor
 * picks the views out of the inflated layout, creates three click callbacks and calls
 * invalidateAll to schedule a first full bind. A new view model, or a change in any of its four
 * LiveData fields, sets a bit in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock, reads only the values they cover, re-registers the LiveData observers and writes text,
 * images and visibility to the views. Text typed in the report box flows back into reportText, and
 * the clicks reach the view model through _internalCallbackOnClick.
 */
package com.oblara.ttfc.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * Acts as its own click dispatcher: each OnClickListener created in the constructor holds this
 * object and a source id, and calls back into _internalCallbackOnClick.
 */
public class FragmentReportDialogBindingImpl extends FragmentReportDialogBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are listed here with a fixed slot in the bindings
        // array (11 to 14), so mapBindings can put them at those indices; slots 0 to 10 hold the
        // views that take bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.report_dialog_title, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.report_dialog_description_label, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener reportEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher installed in executeBindings each time the edit text
        // changes. It copies the current text into viewModel.reportText and does nothing if the
        // view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.reportText.getValue()
            //         is viewModel.reportText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reportEditText);
            // localize variables for thread safety
            // viewModel
            com.oblara.ttfc.ui.viewmodel.ReportViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.reportText != null
            boolean viewModelReportTextJavaLangObjectNull = false;
            // viewModel.reportText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReportText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelReportText = viewModel.getReportText();

                viewModelReportTextJavaLangObjectNull = (viewModelReportText) != (null);
                if (viewModelReportTextJavaLangObjectNull) {



                    // setValue applies the new text at once and needs the main thread, which is
                    // where text watcher callbacks run.
                    viewModelReportText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentReportDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 is the length of the bindings array, covering indices 0 to 14, that mapBindings fills
        // from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentReportDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the count of observed local fields, which are the four LiveData slots 0 to 3
        // handled in onFieldChange; the casts follow the order of the base class constructor
        // parameters.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Each bound view's tag is cleared after lookup, so the tag no longer holds a layout
        // marker and is free for other use.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.reportDialogCancelButton.setTag(null);
        this.reportDialogSubmitButton.setTag(null);
        this.reportEditText.setTag(null);
        this.stamp.setTag(null);
        this.text.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback128 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 are the cases in _internalCallbackOnClick: 1 is the cancel button,
        // 2 is the submit button and 3 is the mask view (bound view 7).
        mCallback130 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        mCallback129 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // This must come after the callbacks are created, because the first executeBindings
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x20 alone. Every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38, 0x20) includes 0x20, so this single bit
                // makes the next pass re-read every value and write every view.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            // Reading under the same lock that executeBindings uses to clear the bits keeps the
            // answer consistent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 14 gives false, so a caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 14: id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of each of the masks 0x31, 0x32, 0x34 and 0x38. A new view model
            // therefore re-reads all four LiveData fields and moves their observers, but it does
            // not reinstall the listeners guarded by 0x20 alone.
            mDirtyFlags |= 0x10L;
        }
        // Tells anyone watching this binding that the viewModel variable (id 14) changed, before
        // the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // reportText, 1 is indicatorVisibility, 2 is isMaskViewDisplaying and 3 is reportInfo. A
        // true result means the field was dirtied and a rebind is wanted; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMaskViewDisplaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelReportInfo((androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.ReportViewModel.ReportInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReportText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReportText, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which executeBindings checks with mask 0x32 to re-read indicatorVisibility and
     * re-apply it to both indicator views.
     */
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which mask 0x34 turns into a new visibility for the mask view.
     */
    private boolean onChangeViewModelIsMaskViewDisplaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskViewDisplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which mask 0x38 turns into a refresh of icon, name, stamp and text from the
     * new ReportInfo.
     */
    private boolean onChangeViewModelReportInfo(androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.ReportViewModel.ReportInfo> ViewModelReportInfo, int fieldId) {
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
            // Taking the bits and zeroing them inside one lock means a change that arrives during
            // the pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.oblara.ttfc.ui.viewmodel.ReportViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.reportText.getValue()
        java.lang.String viewModelReportTextGetValue = null;
        // viewModel.isMaskViewDisplaying()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMaskViewDisplaying = null;
        // viewModel.isMaskViewDisplaying().getValue()
        boolean viewModelIsMaskViewDisplayingGetValue = false;
        // viewModel.indicatorVisibility
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        // viewModel.reportInfo.getValue().text
        java.lang.String viewModelReportInfoTextText2 = null;
        // viewModel.reportInfo
        androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.ReportViewModel.ReportInfo> viewModelReportInfo = null;
        // viewModel.reportText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReportText = null;
        // viewModel.reportInfo != null
        boolean viewModelReportInfoJavaLangObjectNull = false;
        // viewModel.reportText != null
        boolean viewModelReportTextJavaLangObjectNull = false;
        // viewModel.isMaskViewDisplaying().getValue() ? View.VISIBLE : View.GONE
        int viewModelIsMaskViewDisplayingGetValueViewVISIBLEViewGONE = 0;
        // viewModel.indicatorVisibility.getValue()
        int viewModelIndicatorVisibilityInt0 = 0;
        // viewModel.reportInfo.getValue()
        com.oblara.ttfc.ui.viewmodel.ReportViewModel.ReportInfo viewModelReportInfoInt0 = null;
        // viewModel.reportInfo.getValue().stampUrl
        java.lang.String viewModelReportInfoStampUrl = null;
        // viewModel.reportInfo.getValue().iconUrl
        java.lang.String viewModelReportInfoIconUrl = null;
        // viewModel.reportInfo.getValue().userName
        java.lang.String viewModelReportInfoUserNameI1 = null;
        // viewModel.reportInfo.getValue().stampUrl != null
        boolean viewModelReportInfoStampUrlJavaLangObjectNull = false;
        // viewModel.reportInfo.getValue().text != null
        boolean viewModelReportInfoTextTextJavaLangObjectNull3 = false;
        // viewModel.reportInfo.getValue().text != null ? View.VISIBLE : View.GONE
        int viewModelReportInfoTextTextJavaLangObjectNullViewVISIBLEViewGONE4 = 0;
        // viewModel.reportInfo.getValue().stampUrl != null ? View.VISIBLE : View.GONE
        int viewModelReportInfoStampUrlJavaLangObjectNullViewVISIBLEViewGONE5 = 0;

        // 0x3f covers bits 0 to 5: any of the four LiveData fields, the view model itself, or a
        // full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {




                // Each mask is the field's own bit plus 0x10 and 0x20. For example, 0x31 is
                // reportText (0x1), viewModel (0x10) and the full invalidation bit (0x20), so a
                // field is re-read when it changed, when the view model was replaced, or after
                // invalidateAll.
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.reportText
                        viewModelReportText = viewModel.getReportText();
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.isMaskViewDisplaying()
                        viewModelIsMaskViewDisplaying = viewModel.isMaskViewDisplaying();
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.reportInfo
                        viewModelReportInfo = viewModel.getReportInfo();
                }
            }


            if ((dirtyFlags & 0x31L) != 0) {
                    // Runs even when viewModelReportText is null because the view model is null,
                    // so slot 0 always tracks whichever LiveData is current. Registration happens
                    // before getValue is read.
                    updateLiveDataRegistration(0, viewModelReportText);


                    // read viewModel.reportText != null
                    viewModelReportTextJavaLangObjectNull = (viewModelReportText) != (null);
                    if (viewModelReportTextJavaLangObjectNull) {

                        // read viewModel.reportText.getValue()
                        viewModelReportTextGetValue = viewModelReportText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // safeUnbox turns a null Integer into 0, the value of View.VISIBLE. With no
                    // view model or no value set, both indicator views are therefore shown.
                    updateLiveDataRegistration(1, viewModelIndicatorVisibility);


                    // read viewModel.indicatorVisibility.getValue()
                    viewModelIndicatorVisibilityInt0 = ViewDataBinding.safeUnbox((viewModelIndicatorVisibility) != (null) ? viewModelIndicatorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // A null Boolean unboxes to false here, so the mask view is set to GONE until
                    // the view model sets a value.
                    updateLiveDataRegistration(2, viewModelIsMaskViewDisplaying);


                    // read viewModel.isMaskViewDisplaying().getValue()
                    viewModelIsMaskViewDisplayingGetValue = ViewDataBinding.safeUnbox((viewModelIsMaskViewDisplaying) != (null) ? viewModelIsMaskViewDisplaying.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsMaskViewDisplayingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isMaskViewDisplaying().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsMaskViewDisplayingGetValueViewVISIBLEViewGONE = (viewModelIsMaskViewDisplayingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    updateLiveDataRegistration(3, viewModelReportInfo);


                    // read viewModel.reportInfo != null
                    viewModelReportInfoJavaLangObjectNull = (viewModelReportInfo) != (null);
                    if (viewModelReportInfoJavaLangObjectNull) {

                        // read viewModel.reportInfo.getValue()
                        viewModelReportInfoInt0 = viewModelReportInfo.getValue();
                    }
                // If reportInfo or its value is null, the four strings stay null. The text and
                // stamp views then become GONE, and the icon, name and stamp receive null.
                if (viewModelReportInfoInt0 != null) {

                        // read viewModel.reportInfo.getValue().text
                        viewModelReportInfoTextText2 = viewModelReportInfoInt0.getText();
                        // read viewModel.reportInfo.getValue().stampUrl
                        viewModelReportInfoStampUrl = viewModelReportInfoInt0.getStampUrl();
                        // read viewModel.reportInfo.getValue().iconUrl
                        viewModelReportInfoIconUrl = viewModelReportInfoInt0.getIconUrl();
                        // read viewModel.reportInfo.getValue().userName
                        viewModelReportInfoUserNameI1 = viewModelReportInfoInt0.getUserName();


                }


                    // read viewModel.reportInfo.getValue().stampUrl != null
                    viewModelReportInfoStampUrlJavaLangObjectNull = (viewModelReportInfoStampUrl) != (null);
                    // read viewModel.reportInfo.getValue().text != null
                    viewModelReportInfoTextTextJavaLangObjectNull3 = (viewModelReportInfoTextText2) != (null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelReportInfoTextTextJavaLangObjectNull3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelReportInfoStampUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.reportInfo.getValue().text != null ? View.VISIBLE : View.GONE
                    viewModelReportInfoTextTextJavaLangObjectNullViewVISIBLEViewGONE4 = (viewModelReportInfoTextTextJavaLangObjectNull3) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.reportInfo.getValue().stampUrl != null ? View.VISIBLE : View.GONE
                    viewModelReportInfoStampUrlJavaLangObjectNullViewVISIBLEViewGONE5 = (viewModelReportInfoStampUrlJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The stamp gets its visibility before its image load, so a null stampUrl hides the view
        // and also passes null to loadImage. The text view is hidden the same way when the text is
        // null.
        if ((dirtyFlags & 0x38L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.icon, viewModelReportInfoIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelReportInfoUserNameI1);
            this.stamp.setVisibility(viewModelReportInfoStampUrlJavaLangObjectNullViewVISIBLEViewGONE5);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadImage(this.stamp, viewModelReportInfoStampUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelReportInfoTextText2);
            this.text.setVisibility(viewModelReportInfoTextTextJavaLangObjectNullViewVISIBLEViewGONE4);
        }
        // The integer from the view model is applied unchanged to both the loading image (view 10)
        // and view 9, so it must be one of the View visibility constants.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView10.setVisibility(viewModelIndicatorVisibilityInt0);
            this.mboundView9.setVisibility(viewModelIndicatorVisibilityInt0);
        }
        // This runs only after invalidateAll, because 0x10 and 0x20 share no bits. The loading
        // animation, the three click listeners and the text watcher are therefore set up on the
        // first pass and not again when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView10, R.drawable.icon_loading_transparent);
            this.mboundView7.setOnClickListener(mCallback130);
            this.reportDialogCancelButton.setOnClickListener(mCallback128);
            this.reportDialogSubmitButton.setOnClickListener(mCallback129);
            // The watcher's only non-null callback is the inverse listener, which pushes each edit
            // into reportText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportEditTextandroidTextAttrChanged);
        }
        // The mask view is shown or hidden by isMaskViewDisplaying; while it is visible, clicks on
        // it reach onMaskViewClicked through source id 3.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView7.setVisibility(viewModelIsMaskViewDisplayingGetValueViewVISIBLEViewGONE);
        }
        // Writes reportText into the edit text; this includes text the inverse listener has just
        // stored, which comes back on the next pass.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportEditText, viewModelReportTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel again at click time and ignores the click if it is null, so a
        // click before setViewModel has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ReportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ReportViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMaskViewClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.oblara.ttfc.ui.viewmodel.ReportViewModel viewModel = mViewModel;
                // viewModel.reportInfo != null
                boolean viewModelReportInfoJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.reportText != null
                boolean viewModelReportTextJavaLangObjectNull = false;
                // viewModel.reportInfo.getValue()
                com.oblara.ttfc.ui.viewmodel.ReportViewModel.ReportInfo viewModelReportInfoInt0 = null;
                // viewModel.reportText.getValue()
                java.lang.String viewModelReportTextGetValue = null;
                // viewModel.reportText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReportText = null;
                // viewModel.reportInfo
                androidx.lifecycle.MutableLiveData<com.oblara.ttfc.ui.viewmodel.ReportViewModel.ReportInfo> viewModelReportInfo = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Submit goes through only when reportInfo holds a value and the reportText
                // LiveData exists, but the text value itself may be null. For example, a click
                // while reportInfo.getValue() is null does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModelReportInfo = viewModel.getReportInfo();

                    viewModelReportInfoJavaLangObjectNull = (viewModelReportInfo) != (null);
                    if (viewModelReportInfoJavaLangObjectNull) {



                        viewModelReportInfoInt0 = viewModelReportInfo.getValue();

                        if (viewModelReportInfoInt0 != null) {

                            viewModelReportText = viewModel.getReportText();

                            viewModelReportTextJavaLangObjectNull = (viewModelReportText) != (null);
                            if (viewModelReportTextJavaLangObjectNull) {



                                viewModelReportTextGetValue = viewModelReportText.getValue();
                                // The target id, article type and report type come from the
                                // current ReportInfo, and the typed text from reportText, all read
                                // at the moment of the click.
                                viewModel.onReportButtonClicked(viewModelReportInfoInt0.getTargetId(), viewModelReportInfoInt0.getArticleType(), viewModelReportInfoInt0.getReportType(), viewModelReportTextGetValue);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback128;
    /**
     * mCallback130 carries source id 3 and goes on the mask view; mCallback129 carries id 2 and
     * goes on the submit button.
     */
    private final android.view.View.OnClickListener mCallback130;
    private final android.view.View.OnClickListener mCallback129;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reportText
        flag 1 (0x2L): viewModel.indicatorVisibility
        flag 2 (0x4L): viewModel.isMaskViewDisplaying()
        flag 3 (0x8L): viewModel.reportInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.reportInfo.getValue().text != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.reportInfo.getValue().text != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isMaskViewDisplaying().getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isMaskViewDisplaying().getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.reportInfo.getValue().stampUrl != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.reportInfo.getValue().stampUrl != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
