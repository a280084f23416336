/*
 * Declares the binding type for the maintenance notice list item. It holds the four views of
 * item_maintenance_notice as public fields and keeps a click listener and an item view model as
 * bindable state. The setters are left to a subclass such as ItemMaintenanceNoticeBindingImpl.
 * Every static inflate and bind overload ends in ViewDataBinding with that layout id, using the
 * default component unless one is passed.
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
import com.oblara.ttfc.ui.viewmodel.interfaces.IMaintenanceNotice;
import com.oblara.ttfc.ui.viewmodel.items.MaintenanceNoticeItemViewModel;

public abstract class ItemMaintenanceNoticeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView categoryName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deliveryDate;
    @NonNull
    public final View separator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    /**
     * The click handler reads this when a click happens, not when the binding runs, so it may be
     * set before or after the view model.
     */
    @Bindable
    protected IMaintenanceNotice mListener;
    @Bindable
    protected MaintenanceNoticeItemViewModel.MaintenanceNoticeItem mViewModel;

    /**
     * The subclass picks the four view references out of its mapped binding array, and they stay
     * fixed for the binding's life.
     */
    protected ItemMaintenanceNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView categoryName, androidx.appcompat.widget.AppCompatTextView deliveryDate,
        View separator, androidx.appcompat.widget.AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
        this.deliveryDate = deliveryDate;
        this.separator = separator;
        this.title = title;
    }

    public abstract void setListener(@Nullable IMaintenanceNotice Listener);

    @Nullable
    public IMaintenanceNotice getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable MaintenanceNoticeItemViewModel.MaintenanceNoticeItem ViewModel);

    @Nullable
    public MaintenanceNoticeItemViewModel.MaintenanceNoticeItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemMaintenanceNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_maintenance_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMaintenanceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and gets no parent layout
        // parameters.
        return (ItemMaintenanceNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_maintenance_notice, null, false, component);
    }

    /**
     * Binds a view that was already inflated from item_maintenance_notice instead of inflating a
     * new one.
     */
    public static ItemMaintenanceNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMaintenanceNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMaintenanceNoticeBinding)bind(component, view, R.layout.item_maintenance_notice);
    }
}
