/*
 * Keeps the membership certificate dialog's views in step with five LiveData values on
 * MembershipCertificateViewModel: member id, join date, user name, QR code bitmap and a
 * loading-indicator visibility. A change in any of them reaches onFieldChange, which sets that
 * value's dirty bit. executeBindings then rereads only the values whose own bit is set, or whose
 * view-model bit 0x20 or one-time bit 0x40 is set. For each of those it re-registers the LiveData
 * observer and pushes the value to its view. The top and close buttons get fixed listeners on the
 * 0x40 pass, and taps go to the view model that is current at tap time.
 */
package com.oblara.ttfc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

public class DialogMembershipCertificateBindingImpl extends DialogMembershipCertificateBinding implements com.oblara.ttfc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 9 to 12 are views that have ids but no bound values. Slots 0 to 8 hold the views
        // that carry bound values or listeners.
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.member_id_label, 11);
        sViewsWithIds.put(R.id.join_date_label, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback500;
    @Nullable
    private final android.view.View.OnClickListener mCallback501;

    public DialogMembershipCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogMembershipCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields. Their local ids 0 to 4 match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tag of each view that is written during binding or given a listener,
        // now that a field or base-class field holds it.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        // A plain view in slot 7 that takes the same indicator visibility as the loading image in
        // slot 8.
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.qrcode.setTag(null);
        this.topButton.setTag(null);
        this.userName.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback500 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 1);
        mCallback501 = new com.oblara.ttfc.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x40. The first pass then installs the listeners and the loading image,
        // and it reads every LiveData through the 0x7f mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every per-value mask in executeBindings includes 0x40, so this single bit forces
                // all five values to be reread and the listeners to be set again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that is in place
            // before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the view-model id also sent to notifyPropertyChanged. Other ids change nothing and
        // return false.
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every per-value mask. A new view model therefore makes all five
            // LiveData be looked up and registered again on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 join date, 1 user name,
        // 2 indicator visibility, 3 QR code, 4 member id. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJoinDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelQrcode((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeViewModelMemberId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJoinDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJoinDate, int fieldId) {
        // A LiveData update comes with field id 0, and any other id is ignored. Returning true
        // reports a real change after bit 0x1 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndicatorVisibility, int fieldId) {
        // Bit 0x4 drives both indicator views at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrcode(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelQrcode, int fieldId) {
        // Bit 0x8 refreshes only the QR image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMemberId, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while this pass runs are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelJoinDateGetValue = null;
        com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel viewModel = mViewModel;
        java.lang.String viewModelMemberIdGetValue = null;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJoinDate = null;
        android.graphics.Bitmap viewModelQrcodeGetValue = null;
        java.lang.Integer viewModelIndicatorVisibilityGetValue = null;
        int safeUnboxViewModelIndicatorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMemberId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelQrcode = null;

        // 0x7f covers all seven bits, so the reads below run only if at least one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40, 0x20 and 0x1 combined. The join date is reread after a full
            // invalidation, after a new view model, or after its own change. For example, flags
            // 0x10 (member id only) AND 0x61 gives 0, so this block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.joinDate
                        viewModelJoinDate = viewModel.getJoinDate();
                    }
                    // Registers the current join-date LiveData in slot 0, so its later changes
                    // come back through onFieldChange with localFieldId 0. With no view model,
                    // null is passed here.
                    updateLiveDataRegistration(0, viewModelJoinDate);


                    // A missing LiveData leaves the text value null.
                    if (viewModelJoinDate != null) {
                        // read viewModel.joinDate.getValue()
                        viewModelJoinDateGetValue = viewModelJoinDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(1, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            // If the LiveData or its value is null, safeUnbox yields 0, which is View.VISIBLE. The
            // loading views therefore show until a value arrives.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorVisibility
                        viewModelIndicatorVisibility = viewModel.getIndicatorVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelIndicatorVisibility);


                    if (viewModelIndicatorVisibility != null) {
                        // read viewModel.indicatorVisibility.getValue()
                        viewModelIndicatorVisibilityGetValue = viewModelIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.indicatorVisibility.getValue())
                    safeUnboxViewModelIndicatorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndicatorVisibilityGetValue);
            }
            // 0x68 is 0x40, 0x20 and 0x8: the QR code is reread on a full pass, a new view model
            // or its own change.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrcode
                        viewModelQrcode = viewModel.getQrcode();
                    }
                    updateLiveDataRegistration(3, viewModelQrcode);


                    if (viewModelQrcode != null) {
                        // read viewModel.qrcode.getValue()
                        viewModelQrcodeGetValue = viewModelQrcode.getValue();
                    }
            }
            // 0x70 is 0x40, 0x20 and 0x10, which covers the member id slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberId
                        viewModelMemberId = viewModel.getMemberId();
                    }
                    updateLiveDataRegistration(4, viewModelMemberId);


                    if (viewModelMemberId != null) {
                        // read viewModel.memberId.getValue()
                        viewModelMemberIdGetValue = viewModelMemberId.getValue();
                    }
            }
        }
        // Setup that needs no view-model data runs only on the 0x40 pass: both listeners and the
        // fixed loading image resource.
        if ((dirtyFlags & 0x40L) != 0) {

            this.closeButton.setOnClickListener(mCallback501);
            com.oblara.ttfc.ui.view.DataBindingAdapter.loadGif(this.mboundView8, R.drawable.icon_loading_transparent);
            this.topButton.setOnClickListener(mCallback500);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Slot 5 is the member id text, which is separate from the memberIdLabel view in slot
            // 11.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMemberIdGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Slot 6 is the join date text, which is separate from the joinDateLabel view in slot
            // 12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelJoinDateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both views take the same visibility int. For example, 8 (View.GONE) hides both the
            // overlay and the loading image.
            this.mboundView7.setVisibility(safeUnboxViewModelIndicatorVisibilityGetValue);
            this.mboundView8.setVisibility(safeUnboxViewModelIndicatorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null bitmap, as when the QR code LiveData is missing or empty, clears the image.
            this.qrcode.setImageBitmap(viewModelQrcodeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.oblara.ttfc.ui.viewmodel.MembershipCertificateViewModel viewModel = mViewModel;



        // sourceId is the number each listener was created with in the constructor.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = true;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, a tap on the top button does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = true;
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
        flag 0 (0x1L): viewModel.joinDate
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.indicatorVisibility
        flag 3 (0x8L): viewModel.qrcode
        flag 4 (0x10L): viewModel.memberId
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
