/*
 * Declares the binding type for the membership history list item. It exposes the seven views of
 * item_membership_history as public fields and holds one bindable item view model.
 * ItemMembershipHistoryBindingImpl supplies setViewModel and the binding logic. Every static
 * inflate and bind overload ends in ViewDataBinding with that layout id, passing the default
 * component unless a component is given.
 */
package com.oblara.ttfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.viewmodel.items.MembershipHistoryItemViewModel;

public abstract class ItemMembershipHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView continuationDays;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView continuationDaysLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView joinDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView joinDateLabel;
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView service;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView serviceLabel;
    /**
     * This is the single source for all bound text and visibility; the two static labels and the
     * bottom separator take no data from it.
     */
    @Bindable
    protected MembershipHistoryItemViewModel.MembershipHistoryItem mViewModel;

    /**
     * The subclass hands in the seven views already cast, after finding them in its mapped binding
     * array.
     */
    protected ItemMembershipHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView continuationDays,
        androidx.appcompat.widget.AppCompatTextView continuationDaysLabel,
        androidx.appcompat.widget.AppCompatTextView joinDate,
        androidx.appcompat.widget.AppCompatTextView joinDateLabel, View separatorBottom,
        androidx.appcompat.widget.AppCompatTextView service,
        androidx.appcompat.widget.AppCompatTextView serviceLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continuationDays = continuationDays;
        this.continuationDaysLabel = continuationDaysLabel;
        this.joinDate = joinDate;
        this.joinDateLabel = joinDateLabel;
        this.separatorBottom = separatorBottom;
        this.service = service;
        this.serviceLabel = serviceLabel;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind rather than updating
     * the views right away.
     */
    public abstract void setViewModel(@Nullable MembershipHistoryItemViewModel.MembershipHistoryItem ViewModel);

    @Nullable
    public MembershipHistoryItemViewModel.MembershipHistoryItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemMembershipHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_membership_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMembershipHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMembershipHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_membership_history, null, false, component);
    }

    public static ItemMembershipHistoryBinding bind(@NonNull View view) {
        // For a view that was already inflated from item_membership_history; nothing new is
        // inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMembershipHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Differs from the other overload only in which component is passed; the annotation allows
        // null.
        return (ItemMembershipHistoryBinding)bind(component, view, R.layout.item_membership_history);
    }
}
