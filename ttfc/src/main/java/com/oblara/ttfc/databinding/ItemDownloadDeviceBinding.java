/*
 * Declares the public side of the device-row binding: the item_download_device views it exposes as
 * fields, three bindable variables with getters, and static factories that inflate or bind that
 * layout. The setters are abstract; a subclass stores the value and schedules the view update.
 */
package com.oblara.ttfc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblara.ttfc.R;

/**
 * All view fields are final and are set once, from the subclass's constructor arguments.
 */
public abstract class ItemDownloadDeviceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceNumberLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView registrationDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView registrationDateLabel;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeRevealLayout;
    // variables
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem mViewModel;
    /**
     * Receives click events together with the current view model; it may be null, in which case
     * clicks do nothing.
     */
    @Bindable
    protected com.oblara.ttfc.ui.viewmodel.interfaces.IDownload mListener;
    /**
     * Boxed so that it can be null, which the subclass treats as false.
     */
    @Bindable
    protected java.lang.Boolean mIsEditing;

    /**
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ItemDownloadDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView deviceNumber
        , androidx.appcompat.widget.AppCompatTextView deviceNumberLabel
        , androidx.appcompat.widget.AppCompatTextView registrationDate
        , androidx.appcompat.widget.AppCompatTextView registrationDateLabel
        , android.view.View separator
        , com.chauthai.swipereveallayout.SwipeRevealLayout swipeRevealLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceNumber = deviceNumber;
        this.deviceNumberLabel = deviceNumberLabel;
        this.registrationDate = registrationDate;
        this.registrationDateLabel = registrationDateLabel;
        this.separator = separator;
        this.swipeRevealLayout = swipeRevealLayout;
    }
    public abstract void setViewModel(@Nullable com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem viewModel);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel.DeviceItem getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable com.oblara.ttfc.ui.viewmodel.interfaces.IDownload listener);
    @Nullable
    public com.oblara.ttfc.ui.viewmodel.interfaces.IDownload getListener() {
        return mListener;
    }
    public abstract void setIsEditing(@Nullable java.lang.Boolean isEditing);
    @Nullable
    public java.lang.Boolean getIsEditing() {
        return mIsEditing;
    }
    @NonNull
    public static ItemDownloadDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static ItemDownloadDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_download_device and casts the result; the cast fails if that layout maps
        // to another binding class.
        return (ItemDownloadDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_download_device, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDownloadDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static ItemDownloadDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (ItemDownloadDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_download_device, null, false, component);
    }
    @NonNull
    public static ItemDownloadDeviceBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated; it must be the root of item_download_device.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated()
    @NonNull
    public static ItemDownloadDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding found for this layout id.
        return (ItemDownloadDeviceBinding)bind(component, view, R.layout.item_download_device);
    }
}
