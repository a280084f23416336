/*
 * Keeps the views of the BNID alignment screen in step with six LiveData values of
 * BNIDAlignmentViewModel, and forwards three clicks back to that model. A new model or a change in
 * an observed LiveData sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under a lock, reads only the values behind them and writes only the views
 * that depend on them. bnidLinkedFlag picks between two sets of texts and icons, and
 * mainDeviceFlag and paidMemberFlag are consulted only inside its branches. Clicks arrive through
 * three callback objects, each holding a source id that _internalCallbackOnClick turns into a
 * view-model call.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.BR;
import com.oblara.ttfc.R;

/**
 * Implements the callback Listener so each OnClickListener made in the constructor can call
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentBnidAlignmentBindingImpl extends FragmentBnidAlignmentBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at slots 12 to 20 of the bindings array are found through this id table. The
        // constructor clears tags only on slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.other_terminal_label, 15);
        sViewsWithIds.put(R.id.other_terminal_text, 16);
        sViewsWithIds.put(R.id.coordination_means_label, 17);
        sViewsWithIds.put(R.id.coordination_means_text, 18);
        sViewsWithIds.put(R.id.please_note_label, 19);
        sViewsWithIds.put(R.id.please_note_text, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown and hidden together with mboundView11, both following indicatorVisibility.
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Receives R.drawable.icon_loading_transparent through DataBindingAdapter.loadGif on a full
     * rebind, and has its visibility driven by indicatorVisibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    /**
     * The texts of mboundView2, mboundView3 and mboundView4 come from mainDeviceFlag, mailAddress
     * and memberId.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings fills an array of 21 slots from the root view. The private constructor casts
     * each slot to its view type, so a layout whose views differ from these types fails with
     * ClassCastException.
     */
    public FragmentBnidAlignmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentBnidAlignmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields. It matches localFieldId 0 to 5 in
        // onFieldChange and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ScrollView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Slots 0 to 11 have their tags cleared here; slots 12 to 20, found by id, keep theirs.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.memberIdParent.setTag(null);
        this.qaLabel.setTag(null);
        // Attaches this binding to the root view's tag, where DataBindingUtil.getBinding looks for
        // it.
        setRootTag(root);
        // listeners
        mCallback11 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 3);
        // mDirtyFlags starts as all ones from its initializer, which runs before this body.
        // invalidateAll then replaces that value with 0x80, so the first pass reads every value
        // and also attaches the listeners and the loading image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any bits already pending. That loses
                // nothing, because 0x80 lies inside 0xff and every group mask (0xc1, 0xc2, 0xc3,
                // 0xc5, 0xc7, 0xc8, 0xd0, 0xe0), so every value is recomputed anyway.
                mDirtyFlags = 0x80L;
        }
        // Schedules a pass of executeBindings through the base class instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock its writers use. Any set bit means a rebind is
        // still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 14 is the viewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false. A
        // value that is not a BNIDAlignmentViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel ViewModel) {
        // The field is written before the lock is taken, and executeBindings reads it after taking
        // the same lock, so a pass that sees 0x40 also sees the new model. Bit 0x40 is in every
        // group mask, so a new model makes each of the six LiveData objects be fetched again and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 bnidLinkedFlag, 1
        // mainDeviceFlag, 2 paidMemberFlag, 3 mailAddress, 4 indicatorVisibility and 5 memberId. A
        // true result tells the base class a rebind is needed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBnidLinkedFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMainDeviceFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPaidMemberFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelMemberId((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBnidLinkedFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBnidLinkedFlag, int fieldId) {
        // Only a change reported with BR._all counts. Bit 0x1 is tested by masks 0xc1, 0xc3, 0xc5
        // and 0xc7, so it redoes label2, the icons of both buttons, memberIdParent's visibility
        // and the texts of button1, label1 and button2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainDeviceFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMainDeviceFlag, int fieldId) {
        // Bit 0x2 is tested by 0xc2, 0xc3 and 0xc7. It redoes mboundView2's text and, through the
        // linked branch, the texts of button1 and label1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaidMemberFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaidMemberFlag, int fieldId) {
        // Bit 0x4 matches 0xc5 and 0xc7, so bnidLinkedFlag is reread and button2's text is
        // recomputed. paidMemberFlag itself is read only when the account is not linked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMailAddress, int fieldId) {
        // Bit 0x8 matches only 0xc8 inside the 0xff check, so only mboundView3's text is rebuilt.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Bit 0x10 matches only 0xd0, which touches only the visibility of mboundView10 and
        // mboundView11.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberId(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelMemberId, int fieldId) {
        // Bit 0x20 matches only 0xe0, which rebuilds only mboundView4's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock. A change that lands while this pass
        // runs sets fresh bits and triggers another pass, so it is not lost. Bits above 0x80 are
        // set only on this local copy, to record which branch of a condition was taken.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableButton2ContextRDrawableIconExternalButton2ViewModel = null;
        java.lang.String rstringBnidAlignmentEditAccountLabelViewModelBnidLinkedFlagBoolean = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableButton1ContextRDrawableIconExternalButton1ViewModel = null;
        int viewModelBnidLinkedFlagViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility = 0;
        java.lang.Boolean viewModelBnidLinkedFlag = null;
        java.lang.Integer viewModelIndicatorVisibility = null;
        java.lang.Boolean viewModelPaidMemberFlag = null;
        java.lang.Boolean viewModelMainDeviceFlag = null;
        java.lang.Long viewModelMemberId = null;
        java.lang.String rstringBnidAlignmentCooperatingSubLabelViewModelMainDeviceFlag = null;
        java.lang.String viewModelMailAddress = null;
        java.lang.String rstringBnidAlignmentDisconnectButtonViewModelMainDeviceFlag = null;
        // Read once, and every group below works from this local. With a null model each LiveData
        // stays null and its registration is updated to null. safeUnbox then yields false for the
        // flags and 0 for the visibility.
        com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPaidMemberFlag = false;
        java.lang.String rstringBnidAlignmentDisconnectLabelViewModelMainDeviceFlagBoolean = null;
        java.lang.String rstringBnidAlignmentAlignmentButtonViewModelPaidMemberFlag = null;
        java.lang.String stringformatBnidAlignmentMailAddressLabelViewModelMailAddressString = null;
        java.lang.String rstringBnidAlignmentEditAccountLabelViewModelBnidLinkedFlag = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBnidLinkedFlag1 = null;
        boolean viewModelBnidLinkedFlagBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPaidMemberFlag1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag = false;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelMemberId1 = null;
        java.lang.String stringformatBnidAlignmentMemberIdLabelViewModelMemberIdString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMainDeviceFlag1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMailAddress1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag = false;

        // 0xff covers the six field bits plus 0x40 and 0x80. None of the reads inside run unless
        // one of these is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // bnidLinkedFlag is reread when it changes (0x1), and also when mainDeviceFlag (0x2)
            // or paidMemberFlag (0x4) changes, because it decides which of their texts reach the
            // views.
            if ((dirtyFlags & 0xc7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bnidLinkedFlag
                        viewModelBnidLinkedFlag1 = viewModel.getBnidLinkedFlag();
                    }
                    // Observes this LiveData under index 0, replacing any earlier one, so later
                    // changes reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelBnidLinkedFlag1);


                    if (viewModelBnidLinkedFlag1 != null) {
                        // read viewModel.bnidLinkedFlag.getValue()
                        viewModelBnidLinkedFlag = viewModelBnidLinkedFlag1.getValue();
                    }


                    // read ViewModel.bnidLinkedFlag.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBnidLinkedFlag);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // An unlinked account sets 0x1000000, which later makes paidMemberFlag be read for
                // button2's text. A linked account skips that read entirely.
                if((dirtyFlags & 0xc5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Example: with bnidLinkedFlag true, memberIdParent is shown, label2 gets the
                // edit-account text, and icon_external sits at button2's end with none on button1.
                // With false or null, memberIdParent is GONE, label2 gets the have-label text, and
                // the icon moves to button1.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read ViewModel.bnidLinkedFlag.getValue() ? VISIBLE : GONE
                        viewModelBnidLinkedFlagViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ViewModel.bnidLinkedFlag.getValue() ? @string/bnid_alignment_edit_account_label : @string/bnid_alignment_have_label
                        rstringBnidAlignmentEditAccountLabelViewModelBnidLinkedFlagBoolean = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag) ? (label2.getResources().getString(R.string.bnid_alignment_edit_account_label)) : (label2.getResources().getString(R.string.bnid_alignment_have_label)));
                        // read ViewModel.bnidLinkedFlag.getValue() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(Button2.getContext(), R.drawable.icon_external) : null
                        androidxAppcompatResourcesGetDrawableButton2ContextRDrawableIconExternalButton2ViewModel = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(button2.getContext(), R.drawable.icon_external)) : (null));
                        // read ViewModel.bnidLinkedFlag.getValue() ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(Button1.getContext(), R.drawable.icon_external)
                        androidxAppcompatResourcesGetDrawableButton1ContextRDrawableIconExternalButton1ViewModel = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(button1.getContext(), R.drawable.icon_external)));
                }
                // Stores the negation so the choice at mask 0xc3 further down can test it
                // directly.
                if ((dirtyFlags & 0xc3L) != 0) {

                        // read !ViewModel.bnidLinkedFlag.getValue()
                        viewModelBnidLinkedFlagBoolean = !androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag;
                    // A linked account (negation false) sets 0x10000000 and 0x1000, the bits that
                    // make the block at 0x10001000 read mainDeviceFlag for button1's and label1's
                    // texts. An unlinked account skips that read.
                    if((dirtyFlags & 0xc3L) != 0) {
                        if(viewModelBnidLinkedFlagBoolean) {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
            }
            // Here mainDeviceFlag only feeds mboundView2's text: true gives the cooperating-main
            // label, and false or null gives the cooperating-sub label. The read is repeated at
            // 0x10001000 because that block can run when this one does not, for example when only
            // 0x1 is set.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainDeviceFlag
                        viewModelMainDeviceFlag1 = viewModel.getMainDeviceFlag();
                    }
                    updateLiveDataRegistration(1, viewModelMainDeviceFlag1);


                    if (viewModelMainDeviceFlag1 != null) {
                        // read viewModel.mainDeviceFlag.getValue()
                        viewModelMainDeviceFlag = viewModelMainDeviceFlag1.getValue();
                    }


                    // read ViewModel.mainDeviceFlag.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMainDeviceFlag);
                if((dirtyFlags & 0x10000000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read ViewModel.mainDeviceFlag.getValue() ? @string/bnid_alignment_cooperating_main_label : @string/bnid_alignment_cooperating_sub_label
                rstringBnidAlignmentCooperatingSubLabelViewModelMainDeviceFlag = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) ? (mboundView2.getResources().getString(R.string.bnid_alignment_cooperating_main_label)) : (mboundView2.getResources().getString(R.string.bnid_alignment_cooperating_sub_label)));
            }
            // A null LiveData or a null value is passed to String.format unchanged, so the label
            // resource's format decides what appears in mboundView3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mailAddress
                        viewModelMailAddress1 = viewModel.getMailAddress();
                    }
                    updateLiveDataRegistration(3, viewModelMailAddress1);


                    if (viewModelMailAddress1 != null) {
                        // read viewModel.mailAddress.getValue()
                        viewModelMailAddress = viewModelMailAddress1.getValue();
                    }


                    // read String.format(@string/bnid_alignment_mail_address_label, ViewModel.mailAddress.getValue())
                    stringformatBnidAlignmentMailAddressLabelViewModelMailAddressString = java.lang.String.format(mboundView3.getResources().getString(R.string.bnid_alignment_mail_address_label), viewModelMailAddress);
            }
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE. So until
            // indicatorVisibility holds a value, mboundView10 and mboundView11 are shown.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility1 = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelIndicatorVisibility1);


                    if (viewModelIndicatorVisibility1 != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibility = viewModelIndicatorVisibility1.getValue();
                    }


                    // read ViewModel.indicatorVisibility.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibility);
            }
            // The memberId Long is passed boxed to String.format with the member-id label format,
            // and null is passed as it is.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberId
                        viewModelMemberId1 = viewModel.getMemberId();
                    }
                    updateLiveDataRegistration(5, viewModelMemberId1);


                    if (viewModelMemberId1 != null) {
                        // read viewModel.memberId.getValue()
                        viewModelMemberId = viewModelMemberId1.getValue();
                    }


                    // read String.format(@string/bnid_alignment_member_id_label, ViewModel.memberId.getValue())
                    stringformatBnidAlignmentMemberIdLabelViewModelMemberIdString = java.lang.String.format(mboundView4.getResources().getString(R.string.bnid_alignment_member_id_label), viewModelMemberId);
            }
        }
        // Runs only when the linked branch set 0x10000000 or 0x1000, so a linked account reads
        // mainDeviceFlag here even when no 0xc2 bit is set.
        if ((dirtyFlags & 0x10001000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainDeviceFlag
                    viewModelMainDeviceFlag1 = viewModel.getMainDeviceFlag();
                }
                updateLiveDataRegistration(1, viewModelMainDeviceFlag1);


                if (viewModelMainDeviceFlag1 != null) {
                    // read viewModel.mainDeviceFlag.getValue()
                    viewModelMainDeviceFlag = viewModelMainDeviceFlag1.getValue();
                }


                // read ViewModel.mainDeviceFlag.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMainDeviceFlag);
            if((dirtyFlags & 0x10000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // Example: linked on the main device gives the disconnect button text, and linked with
            // mainDeviceFlag false or null gives the logout button text. The unlinked case is
            // chosen at mask 0xc3 below.
            if ((dirtyFlags & 0x10000000L) != 0) {
                    // read ViewModel.mainDeviceFlag.getValue() ? @string/bnid_alignment_disconnect_button : @string/bnid_alignment_logout_button
                    rstringBnidAlignmentDisconnectButtonViewModelMainDeviceFlag = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) ? (button1.getResources().getString(R.string.bnid_alignment_disconnect_button)) : (button1.getResources().getString(R.string.bnid_alignment_logout_button)));
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    // read ViewModel.mainDeviceFlag.getValue() ? @string/bnid_alignment_disconnect_label : @string/bnid_alignment_logout_label
                    rstringBnidAlignmentDisconnectLabelViewModelMainDeviceFlagBoolean = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMainDeviceFlag) ? (label1.getResources().getString(R.string.bnid_alignment_disconnect_label)) : (label1.getResources().getString(R.string.bnid_alignment_logout_label)));
            }
        }
        // Reached only for an unlinked account. paidMemberFlag true gives the alignment button
        // text, and false or null gives the login button text.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paidMemberFlag
                    viewModelPaidMemberFlag1 = viewModel.getPaidMemberFlag();
                }
                updateLiveDataRegistration(2, viewModelPaidMemberFlag1);


                if (viewModelPaidMemberFlag1 != null) {
                    // read viewModel.paidMemberFlag.getValue()
                    viewModelPaidMemberFlag = viewModelPaidMemberFlag1.getValue();
                }


                // read ViewModel.paidMemberFlag.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelPaidMemberFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaidMemberFlag);
            if((dirtyFlags & 0x1000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPaidMemberFlag) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read ViewModel.paidMemberFlag.getValue() ? @string/bnid_alignment_alignment_button : @string/bnid_alignment_login_button
            rstringBnidAlignmentAlignmentButtonViewModelPaidMemberFlag = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPaidMemberFlag) ? (button2.getResources().getString(R.string.bnid_alignment_alignment_button)) : (button2.getResources().getString(R.string.bnid_alignment_login_button)));
        }

        // Merges the branches. Unlinked uses the dont-have and sign-up texts for label1 and
        // button1, while linked keeps the disconnect or logout texts chosen from mainDeviceFlag.
        if ((dirtyFlags & 0xc3L) != 0) {

                // read !ViewModel.bnidLinkedFlag.getValue() ? @string/bnid_alignment_dont_have_label : (disconnect or logout label)
                rstringBnidAlignmentDisconnectLabelViewModelMainDeviceFlagBoolean = ((viewModelBnidLinkedFlagBoolean) ? (label1.getResources().getString(R.string.bnid_alignment_dont_have_label)) : (rstringBnidAlignmentDisconnectLabelViewModelMainDeviceFlagBoolean));
                // read !ViewModel.bnidLinkedFlag.getValue() ? @string/bnid_alignment_sign_up_button : (disconnect or logout button)
                rstringBnidAlignmentDisconnectButtonViewModelMainDeviceFlag = ((viewModelBnidLinkedFlagBoolean) ? (button1.getResources().getString(R.string.bnid_alignment_sign_up_button)) : (rstringBnidAlignmentDisconnectButtonViewModelMainDeviceFlag));
        }
        // Linked uses the edit-account text for button2; unlinked uses the alignment or login text
        // chosen from paidMemberFlag.
        if ((dirtyFlags & 0xc5L) != 0) {

                // read ViewModel.bnidLinkedFlag.getValue() ? @string/bnid_alignment_edit_account_button : (alignment or login button)
                rstringBnidAlignmentEditAccountLabelViewModelBnidLinkedFlag = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBnidLinkedFlag) ? (button2.getResources().getString(R.string.bnid_alignment_edit_account_button)) : (rstringBnidAlignmentAlignmentButtonViewModelPaidMemberFlag));
        }
        // Views are written only after every value is computed. Each write is guarded by the same
        // mask that computed its value, so a view changes only when one of its inputs did.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.button1, androidxAppcompatResourcesGetDrawableButton1ContextRDrawableIconExternalButton1ViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.button2, androidxAppcompatResourcesGetDrawableButton2ContextRDrawableIconExternalButton2ViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, rstringBnidAlignmentEditAccountLabelViewModelBnidLinkedFlagBoolean);
            this.memberIdParent.setVisibility(viewModelBnidLinkedFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button1, rstringBnidAlignmentDisconnectButtonViewModelMainDeviceFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, rstringBnidAlignmentDisconnectLabelViewModelMainDeviceFlagBoolean);
        }
        // Bit 0x80 comes only from invalidateAll. Listeners and the loading image are therefore
        // applied on the first pass and after each full invalidation, not on model or data
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button1.setOnClickListener(mCallback11);
            this.button2.setOnClickListener(mCallback12);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView11, R.drawable.icon_loading_transparent);
            this.qaLabel.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, rstringBnidAlignmentEditAccountLabelViewModelBnidLinkedFlag);
        }
        // Both views take the same integer, so indicatorVisibility must hold a View visibility
        // constant such as VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility);
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIndicatorVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rstringBnidAlignmentCooperatingSubLabelViewModelMainDeviceFlag);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringformatBnidAlignmentMailAddressLabelViewModelMailAddressString);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringformatBnidAlignmentMemberIdLabelViewModelMemberIdString);
        }
    }
    /**
     * sourceId is the id given to each callback in the constructor. Each case reads mViewModel at
     * click time and ignores the click when no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButton1Clicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButton2Clicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.oblara.ttfc.ui.viewmodel.BNIDAlignmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // qaLabel's click, source id 3, goes to onQALabelClicked.
                    viewModel.onQALabelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
