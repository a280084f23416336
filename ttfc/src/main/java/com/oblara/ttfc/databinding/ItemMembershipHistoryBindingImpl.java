/*
 * Fills the membership history item from its view model. setViewModel stores the item, sets dirty
 * bit 0x1 and requests a rebind; executeBindings then writes the service, the join date and a
 * formatted continuation-days text into their views. The continuation-days value also drives
 * visibility, hiding both its text and its label when it is empty. Bit 0x2 marks a full
 * invalidate, set by the constructor, and either bit triggers the whole update.
 */
package com.oblara.ttfc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblara.ttfc.R;

public class ItemMembershipHistoryBindingImpl extends ItemMembershipHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two static labels and the bottom separator carry no binding expression, so they are
        // mapped by id into slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_label, 5);
        sViewsWithIds.put(R.id.join_date_label, 6);
        sViewsWithIds.put(R.id.separator_bottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMembershipHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0, continuationDaysLabel at 1, service at 2, joinDate at 3 and
        // continuationDays at 4, then the id-mapped views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMembershipHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Tags are cleared only on views found by binding tag; the id-mapped labels and separator
        // keep theirs.
        this.continuationDays.setTag(null);
        this.continuationDaysLabel.setTag(null);
        this.joinDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.service.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone, instead of keeping the all-ones start value, leaves only the
                // mapped bits pending.
                mDirtyFlags = 0x2L;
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
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((com.oblara.ttfc.ui.viewmodel.items.MembershipHistoryItemViewModel.MembershipHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.MembershipHistoryItemViewModel.MembershipHistoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setViewModel call during this
            // pass schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.oblara.ttfc.ui.viewmodel.items.MembershipHistoryItemViewModel.MembershipHistoryItem viewModel = mViewModel;
        // viewModel.continuationDays
        java.lang.String viewModelContinuationDays = null;
        // formatted continuation days text
        java.lang.String continuationDaysText = null;
        // TextUtils.isEmpty(viewModel.continuationDays)
        boolean isEmptyViewModelContinuationDays = false;
        // viewModel.service
        java.lang.String viewModelService = null;
        // viewModel.joinDate
        java.lang.String viewModelJoinDate = null;
        // isEmptyViewModelContinuationDays ? View.GONE : View.VISIBLE
        int isEmptyViewModelContinuationDaysViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers the view model bit and the full-invalidate bit, so every pending rebind
        // reaches this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves all three strings null, so service and join date get
                // null text and continuation days counts as empty.
                if (viewModel != null) {
                    // read viewModel.continuationDays
                    viewModelContinuationDays = viewModel.getContinuationDays();
                    // read viewModel.joinDate
                    viewModelJoinDate = viewModel.getJoinDate();
                    // read viewModel.service
                    viewModelService = viewModel.getService();
                }


                // TextUtils.isEmpty is true for null or a zero-length string, and both cases hide
                // the continuation days row.
                isEmptyViewModelContinuationDays = TextUtils.isEmpty(viewModelContinuationDays);
                // The raw value is passed as the format argument of
                // membership_history_list_continuation_days; it is formatted even when empty,
                // though the view is then hidden.
                continuationDaysText = this.continuationDays.getResources().getString(R.string.membership_history_list_continuation_days, viewModelContinuationDays);
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyViewModelContinuationDays) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (isEmptyViewModelContinuationDays) ? (View.GONE) : (View.VISIBLE)
                isEmptyViewModelContinuationDaysViewGONEViewVISIBLE = ((isEmptyViewModelContinuationDays) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a continuationDays of "" gives GONE for both the value and its label, while a
        // non-empty value shows both with the formatted text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continuationDays, continuationDaysText);
            // The label takes the same visibility as the value, so neither is left showing alone.
            this.continuationDays.setVisibility(isEmptyViewModelContinuationDaysViewGONEViewVISIBLE);
            this.continuationDaysLabel.setVisibility(isEmptyViewModelContinuationDaysViewGONEViewVISIBLE);
            // Join date and service are shown as given, with no formatting or visibility rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinDate, viewModelJoinDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.service, viewModelService);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(viewModel.continuationDays) ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): TextUtils.isEmpty(viewModel.continuationDays) ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
